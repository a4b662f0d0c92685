/*
 * Forwards touch events to either LengthActivity or VolumeActivity, selected by kind, and returns
 * their result.
 */
package com.ralverel.ph.activity;

import android.view.MotionEvent;
import android.view.View;

import com.ralverel.ph.base.BaseActivity;

public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final BaseActivity activity;

    public TouchListener(final BaseActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // Returning true consumes the touch event; false lets the view go on with its own
        // handling, following the View.OnTouchListener contract.
        switch (this.kind) {
            case 0:
                return LengthActivity.handleTouch((LengthActivity) this.activity, v, event);
            default:
                return VolumeActivity.handleTouch((VolumeActivity) this.activity, v, event);
        }
    }
}
