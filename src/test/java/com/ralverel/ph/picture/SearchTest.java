package com.ralverel.ph.picture;

import com.ralverel.ph.TestSupport;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.ralverel.ph.activity.IconSearchActivity;
import com.ralverel.ph.activity.StickerSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.common.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    // J46: an empty query is refused; a query is sent to the sticker search, whose address parts are hidden,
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

    // J47: the icon search's address is hidden: a query's request fails and the loading dialog goes.
    @Test
    public void iconSearchEndsTheFailedRequest() {
        IconSearchActivity search = Robolectric.buildActivity(IconSearchActivity.class, new Intent()).setup().get();
        search.binding.textInputEditText.setText("cat");
        search.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertSame(AppUtils.dialog, ShadowDialog.getLatestDialog());
        assertTrue(TestSupport.idleUntil(() -> !AppUtils.dialog.isShowing()));
        assertNull(search.binding.rv.getAdapter());
    }
}
