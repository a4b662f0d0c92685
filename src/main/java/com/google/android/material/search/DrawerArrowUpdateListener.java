/*
 * Drives a DrawerArrowDrawable from an animator: each frame's animated value, which must be a
 * Float, goes to setProgress, so the animator's value range sets how far the icon morphs.
 */
package com.google.android.material.search;

import android.animation.ValueAnimator;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

public final class DrawerArrowUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DrawerArrowDrawable drawer;

    public DrawerArrowUpdateListener(DrawerArrowDrawable drawer) {
        super();
        this.drawer = drawer;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        float progress = ((Float)anim.getAnimatedValue()).floatValue();
        this.drawer.setProgress(progress);
    }
}
