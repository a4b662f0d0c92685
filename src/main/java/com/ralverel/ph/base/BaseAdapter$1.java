/*
 * Supplies grid span sizes so that a contiguous run of adapter positions fills a full row and
 * every other item takes one column. For example, with start 0, end 2 and a span count of 3,
 * positions 0 to 2 return 3 and position 3 returns 1.
 */
package com.ralverel.ph.base;

import androidx.recyclerview.widget.GridLayoutManager;

// Positions from start to end (inclusive) span the whole row.
public final class BaseAdapter$1 extends GridLayoutManager.SpanSizeLookup {
    public BaseAdapter$1(int start, int end, GridLayoutManager manager) {
        this.start = start;
        this.end = end;
        this.manager = manager;
    }

    public final int start;
    public final int end;
    public final GridLayoutManager manager;

    @Override
    public final int getSpanSize(int position) {
        if (position >= start && position <= end) {
            // The span count is read from the manager on each call, so it reflects any later
            // change to the span count.
            return manager.getSpanCount();
        } else {
            return 1;
        }
    }
}
