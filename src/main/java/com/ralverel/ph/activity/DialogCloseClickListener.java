/*
 * Handles a dialog button click, either through AvatarMakeActivity or by simply dismissing the
 * dialog, depending on kind.
 */
package com.ralverel.ph.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogCloseClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public DialogCloseClickListener(final AlertDialog dialog, final int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // Kind 1 and any other non-zero kind behave the same way and only dismiss; just kind 0
        // delegates, passing the dialog and the clicked view.
        switch (this.kind) {
            case 0:
                AvatarMakeActivity.onDialogButtonClick(this.dialog, view);
                return;
            case 1:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
        }
    }
}
