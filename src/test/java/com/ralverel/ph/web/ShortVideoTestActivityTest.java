package com.ralverel.ph.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.TestSupport;
import com.ralverel.ph.activity.ShortVideoTestActivity;
import com.ralverel.ph.adapter.ParseAdapter;

import listener.ActivityClickRouter;
import listener.ActivityLaunchClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoTestActivityTest {

    // The pasted share text's link is sniffed (the paste icon and the button are the first
    // commit's ActivityClickRouter 16 and ActivityLaunchClickListener 11): its page is loaded and
    // each link in it handed to a probe (SniffDispatchTask kind 2) without its "http", since
    // SniffTask puts "http" before the text for the row's link (handed whole links, the rows read
    // "httphttp://…"). The probe's own address is a hidden prefix (blank here) and that text, so no
    // probe reaches the server and nothing is listed: the first commit's state.
    @Test
    public void pastedLinksPageIsProbed() throws Exception {
        List<Object> asked = new CopyOnWriteArrayList<>();
        // Overriding get records every path TypedServer looks up. CopyOnWriteArrayList is used
        // because the server thread adds while the test thread reads.
        Map<String, String[]> replies = new HashMap<>(Map.of(
                "/a.png", new String[]{"image/png", "0123456789"},
                "/b.mp4", new String[]{"video/mp4", "0123456789"})) {
            @Override
            public String[] get(Object path) {
                asked.add(path);
                return super.get(path);
            }
        };
        // The page must name the server's own address, so "/page" is added after serve. The map is
        // read on each request, so the late entry is served.
        String base = TypedServer.serve(replies);
        replies.put("/page", new String[]{"text/html", "<img src=\"" + base + "/a.png\"><video src=\"" + base + "/b.mp4\"></video>"});
        ShortVideoTestActivity activity = Robolectric.buildActivity(ShortVideoTestActivity.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The link sits inside other words, so the code has to pick it out of the share text.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "Watch this! " + base + "/page shared"));

        View paste = activity.binding.textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon);
        // These checks pin which listener classes route the two clicks.
        assertTrue(shadowOf(paste).getOnClickListener() instanceof ActivityClickRouter);
        assertTrue(shadowOf(activity.binding.fab).getOnClickListener() instanceof ActivityLaunchClickListener);
        paste.performClick();
        activity.binding.fab.performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Exactly one choice is offered, and item 0 starts the sniff.
        assertEquals(1, choice.getListView().getCount());
        choice.getListView().performItemClick(null, 0, 0);

        // This waits until the page itself has been fetched.
        assertTrue(TestSupport.idleUntil(() -> asked.contains("/page")));
        // A row could not be drawn (ParseAdapter reads it under hidden keys), so the list is kept
        // out of layout.
        activity.binding.rv.setVisibility(View.GONE);
        ParseAdapter adapter = ShortVideoTestActivity.getAdapter(activity);
        // idleUntil gives false when its condition never holds. No row may appear during the whole
        // wait.
        assertFalse(TestSupport.idleUntil(() -> adapter.getItemCount() > 0));
        // Only "/page" was asked for. Neither "/a.png" nor "/b.mp4" reached the server.
        assertEquals(List.of("/page"), asked);
    }
}
