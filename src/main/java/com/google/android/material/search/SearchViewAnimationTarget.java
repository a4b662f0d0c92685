package com.google.android.material.search;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

/**
 * The views a SearchView's show and hide animations work on.
 */
public final class SearchViewAnimationTarget {
    // The search view being shown or hidden.
    public final SearchView searchView;
    // Its root layout, whose clip and corners the animation changes.
    public final ClippableRoundedCornerLayout rootView;

    public SearchViewAnimationTarget(SearchView searchView) {
        this.searchView = searchView;
        // The root view is read once. If the search view's rootView field changes later, this
        // target keeps the old layout.
        this.rootView = searchView.rootView;
    }
}
