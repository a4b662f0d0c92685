package com.ralverel.ph.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.TestSupport;
import com.ralverel.ph.activity.ShortVideoTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoTestActivityTest {

    // M21: the pasted share text's link is sniffed: the links in its page are probed and the
    // pictures, videos and audio among them listed
    @Test
    public void pastedLinkIsSniffedIntoTheList() throws Exception {
        Map<String, String[]> replies = new HashMap<>(Map.of(
                "/a.png", new String[]{"image/png", "0123456789"},
                "/b.mp4", new String[]{"video/mp4", "0123456789"},
                "/c.mp3", new String[]{"audio/mpeg", "0123456789"}));
        String base = TypedServer.serve(replies);
        replies.put("/page", new String[]{"text/html", "<img src=\"" + base + "/a.png\"><video src=\"" + base
                + "/b.mp4\"></video><audio src=\"" + base + "/c.mp3\"></audio><a href=\"" + base + "/a.png\">again</a>"});
        ShortVideoTestActivity activity = Robolectric.buildActivity(ShortVideoTestActivity.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "Watch this! " + base + "/page shared"));

        activity.binding.textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        activity.binding.fab.performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, choice.getListView().getCount());
        choice.getListView().performItemClick(null, 0, 0);

        assertTrue(TestSupport.idleUntil(() -> ShortVideoTestActivity.getAdapter(activity).getItemCount() == 3));
    }
}
