package com.ralverel.ph.activity;

import android.view.View;

/**
 * Click handler with no effect beyond reading a static field.
 */
public final class PictureHideClickListener implements View.OnClickListener {
  public PictureHideClickListener() {
  }

  @Override
  public final void onClick(View view) {
    // No action; the value is read and discarded.
    int i = PictureHideActivity$1.state;
  }
}
