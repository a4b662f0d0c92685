package androidx.concurrent.futures;

import android.animation.ValueAnimator;
import android.view.View;

import app.common.MorseCode;
import com.google.android.material.internal.ufeddu641ufef1u647_2;

/**
 * Per-view alpha update for the multi-view animator listener, and the step that fills MorseCode's
 * tables.
 */
public final class ufeddu628u640u642_2 implements ufeddu641ufef1u647_2.ufeddu628u640u642_2 {

    public ufeddu628u640u642_2() {
    }

    // The animator must produce Floats; the value is the view's new alpha.
    @Override
    public final void ثيغه(ValueAnimator animator, View view) {
        view.setAlpha(((Float) animator.getAnimatedValue()).floatValue());
    }

    /**
     * Registers code with the symbol that MorseCode.decodeXorHex gives for symbolHex, and hands
     * next on, so the calls can be nested to fill the table one character after another.
     */
    public static Character ﺯﺵتﻝ(String symbolHex, Character code, char next) {
        MorseCode.register(code, MorseCode.decodeXorHex(symbolHex));
        return next;
    }
}
