/*
 * Routes touch events to one of two activity handlers. A nonzero action passes the stored
 * activity, cast to VolumeActivity, to VolumeActivity.handleTouch, and 0 passes it to
 * LengthActivity.handleTouch cast to LengthActivity. The handler's result is returned as the
 * consumed flag.
 */
package com.ralverel.ph.activity;

import android.view.MotionEvent;
import android.view.View;

import com.ralverel.ph.base.BaseActivity;

public final class ActivityTouchListener implements View.OnTouchListener {
  public final BaseActivity activity;

  public final int action;

  public ActivityTouchListener(BaseActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    int i = this.action;
    BaseActivity target = this.activity;
    // The stored activity must be of the class its action selects, or the cast throws
    // ClassCastException.
    if (i != 0) {
      return (VolumeActivity.handleTouch(
          (VolumeActivity) target, view, motionEvent));
    }
    return (LengthActivity.handleTouch(
        (LengthActivity) target, view, motionEvent));
  }
}
