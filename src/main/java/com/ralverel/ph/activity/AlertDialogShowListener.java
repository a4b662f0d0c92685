/*
 * Gives a shown AlertDialog's three buttons click handlers that share this dialog's owner and
 * VideoItem, so each button acts on the same video entry.
 */
package com.ralverel.ph.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import media.VideoItem;

public final class AlertDialogShowListener implements DialogInterface.OnShowListener {
    public final VideoParseBrowserActivity$1 owner;
    public final AlertDialog dialog;
    public final VideoItem callback;

    public AlertDialogShowListener(final VideoParseBrowserActivity$1 owner, final AlertDialog dialog, final VideoItem callback) {
        this.owner = owner;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onShow(final DialogInterface di) {
        // Buttons are fetched in onShow because the dialog's button views are ready by then; -1,
        // -2 and -3 are the positive, negative and neutral buttons.
        final View button = this.dialog.getButton(-1);
        final View button1 = this.dialog.getButton(-2);
        final View button2 = this.dialog.getButton(-3);
        // A View click listener replaces the dialog's own button handling, so a press no longer
        // dismisses the dialog unless the handler does it.
        button.setOnClickListener(new DialogActionListener(1, this.dialog, this.owner, this.callback));
        button1.setOnClickListener(new IntentClickListener(1, this.owner, this.callback));
        button2.setOnClickListener(new DialogActionClickListener(2, this.dialog, this.owner, this.callback));
    }
}
