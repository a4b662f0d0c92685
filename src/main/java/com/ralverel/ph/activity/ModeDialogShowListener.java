/*
 * Binds an AlertDialog's buttons once it is shown, for one of three dialogs chosen by mode. Mode 0
 * and the default each attach three listeners that share an owner callback, the dialog and a
 * parameter map. Mode 1 leaves the binding to MusicSearchActivity, together with an edit-dialog
 * binding.
 */
package com.ralverel.ph.activity;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.databinding.DialogEditBinding;

import java.util.HashMap;

public final class ModeDialogShowListener implements DialogInterface.OnShowListener {
    public final int mode;
    /**
     * Cast by mode: an AtlasParseActivity$2 for 0, a MusicSearchActivity for 1, and a
     * WallpaperSearchActivity$3 otherwise.
     */
    public final Object first;
    public final AlertDialog dialog;
    /**
     * A HashMap for mode 0 and the default, a DialogEditBinding for mode 1.
     */
    public final Object second;

    public ModeDialogShowListener(int mode, AlertDialog dialog, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.dialog = dialog;
        this.second = second;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0 -> {
                AtlasParseActivity$2 owner = (AtlasParseActivity$2) this.first;

                HashMap params = (HashMap) this.second;
                  // The buttons are read in onShow because an AlertDialog creates them only when
                  // it is shown.
                  Button positiveBtn =  dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                  Button negativeBtn =  dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                  Button neutralBtn =  dialog.getButton(DialogInterface.BUTTON_NEUTRAL);

                // Here each child listener gets mode 0; in the default branch each gets mode 3.
                positiveBtn.setOnClickListener(new MultiActionClickListener(0,  dialog, owner, params));
                negativeBtn.setOnClickListener(new MapActionClickListener( owner,  dialog, params, 0));
                neutralBtn.setOnClickListener(new ActionClickListener2( owner,  dialog, params, 0));

            }
            case 1 -> {
                MusicSearchActivity musicSearchActivity = (MusicSearchActivity) this.first;
                DialogEditBinding dialogBinding = (DialogEditBinding) this.second;

                // MusicSearchActivity receives the dialog, the binding and the DialogInterface,
                // and binds the buttons itself.
                MusicSearchActivity.onEditDialogShown(musicSearchActivity, dialog, dialogBinding, dialogInterface);
            }
            default -> {
                WallpaperSearchActivity$3 owner = (WallpaperSearchActivity$3) this.first;

                HashMap params = (HashMap) this.second;
                 Button positiveBtn =  dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                 Button negativeBtn =  dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                 Button neutralBtn =  dialog.getButton(DialogInterface.BUTTON_NEUTRAL);

                // The positive and negative buttons both get mode 3 but different listener
                // classes, MultiActionClickListener3 and MultiActionClickListener.
                positiveBtn.setOnClickListener(new MultiActionClickListener3(3,  dialog, owner, params));
                negativeBtn.setOnClickListener(new MultiActionClickListener(3,  dialog, owner, params));
                neutralBtn.setOnClickListener(new MapActionClickListener( owner,  dialog, params, 3));

            }
        }
    }
}
