/*
 * Sets the bar found by R.id.progress in the owner's outer activity to progress times 100,
 * truncated toward zero; for example, 0.457 gives 45. It changes a view, so it must run on the
 * main thread.
 */
package com.ralverel.ph.activity;

import androidx.core.widget.ContentLoadingProgressBar;

import com.ralverel.ph.R;

public final class ProgressUpdateRunnable implements Runnable {
  public final PictureHideActivity$1 owner;

  public final float progress;

  public ProgressUpdateRunnable(PictureHideActivity$1 owner, float progress) {
    this.owner = owner;
    this.progress = progress;
  }

  @Override
  public final void run() {
    PictureHideActivity$1 owner = this.owner;
    ((ContentLoadingProgressBar) owner.this$0.findViewById(R.id.progress))
        .setProgress((int) (progress * 100f));
  }
}
