package com.ralverel.ph.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.ph.R;
import com.ralverel.ph.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.util.Arrays;

import app.common.AppUtils;
import app.common.ResponseCallback;
import call.RequestCall;
import app.launcher.ActivityRouter;

/**
 * The dialogs and launches that ActivityRouter does itself. Its labels are the code's own hex
 * literals, turned into labels by its own decode at run time.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterDialogsTest {

    private Activity open(String hexLabel) {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.Theme_Ph);
        String label = ActivityRouter.decode(hexLabel);
        ActivityRouter.openFeature(host, label, host.getWindow().getDecorView());
        ShadowLooper.idleMainLooper();
        return host;
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The device-info label shows a message dialog built from the device's Build fields. */
    @Test
    public void deviceInfoDialog() {
        open("c852044f5537774f0a53733a");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String message = text(dialog, android.R.id.message);
        assertTrue(message.contains(Build.MODEL));
        assertTrue(message.contains(Build.MANUFACTURER));
    }

    /** A label matches by containing a key: the notice key inside a longer label opens it; a label with no key opens nothing. */
    @Test
    public void labelsMatchByContaining() {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.Theme_Ph);
        ActivityRouter.openFeature(host, "(" + ActivityRouter.decode("61050f710bc05f33755f32746825") + ")", host.getWindow().getDecorView());
        android.app.Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        ActivityRouter.openFeature(host, "none", host.getWindow().getDecorView());
        ShadowLooper.idleMainLooper();
        assertTrue(notice == ShadowDialog.getLatestDialog());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /** The notice label shows its fixed title and body. */
    @Test
    public void staticNoticeDialog() {
        open("61050f710bc05f33755f32746825");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(text(dialog, android.R.id.message).isEmpty());
    }

    /** One label starts another package's component, the other an implicit intent with data. */
    @Test
    public void externalLaunches() {
        Activity host = open("c7401c4848306c660d71602b5e4c277f761c");
        Intent explicit = shadowOf(host).getNextStartedActivity();
        assertNotEquals(host.getPackageName(), explicit.getComponent().getPackageName());
        host = open("7114a07c0c685c0c48540c4c7e10785d1b526302");
        Intent implicit = shadowOf(host).getNextStartedActivity();
        assertNotNull(implicit.getAction());
        assertNotNull(implicit.getData());
    }

    /** An empty number shows the field's error and keeps the dialog; a number goes into the intent's URI. */
    @Test
    public void typedNumberLaunches() {
        String[] labels = {"7114a14818466535464c32665326", "c662186f47025f671e6c6b0cca14", "c662186f47025f671e6c6b0ccaa24d0e"};
        for (String label : labels) {
            Activity host = open(label);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            TextInputLayout layout = dialog.findViewById(R.id.textInputLayout);
            TextInputEditText edit = dialog.findViewById(R.id.textInputEditText);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertTrue(label, layout.isErrorEnabled());
            assertTrue(label, dialog.isShowing());
            edit.setText("123456789");
            assertFalse(label, layout.isErrorEnabled());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertFalse(label, dialog.isShowing());
            Intent fired = shadowOf(host).getNextStartedActivity();
            assertTrue(label, fired.getData().toString().contains("123456789"));
        }
    }

    /**
     * A lookup shows the loading dialog and sends its request; here the request goes to a
     * closed loopback proxy, so its failure path runs and closes the loading dialog.
     */
    @Test
    public void lookupsCloseTheLoadingDialogOnFailure() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        String[] keys = {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"};
        String[] values = {"127.0.0.1", String.valueOf(closedPort), "127.0.0.1", String.valueOf(closedPort)};
        try {
            for (int i = 0; i < keys.length; i++) {
                System.setProperty(keys[i], values[i]);
            }
            String[] labels = {"c8740867780865652659520a", "c7652d5c781d706a136d6e176e6a14", "c967017d6e32495f296d53266b6725",
                    "c967017d6e32495f296d53266b6724", "c67a0d606d20584a14476a3745760263673143690a766526545c29", "c7562f6f6a116f553d"};
            for (String label : labels) {
                Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
                ActivityRouter.openFeature(host, ActivityRouter.decode(label), host.getWindow().getDecorView());
                AlertDialog loading = AppUtils.dialog;
                assertTrue(label, loading.isShowing());
                assertTrue(label, TestSupport.idleUntil(() -> !loading.isShowing()
                        && RequestCall.CLIENT.dispatcher().runningCallsCount() == 0));
            }
        } finally {
            for (String key : keys) {
                System.clearProperty(key);
            }
        }
    }

    /**
     * The three JSON lookups close the loading dialog and show nothing for a reply that is not JSON; the two that
     * read a nested entry show nothing either for a reply that lacks it.
     */
    @Test
    @Config(shadows = TestSupport.ShadowRequestCall.class, instrumentedPackages = "call")
    public void malformedLookupRepliesShowNothing() {
        String[][] lookups = {{"c7652d5c781d706a136d6e176e6a14", "{}", "not json"}, {"c967017d6e32495f296d53266b6724", "{}", "not json"},
                {"c67a0d606d20584a14476a3745760263673143690a766526545c29", "not json"}};
        for (String[] lookup : lookups) {
            String label = lookup[0];
            for (String body : Arrays.copyOfRange(lookup, 1, lookup.length)) {
                Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
                ActivityRouter.openFeature(host, ActivityRouter.decode(label), host.getWindow().getDecorView());
                android.app.Dialog loading = ShadowDialog.getLatestDialog();
                assertTrue(label, TestSupport.ShadowRequestCall.answer(ResponseCallback.class, "", body));
                assertFalse(label, loading.isShowing());
                assertSame(label, loading, ShadowDialog.getLatestDialog());
            }
        }
    }

    /** The chooser offers two options, the first checked. */
    @Test
    public void twoOptionChooser() {
        open("c67d0b617e0d647b16796e324b5236724916");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(0, list.getCheckedItemPosition());
    }
}
