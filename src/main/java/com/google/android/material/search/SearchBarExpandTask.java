/*
 * Runs the search bar's expand transition: the bar's children fade out over 75 ms, then the bar
 * morphs into the expanded view over 300 ms. One AnimatorSet plays the two in sequence, and the
 * helper records that set as running. Listeners from the expand animation object go on the expand
 * step, while the helper's own expand listeners go on the whole set.
 */
package com.google.android.material.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ViewUtils;
import updates.ViewUpdateListener;

import java.util.ArrayList;
import java.util.Iterator;

public final class SearchBarExpandTask implements Runnable {
    public final SearchBarExpandHelper owner;
    public final SearchBar bar;
    public final View view;
    public final AppBarLayout layout;
    public final boolean fromDrawerLayout;

    public SearchBarExpandTask(SearchBarExpandHelper owner, SearchBar bar, View view, AppBarLayout layout, boolean fromDrawerLayout) {
        super();
        this.owner = owner;
        this.bar = bar;
        this.view = view;
        this.layout = layout;
        this.fromDrawerLayout = fromDrawerLayout;
    }

    @Override
    public final void run() {
        SearchBarExpandHelper helper = this.owner;
        AnimatorSet set = new AnimatorSet();
        SearchBar bar = this.bar;
        ArrayList children = (ArrayList) ViewUtils.getChildren(bar);
        // The center view is dropped from the list so it stays visible while the other children
        // fade.
        if(bar.getCenterView() != null) {
            children.remove(bar.getCenterView());
        }
        // Fades the bar's children out before the expand animation runs.
        ValueAnimator fadeOut = ValueAnimator.ofFloat(new float[]{1f, 0f});
        fadeOut.addUpdateListener(new com.google.android.material.internal.MultiViewAnimatorListener(new androidx.concurrent.futures.MorseRegistrar(), children));
        View view = this.view;
        fadeOut.addUpdateListener(new ViewUpdateListener(1, view));
        fadeOut.setDuration(75L);
        fadeOut.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
        com.google.android.material.internal.ExpandCollapseAnimation expandHelper = SearchBarExpandHelper.createExpandAnimation(bar, view, this.layout);
        // The expand duration has to be set before createAnimator(true) builds the animator.
        expandHelper.duration = 300L;
        HideBarOnExpandListener transitionListener = new HideBarOnExpandListener(helper, bar);
        ArrayList listeners = expandHelper.listeners;
        // Added to the expand object's list so the loop below attaches it, hiding the bar as soon
        // as the expand step starts.
        listeners.add(transitionListener);
        Animator expand = expandHelper.createAnimator(true);
        expand.addListener(new com.google.android.material.internal.ExpandStartListener(expandHelper));
        for(AnimatorListenerAdapter adapter : (ArrayList<AnimatorListenerAdapter>)listeners) {
            expand.addListener(adapter);
        }

        // Sequential play means the expand starts only after the fade, for 375 ms in all.
        set.playSequentially(new Animator[]{fadeOut, expand});
        // Added before the helper's listeners, so it is notified of the end first.
        set.addListener(new ClearAnimatorListener(helper));
        Iterator iterator = helper.expandListeners.iterator();
        while(iterator.hasNext()) {
            set.addListener(((AnimatorListenerAdapter)iterator.next()));
        }

        // AnimatorSet.setDuration overrides its children's durations, so both steps jump to their
        // end values while listeners still fire.
        if(this.fromDrawerLayout) {
            set.setDuration(0L);
        }

        set.start();
        // The set is stored after start. ClearAnimatorListener resets this field to null when its
        // animation ends.
        helper.runningAnimator = set;
    }
}
