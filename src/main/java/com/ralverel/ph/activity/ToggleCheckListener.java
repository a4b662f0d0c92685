/*
 * Forwards a toggle group's checked-state changes to an activity chosen by selector. Selector 0
 * calls FontSizeActivity.onToggleChecked on the stored activity, and any other value passes it to
 * the static NewsActivity.handleToggleChecked.
 */
package com.ralverel.ph.activity;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ralverel.ph.base.BaseActivity;

public final class ToggleCheckListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final int selector;
    public final BaseActivity activity;

    public ToggleCheckListener(BaseActivity activity, int i) {
        this.selector = i;
        this.activity = activity;
    }

    @Override // com.google.android.material.button.MaterialButtonToggleGroup.OnButtonCheckedListener
    public final void onButtonChecked(MaterialButtonToggleGroup group, int i, boolean z) {
        int i2 = selector;
        BaseActivity activity = this.activity;
        // The stored BaseActivity is cast in each branch, so it must be the activity type that
        // matches the selector.
        switch (i2) {
            case 0:
                ((FontSizeActivity) activity).onToggleChecked(group, i, z);
                return;
            default:
                NewsActivity.handleToggleChecked((NewsActivity) activity, group, i, z);
                return;
        }
    }
}
