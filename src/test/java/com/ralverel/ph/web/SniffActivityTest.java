package com.ralverel.ph.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralverel.ph.SniffActivity;
import com.ralverel.ph.TestSupport;
import com.ralverel.ph.fragment.SniffWebFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SniffActivityTest {

    // The page's resources, as the web view reports them, are probed and listed in the tabs
    @Test
    public void resourcesOfThePageAreProbedAndListed() throws Exception {
        String base = TypedServer.serve(Map.of("/cat.png", new String[]{"image/png", "0123456789"}));
        // The in-tree router (DialogActionListener case 3) puts the URL under the hidden key "".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SniffActivity.class)
                .putExtra("", base + "/page");
        SniffActivity activity = Robolectric.buildActivity(SniffActivity.class, intent).setup().get();
        // ViewPager2 makes all four pages at its first layout (offscreen limit 4).
        assertTrue(TestSupport.idleUntil(() -> activity.sniffWebFragment.mAgentWeb != null
                && activity.sniffAudioFragment.binding != null));

        WebView web = activity.sniffWebFragment.mAgentWeb.getWebCreator().getWebView();
        assertEquals(base + "/page", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, base + "/page", null);
        client.onLoadResource(web, base + "/cat.png");

        assertTrue(TestSupport.idleUntil(() -> SniffWebFragment.getImageList(activity.sniffWebFragment).size() == 1));
        assertEquals(1, activity.sniffImageFragment.binding.rv.getAdapter().getItemCount());
        assertEquals(1, activity.getBinding().tab.getTabAt(1).getBadge().getNumber());
    }

    // Back goes back in the web tab's pages first, and closes the screen once none is left;
    // leaving the screen pauses the page until it comes back
    @Test
    public void backGoesBackInThePageFirst() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SniffActivity.class)
                .putExtra("", "http://127.0.0.1:9/one");
        ActivityController<SniffActivity> controller = Robolectric.buildActivity(SniffActivity.class, intent).setup();
        SniffActivity activity = controller.get();
        assertTrue(TestSupport.idleUntil(() -> activity.sniffWebFragment.mAgentWeb != null));
        WebView web = activity.sniffWebFragment.mAgentWeb.getWebCreator().getWebView();
        controller.pause();
        assertTrue(shadowOf(web).wasOnPauseCalled());
        controller.resume();
        assertTrue(shadowOf(web).wasOnResumeCalled());
        shadowOf(web).pushEntryToHistory("http://127.0.0.1:9/one");
        shadowOf(web).pushEntryToHistory("http://127.0.0.1:9/two");

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
