package androidx.constraintlayout.core;

import android.view.ViewGroup;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

/**
 * Layout-change helper shared by the screens.
 */
public final class AutoTransitions {

    /**
     * Animates the next layout change under root (views shown, hidden or resized), as
     * TransitionManager.beginDelayedTransition does with an AutoTransition. Call it just before
     * the change.
     */
    public static void begin(ViewGroup root) {
        // A fresh AutoTransition is used on every call. The change must follow before the next
        // layout pass, or nothing animates.
        TransitionManager.beginDelayedTransition(root, new AutoTransition());
    }
}
