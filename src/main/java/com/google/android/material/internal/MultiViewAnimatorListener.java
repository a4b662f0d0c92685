package com.google.android.material.internal;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.Collection;

/**
 * Animator update listener that applies each frame to several views through one per-view listener
 * (alpha, scale, translation, ...).
 */
public final class MultiViewAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewUpdater listener;
    public final View[] views;

    public MultiViewAnimatorListener(ViewUpdater listener, Collection<View> views) {
        this.listener = listener;
        // The collection is copied into an array once, so views added to or removed from it later
        // are not updated.
        this.views = views.toArray(new View[0]);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Each frame calls the updater once per view, in array order. An empty collection makes
        // every frame do nothing.
        for(View view : this.views) {
            this.listener.updateView(animator, view);
        }
    }

    /**
     * Applies the animator's current value to one view.
     */
    public interface ViewUpdater {
        void updateView(ValueAnimator animator, View view);
    }
}
