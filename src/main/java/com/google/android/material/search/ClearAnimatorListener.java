/*
 * Clears the helper's runningAnimator when an animation ends, including after a cancel, which also
 * calls onAnimationEnd.
 */
package com.google.android.material.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ClearAnimatorListener extends AnimatorListenerAdapter {
    public final SearchBarExpandHelper owner;

    public ClearAnimatorListener(SearchBarExpandHelper owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.owner.runningAnimator = null;
    }
}
