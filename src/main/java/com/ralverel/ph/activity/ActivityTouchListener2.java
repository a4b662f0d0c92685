/*
 * Routes touch events from a view to a static handler on a concrete activity, LengthActivity when
 * kind is 0 and VolumeActivity for any other kind, and returns that handler's answer on whether
 * the event was consumed.
 */
package com.ralverel.ph.activity;

import android.view.MotionEvent;
import android.view.View;

import com.ralverel.ph.base.BaseActivity;

public final class ActivityTouchListener2 implements View.OnTouchListener {
    public final int kind;
    /**
     * Must be the activity class that kind selects, or the cast in onTouch throws
     * ClassCastException.
     */
    public final BaseActivity activity;


    public ActivityTouchListener2(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case 0: {
                return LengthActivity.onTouch((LengthActivity) activity, v, event);
            }
            default: {
                return VolumeActivity.onTouch((VolumeActivity) activity, v, event);
            }
        }
    }

}
