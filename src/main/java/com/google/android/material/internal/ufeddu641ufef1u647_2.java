package com.google.android.material.internal;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.Collection;

/**
 * Animator update listener that applies each frame to several views through one per-view listener
 * (alpha, scale, translation, ...).
 */
public final class ufeddu641ufef1u647_2 implements ValueAnimator.AnimatorUpdateListener {
    public final ufeddu628u640u642_2 listener;
    public final View[] views;

    public ufeddu641ufef1u647_2(ufeddu628u640u642_2 listener, Collection<View> views) {
        this.listener = listener;
        this.views = views.toArray(new View[0]);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        for(View view : this.views) {
            this.listener.ثيغه(animator, view);
        }
    }

    /**
     * Applies the animator's current value to one view.
     */
    public interface ufeddu628u640u642_2 {
        void ثيغه(ValueAnimator animator, View view);
    }
}
