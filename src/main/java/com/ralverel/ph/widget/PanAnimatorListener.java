/*
 * Bridges the spin animator to the wheel: when the animation ends, RotatePan.onRotateEnd passes
 * the index under the pointer up to LuckPanLayout.
 */
package com.ralverel.ph.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Tells the wheel that the spin ended.
 */
public final class PanAnimatorListener extends AnimatorListenerAdapter {
    public final RotatePan rotatePan;

    public PanAnimatorListener(RotatePan rotatePan) {
        this.rotatePan = rotatePan;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        rotatePan.onRotateEnd();
    }
}
