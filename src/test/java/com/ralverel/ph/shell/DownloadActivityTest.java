/*
 * Robolectric tests of DownloadActivity's task list. The first test makes a real Aria task against
 * a local TestSupport.serve file, lists it, then removes all tasks through the menu. The second
 * skips Aria and hands a group entity straight to DownAdapter, then checks the media scan and the
 * intent that opens the group's folder.
 */
package com.ralverel.ph.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.ralverel.ph.R;
import com.ralverel.ph.TestSupport;
import com.ralverel.ph.activity.DownloadActivity;
import com.ralverel.ph.adapter.DownAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {

    /** A download task made with Aria is listed with its file name; the menu's first item removes every task. */
    @Test
    public void listsAriaTasksAndRemovesThem() throws Exception {
        String base = TestSupport.serve(Map.of("/notes.txt", "a small file to download"));
        Context app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "notes.txt");
        // ignoreCheckPermissions lets create() run without runtime permissions, so the task record
        // exists before the activity is built.
        Aria.download(app).load(base + "/notes.txt").ignoreCheckPermissions().setFilePath(file.getPath()).create();

        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        RecyclerView rv = activity.binding.rv;
        // Measuring and laying out by hand makes the RecyclerView create and bind its rows, so
        // getChildAt(0) has a view to read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 800, 1600);
        assertEquals(1, rv.getAdapter().getItemCount());
        // The shown name is the file's name "notes.txt", not the full URL.
        assertEquals("notes.txt", ((TextView) rv.getChildAt(0).findViewById(R.id.name)).getText().toString());

        shadowOf(activity).clickMenuItem(0);
        // The adapter must be empty at once, before Aria has finished removing its records.
        assertEquals(0, rv.getAdapter().getItemCount());
        // Aria's removal is awaited and may leave the task list either null or empty, so both
        // count as done.
        assertTrue(TestSupport.idleUntil(() -> Aria.download(app).getTotalTaskList() == null
                || Aria.download(app).getTotalTaskList().isEmpty()));
    }

    /** A finished group download is scanned and opened by its folder, not by its display name. */
    @Test
    public void finishedGroupOpensItsFolder() {
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        File folder = new File(activity.getFilesDir(), "album");
        // mkdirs() must return true, so the folder is created fresh by this test.
        assertTrue(folder.mkdirs());
        DownloadGroupEntity group = new DownloadGroupEntity();
        group.setGroupHash("album");
        // The alias differs from the folder's name, so the opened URI shows which of the two is
        // used.
        group.setAlias("Holiday pictures");
        group.setDirPath(folder.getPath());
        group.setState(1);
        RecyclerView rv = activity.binding.rv;
        ((DownAdapter) rv.getAdapter()).addData(group);
        rv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 800, 1600);
        // ShadowMediaScannerConnection records scanned paths; the folder path must be among them
        // once the row is bound.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(folder.getPath()));

        rv.getChildAt(0).findViewById(R.id.button).performClick();
        // The expected URI is built with FileProvider for the folder, using the package name as
        // authority, not the alias.
        assertEquals(FileProvider.getUriForFile(activity, activity.getPackageName(), folder), shadowOf(activity).getNextStartedActivity().getData());
    }
}
