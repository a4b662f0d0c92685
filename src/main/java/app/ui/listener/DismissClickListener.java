/*
 * Click listener that dismisses the held alert dialog; every mode value, zero or not, leads to the
 * same dismissal.
 */
package app.ui.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {
  /**
   * Selects the switch branch in onClick; each branch dismisses the dialog.
   */
  public final int mode;
  public final AlertDialog dialog;

  public DismissClickListener(AlertDialog dialog, int mode) {
      this.mode = mode;
      this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
      AlertDialog dialog;
      switch(this.mode) {
      case 0:
         dialog = this.dialog;
         dialog.dismiss();
         break;
      default:
         dialog = this.dialog;
         dialog.dismiss();
      }

   }
}
