package com.ralverel.ph.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.TestSupport;
import com.ralverel.ph.activity.FirstActivity;
import com.ralverel.ph.activity.PlayerActivity;
import com.ralverel.ph.activity.VideoParseActivity;
import com.ralverel.ph.activity.VideoParseBrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.AppUtils;

/** A link, or a page browsed from the site grid, is parsed through the interface and played. */
@RunWith(RobolectricTestRunner.class)
public class VideoParseTest {
    private static final String VIDEO = "http://127.0.0.1:9/clip/index.m3u8";
    private String base;

    // Config entries stand under a hidden key, blank at run time.
    private static ArrayList<HashMap<String, Object>> list(String value) {
        HashMap<String, Object> entry = new HashMap<>();
        entry.put("", value);
        return new ArrayList<>(List.of(entry));
    }

    @Before
    public void serve() throws Exception {
        // The interface answers with a page naming the video, its slashes escaped as in JSON.
        base = TestSupport.serve(Map.of("/parse", "{\"code\":200,\"url\":\"" + VIDEO.replace("/", "\\/") + "\"}"));
        FirstActivity.movies_api = list(base + "/parse?url=");
        FirstActivity.movies = list(base + "/site");
    }

    @Test
    public void typedLinkIsParsedAndPlayed() {
        VideoParseActivity screen = Robolectric.buildActivity(VideoParseActivity.class).setup().get();
        screen.binding.textInputEditText.setText("https://example.invalid/v/1");
        screen.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        assertTrue(TestSupport.idleUntil(() -> screen.binding.layout.getVisibility() == View.VISIBLE));
        assertEquals(VIDEO, ReflectionHelpers.getField(screen.binding.videoview, "mUrl"));
        // The open button views the video's own link.
        screen.binding.button2.performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(VIDEO, view.getDataString());
    }

    // Without any interface in the list, both screens open, and a typed link's parse fails
    @Test
    public void withoutAnInterfaceTheScreensOpenAndAParseFails() {
        FirstActivity.movies_api = new ArrayList<>();
        Robolectric.buildActivity(VideoParseBrowserActivity.class, new Intent()).setup();
        VideoParseActivity screen = Robolectric.buildActivity(VideoParseActivity.class).setup().get();
        screen.binding.textInputEditText.setText("https://example.invalid/v/1");
        screen.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The address is no address, so the parse fails at once and its loading dialog goes.
        assertSame(AppUtils.dialog, ShadowDialog.getLatestDialog());
        assertFalse(AppUtils.dialog.isShowing());
        assertEquals(View.GONE, screen.binding.layout.getVisibility());
    }

    @Test
    public void siteFromTheGridIsBrowsedParsedAndPlayed() {
        VideoParseActivity screen = Robolectric.buildActivity(VideoParseActivity.class).setup().get();
        screen.binding.moviesRv.measure(0, 0);
        screen.binding.moviesRv.layout(0, 0, 1080, 1920);
        screen.binding.moviesRv.getChildAt(0).performClick();
        Intent site = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoParseBrowserActivity.class.getName(), site.getComponent().getClassName());

        VideoParseBrowserActivity browser = Robolectric.buildActivity(VideoParseBrowserActivity.class, site).setup().get();
        assertEquals(base + "/site", shadowOf(browser.binding.web).getLastLoadedUrl());
        browser.binding.fab.performClick();
        // The parse dialog follows the loading dialog once the interface has answered.
        assertTrue(TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != AppUtils.dialog
                && ShadowDialog.getLatestDialog().isShowing()));
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent play = shadowOf(browser).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
    }
}
