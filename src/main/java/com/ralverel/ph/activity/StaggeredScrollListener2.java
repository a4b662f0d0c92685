/*
 * Makes a StaggeredGridLayoutManager recompute span assignments whenever the RecyclerView's scroll
 * state changes.
 */
package com.ralverel.ph.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class StaggeredScrollListener2 extends RecyclerView.OnScrollListener {
    public final StaggeredGridLayoutManager layoutManager;

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Clears the manager's cached span assignments and requests a layout, so this runs each
        // time scrolling starts, settles or stops.
        this.layoutManager.invalidateSpanAssignments();
    }

    public StaggeredScrollListener2(StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }
}
