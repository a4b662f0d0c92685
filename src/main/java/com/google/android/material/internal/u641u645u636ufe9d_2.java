package com.google.android.material.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows the expanded view when its expand animation starts.
 */
public final class u641u645u636ufe9d_2 extends AnimatorListenerAdapter {
    public final u63aufeddu632u62b_2 owner;

    public u641u645u636ufe9d_2(u63aufeddu632u62b_2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.owner.expandedView.setVisibility(View.VISIBLE);
    }
}
