package com.google.android.material.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the search bar while it expands into the search view.
 */
public final class ufe99u644ufea9u62c_2 extends AnimatorListenerAdapter {
    public final ufeedufecdufeabufec9_2 owner;
    public final SearchBar bar;

    public ufe99u644ufea9u62c_2(ufeedufecdufeabufec9_2 owner, SearchBar bar) {
        super();
        this.owner = owner;
        this.bar = bar;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // The bar keeps its space while the expanded view covers it.
        this.bar.setVisibility(View.INVISIBLE);
    }
}
