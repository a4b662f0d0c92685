package com.google.android.material.search;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

/**
 * The views a SearchView's show and hide animations work on.
 */
public final class ufea9u630u62dufebd_2 {
    // The search view being shown or hidden.
    public final SearchView ﻝبـق;
    // Its root layout, whose clip and corners the animation changes.
    public final ClippableRoundedCornerLayout بﺙذن;

    public ufea9u630u62dufebd_2(SearchView searchView) {
        this.ﻝبـق = searchView;
        this.بﺙذن = searchView.rootView;
    }
}
