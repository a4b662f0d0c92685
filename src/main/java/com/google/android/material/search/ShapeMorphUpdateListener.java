/*
 * Morphs the expanded view's shape background as an animation runs, feeding the drawable an
 * interpolation that falls from 1 to 0 as the animated fraction rises.
 */
package com.google.android.material.search;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.shape.MaterialShapeDrawable;

public final class ShapeMorphUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MaterialShapeDrawable drawable;
    public final View view;

    public ShapeMorphUpdateListener(View view, MaterialShapeDrawable drawable) {
        super();
        this.drawable = drawable;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        float interpolation = 1f;
        // Fraction 0.25 gives 0.75; fraction 1 gives 0.
        interpolation -= anim.getAnimatedFraction();
        MaterialShapeDrawable drawable = this.drawable;
        drawable.setInterpolation(interpolation);
        View view = this.view;
        // The background and full alpha are set again on every frame.
        ViewCompat.setBackground(view, drawable);
        view.setAlpha(1f);
    }
}
