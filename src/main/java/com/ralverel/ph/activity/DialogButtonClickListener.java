/*
 * Dispatches dialog button clicks by an action code fixed at construction. Code 0 hands the dialog
 * and pressed button to WallpaperSearchActivity.handleSortChoice, and any other code goes to
 * ColorPickerDialog.handleButtonClick.
 */
package com.ralverel.ph.activity;

import android.content.DialogInterface;

import com.ralverel.ph.widget.ColorPickerDialog;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
  /**
   * Must be an instance of the class the action code selects, or the cast in onClick throws
   * ClassCastException.
   */
  public final Object target;

  public final int action;

  public DialogButtonClickListener(int action, Object target) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    int i = this.action;
    Object host = this.target;
    {
      {
        {
          switch (i){
            
            case (0):
            ((WallpaperSearchActivity) host).handleSortChoice(dialog, which);
              break;
              default:
            ColorPickerDialog.handleButtonClick((ColorPickerDialog) host, dialog, which);
              break;
          }
        }
      }
    }
  }
}
