package com.google.android.material.search;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.animation.LinearInterpolator;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.internal.ClippableRoundedCornerLayout;

/**
 * Animates a layout's rounded-corner clip between startRadius and endRadius inside one fixed
 * rectangle.
 */
public final class ufed5ufe8fufeadufe8e_2 implements ValueAnimator.AnimatorUpdateListener {
    public final ufea9u630u62dufebd_2 owner;
    public final float startRadius;
    public final float endRadius;
    public final Rect bounds;

    public ufed5ufe8fufeadufe8e_2(ufea9u630u62dufebd_2 owner, float startRadius, float endRadius, Rect bounds) {
        super();
        this.owner = owner;
        this.startRadius = startRadius;
        this.endRadius = endRadius;
        this.bounds = bounds;
    }

    // Interpolates the corner radius between start and end and applies it with the clip bounds.
    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ufea9u630u62dufebd_2 helper = this.owner;
        float fraction = animator.getAnimatedFraction();
        LinearInterpolator interpolator = (LinearInterpolator) AnimationUtils.LINEAR_INTERPOLATOR;
        float end = this.endRadius;
        float start = this.startRadius;
        float radius = com.google.android.material.animation.AnimationUtils.lerp(start, end, fraction);
        ClippableRoundedCornerLayout layout = helper.بﺙذن;
        Rect rect = this.bounds;
        // The bounds are the same on every frame, so only the corner radius changes during the
        // animation.
        layout.updateClipBoundsAndCornerRadius(rect.left, rect.top, rect.right, rect.bottom, radius);
    }
}
