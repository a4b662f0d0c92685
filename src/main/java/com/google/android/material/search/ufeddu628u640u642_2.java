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

/**
 * Builds and starts the expand from a SearchBar: a 75 ms fade of the bar's children followed by a
 * 300 ms expand.
 */
public final class ufeddu628u640u642_2 implements Runnable {
    public final ufeedufecdufeabufec9_2 owner;
    public final SearchBar bar;
    public final View view;
    public final AppBarLayout layout;
    public final boolean fromDrawerLayout;

    public ufeddu628u640u642_2(ufeedufecdufeabufec9_2 owner, SearchBar bar, View view, AppBarLayout layout, boolean fromDrawerLayout) {
        super();
        this.owner = owner;
        this.bar = bar;
        this.view = view;
        this.layout = layout;
        this.fromDrawerLayout = fromDrawerLayout;
    }

    @Override
    public final void run() {
        ufeedufecdufeabufec9_2 helper = this.owner;
        AnimatorSet set = new AnimatorSet();
        SearchBar bar = this.bar;
        ArrayList children = (ArrayList) ViewUtils.getChildren(bar);
        // The center view is removed from the list, so it does not fade with the other children.
        if(bar.getCenterView() != null) {
            children.remove(bar.getCenterView());
        }
        // Fades the bar's children out before the expand animation runs.
        ValueAnimator fadeOut = ValueAnimator.ofFloat(new float[]{1f, 0f});
        fadeOut.addUpdateListener(new com.google.android.material.internal.ufeddu641ufef1u647_2(new androidx.concurrent.futures.ufeddu628u640u642_2(), children));
        View view = this.view;
        fadeOut.addUpdateListener(new ViewUpdateListener(1, view));
        fadeOut.setDuration(75L);
        fadeOut.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
        com.google.android.material.internal.u63aufeddu632u62b_2 expandHelper = ufeedufecdufeabufec9_2.ﻝبـق(bar, view, this.layout);
        // The expand duration has to be set before ﻝبـق(true) builds the animator.
        expandHelper.ﺙلﺩج = 300L;
        ufe99u644ufea9u62c_2 transitionListener = new ufe99u644ufea9u62c_2(helper, bar);
        ArrayList listeners = expandHelper.بﺙذن;
        listeners.add(transitionListener);
        Animator expand = expandHelper.ﻝبـق(true);
        expand.addListener(new com.google.android.material.internal.u641u645u636ufe9d_2(expandHelper));
        // Listeners already in the helper's list, including the transition listener added above,
        // are copied onto the expand animator. Ones added later are not attached.
        for(AnimatorListenerAdapter adapter : (ArrayList<AnimatorListenerAdapter>)listeners) {
            expand.addListener(adapter);
        }

        // The expand starts only after the fade ends, for a total of about 375 ms.
        set.playSequentially(new Animator[]{fadeOut, expand});
        set.addListener(new ufeddu62cufeedu642_2(helper));
        Iterator iterator = helper.ﺯﺵتﻝ.iterator();
        while(iterator.hasNext()) {
            set.addListener(((AnimatorListenerAdapter)iterator.next()));
        }

        // AnimatorSet.setDuration applies to every child, so both steps jump straight to their end
        // state.
        if(this.fromDrawerLayout) {
            set.setDuration(0L);
        }

        set.start();
        // The set is stored after start. ufeddu62cufeedu642_2 resets this field to null when its
        // animation ends.
        helper.ﻭﻍﺫﻉ = set;
    }
}
