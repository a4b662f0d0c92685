package com.ralverel.ph.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;

import com.ralverel.ph.TestSupport;
import com.ralverel.ph.activity.LanzouUrlActivity;
import com.ralverel.ph.databinding.ActivityLanzouUrlBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LanzouUrlActivityTest {

    // The share page is fetched, the page it points to is loaded, and the file link the web
    // view then downloads is shown
    @Test
    public void sharePageLeadsToTheFileLink() throws Exception {
        String base = TestSupport.serve(Map.of("/s/abc", "<html>share page</html>"));
        LanzouUrlActivity activity = Robolectric.buildActivity(LanzouUrlActivity.class).setup().get();
        ActivityLanzouUrlBinding binding = activity.binding;

        // The share link points at the loopback server. The search action on the keyboard starts
        // the fetch.
        binding.textInputEditText.setText(base + "/s/abc");
        binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowWebView web = shadowOf(binding.webview);
        // The page address is sliced out of the reply by hidden markers: blank here, so the whole
        // reply is taken twice (the first commit's state).
        assertTrue(TestSupport.idleUntil(() -> web.getLastLoadedUrl() != null));
        assertEquals("<html>share page</html><html>share page</html>", web.getLastLoadedUrl());

        // This calls the listener as a web view does when a page starts a download: url, user
        // agent, content disposition, mime type, length. The shown text must be exactly that url.
        web.getDownloadListener().onDownloadStart(base + "/file.apk", "agent", "", "application/octet-stream", 10);
        assertEquals(base + "/file.apk", binding.textview.getText().toString());
    }
}
