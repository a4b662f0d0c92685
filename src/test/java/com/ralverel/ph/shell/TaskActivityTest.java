/*
 * Robolectric tests of the task flow: a dialog that leads to the task screen, and a task screen
 * that lists entries from FirstActivity's static config and task list and accepts a package name.
 * Both tests share those static fields, so each test fills them before it builds the activity, and
 * the After hook resets them.
 */
package com.ralverel.ph.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralverel.ph.R;
import com.ralverel.ph.TestSupport;
import com.ralverel.ph.activity.FirstActivity;
import com.ralverel.ph.activity.TaskActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import app.common.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class TaskActivityTest {

    /**
     * The static config and task list outlive each test in the same JVM; clearing them here keeps
     * one test's entries out of the next.
     */
    @After
    public void clearConfig() {
        FirstActivity.config.clear();
        FirstActivity.task = new ArrayList<>();
    }

    /** The task dialog shows its animation; its second button opens the task screen. */
    @Test
    public void taskDialogOpensTheTaskScreen() {
        TaskActivity host = Robolectric.buildActivity(TaskActivity.class).setup().get();
        AppUtils.showTaskDialog(host);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        LottieAnimationView lottie = dialog.findViewById(R.id.lottie);
        // The Lottie composition loads without blocking, so the test waits for it before pressing
        // the button.
        assertTrue(TestSupport.idleUntil(() -> lottie.getComposition() != null));
        dialog.findViewById(R.id.button2).performClick();
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(TaskActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The list shows the config's tasks; typing the installed package's name writes the marker file. */
    @Test
    public void confirmingAnInstalledPackageUnlocks() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The app's own package name is the one package that is surely installed under
        // Robolectric.
        FirstActivity.config.put("", pkg);
        HashMap<String, Object> item = new HashMap<>();
        item.put("", "Install the partner app");
        FirstActivity.task = new ArrayList<>();
        FirstActivity.task.add(item);
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class).setup().get();
        RecyclerView rv = activity.binding.rv;
        // A RecyclerView creates no child views until it is measured and laid out; without these
        // two calls getChildAt(0) would give null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 800, 1600);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Install the partner app", ((TextView) rv.getChildAt(0).findViewById(R.id.name)).getText().toString());

        // The path is built by plain string concatenation, so the package name follows the files
        // directory path with no separator in between.
        File marker = new File(activity.getFilesDir() + pkg);
        activity.binding.searchEdit.setText("not.this.one");
        // A name that does not match must write no marker and must leave the screen open.
        activity.binding.button1.performClick();
        assertFalse(marker.exists());
        assertFalse(activity.isFinishing());

        activity.binding.searchEdit.setText(pkg);
        activity.binding.button1.performClick();
        // Drains the main looper so that any work the matching click queued there has run before
        // the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(marker.exists());
        assertTrue(activity.isFinishing());
    }
}
