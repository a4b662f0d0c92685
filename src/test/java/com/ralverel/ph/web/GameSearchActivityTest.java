package com.ralverel.ph.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralverel.ph.TestSupport;
import com.ralverel.ph.activity.GameBrowserActivity;
import com.ralverel.ph.activity.GameSearchActivity;
import com.ralverel.ph.widget.KWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class GameSearchActivityTest {

    // The search page's HTML, handed back by KWebView, becomes the game grid; a game opens in
    // the game browser, which pauses its page while it is in the background and destroys it when it is closed
    @Test
    public void searchPageBecomesTheGridAndAGameOpens() throws Exception {
        GameSearchActivity activity = Robolectric.buildActivity(GameSearchActivity.class).setup().get();
        activity.binding.textInputEditText.setText("car & bike");
        activity.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Field field = GameSearchActivity.class.getDeclaredField("webView");
        field.setAccessible(true);
        ShadowWebView page = shadowOf((KWebView) field.get(activity));
        // The search URL is a hidden prefix (blank) followed by the encoded query.
        assertEquals("car%20%26%20bike", page.getLastLoadedUrl());
        page.performSuccessfulPageLoadClientCallbacks();
        Object bridge = page.getJavascriptInterface("kwebview");
        Method onHtml = bridge.getClass().getMethod("onHtml", String.class);
        onHtml.setAccessible(true);
        // The page's script hands the HTML back; the markers that slice it are hidden (blank), so
        // every character becomes a game (the first commit's state).
        onHtml.invoke(bridge, "xy");

        RecyclerView rv = activity.binding.rv;
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2));
        rv.measure(1080, 1920);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameBrowserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("y", started.getStringExtra(""));
        ActivityController<GameBrowserActivity> browser = Robolectric.buildActivity(GameBrowserActivity.class, started).setup();
        WebView game = (WebView) ((ViewGroup) browser.get().binding.root.getChildAt(0)).getChildAt(0);
        assertEquals("y", shadowOf(game).getLastLoadedUrl());
        TestSupport.leaveReturnAndClose(browser, game);
    }

    // A second search's games replace the first's on the main thread; while the parse runs, and
    // until the main thread takes its result, the grid keeps the first search's games
    @Test
    public void secondSearchReplacesTheGridOnTheMainThread() throws Exception {
        GameSearchActivity activity = Robolectric.buildActivity(GameSearchActivity.class).setup().get();
        Field field = GameSearchActivity.class.getDeclaredField("webView");
        field.setAccessible(true);
        Field callback = KWebView.class.getDeclaredField("htmlCallback");
        callback.setAccessible(true);
        @SuppressWarnings("unchecked")
        KWebView.Listener<String> onPage = (KWebView.Listener<String>) callback.get(field.get(activity));
        activity.binding.textInputEditText.setText("car");
        activity.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        onPage.accept("xy");
        RecyclerView rv = activity.binding.rv;
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2));

        activity.binding.textInputEditText.setText("boat");
        activity.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        onPage.accept("abc");
        Thread.sleep(500);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 3));
    }
}
