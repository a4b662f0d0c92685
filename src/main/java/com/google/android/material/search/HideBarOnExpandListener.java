package com.google.android.material.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the search bar while it expands into the search view.
 */
public final class HideBarOnExpandListener extends AnimatorListenerAdapter {
    public final SearchBarExpandHelper owner;
    public final SearchBar bar;

    public HideBarOnExpandListener(SearchBarExpandHelper owner, SearchBar bar) {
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
