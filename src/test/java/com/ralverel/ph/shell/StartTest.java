/*
 * Robolectric tests of the app's first two screens: the launcher's start-up path and the error
 * screen. The first test resolves the launch intent, builds the launcher from it, then waits until
 * it closes itself after its config request fails. The second builds the error screen with a text
 * extra and checks that its button starts another activity.
 */
package com.ralverel.ph.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.TestSupport;
import com.ralverel.ph.activity.DebugActivity;
import com.ralverel.ph.activity.FirstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.common.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The launcher shows the loading dialog, its config request (hidden URL) fails, and the app closes. */
    @Test
    public void launcherLoadsConfigAndClosesWhenTheRequestFails() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Confirms that the package's launcher entry points at FirstActivity before the activity
        // is built from that same intent.
        assertEquals(FirstActivity.class.getName(), launch.getComponent().getClassName());
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class, launch).setup().get();
        // The loading dialog is read from a static field, and the identity check below ties it to
        // the dialog Robolectric last saw shown.
        AlertDialog loading = AppUtils.dialog;
        assertNotNull(loading);
        assertTrue(ShadowDialog.getLatestDialog() == loading);
        // The test requires that the activity reaches finishing; by then the dialog must be
        // dismissed and the static config left empty.
        assertTrue(TestSupport.idleUntil(activity::isFinishing));
        assertFalse(loading.isShowing());
        assertTrue(FirstActivity.config.isEmpty());
    }

    /** The error screen shows the text it was sent; its button fires the (hidden) link intent. */
    @Test
    public void debugScreenShowsTheErrorText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DebugActivity.class)
                .putExtra("", "JsonParseException at line 3");
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class, intent).setup().get();
        assertEquals("JsonParseException at line 3", activity.binding.text.getText().toString());
        activity.binding.fab.performClick();
        Intent fired = shadowOf(activity).getNextStartedActivity();
        assertNotNull(fired);
        assertNotNull(fired.getData());
    }
}
