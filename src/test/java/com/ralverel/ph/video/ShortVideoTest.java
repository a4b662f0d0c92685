package com.ralverel.ph.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.ralverel.ph.TestSupport;
import com.ralverel.ph.activity.ExpressActivity;
import com.ralverel.ph.activity.FirstActivity;
import com.ralverel.ph.activity.RandomBeautiesActivity;
import com.ralverel.ph.activity.ShortVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.AppUtils;

/**
 * Their interface addresses are hidden strings (blank), so their requests fail;
 * the screens get as far as sending them and close the loading dialog on the failure.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {
    /**
     * One entry with blank key and value, so every request address is blank and the requests fail.
     */
    private static void blankInterface() {
        HashMap<String, Object> entry = new HashMap<>();
        entry.put("", "");
        FirstActivity.shortvideo_api = new ArrayList<>(List.of(entry));
    }

    @Test
    public void shortVideoSendsBothRequestsAndEndsOnTheirFailure() {
        blankInterface();
        ShortVideoActivity screen = Robolectric.buildActivity(ShortVideoActivity.class).setup().get();
        screen.binding.fab.performClick();
        // Empty input is refused before any request is sent.
        assertTrue(screen.binding.textInputLayout.isErrorEnabled());

        // The share text also fills the blank header template, so it has to read as JSON.
        screen.binding.textInputEditText.setText("{}");
        screen.binding.fab.performClick();
        // The loading dialog shows while the requests are pending; only their failure closes it.
        assertTrue(AppUtils.dialog.isShowing());
        assertTrue(TestSupport.idleUntil(() -> !AppUtils.dialog.isShowing()));
    }

    @Test
    public void expressChecksItsInputAndPastesTheClipboard() {
        blankInterface();
        ExpressActivity screen = Robolectric.buildActivity(ExpressActivity.class).setup().get();
        screen.binding.fab.performClick();
        // The same empty-input check guards this screen.
        assertTrue(screen.binding.textInputLayout.isErrorEnabled());

        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("share", "https://v.example.invalid/s/1"));
        // The layout's end icon pastes the primary clip into the empty field.
        screen.binding.textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        assertEquals("https://v.example.invalid/s/1", screen.binding.textInputEditText.getText().toString());
    }

    @Test
    public void randomVideoRequestsAgainOnNextAndEndsOnTheFailure() {
        RandomBeautiesActivity screen = Robolectric.buildActivity(RandomBeautiesActivity.class).setup().get();
        // The screen requests once on opening; that failure has to close the dialog first, or the
        // next check could see the first dialog.
        assertTrue(TestSupport.idleUntil(() -> !AppUtils.dialog.isShowing()));
        screen.binding.button1.performClick();
        assertTrue(AppUtils.dialog.isShowing());
        assertTrue(TestSupport.idleUntil(() -> !AppUtils.dialog.isShowing()));
        // A failed request leaves the screen open.
        assertFalse(screen.isFinishing());
    }
}
