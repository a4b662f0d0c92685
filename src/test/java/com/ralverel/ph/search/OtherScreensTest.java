/*
 * Robolectric tests of several smaller screens: app details, the disk result page, the package
 * search with its three lists, the disk search, the picture screen and a blank screen. Input comes
 * in through intent extras, text fields, keyboard actions or buttons, and each test checks what
 * the screen then shows or does. Replies come either from a local server made by
 * TestSupport.serve, which answers a path with a fixed body, or from
 * TestSupport.ShadowRequestCall, whose answer hands a body to a waiting callback of the given
 * class.
 */
package com.ralverel.ph.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.AaaActivity;
import com.ralverel.ph.ApkActivity;
import com.ralverel.ph.ImageActivity;
import com.ralverel.ph.PanActivity;
import com.ralverel.ph.TestSupport;
import com.ralverel.ph.activity.AppDetailActivity;
import com.ralverel.ph.fragment.HlxAppFragment;
import com.ralverel.ph.fragment.HlxAppFragment$2;
import com.ralverel.ph.fragment.HlxSqAppFragment;
import com.ralverel.ph.fragment.HlxSqAppFragment$2;
import com.ralverel.ph.fragment.PanFiveActivty;
import com.ralverel.ph.fragment.PanOneFragment;
import com.ralverel.ph.fragment.PanOneFragment$2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    // The app details fetch the address they are handed (under the hidden key) and show the reply.
    @Test
    public void appDetailsShowTheReply() throws Exception {
        // serve maps the path to the reply body and returns the base address, so the activity
        // fetches a real local URL.
        String base = TestSupport.serve(Map.of("/app", "{\"\":{\"\":\"Notes\"}}"));
        AppDetailActivity activity = Robolectric.buildActivity(AppDetailActivity.class,
                new Intent().putExtra("", base + "/app")).setup().get();
        // The reply comes back off the main thread, so the name is polled; contentEquals compares
        // the CharSequence the TextView holds.
        assertTrue(TestSupport.idleUntil(() -> "Notes".contentEquals(activity.binding.name.getText())));
    }

    // A disk result (PanFourFragment's bundle) shows its page.
    @Test
    public void diskResultShowsItsPage() {
        PanFiveActivty activity = Robolectric.buildActivity(PanFiveActivty.class,
                new Intent().putExtra("", "http://127.0.0.1:9/file")).setup().get();
        // The shadow WebView records the last loaded URL without any network, so the loopback
        // address is never fetched.
        assertEquals("http://127.0.0.1:9/file", shadowOf(activity.binding.webview).getLastLoadedUrl());
    }

    // The package search hands its encoded words to its three lists; the store list shows the
    // reply, and a post of the community list opens in its dialog.
    @Test
    @Config(shadows = TestSupport.ShadowRequestCall.class, instrumentedPackages = "call")
    public void packageSearchFillsTheStoreList() throws Exception {
        // Two entries give each list two rows, and their texts are the titles checked on the
        // community dialog below.
        String reply = "{\"\":[{\"\":\"1700000000000\"},{\"\":\"1700000000001\"}]}";
        ApkActivity activity = Robolectric.buildActivity(ApkActivity.class, new Intent()).setup().get();
        assertEquals(3, activity.binding.tab.getTabCount());
        HlxAppFragment list = TestSupport.find(activity.getSupportFragmentManager().getFragments(), HlxAppFragment.class);
        activity.binding.textInputEditText.setText("a&b");
        // Sending IME_ACTION_SEARCH starts the search the way the keyboard's search key would.
        activity.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The arguments are the store list's anonymous callback class, the typed words with "&"
        // percent-encoded as %26, and the reply body.
        assertTrue(TestSupport.ShadowRequestCall.answer(HlxAppFragment$2.class, "a%26b", reply));
        // The adapter may not be set until the reply is handled, so null is checked before its
        // count.
        assertTrue(TestSupport.idleUntil(() -> list.binding.rv.getAdapter() != null && list.binding.rv.getAdapter().getItemCount() == 2));
        HlxSqAppFragment community = TestSupport.find(activity.getSupportFragmentManager().getFragments(), HlxSqAppFragment.class);
        assertTrue(TestSupport.ShadowRequestCall.answer(HlxSqAppFragment$2.class, "a%26b", reply));
        // A view holder exists only once the row is laid out and bound, so waiting for position 1
        // means both rows are on screen.
        assertTrue(TestSupport.idleUntil(() -> community.binding.rv.findViewHolderForAdapterPosition(1) != null));
        community.binding.rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        AlertDialog post = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(post.isShowing());
        // The dialog's title must be the second entry's text, tying the clicked row to its own
        // post.
        assertEquals("1700000000001", ((TextView) post.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    // The disk search of PanActivity hands its encoded words to its list, which shows the reply,
    // a result without any file among it.
    @Test
    @Config(shadows = TestSupport.ShadowRequestCall.class, instrumentedPackages = "call")
    public void panSearchFillsItsList() throws Exception {
        PanActivity activity = Robolectric.buildActivity(PanActivity.class, new Intent()).setup().get();
        PanOneFragment list = TestSupport.find(activity.getSupportFragmentManager().getFragments(), PanOneFragment.class);
        activity.binding.textInputEditText.setText("a b");
        // Here the search is started by the floating button rather than a keyboard action.
        activity.binding.fab.performClick();
        // The space is encoded as %20. In the reply, one entry holds a file list and the other an
        // empty one.
        assertTrue(TestSupport.ShadowRequestCall.answer(PanOneFragment$2.class, "a%20b", "{\"\":{\"\":[{\"\":[{\"\":\"a.zip\"}]},{\"\":[]}]}}"));
        assertTrue(TestSupport.idleUntil(() -> list.binding.rv.findViewHolderForAdapterPosition(1) != null));
        // Both entries give rows, so an entry with no file still counts as a row.
        assertEquals(2, list.binding.rv.getAdapter().getItemCount());
    }

    // The picture screen needs an address; the blank page's back arrow closes it.
    @Test
    public void imageNeedsAnAddressAndBlankPageCloses() {
        ImageActivity image = Robolectric.buildActivity(ImageActivity.class, new Intent()).setup().get();
        image.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching with the field empty must turn the layout's error on.
        assertTrue(image.binding.textInputLayout.isErrorEnabled());

        AaaActivity blank = Robolectric.buildActivity(AaaActivity.class, new Intent()).setup().get();
        // The loop finds the toolbar's navigation button by type among its children and clicks it.
        for (int i = 0; i < blank.binding.toolbar.getChildCount(); i++) {
            if (blank.binding.toolbar.getChildAt(i) instanceof ImageButton) {
                blank.binding.toolbar.getChildAt(i).performClick();
            }
        }
        // isFinishing() is true once finish() has been called.
        assertTrue(blank.isFinishing());
    }
}
