package com.ralverel.ph.activity;

import app.common.ResponseCallback;

/**
 * The brain-teaser request's callback: it keeps the screen in {@code outer}, through which
 * runners.ResultRunner shows the reply. The screen creates it and supplies its body.
 */
public abstract class BrainsActivity$1 extends ResponseCallback {
    public final BrainsActivity outer;

    public BrainsActivity$1(BrainsActivity activity) {
        // This passes 0, where the other screens' callbacks pass 2.
        super(0);
        this.outer = activity;
    }
}
