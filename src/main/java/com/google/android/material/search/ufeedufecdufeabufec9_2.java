package com.google.android.material.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ExpandCollapseAnimationHelper;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.internal.u63aufeddu632u62b_2;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * State of a SearchBar's expand animation, and the helper that builds it.
 */
public final class ufeedufecdufeabufec9_2 {
    // Listeners added to every expand animation.
    public final Set<AnimatorListenerAdapter> ﺯﺵتﻝ = new LinkedHashSet<>();
    // The expand animation that is running, or null.
    public Animator ﻭﻍﺫﻉ;

    /**
     * Builds the expand/collapse helper between the bar and the view it expands into. The
     * expanded view gets a shape background with the bar's corner size and elevation that morphs
     * as the animation runs; the app bar's top offsets the collapsed position, and the expanded
     * view's menu stays anchored to its end.
     */
    public static u63aufeddu632u62b_2 ﻝبـق(SearchBar bar, View expandedView, AppBarLayout appBarLayout) {
        MaterialShapeDrawable background = MaterialShapeDrawable.createWithElevationOverlay(expandedView.getContext());
        background.setCornerSize(bar.getCornerSize());
        background.setElevation(ViewCompat.getElevation(bar));
        ArrayList<View> endAnchored = new ArrayList<>();
        if(expandedView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) expandedView;
            boolean rtl = ViewUtils.isLayoutRtl(expandedView);
            for(int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if((child instanceof ActionMenuView) != rtl) {
                    endAnchored.add(child);
                }
            }
        }
        ExpandCollapseAnimationHelper helper = new ExpandCollapseAnimationHelper(bar, expandedView)
                .setAdditionalUpdateListener(new ufeafufeb5u62aufedd_2(expandedView, background))
                .setCollapsedViewOffsetY(appBarLayout != null ? appBarLayout.getTop() : 0)
                .addEndAnchoredViews(endAnchored);
        return new u63aufeddu632u62b_2(helper, expandedView);
    }
}
