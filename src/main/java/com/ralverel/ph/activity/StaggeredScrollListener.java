/*
 * On every scroll-state change of the RecyclerView, tells the staggered grid to drop its
 * remembered item-to-span assignments and request a new layout. Columns are therefore recomputed
 * whenever scrolling starts, settles or stops.
 */
package com.ralverel.ph.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class StaggeredScrollListener extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {
        public final StaggeredGridLayoutManager layoutManager;

        public StaggeredScrollListener(StaggeredGridLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        @Override
        public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            layoutManager.invalidateSpanAssignments();
        }
    }
