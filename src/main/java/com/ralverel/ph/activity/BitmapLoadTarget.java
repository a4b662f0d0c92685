/*
 * Handles a finished bitmap load for one image view: it passes the owning screen's root view to
 * AutoTransitions.begin, then hands the bitmap to a BitmapRunnable of kind 2 on the UI thread.
 */
package com.ralverel.ph.activity;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;


import express.BitmapRunnable;
import target.BitmapTarget;

public final class BitmapLoadTarget extends BitmapTarget {
    public final BuyerWelfareActivity$1 outer;

    public BitmapLoadTarget(BuyerWelfareActivity$1 buyerWelfareActivity$1, AppCompatImageView appCompatImageView) {
        super(appCompatImageView);
        this.outer = buyerWelfareActivity$1;
    }

    @Override // target.BitmapTarget
    public final void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap is ignored, so no transition starts and no runnable is posted.
        if (bitmap != null) {
            BuyerWelfareActivity$1 callback = this.outer;
            androidx.constraintlayout.core.AutoTransitions.begin(callback.outer.binding.getRoot());
            callback.outer.runOnUiThread(new BitmapRunnable(2, this, bitmap));
        }
    }
}
