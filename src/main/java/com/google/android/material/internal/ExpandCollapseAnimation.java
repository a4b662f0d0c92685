package com.google.android.material.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.ArrayList;

/**
 * Expand/collapse animation between a collapsed view and an expanded view, built by Material's
 * ExpandCollapseAnimationHelper.
 */
public final class ExpandCollapseAnimation {
    public final ExpandCollapseAnimationHelper helper;
    public final View expandedView;
    // Duration in milliseconds of the animator that createAnimator builds; set it before calling createAnimator.
    public long duration;
    // Listeners that the caller attaches to the animator that createAnimator builds.
    public final ArrayList<AnimatorListenerAdapter> listeners = new ArrayList<>();

    /**
     * One helper serves both directions; only its duration is changed here.
     */
    public ExpandCollapseAnimation(ExpandCollapseAnimationHelper helper, View expandedView) {
        this.helper = helper;
        this.expandedView = expandedView;
    }

    /**
     * Builds the expand animator when expand is true, otherwise the collapse animator.
     */
    public final Animator createAnimator(boolean expand) {
        // Set on the helper on every call, so a change to duration applies to the next animator
        // built.
        this.helper.setDuration(this.duration);
        // The helper picks which animator comes back; the listeners list is not attached here.
        return expand ? this.helper.getExpandAnimator() : this.helper.getCollapseAnimator();
    }
}
