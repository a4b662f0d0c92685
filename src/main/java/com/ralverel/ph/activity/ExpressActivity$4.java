package com.ralverel.ph.activity;

import app.common.ResponseCallback;

/**
 * A callback of ExpressActivity: it keeps the screen in {@code this$0}, through which the
 * listeners it is handed to reach the screen. The screen's request callback PostResultCallback
 * extends it and supplies its body.
 */
public abstract class ExpressActivity$4 extends ResponseCallback<Object> {
    public final ExpressActivity this$0;

    public ExpressActivity$4(ExpressActivity activity) {
        // This passes 2 to ResponseCallback, the same value ExpressActivity$2 passes.
        super(2);
        this.this$0 = activity;
    }
}
