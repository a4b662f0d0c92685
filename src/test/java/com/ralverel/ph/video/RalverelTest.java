/*
 * Checks the Ralverel list screens against a local server from TestSupport.serve that always
 * answers with the two-entry LIST. Each test first sets FirstActivity's static config, and for the
 * video sources FirstActivity.ralverelVideo, then builds the screens. The tests then idle the main
 * looper until a RecyclerView's adapter holds both entries. They click the first row after a
 * manual measure and layout, and follow the started Intent into the next screen. The first test
 * also shows that RalverelActivity finishes at once when no file exists for the configured task
 * name.
 */
package com.ralverel.ph.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ralverel.ph.TestSupport;
import com.ralverel.ph.activity.FirstActivity;
import com.ralverel.ph.activity.RalverelActivity;
import com.ralverel.ph.activity.RalverelListActivity;
import com.ralverel.ph.activity.RalverelVideoActivity;
import com.ralverel.ph.fragment.RalverelVideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Behind the task file, the lists fill from their addresses and open their sub-lists. */
@RunWith(RobolectricTestRunner.class)
public class RalverelTest {
    // Config keys are hidden strings, blank at run time: the task file and the list address share one.
    private static final String LIST = "{\"\":[{\"\":\"?sub\"},{\"\":\"?more\"}]}";

    /**
     * Stores the name in the config and creates a file at filesDir plus the name, joined with no
     * separator, so a name holding slashes becomes nested folders. This is why mkdirs must run
     * first. createNewFile returns false if the file already exists, which would fail the
     * assertion.
     */
    private static void taskFile(String name) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        FirstActivity.config.put("", name);
        File file = new File(app.getFilesDir() + name);
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
    }

    private static boolean filled(RecyclerView rv, int count) {
        // Each poll runs 500 ms of queued main-looper work, so responses posted back from the
        // network reach the adapter. A null adapter counts as not filled.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        return rv.getAdapter() != null && rv.getAdapter().getItemCount() == count;
    }

    @Test
    public void gateThenListThenSubList() throws Exception {
        String base = TestSupport.serve(Map.of("/ralverel", LIST));
        // No file has been created for this name, so the screen is expected to finish during
        // setup.
        FirstActivity.config.put("", "missing");
        assertTrue(Robolectric.buildActivity(RalverelActivity.class).setup().get().isFinishing());

        taskFile(base + "/ralverel");
        RalverelActivity list = Robolectric.buildActivity(RalverelActivity.class).setup().get();
        assertTrue(TestSupport.idleUntil(() -> filled(list.binding.rv, 2)));
        // Without a measure and layout the RecyclerView binds no item views, and getChildAt(0)
        // would have nothing to click.
        list.binding.rv.measure(0, 0);
        list.binding.rv.layout(0, 0, 1080, 1920);
        list.binding.rv.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(RalverelListActivity.class.getName(), open.getComponent().getClassName());
        // The first entry's "?sub" is appended to the list's own address, giving base +
        // "/ralverel?sub".
        assertEquals(base + "/ralverel?sub", open.getStringExtra(""));

        RalverelListActivity sub = Robolectric.buildActivity(RalverelListActivity.class, open).setup().get();
        assertTrue(TestSupport.idleUntil(() -> filled(sub.binding.rv, 2)));
    }

    @Test
    public void videoSourcesOpenTheirPagedLists() throws Exception {
        String base = TestSupport.serve(Map.of("/videos", LIST));
        // The config must name an existing task file before any screen here is built.
        taskFile("/task");
        HashMap<String, Object> source = new HashMap<>();
        source.put("", base + "/videos?type=");
        // One source entry gives the sources list a single row, the one clicked below.
        FirstActivity.ralverelVideo = new ArrayList<>(List.of(source));

        RalverelVideoActivity sources = Robolectric.buildActivity(RalverelVideoActivity.class).setup().get();
        sources.binding.rv.measure(0, 0);
        sources.binding.rv.layout(0, 0, 1080, 1920);
        sources.binding.rv.getChildAt(0).performClick();
        Intent open = shadowOf(sources).getNextStartedActivity();
        assertEquals(RalverelVideoActivity.class.getName(), open.getComponent().getClassName());

        RalverelVideoActivity videos = Robolectric.buildActivity(RalverelVideoActivity.class, open).setup().get();
        // The paged list lives in a RalverelVideoFragment attached during setup, so its
        // RecyclerView is the one that must fill.
        RalverelVideoFragment shown = TestSupport.find(videos.getSupportFragmentManager().getFragments(), RalverelVideoFragment.class);
        assertTrue(TestSupport.idleUntil(() -> filled(shown.binding.rv, 2)));
    }
}
