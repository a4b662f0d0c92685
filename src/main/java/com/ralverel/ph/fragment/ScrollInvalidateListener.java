/*
 * Listens for scroll events on a RecyclerView that uses a staggered grid. Each time the scroll
 * state changes, it asks the layout manager to invalidate its span assignments, so the columns are
 * worked out again and gaps left after scrolling can close up.
 */
package com.ralverel.ph.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class ScrollInvalidateListener extends RecyclerView.OnScrollListener {
    public final StaggeredGridLayoutManager layoutManager;

    public ScrollInvalidateListener(StaggeredGridLayoutManager layoutManager) {
        super();
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int state) {
        super.onScrollStateChanged(recyclerView, state);
        // This runs on every state change, including when the scroll becomes idle.
        this.layoutManager.invalidateSpanAssignments();
    }
}
