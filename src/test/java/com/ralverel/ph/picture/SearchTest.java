package com.ralverel.ph.picture;

import com.ralverel.ph.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.ralverel.ph.IconMakerActivity;
import com.ralverel.ph.activity.IconSearchActivity;
import com.ralverel.ph.activity.IconSearchActivity$1;
import com.ralverel.ph.activity.StickerSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.common.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    // An empty query is refused; a query is sent to the sticker search, whose address parts are hidden,
    // so the request fails and the loading dialog goes.
    @Test
    public void stickerSearchRefusesAnEmptyQueryAndEndsTheFailedRequest() {
        StickerSearchActivity search = Robolectric.buildActivity(StickerSearchActivity.class, new Intent()).setup().get();
        search.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(search.binding.textInputLayout.isErrorEnabled());
        search.binding.textInputEditText.setText("cat");
        assertFalse(search.binding.textInputLayout.isErrorEnabled());
        search.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertSame(AppUtils.dialog, ShadowDialog.getLatestDialog());
        assertTrue(TestSupport.idleUntil(() -> !AppUtils.dialog.isShowing()));
        assertNull(search.binding.rv.getAdapter());
    }

    // A found icon opens the icon maker with its picture. The search's address is hidden, so
    // the reply is handed to the search's callback.
    @Test
    @Config(shadows = TestSupport.ShadowRequestCall.class, instrumentedPackages = "call")
    public void foundIconOpensTheIconMaker() {
        IconSearchActivity search = Robolectric.buildActivity(IconSearchActivity.class, new Intent()).setup().get();
        search.binding.textInputEditText.setText("cat");
        search.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppUtils.dialog.isShowing());
        TestSupport.ShadowRequestCall.last(IconSearchActivity$1.class).onSuccess("{\"\":{\"\":[{\"\":\"<svg/>\"}]}}");
        assertFalse(AppUtils.dialog.isShowing());
        assertTrue(TestSupport.idleUntil(() -> search.binding.rv.findViewHolderForAdapterPosition(0) != null));
        search.binding.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(IconMakerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("<svg/>", started.getStringExtra(""));

        // A search, or a refresh (what the pull calls), whose reply can't be read empties the list, and tells the
        // list's view.
        RecyclerView.Adapter<?> shown = search.binding.rv.getAdapter();
        boolean[] told = new boolean[1];
        shown.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told[0] = true;
            }
        });
        search.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.ShadowRequestCall.last(IconSearchActivity$1.class).onSuccess("not json");
        assertEquals(0, shown.getItemCount());
        assertTrue(told[0]);
        told[0] = false;
        search.searchIcons(search.binding.srl);
        TestSupport.ShadowRequestCall.last(IconSearchActivity$1.class).onSuccess("not json");
        assertTrue(told[0]);
    }
}
