package com.ralverel.ph.activity;

import app.common.ResponseCallback;

/**
 * A callback of BuyerWelfareActivity: it keeps the screen in {@code outer}, through which the
 * listeners it is handed to reach the screen. The screen creates it and supplies its body.
 */
public abstract class BuyerWelfareActivity$1 extends ResponseCallback {
    /**
     * Final and set once in the constructor, so the listeners always reach the screen that created
     * this callback.
     */
    public final BuyerWelfareActivity outer;

    public BuyerWelfareActivity$1(BuyerWelfareActivity activity) {
        super(2);
        this.outer = activity;
    }
}
