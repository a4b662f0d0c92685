/*
 * Animates the search view's root layout clip. On each animator frame it blends a corner radius
 * between two fixed values by the animated fraction, then applies that radius with one fixed clip
 * rectangle, reached through the shared SearchViewAnimationTarget.
 */
package com.google.android.material.search;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.animation.LinearInterpolator;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.internal.ClippableRoundedCornerLayout;

public final class CornerRadiusUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SearchViewAnimationTarget owner;
    public final float startRadius;
    public final float endRadius;
    public final Rect bounds;

    public CornerRadiusUpdateListener(SearchViewAnimationTarget owner, float startRadius, float endRadius, Rect bounds) {
        super();
        this.owner = owner;
        this.startRadius = startRadius;
        this.endRadius = endRadius;
        this.bounds = bounds;
    }

    // Interpolates the corner radius between start and end and applies it with the clip bounds.
    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        SearchViewAnimationTarget helper = this.owner;
        float fraction = animator.getAnimatedFraction();
        LinearInterpolator interpolator = (LinearInterpolator) AnimationUtils.LINEAR_INTERPOLATOR;
        float end = this.endRadius;
        float start = this.startRadius;
        // lerp is start + (end - start) * fraction, so with start 0 and end 28, fraction 0.5 gives
        // a radius of 14.
        float radius = com.google.android.material.animation.AnimationUtils.lerp(start, end, fraction);
        ClippableRoundedCornerLayout layout = helper.rootView;
        Rect rect = this.bounds;
        // The rectangle is the same on every frame; only the radius changes.
        layout.updateClipBoundsAndCornerRadius(rect.left, rect.top, rect.right, rect.bottom, radius);
    }
}
