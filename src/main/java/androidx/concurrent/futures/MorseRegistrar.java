package androidx.concurrent.futures;

import android.animation.ValueAnimator;
import android.view.View;

import app.common.MorseCode;
import com.google.android.material.internal.MultiViewAnimatorListener;

/**
 * Per-view alpha update for the multi-view animator listener, and the step that fills MorseCode's
 * tables.
 */
public final class MorseRegistrar implements MultiViewAnimatorListener.ViewUpdater {

    public MorseRegistrar() {
    }

    // The animator must produce Floats; the value is the view's new alpha.
    @Override
    public final void updateView(ValueAnimator animator, View view) {
        // Values from an int animator fail this cast.
        view.setAlpha(((Float) animator.getAnimatedValue()).floatValue());
    }

    /**
     * Registers code with the symbol that MorseCode.decodeXorHex gives for symbolHex, and hands
     * next on, so the calls can be nested to fill the table one character after another.
     */
    public static Character registerThen(String symbolHex, Character code, char next) {
        // Arguments are evaluated before the body, so in a nested chain the innermost call
        // registers first and the outermost last.
        MorseCode.register(code, MorseCode.decodeXorHex(symbolHex));
        return next;
    }
}
