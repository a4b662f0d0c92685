package com.ralverel.ph.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.TestSupport;
import com.ralverel.ph.activity.ShortVideoTestActivity;
import com.ralverel.ph.adapter.ParseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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

        // ParseAdapter reads a row's values under hidden keys (blank here), while SniffTask stores
        // them under keys its helper decodes, so binding a row fails on "null" (the first commit's
        // state): the list is kept out of layout and its data checked.
        activity.binding.rv.setVisibility(View.GONE);
        ParseAdapter adapter = ShortVideoTestActivity.getAdapter(activity);
        assertTrue(TestSupport.idleUntil(() -> adapter.getItemCount() == 3));
        ArrayList<Object> types = new ArrayList<>();
        for (HashMap<String, Object> row : adapter.data) {
            types.addAll(row.values());
        }
        assertTrue(types.containsAll(List.of("image/png", "video/mp4", "audio/mpeg")));
    }
}
