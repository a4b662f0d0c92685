/*
 * Serves a small page over loopback, opens AppDetailsActivity with that page's address in an
 * extra, and checks the web view loaded exactly that address. It then opens the floating button's
 * dialog twice: the neutral button must put the address on the clipboard, and the positive button
 * must start an ACTION_VIEW intent for it.
 */
package com.ralverel.ph.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.TestSupport;
import com.ralverel.ph.activity.AppDetailsActivity;
import com.ralverel.ph.fragment.AppListRefreshCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppDetailsActivityTest {

    /** The app's page from the list shows, and the download dialog copies or opens its address. */
    @Test
    public void showsThePageAndHandsOnItsAddress() throws Exception {
        String url = TestSupport.serve(Map.of("/app/42", "<html><body>app</body></html>")) + "/app/42";
        Context app = RuntimeEnvironment.getApplication();
        // The extra's name comes from the app's own decoder, so the test uses the same key the
        // screen reads.
        Intent intent = new Intent(app, AppDetailsActivity.class)
                .putExtra(AppListRefreshCallback.decodeXorHex("2f0b12"), url);
        AppDetailsActivity activity = Robolectric.buildActivity(AppDetailsActivity.class, intent).setup().get();
        assertEquals(url, shadowOf(activity.binding.webview).getLastLoadedUrl());

        activity.binding.fab.performClick();
        // Idling lets the dialog shown by the click be created before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A fresh dialog is opened for the positive button, since pressing the neutral one closed
        // the first.
        activity.binding.fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The shadow records started intents instead of launching them, so the view intent can be
        // read back.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(url), view.getData());
    }
}
