/*
 * Once a dialog is shown, sets click listeners directly on its buttons. This bypasses
 * AlertDialog's automatic dismiss, so each handler decides whether the dialog closes. Type 0 wires
 * all three buttons of a WallpaperSearchActivity$1 dialog to listeners sharing one map. Type 1
 * wires the edit dialog's positive button to DialogActionClickListener type 4 and its negative
 * button to DialogCloseClickListener.
 */
package com.ralverel.ph.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.databinding.DialogEditBinding;

import java.util.HashMap;

import listener.SearchResultClickListener;

public final class DialogShowListener5 implements DialogInterface.OnShowListener {
    // Selects which buttons onShow wires up.
    public final int type;
    public final AlertDialog dialog;
    public final Object data;
    public final Object extra;

    /**
     * The buttons are fetched here because AlertDialog.getButton returns null until the dialog has
     * been shown; -1, -2 and -3 are BUTTON_POSITIVE, BUTTON_NEGATIVE and BUTTON_NEUTRAL.
     */
    public @Override void onShow(DialogInterface dialogInterface) {
        int action = type;
        AlertDialog alertDialog = dialog;
        Object extraValue = extra;
        Object dataValue = data;
        switch(action) {
            case 0: {
                WallpaperSearchActivity$1 listener = (WallpaperSearchActivity$1)dataValue;
                HashMap map = (HashMap)extraValue;
                View positiveButton = alertDialog.getButton(-1);
                View negativeButton = alertDialog.getButton(-2);
                View neutralButton = alertDialog.getButton(-3);
                // All three listeners receive the same listener, dialog and map; they differ only
                // in class and type code (4, 3 and 4).
                positiveButton.setOnClickListener(new SearchResultClickListener(listener, alertDialog, map, 4));
                negativeButton.setOnClickListener(new MultiActionClickListener2(listener, alertDialog, map, 3));
                neutralButton.setOnClickListener(new DialogButtonClickListener2(4, alertDialog, listener, map));
                return;
            }
            default: {
                DialogEditBinding binding = (DialogEditBinding)dataValue;
                Context context = (Context)extraValue;
                View positiveButton = alertDialog.getButton(-1);
                View negativeButton = alertDialog.getButton(-2);
                // Because the positive button bypasses auto-dismiss, DialogActionClickListener
                // type 4 can keep the dialog open on empty input.
                positiveButton.setOnClickListener(new DialogActionClickListener(4, alertDialog, binding, context));
                negativeButton.setOnClickListener(new DialogCloseClickListener(alertDialog, 1));
            }
        }
    }

    /**
     * Type 0 form: data holds the activity listener and extra holds the map.
     */
    public DialogShowListener5(WallpaperSearchActivity$1 listener, AlertDialog dialog, HashMap map) {
        this.type = 0;
        this.data = listener;
        this.dialog = dialog;
        this.extra = map;
    }

    /**
     * Type 1 form: data holds the binding and extra holds the Context used to start the intent.
     */
    public DialogShowListener5(AlertDialog dialog, DialogEditBinding binding, Context context) {
        this.type = 1;
        this.dialog = dialog;
        this.data = binding;
        this.extra = context;
    }
}
