/*
 * Tracks a search view's show animation: at start it makes the root layout visible and reports
 * SHOWING, and at end it may focus the input and reports SHOWN.
 */
package com.google.android.material.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ShowAnimationListener extends AnimatorListenerAdapter {
    public final SearchViewAnimationTarget owner;

    public ShowAnimationListener(SearchViewAnimationTarget owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        SearchViewAnimationTarget helper = this.owner;
        // Focus and keyboard are requested only when the soft input mode is not adjust-nothing;
        // the state still becomes SHOWN either way.
        if(!helper.searchView.isAdjustNothingSoftInputMode()) {
            helper.searchView.requestFocusAndShowKeyboardIfNeeded();
        }
        helper.searchView.setTransitionState(SearchView.TransitionState.SHOWN);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // The layout is made visible before the first frame and reports SHOWING
        // for the whole run.
        SearchViewAnimationTarget helper = this.owner;
        helper.rootView.setVisibility(View.VISIBLE);
        helper.searchView.setTransitionState(SearchView.TransitionState.SHOWING);
    }
}
