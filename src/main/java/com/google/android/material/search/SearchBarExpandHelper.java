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
import com.google.android.material.internal.ExpandCollapseAnimation;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * State of a SearchBar's expand animation, and the helper that builds it.
 */
public final class SearchBarExpandHelper {
    // Listeners added to every expand animation.
    public final Set<AnimatorListenerAdapter> expandListeners = new LinkedHashSet<>();
    // The expand animation that is running, or null.
    public Animator runningAnimator;

    /**
     * Builds the expand/collapse helper between the bar and the view it expands into. The
     * expanded view gets a shape background with the bar's corner size and elevation that morphs
     * as the animation runs; the app bar's top offsets the collapsed position, and the expanded
     * view's menu stays anchored to its end.
     */
    public static ExpandCollapseAnimation createExpandAnimation(SearchBar bar, View expandedView, AppBarLayout appBarLayout) {
        // The context is passed so the elevation overlay can take its colours from that context's
        // theme.
        MaterialShapeDrawable background = MaterialShapeDrawable.createWithElevationOverlay(expandedView.getContext());
        background.setCornerSize(bar.getCornerSize());
        // The bar's elevation is copied once, so later changes to the bar do not reach this
        // background.
        background.setElevation(ViewCompat.getElevation(bar));
        ArrayList<View> endAnchored = new ArrayList<>();
        // If the expanded view is not a ViewGroup, no view is end-anchored.
        if(expandedView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) expandedView;
            boolean rtl = ViewUtils.isLayoutRtl(expandedView);
            for(int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // This is an exclusive-or. In left-to-right layout only the ActionMenuView
                // children are end-anchored. In right-to-left layout every other child is.
                if((child instanceof ActionMenuView) != rtl) {
                    endAnchored.add(child);
                }
            }
        }
        ExpandCollapseAnimationHelper helper = new ExpandCollapseAnimationHelper(bar, expandedView)
                .setAdditionalUpdateListener(new ShapeMorphUpdateListener(expandedView, background))
                .setCollapsedViewOffsetY(appBarLayout != null ? appBarLayout.getTop() : 0)
                .addEndAnchoredViews(endAnchored);
        return new ExpandCollapseAnimation(helper, expandedView);
    }
}
