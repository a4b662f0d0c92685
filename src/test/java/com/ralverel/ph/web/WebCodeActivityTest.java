/*
 * A Robolectric test for the page source screen. It serves one HTML page on loopback, types its
 * address and presses the button. It then waits until the text view shows that page's HTML.
 */
package com.ralverel.ph.web;

import static org.junit.Assert.assertTrue;

import com.ralverel.ph.TestSupport;
import com.ralverel.ph.activity.WebCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WebCodeActivityTest {

    // The page at the typed address is fetched and its HTML shown
    @Test
    public void pageSourceIsShown() throws Exception {
        String base = TestSupport.serve(Map.of("/index.html", "<html><body>hello</body></html>"));
        WebCodeActivity activity = Robolectric.buildActivity(WebCodeActivity.class).setup().get();

        activity.binding.textInputEditText.setText(base + "/index.html");
        activity.binding.button1.performClick();
        // The check is equals, not contains, so the shown text must be exactly the served body,
        // with nothing added or reformatted.
        assertTrue(TestSupport.idleUntil(() ->
                activity.binding.textview.getText().toString().equals("<html><body>hello</body></html>")));
    }
}
