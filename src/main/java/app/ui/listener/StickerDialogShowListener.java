/*
 * Show listener that wires the three buttons of an alert dialog once it is visible. The positive
 * button gets an action listener carrying the host, the dialog and the extras map. The negative
 * and neutral buttons each get their own listener, built with the dialog and mode 1.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.activity.ActionClickListener4;
import com.ralverel.ph.fragment.StickerFragment$2;

import java.util.HashMap;

import app.launcher.DismissDialogClickListener;

public final class StickerDialogShowListener implements DialogInterface.OnShowListener {
  public final StickerFragment$2 fragment;
  public final AlertDialog dialog;
  public final HashMap extras;

  public StickerDialogShowListener(StickerFragment$2 fragment, AlertDialog dialog, HashMap extras) {
      this.fragment = fragment;
      this.dialog = dialog;
      this.extras = extras;
  }

  @Override
  public final void onShow(DialogInterface dialogInterface) {
      AlertDialog dialog = this.dialog;
      // -1, -2 and -3 are the positive, negative and neutral button ids; getButton returns null
      // before the dialog is created, hence this runs in onShow.
      View positiveButton = dialog.getButton(-1);
      View negativeButton = dialog.getButton(-2);
      View neutralButton = dialog.getButton(-3);
      positiveButton.setOnClickListener(new ActionClickListener4(this.fragment, dialog, this.extras, 6));
      negativeButton.setOnClickListener(new DismissDialogClickListener(dialog, 1));
      neutralButton.setOnClickListener(new DismissDialogClickListener(dialog, 1));
  }
}
