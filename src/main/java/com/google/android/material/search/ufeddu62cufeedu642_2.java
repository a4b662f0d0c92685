package com.google.android.material.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Drops the owner's stored animator on end, so a null field means no animation is being tracked.
 */
public final class ufeddu62cufeedu642_2 extends AnimatorListenerAdapter {
    public final ufeedufecdufeabufec9_2 owner;

    public ufeddu62cufeedu642_2(ufeedufecdufeabufec9_2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.owner.ﻭﻍﺫﻉ = null;
    }
}
