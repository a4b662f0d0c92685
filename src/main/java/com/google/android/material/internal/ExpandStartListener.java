/*
 * Makes the expanded view visible when an expand animation starts, so the view is on screen from
 * the animation's first frame.
 */
package com.google.android.material.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows the expanded view when its expand animation starts.
 */
public final class ExpandStartListener extends AnimatorListenerAdapter {
    public final ExpandCollapseAnimation owner;

    public ExpandStartListener(ExpandCollapseAnimation owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.owner.expandedView.setVisibility(View.VISIBLE);
    }
}
