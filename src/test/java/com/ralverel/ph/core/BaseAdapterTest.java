/*
 * Checks what BaseAdapter gives its subclasses by running MovieButtonAdapter inside a real
 * RecyclerView in a Robolectric activity: row clicks reaching either of two listener shapes, the
 * item count after adding, replacing and clearing data, and the span size each position gets in a
 * GridLayoutManager. The list helper attaches the adapter and lays the view out, so view holders
 * exist before any click. The rows helper builds the data whose "n" values the click assertions
 * read back.
 */
package com.ralverel.ph.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralverel.ph.R;
import com.ralverel.ph.adapter.MovieButtonAdapter;
import com.ralverel.ph.base.BaseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;

/** The list base of the screens' adapters: its item clicks, its data changes and its full-row spans. */
@RunWith(RobolectricTestRunner.class)
public class BaseAdapterTest {

    /**
     * Measures and lays out the list at exactly 1080x1920 after attaching, so the few rows are
     * bound and findViewHolderForAdapterPosition returns a holder instead of null; the span checks
     * run only after this call, once the adapter is attached to its grid.
     */
    private static RecyclerView list(BaseAdapter<?> adapter, GridLayoutManager manager) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The app's theme is set before any row view is inflated.
        activity.setTheme(R.style.Theme_Ph);
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /**
     * Each row is a one-entry map {"n": i}, so rows(3) gives n = 0, 1, 2 and a clicked row's "n"
     * equals its position.
     */
    private static ArrayList<HashMap<String, Object>> rows(int count) {
        ArrayList<HashMap<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            HashMap<String, Object> row = new HashMap<>();
            row.put("n", i);
            rows.add(row);
        }
        return rows;
    }

    /** A click on a row reaches each listener form with that row's position and item; added and replaced data change the count. */
    @Test
    public void clicksAndDataChanges() {
        MovieButtonAdapter adapter = new MovieButtonAdapter(rows(3));
        RecyclerView rv = list(adapter, new GridLayoutManager(null, 1));
        // got[0] takes the item's "n" and got[1] the position; an array lets the lambdas write
        // them.
        Object[] got = new Object[2];
        // The cast picks which listener interface the lambda implements, since
        // setOnItemClickListener takes either form.
        adapter.setOnItemClickListener((BaseAdapter.OnItemDataClickListener) (view, item, position) -> {
            got[0] = item.get("n");
            got[1] = position;
        });
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, got[0]);
        assertEquals(2, got[1]);
        // got[1] still holds 2 from the first click, so reading 1 after the next click shows the
        // position-only listener ran.
        adapter.setOnItemClickListener((BaseAdapter.OnItemPositionClickListener) position -> got[1] = position);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, got[1]);

        // Three rows plus one give 4; refreshData replaces the data rather than appending, so
        // rows(1) leaves 1, and removeDataAll leaves 0.
        adapter.addData(new HashMap<>());
        assertEquals(4, adapter.getItemCount());
        adapter.refreshData(rows(1));
        assertEquals(1, adapter.getItemCount());
        adapter.removeDataAll();
        assertEquals(0, adapter.getItemCount());
    }

    /** A grid gives the whole row to the range spanStart..spanEnd, or to the listed positions, and one cell to the rest. */
    @Test
    public void spansFillTheRow() {
        MovieButtonAdapter range = new MovieButtonAdapter(rows(4));
        // With three columns and the range 1..2, position 2 inside it spans all 3 cells while
        // positions 0 and 3 outside it take 1.
        range.spanStart = 1;
        range.spanEnd = 2;
        GridLayoutManager grid = new GridLayoutManager(null, 3);
        list(range, grid);
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(3, grid.getSpanSizeLookup().getSpanSize(2));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(3));

        MovieButtonAdapter listed = new MovieButtonAdapter(rows(4));
        // Only the listed positions 0 and 3 take the whole row; position 1 is not listed and takes
        // one cell.
        listed.spansPosition = new int[]{0, 3};
        GridLayoutManager grid2 = new GridLayoutManager(null, 3);
        list(listed, grid2);
        assertEquals(3, grid2.getSpanSizeLookup().getSpanSize(3));
        assertEquals(1, grid2.getSpanSizeLookup().getSpanSize(1));
        // Runs any main-thread work still queued before the test ends.
        ShadowLooper.idleMainLooper();
    }
}
