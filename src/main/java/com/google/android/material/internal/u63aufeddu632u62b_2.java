package com.google.android.material.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.ArrayList;

/**
 * Expand/collapse animation between a collapsed view and an expanded view, built by Material's
 * ExpandCollapseAnimationHelper.
 */
public final class u63aufeddu632u62b_2 {
    public final ExpandCollapseAnimationHelper helper;
    public final View expandedView;
    // Duration in milliseconds of the animator that ﻝبـق builds; set it before calling ﻝبـق.
    public long ﺙلﺩج;
    // Listeners that the caller attaches to the animator that ﻝبـق builds.
    public final ArrayList<AnimatorListenerAdapter> بﺙذن = new ArrayList<>();

    public u63aufeddu632u62b_2(ExpandCollapseAnimationHelper helper, View expandedView) {
        this.helper = helper;
        this.expandedView = expandedView;
    }

    /**
     * Builds the expand animator when expand is true, otherwise the collapse animator.
     */
    public final Animator ﻝبـق(boolean expand) {
        this.helper.setDuration(this.ﺙلﺩج);
        return expand ? this.helper.getExpandAnimator() : this.helper.getCollapseAnimator();
    }
}
