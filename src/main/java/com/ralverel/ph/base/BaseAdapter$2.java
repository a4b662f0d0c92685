/*
 * Supplies grid span sizes so that only the positions listed in an array take a full row, while
 * all other positions take one column. For example, with positions {0, 5} and a span count of 2,
 * position 5 returns 2 and position 4 returns 1.
 */
package com.ralverel.ph.base;

import androidx.recyclerview.widget.GridLayoutManager;

// The listed positions span the whole row.
public final class BaseAdapter$2 extends GridLayoutManager.SpanSizeLookup {

    public BaseAdapter$2(int[] spansPosition, GridLayoutManager manager) {
        this.spansPosition = spansPosition;
        this.manager = manager;
    }

    public final int[] spansPosition;
    public final GridLayoutManager manager;

    @Override
    public final int getSpanSize(int position) {
        int[] positions = spansPosition;

        // A linear scan on every call returns at the first match, so duplicates in the array are
        // harmless, and an empty array gives every position span 1.
        for (int index = 0; index < positions.length; index++) {
            int spanPosition = positions[index];
            if (position == spanPosition) {
                return manager.getSpanCount();
            }
        }
        return 1;
    }
}
