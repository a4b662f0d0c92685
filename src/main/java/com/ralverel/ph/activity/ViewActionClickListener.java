/*
 * Passes a click, with only the view, to one of three static handlers chosen by type:
 * AppManagerActivity for 0, DrawActivity for 1, and SearchPictureActivity for any other value.
 */
package com.ralverel.ph.activity;

import android.view.View;

public final class ViewActionClickListener implements View.OnClickListener {
    // Selects which activity handles the click.
    public final int type;

    public @Override void onClick(View view) {
        int type = this.type;
        switch(type) {
            case 0:
                AppManagerActivity.ignoreClick(view);
                return;
            case 1:
                DrawActivity.doNothing(view);
                return;
            default:
                SearchPictureActivity.ignoreClick(view);
        }
    }

    public ViewActionClickListener(int type) {
        this.type = type;
    }
}
