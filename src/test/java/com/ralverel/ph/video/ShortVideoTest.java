/*
 * Drives the short-video, express, random-video and parse screens through Robolectric, with the
 * interface lists in FirstActivity's static fields set before each screen is built. The tests
 * check several things. An empty field sets the input layout's error. A submit opens the shared
 * static AppUtils.dialog, which closes once the blank-address requests fail. With an empty list, a
 * submit creates no dialog at all. Each video screen's first back press only leaves full screen.
 * Because the lists and the dialog are static, every test sets the lists it needs, and those
 * values carry over between screens.
 */
package com.ralverel.ph.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.ralverel.ph.TestSupport;
import com.ralverel.ph.activity.ExpressActivity;
import com.ralverel.ph.activity.FirstActivity;
import com.ralverel.ph.activity.RandomBeautiesActivity;
import com.ralverel.ph.activity.ShortVideoActivity;
import com.ralverel.ph.activity.VideoParseActivity;
import com.ralverel.ph.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.AppUtils;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Their interface addresses are hidden strings (blank), so their requests fail;
 * the screens get as far as sending them and close the loading dialog on the failure.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {
    private static void blankInterface() {
        // The list is not empty, but its one entry's address is blank under the blank key. A
        // submit therefore still sends a request, and that request fails.
        HashMap<String, Object> entry = new HashMap<>();
        entry.put("", "");
        FirstActivity.shortvideo_api = new ArrayList<>(List.of(entry));
    }

    @Test
    public void shortVideoSendsBothRequestsAndEndsOnTheirFailure() {
        blankInterface();
        ShortVideoActivity screen = Robolectric.buildActivity(ShortVideoActivity.class).setup().get();
        screen.binding.fab.performClick();
        // An empty field is refused before any request is sent, so no loading dialog appears yet.
        assertTrue(screen.binding.textInputLayout.isErrorEnabled());

        // The share text also fills the blank header template, so it has to read as JSON.
        screen.binding.textInputEditText.setText("{}");
        screen.binding.fab.performClick();
        // The loading dialog opens as soon as the request is sent. The wait below passes only when
        // the failure callback closes it.
        assertTrue(AppUtils.dialog.isShowing());
        assertTrue(TestSupport.idleUntil(() -> !AppUtils.dialog.isShowing()));
    }

    @Test
    public void expressChecksItsInputAndPastesTheClipboard() {
        blankInterface();
        ExpressActivity screen = Robolectric.buildActivity(ExpressActivity.class).setup().get();
        screen.binding.fab.performClick();
        assertTrue(screen.binding.textInputLayout.isErrorEnabled());

        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("share", "https://v.example.invalid/s/1"));
        // The TextInputLayout's end icon, looked up by Material's id, fills the field from the
        // clipboard's primary clip.
        screen.binding.textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        assertEquals("https://v.example.invalid/s/1", screen.binding.textInputEditText.getText().toString());
    }

    // Without any interface in the list, a submitted link sends nothing and the screen stays
    @Test
    public void withoutAnInterfaceASubmitSendsNothing() {
        // An empty list, unlike blankInterface's one blank entry, leaves the screens no interface
        // to send to.
        FirstActivity.shortvideo_api = new ArrayList<>();
        for (Class<? extends Activity> type : List.<Class<? extends Activity>>of(ShortVideoActivity.class, ExpressActivity.class)) {
            BaseActivity<?> screen = (BaseActivity<?>) Robolectric.buildActivity(type).setup().get();
            // The two screens have different binding types, so the fields are reached by name
            // through reflection.
            ReflectionHelpers.<EditText>getField(screen.binding, "textInputEditText").setText("https://v.example.invalid/s/1");
            ReflectionHelpers.<View>getField(screen.binding, "fab").performClick();
            // getLatestDialog is null only if no dialog was created at all, so even the loading
            // dialog never opened.
            assertNull(type.getSimpleName(), ShadowDialog.getLatestDialog());
            assertFalse(type.getSimpleName(), screen.isFinishing());
        }
    }

    // On each video screen, back in full screen only leaves full screen; the next back closes the screen
    @Test
    public void backLeavesFullScreenFirst() {
        blankInterface();
        // VideoParseActivity reads movies_api, so it gets the same single blank entry.
        FirstActivity.movies_api = FirstActivity.shortvideo_api;
        for (Class<? extends Activity> type : List.<Class<? extends Activity>>of(ShortVideoActivity.class,
                ExpressActivity.class, RandomBeautiesActivity.class, VideoParseActivity.class)) {
            BaseActivity<?> screen = (BaseActivity<?>) Robolectric.buildActivity(type).setup().get();
            VideoView video = ReflectionHelpers.getField(screen.binding, "videoview");
            video.startFullScreen();
            assertTrue(type.getSimpleName(), video.isFullScreen());
            // The first back press must leave the screen open and only end full screen. The second
            // press then finishes it.
            screen.onBackPressed();
            assertFalse(type.getSimpleName(), screen.isFinishing());
            assertFalse(type.getSimpleName(), video.isFullScreen());
            screen.onBackPressed();
            assertTrue(type.getSimpleName(), screen.isFinishing());
        }
    }

    @Test
    public void randomVideoRequestsAgainOnNextAndEndsOnTheFailure() {
        RandomBeautiesActivity screen = Robolectric.buildActivity(RandomBeautiesActivity.class).setup().get();
        // The screen sends a request on start. Its failure must close the dialog before Next is
        // tested, or the later isShowing check would see the first request's dialog.
        assertTrue(TestSupport.idleUntil(() -> !AppUtils.dialog.isShowing()));
        screen.binding.button1.performClick();
        assertTrue(AppUtils.dialog.isShowing());
        assertTrue(TestSupport.idleUntil(() -> !AppUtils.dialog.isShowing()));
        assertFalse(screen.isFinishing());
    }
}
