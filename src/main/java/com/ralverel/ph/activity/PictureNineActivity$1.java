package com.ralverel.ph.activity;

import app.common.ImageHolder;

/**
 * A callback of PictureNineActivity: it keeps the screen in {@code this$0}, through which the
 * listeners it is handed to reach the screen. It marks the screen's picture holder, so that the
 * split's result (UiCallbacks.accept) reaches the screen.
 */
public class PictureNineActivity$1 implements ImageHolder.Marker {
    /**
     * The screen this marker belongs to. It is set once, in the constructor.
     */
    public final PictureNineActivity this$0;

    public PictureNineActivity$1(PictureNineActivity activity) {
        this.this$0 = activity;
    }
}
