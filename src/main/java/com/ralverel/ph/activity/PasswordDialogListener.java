/*
 * Connects custom click listeners to an AlertDialog's buttons once it is shown, since getButton
 * only returns the buttons after the dialog is created. Setting a listener directly on a button
 * replaces the dialog's default handler, so the dialog closes only when the new listener dismisses
 * it. This lets the edit-field handler leave the dialog open on empty input. The type picks which
 * buttons are connected and which listener classes, with their action codes, handle them. Owner
 * and data are passed through to those listeners and must match the casts of the branch that is
 * chosen.
 */
package com.ralverel.ph.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.common.ResponseCallback;
import com.google.android.material.sidesheet.ClickDispatcher6;

import com.ralverel.ph.databinding.DialogEditBinding;
import com.ralverel.ph.fragment.PanTwoFragment$2;

import java.util.HashMap;

public final class PasswordDialogListener implements DialogInterface.OnShowListener {

    // Selects which dialog's buttons get wired up when it is shown
    public final int type;
    /**
     * The dialog whose buttons are looked up and which is passed to each installed listener for
     * dismissal.
     */
    public final AlertDialog dialog;
    /**
     * Cast per type: PictureBingActivity$1, DialogEditBinding, PanTwoFragment$2 or a Context in
     * the default case.
     */
    public final Object owner;
    /**
     * A HashMap for types 0 and 2, a Context for type 1 and a String for the default case.
     */
    public final Object data;

    public PasswordDialogListener(
        int type, AlertDialog dialog, Object owner, Object data) {
        this.type = type;
        this.dialog = dialog;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onShow(DialogInterface di) {
        switch (type) {
          case 0:
            {
              PictureBingActivity$1 callback = (PictureBingActivity$1) owner;
              HashMap<String, Object> map = (HashMap<String, Object>) data;
              View button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
              View button1 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
              View button2 = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
              // Positive uses action 1 to open the browser; negative uses
              // DialogButtonClickListener2 action 2 to queue the download.
              button.setOnClickListener(new MultiActionClickListener2(callback, dialog, map, 1));
              button1.setOnClickListener(new DialogButtonClickListener2(2, dialog, callback, map));
              button2.setOnClickListener(new DialogActionClickListener2(callback, dialog, map, 2));
              return;
            }
          case 1:
            {
              DialogEditBinding binding = (DialogEditBinding) owner;
              Context context = (Context) data;
              View button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
              View button1 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
              // The negative button gets a close listener, and the positive one gets a listener
              // built with code 5 over the binding and context.
              button.setOnClickListener(new MultiActionClickListener(5, dialog, binding, context));
              button1.setOnClickListener(new DialogCloseClickListener(dialog, 1));
              return;
            }
          case 2:
            {
              PanTwoFragment$2 callback = (PanTwoFragment$2) owner;
              HashMap<String, Object> map = (HashMap<String, Object>) data;
              View button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
              View button1 = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
              // Action 4 opens the browser from the fragment; the neutral button receives a
              // dispatcher with code 19 and the dialog.
              button.setOnClickListener(new MultiActionClickListener2(callback, dialog, map, 4));
              button1.setOnClickListener(new ClickDispatcher6(19, dialog));
              return;
            }
          default:
            {
              // The default case covers any type other than 0 to 2.
              Context context = (Context) owner;
              String text = (String) data;
              View button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
              View button1 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
              // This constructor fixes action 7, so the positive button copies the text and shows
              // a Toast.
              button.setOnClickListener(new DialogButtonClickListener2(dialog, context, text));
              button1.setOnClickListener(new DialogCloseClickListener(dialog, 1));
              return;
            }
        }
    }

    /**
     * Arguments are in a different order from the first constructor, with type last; the same four
     * fields are filled in.
     */
    public PasswordDialogListener(
        final ResponseCallback owner, AlertDialog dialog, HashMap<String, Object> data, final int type) {
        this.type = type;
        this.owner = owner;
        this.dialog = dialog;
        this.data = data;
    }

}
