package com.google.android.material.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

/**
 * Chains two animations: when one ends, the view is hidden and the stored set is started.
 */
public final class HideThenStartListener extends AnimatorListenerAdapter {
    public final View view;
    public final Animator set;

    public HideThenStartListener(View view, AnimatorSet set) {
        super();
        this.view = view;
        this.set = set;
    }

    @Override
    public final void onAnimationEnd(Animator anim) {
        // The view also gives up its layout space before the next set begins.
        this.view.setVisibility(View.GONE);
        // Because end follows cancel, a cancelled first animation still hides the view and starts
        // the next set.
        this.set.start();
    }
}
