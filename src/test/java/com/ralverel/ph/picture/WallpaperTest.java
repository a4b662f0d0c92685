package com.ralverel.ph.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralverel.ph.BrowserActivity;
import com.ralverel.ph.FullScreenDialog;
import com.ralverel.ph.TestSupport;
import com.ralverel.ph.activity.WallpaperOneActivity;
import com.ralverel.ph.activity.WallpaperSearchActivity;
import com.ralverel.ph.activity.WallpaperTwoActivity;
import com.ralverel.ph.adapter.WallpaperThreeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;

import app.common.AppUtils;
import app.common.ResponseCallback;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    private static final String LIST = "{\"\":{\"\":[{\"\":\"http://127.0.0.1:9/a.jpg\"},{\"\":\"http://127.0.0.1:9/b.jpg\"},"
            + "{\"\":\"http://127.0.0.1:9/c.jpg\"}]}}";

    // A search asks portrait or landscape; portrait shows the found wallpapers in three columns.
    // The address is the hidden parts around the encoded query.
    // A wallpaper's dialog opens its link in the browser.
    @Test
    @Config(shadows = TestSupport.ShadowRequestCall.class, instrumentedPackages = "call")
    public void searchShowsPortraitWallpapersInThreeColumns() throws Exception {
        WallpaperSearchActivity search = searchWallpapers(0);
        assertEquals(3, search.binding.rv.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) search.binding.rv.getLayoutManager()).getSpanCount());
        assertEquals("http://127.0.0.1:9/b.jpg", openInBrowser(search, 1));
    }

    // The search's landscape branch: two columns, and its wallpaper dialog has its own buttons.
    @Test
    @Config(shadows = TestSupport.ShadowRequestCall.class, instrumentedPackages = "call")
    public void landscapeSearchShowsTwoColumnsAndOpensTheLink() throws Exception {
        WallpaperSearchActivity search = searchWallpapers(1);
        assertEquals(2, ((GridLayoutManager) search.binding.rv.getLayoutManager()).getSpanCount());
        assertEquals("http://127.0.0.1:9/a.jpg", openInBrowser(search, 0));
    }

    // A load of more wallpapers that fails is asked for again, from the same place, by the next load: in a search,
    // and in a category, in each of their two orientations
    @Test
    @Config(shadows = TestSupport.ShadowRequestCall.class, instrumentedPackages = "call")
    public void failedLoadOfMoreWallpapersIsAskedForAgain() throws Exception {
        for (int orientation = 0; orientation < 2; orientation++) {
            WallpaperSearchActivity search = searchWallpapers(orientation);
            assertEquals(List.of("sea%20%26%20sky30", "sea%20%26%20sky30"), TestSupport.ShadowRequestCall.loadMoreTwiceFailing(search.binding.srl));
        }
        WallpaperTwoActivity category = Robolectric.buildActivity(WallpaperTwoActivity.class,
                new Intent().putExtra("", "category?page=")).setup().get();
        assertTrue(TestSupport.ShadowRequestCall.answer(ResponseCallback.class, "category?page=0", LIST));
        assertTrue(TestSupport.idleUntil(() -> category.binding.rv.getAdapter() != null));
        assertEquals(List.of("category?page=30", "category?page=30"), TestSupport.ShadowRequestCall.loadMoreTwiceFailing(category.binding.srl));
        ResponseCallback<?> portrait = TestSupport.ShadowRequestCall.last(ResponseCallback.class);
        category.binding.toggle2.check(com.ralverel.ph.R.id.horizontal);
        assertTrue(TestSupport.idleUntil(() -> TestSupport.ShadowRequestCall.last(ResponseCallback.class) != portrait));
        assertTrue(TestSupport.ShadowRequestCall.answer(ResponseCallback.class, "category?page=0", LIST));
        assertTrue(TestSupport.idleUntil(() -> category.binding.rv.getAdapter() instanceof WallpaperThreeAdapter));
        assertEquals(List.of("category?page=30", "category?page=30"), TestSupport.ShadowRequestCall.loadMoreTwiceFailing(category.binding.srl));
    }

    private static WallpaperSearchActivity searchWallpapers(int orientation) throws Exception {
        WallpaperSearchActivity search = Robolectric.buildActivity(WallpaperSearchActivity.class, new Intent()).setup().get();
        search.binding.textInputEditText.setText("sea & sky");
        search.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getListView().setItemChecked(orientation, true);
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The hidden parts of the address are blank: the encoded words, then the first page's offset.
        assertTrue(TestSupport.ShadowRequestCall.answer(ResponseCallback.class, "sea%20%26%20sky0", LIST));
        assertTrue(TestSupport.idleUntil(() -> search.binding.rv.findViewHolderForAdapterPosition(0) != null));
        return search;
    }

    // Clicks the wallpaper at the position and its dialog's browser button; returns the link the browser is given.
    private static String openInBrowser(WallpaperSearchActivity search, int position) {
        search.binding.rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        AlertDialog item = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(item.isShowing());
        ShadowLooper.idleMainLooper();
        item.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(item.isShowing());
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        return started.getStringExtra("");
    }

    // A category's wallpapers (address from the intent its grid sends) open in the full-screen preview.
    @Test
    public void categoryWallpapersOpenInFullScreen() throws Exception {
        String base = TestSupport.serve(Map.of("/category", LIST));
        WallpaperTwoActivity category = Robolectric.buildActivity(WallpaperTwoActivity.class,
                new Intent().putExtra("", base + "/category?page=")).setup().get();
        assertTrue(TestSupport.idleUntil(() -> category.binding.rv.findViewHolderForAdapterPosition(0) != null));
        assertEquals(3, category.binding.rv.getAdapter().getItemCount());
        category.binding.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview instanceof FullScreenDialog);
        assertTrue(preview.isShowing());
    }

    // The category's orientation branch: landscape reloads the category into the two-column landscape list.
    @Test
    public void landscapeReloadsIntoTwoColumns() throws Exception {
        String base = TestSupport.serve(Map.of("/category", LIST));
        WallpaperTwoActivity category = Robolectric.buildActivity(WallpaperTwoActivity.class,
                new Intent().putExtra("", base + "/category?page=")).setup().get();
        assertTrue(TestSupport.idleUntil(() -> category.binding.rv.getAdapter() != null));
        category.binding.toggle2.check(com.ralverel.ph.R.id.horizontal);
        assertTrue(TestSupport.idleUntil(() -> category.binding.rv.getAdapter() instanceof WallpaperThreeAdapter));
        RecyclerView.LayoutManager manager = category.binding.rv.getLayoutManager();
        assertEquals(2, ((GridLayoutManager) manager).getSpanCount());
    }

    // The category grid's address is hidden: its request fails, the loading dialog goes, no grid.
    @Test
    public void categoryGridRequestFails() {
        WallpaperOneActivity categories = Robolectric.buildActivity(WallpaperOneActivity.class, new Intent()).setup().get();
        assertSame(AppUtils.dialog, ShadowDialog.getLatestDialog());
        assertTrue(TestSupport.idleUntil(() -> !AppUtils.dialog.isShowing()));
        assertNull(categories.binding.rv.getAdapter());
    }
}
