package com.ralverel.ph.activity;

import app.common.ResponseCallback;

/**
 * A callback of ShortVideoActivity: it keeps the screen in {@code this$0}, through which the
 * listeners it is handed to reach the screen. The screen's request callback VideoRequestCallback
 * extends it and supplies its body.
 */
public abstract class ShortVideoActivity$4 extends ResponseCallback<Object> {
    /**
     * Set once in the constructor. The listeners handed this callback reach the screen only
     * through it.
     */
    public final ShortVideoActivity this$0;

    public ShortVideoActivity$4(ShortVideoActivity activity) {
        super(2);
        this.this$0 = activity;
    }
}
