package com.ralverel.ph.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ralverel.ph.TestSupport;
import com.ralverel.ph.activity.AvatarActivity;
import com.ralverel.ph.activity.AvatarDetailsActivity;
import com.ralverel.ph.activity.AvatarOneActivity;
import com.ralverel.ph.activity.AvatarTwoActivity;
import com.ralverel.ph.fragment.AvatarFragment;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import app.common.AppUtils;
import app.common.ResponseCallback;

@RunWith(RobolectricTestRunner.class)
public class AvatarTest {

    // Six category tabs; a category's page address is hidden, so its refresh (a pull) fails and ends with no list.
    @Test
    public void categoriesOpenSixTabsWhoseRefreshEnds() {
        AvatarActivity activity = Robolectric.buildActivity(AvatarActivity.class, new Intent()).setup().get();
        assertEquals(6, activity.binding.tab.getTabCount());
        assertTrue(TestSupport.idleUntil(() -> firstCategory(activity) != null));
        AvatarFragment category = firstCategory(activity);
        Boolean[] succeeded = new Boolean[1];
        category.binding.srl.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                succeeded[0] = success;
            }
        });
        category.binding.srl.autoRefresh();
        assertTrue(TestSupport.idleUntil(() -> succeeded[0] != null));
        assertFalse(succeeded[0]);
        assertNull(category.binding.rv.getAdapter());
    }

    // The album list's address is hidden (its request fails and the loading dialog goes); an album's
    // pictures come from the address the intent gives (its extras' keys are hidden strings, so "").
    @Test
    public void albumPicturesComeFromTheAlbumAddress() throws Exception {
        Robolectric.buildActivity(AvatarOneActivity.class, new Intent()).setup();
        assertSame(AppUtils.dialog, ShadowDialog.getLatestDialog());
        assertTrue(TestSupport.idleUntil(() -> !AppUtils.dialog.isShowing()));

        String base = TestSupport.serve(Map.of("/album",
                "{\"\":{\"\":[{\"\":\"http://127.0.0.1:9/a.jpg\"},{\"\":\"http://127.0.0.1:9/b.jpg\"}]}}"));
        AvatarTwoActivity album = Robolectric.buildActivity(AvatarTwoActivity.class,
                new Intent().putExtra("", base + "/album?offset=")).setup().get();
        assertTrue(TestSupport.idleUntil(() -> album.binding.rv.getAdapter() != null));
        assertEquals(2, album.binding.rv.getAdapter().getItemCount());
        assertFalse(AppUtils.dialog.isShowing());
    }

    // The detail page is read from the address in the intent; its slicing markers are hidden strings,
    // so the whole page is the title and each of its characters an entry of the picture list.
    @Test
    public void detailPageIsSlicedIntoTitleAndPictures() throws Exception {
        String base = TestSupport.serve(Map.of("/page", "ab"));
        AvatarDetailsActivity details = Robolectric.buildActivity(AvatarDetailsActivity.class,
                new Intent().putExtra("", base + "/page")).setup().get();
        assertTrue(TestSupport.idleUntil(() -> details.binding.rv.getAdapter() != null));
        assertEquals(2, details.binding.rv.getAdapter().getItemCount());
        assertEquals("ab", String.valueOf(details.binding.ctl.getTitle()));
    }

    // A load of more pictures that fails is asked for again, from the same place, by the next load
    @Test
    @Config(shadows = TestSupport.ShadowRequestCall.class, instrumentedPackages = "call")
    public void failedLoadOfMorePicturesIsAskedForAgain() {
        AvatarTwoActivity album = Robolectric.buildActivity(AvatarTwoActivity.class,
                new Intent().putExtra("", "album?offset=")).setup().get();
        assertTrue(TestSupport.ShadowRequestCall.answer(ResponseCallback.class, "album?offset=0", "{\"\":{\"\":[{\"\":\"a\"}]}}"));
        assertTrue(TestSupport.idleUntil(() -> album.binding.rv.getAdapter() != null));
        assertEquals(List.of("album?offset=30", "album?offset=30"), TestSupport.ShadowRequestCall.loadMoreTwiceFailing(album.binding.srl));
    }

    private static AvatarFragment firstCategory(AvatarActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AvatarFragment && ((AvatarFragment) fragment).binding != null) {
                return (AvatarFragment) fragment;
            }
        }
        return null;
    }
}
