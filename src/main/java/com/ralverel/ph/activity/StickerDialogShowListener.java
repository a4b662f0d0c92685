/*
 * Binds a sticker dialog's three buttons once it is shown. The buttons share the owner callback,
 * the dialog and the parameter map. The negative button's listener also receives the view given at
 * construction.
 */
package com.ralverel.ph.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import listener.SearchResultClickListener;

import java.util.HashMap;

public final class StickerDialogShowListener implements DialogInterface.OnShowListener {
    public final StickerSearchActivity$2 owner;
    public final AlertDialog dialog;
    public final HashMap params;
    /**
     * Passed only to the negative button's DownloadDialogClickListener.
     */
    public final View view;

    public StickerDialogShowListener(View view, AlertDialog dialog, StickerSearchActivity$2 owner, HashMap params) {
        this.owner = owner;
        this.dialog=dialog;
        this.params = params;
        this.view=view;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // These lookups run in onShow because an AlertDialog creates its buttons only when it is
        // shown; earlier they would return null.
        Button positiveBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeBtn = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        Button neutralBtn = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);

        // The positive listener is built with mode 2 and the neutral listener with mode 3, each
        // picking a branch inside that listener.
        positiveBtn.setOnClickListener(new DialogActionListener2(2, dialog, owner, params));
        negativeBtn.setOnClickListener(new DownloadDialogClickListener(view, dialog, owner, params));
        neutralBtn.setOnClickListener(new SearchResultClickListener(owner, dialog, params, 3));
    }
}
