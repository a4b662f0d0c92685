/*
 * Attaches click listeners to an AlertDialog's buttons once the dialog is shown. The buttons are
 * set up in onShow because an AlertDialog creates them only when it is shown. Modes 0, 1 and 3
 * bind the positive, negative and neutral buttons to three listener types that share an owner
 * callback, the dialog and a parameter map. Mode 2 hands the binding to SearchPictureActivity. Any
 * other mode, including 4 from the three-argument constructor, binds an edit dialog's positive
 * button to a save-style listener and its negative button to a dismiss listener.
 */
package com.ralverel.ph.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.databinding.DialogEditBinding;

import java.io.Serializable;
import java.util.HashMap;

import app.launcher.DismissDialogClickListener;

public final class ModalDialogShowListener implements DialogInterface.OnShowListener {
    /**
     * 0, 1 and 3 select the parameter-map dialogs, 2 the picture search dialog, and any other
     * value the edit dialog.
     */
    public final int mode;
    /**
     * Cast by mode: an anonymous callback for 0, 1 and 3, a SearchPictureActivity for 2, and a
     * DialogEditBinding otherwise.
     */
    public final Object first;
    public final AlertDialog dialog;
    /**
     * Cast by mode: a HashMap for 0, 1 and 3, the search term String for 2, and a Context
     * otherwise.
     */
    public final Object second;

    /**
     * Fixes mode at 4, which reaches the default branch, for the edit dialog with its binding and
     * context.
     */
    public ModalDialogShowListener(AlertDialog dialog, DialogEditBinding dialogBinding, Context context) {
        this.mode=4;
        this.dialog = dialog;
        this.first = dialogBinding;
        this.second = context;
    }

    /**
     * second is declared Serializable; HashMap and String both satisfy it, while a Context comes
     * only through the other constructor.
     */
    public ModalDialogShowListener(Object first, AlertDialog dialog, Serializable second, int mode) {
        this.mode = mode;
        this.first = first;
        this.dialog = dialog;
        this.second = second;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch(this.mode){
            case 0->{
                AtlasParseActivity$4 owner=(AtlasParseActivity$4)this.first;
                HashMap params = (HashMap) this.second;

                 // Before the dialog is shown, getButton returns null, so this lookup belongs in
                 // onShow.
                 Button positiveBtn =  dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                 Button negativeBtn =  dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                 Button neutralBtn =  dialog.getButton(DialogInterface.BUTTON_NEUTRAL);

                // Child listener modes differ from this listener's own: mode 0 passes 0, 0 and 0,
                // mode 1 passes 1, 1 and 2, and mode 3 passes 5, 4 and 6; each number picks a
                // branch inside that listener.
                positiveBtn.setOnClickListener(new DialogButtonClickListener2(0,  dialog, owner, params));
                negativeBtn.setOnClickListener(new DialogActionClickListener2( owner,  dialog, params, 0));
                neutralBtn.setOnClickListener(new ActionClickListener3( owner,  dialog, params, 0));

            }
            case 1->{
                AvatarTwoActivity$3 owner=(AvatarTwoActivity$3)this.first;
                HashMap params = (HashMap) this.second;

                 Button positiveBtn =  dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                 Button negativeBtn =  dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                 Button neutralBtn =  dialog.getButton(DialogInterface.BUTTON_NEUTRAL);

                positiveBtn.setOnClickListener(new DialogButtonClickListener2(1,  dialog, owner, params));
                negativeBtn.setOnClickListener(new DialogActionClickListener2( owner,  dialog, params, 1));
                neutralBtn.setOnClickListener(new ActionClickListener3( owner,  dialog, params, 2));

            }
            case 2->{
                SearchPictureActivity searchPictureActivity=(SearchPictureActivity)this.first;
                String searchTerm = (String) this.second;

                // SearchPictureActivity fetches and binds the buttons itself and also receives the
                // DialogInterface passed to onShow.
                SearchPictureActivity.bindDialogButtons(searchPictureActivity, dialog, searchTerm, dialogInterface);
            }
            case 3->{
                WallpaperTwoActivity$3 owner=(WallpaperTwoActivity$3)this.first;
                HashMap params = (HashMap) this.second;

                 Button positiveBtn =  dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                 Button negativeBtn =  dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                 Button neutralBtn =  dialog.getButton(DialogInterface.BUTTON_NEUTRAL);

                positiveBtn.setOnClickListener(new DialogButtonClickListener2(5,  dialog, owner, params));
                negativeBtn.setOnClickListener(new DialogActionClickListener2( owner,  dialog, params, 4));
                neutralBtn.setOnClickListener(new ActionClickListener3( owner,  dialog, params, 6));

            }
            default->{
                // The edit dialog's buttons get the binding and the context instead of an owner
                // and a map.
                DialogEditBinding dialogBinding = (DialogEditBinding) this.first;
                Context context = (Context) this.second;

                 // Only the positive and negative buttons are fetched in this branch; the neutral
                 // button is not bound.
                 Button positiveBtn =  dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                 Button negativeBtn =  dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

                positiveBtn.setOnClickListener(new DialogButtonClickListener2(6,  dialog, dialogBinding, context));
                // The negative button uses the DismissDialogClickListener from the app.launcher
                // package, with mode 0.
                negativeBtn.setOnClickListener(new DismissDialogClickListener( dialog, 0));

            }
        }
    }
}
