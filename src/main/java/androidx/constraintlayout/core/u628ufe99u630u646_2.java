package androidx.constraintlayout.core;

import android.view.ViewGroup;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

/**
 * Layout-change helper shared by the screens.
 */
public final class u628ufe99u630u646_2 {

    /**
     * Animates the next layout change under root (views shown, hidden or resized), as
     * TransitionManager.beginDelayedTransition does with an AutoTransition. Call it just before
     * the change.
     */
    public static void بﺙذن(ViewGroup root) {
        TransitionManager.beginDelayedTransition(root, new AutoTransition());
    }
}
