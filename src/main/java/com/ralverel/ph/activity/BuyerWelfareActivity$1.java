package com.ralverel.ph.activity;

import app.common.ResponseCallback;

/**
 * A callback of BuyerWelfareActivity: it keeps the screen in {@code this$0}, through which the
 * listeners it is handed to reach the screen. The screen creates it and supplies its body.
 */
public abstract class BuyerWelfareActivity$1 extends ResponseCallback {
    public final BuyerWelfareActivity this$0;

    public BuyerWelfareActivity$1(BuyerWelfareActivity activity) {
        super(2);
        this.this$0 = activity;
    }
}
