/*
 * On every frame copies the animator's value into RotatePan.currentAngle and redraws the wheel.
 */
package com.ralverel.ph.widget;

import android.animation.ValueAnimator;

/**
 * Turns the wheel to the spin animator's current angle.
 */
public final class PanUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RotatePan rotatePan;

    public PanUpdateListener(RotatePan rotatePan) {
        this.rotatePan = rotatePan;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast unboxes an Integer, so the animator must produce ints, as ValueAnimator.ofInt
        // does.
        rotatePan.currentAngle = (int) animation.getAnimatedValue();
        rotatePan.invalidate();
    }
}
