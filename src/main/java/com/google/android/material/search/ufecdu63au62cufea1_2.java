package com.google.android.material.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ufecdu63au62cufea1_2 extends AnimatorListenerAdapter {
    public final ufea9u630u62dufebd_2 owner;

    public ufecdu63au62cufea1_2(ufea9u630u62dufebd_2 owner) {
        super();
        this.owner = owner;
    }

    /**
     * The keyboard is requested only when the window's soft input mode is not adjust-nothing. The
     * state becomes SHOWN after that request.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        ufea9u630u62dufebd_2 helper = this.owner;
        if(!helper.ﻝبـق.isAdjustNothingSoftInputMode()) {
            helper.ﻝبـق.requestFocusAndShowKeyboardIfNeeded();
        }
        helper.ﻝبـق.setTransitionState(SearchView.TransitionState.SHOWN);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // The layout is made visible before the first frame and reports SHOWING
        // for the whole run.
        ufea9u630u62dufebd_2 helper = this.owner;
        helper.بﺙذن.setVisibility(View.VISIBLE);
        helper.ﻝبـق.setTransitionState(SearchView.TransitionState.SHOWING);
    }
}
