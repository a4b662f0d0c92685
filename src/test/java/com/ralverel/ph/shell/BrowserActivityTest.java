/*
 * One Robolectric test of BrowserActivity: it is started with a URL extra, its WebView is taken
 * from the layout, a download is fired through the listener the activity registered, and the link
 * is copied through the resulting dialog. TestSupport.leaveReturnAndClose then steps the
 * activity's lifecycle.
 */
package com.ralverel.ph.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.BrowserActivity;
import com.ralverel.ph.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    /**
     * The browser loads the url it is sent (as the home page's hot tools send it); a download link can be copied;
     * leaving the browser pauses its page until it comes back, and closing it destroys the page.
     */
    @Test
    public void loadsTheUrlAndCopiesADownloadLink() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("", "http://127.0.0.1:8/page.html");
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class, intent).setup();
        BrowserActivity activity = controller.get();
        // The WebView sits as the first child of linear's first child; a change to that nesting
        // breaks this lookup.
        WebView web = (WebView) ((ViewGroup) activity.binding.linear.getChildAt(0)).getChildAt(0);
        assertEquals("http://127.0.0.1:8/page.html", shadowOf(web).getLastLoadedUrl());

        // The arguments are URL, user agent, content disposition, MIME type and length, as WebView
        // passes them when a download starts.
        shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1:8/file.apk", "", "", "application/octet-stream", 10);
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button copies the link and must also dismiss the dialog.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1:8/file.apk", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The same WebView is passed so the helper checks the page this test loaded.
        TestSupport.leaveReturnAndClose(controller, web);
    }
}
