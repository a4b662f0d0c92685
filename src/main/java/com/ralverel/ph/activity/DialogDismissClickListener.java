/*
 * Handles a dialog button click by passing the dialog to DrawActivity or SniffWebFragment, or
 * otherwise by dismissing it, picked by kind.
 */
package com.ralverel.ph.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.fragment.SniffWebFragment;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public DialogDismissClickListener(final AlertDialog dialog, final int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // Kind 0 goes to DrawActivity and kind 1 to SniffWebFragment, each given the dialog and
        // clicked view; any other kind, such as 2, only dismisses.
        switch (this.kind) {
            case 0:
                DrawActivity.dismissDialog(this.dialog, view);
                break;
            case 1:
                SniffWebFragment.onCancelClick(this.dialog, view);
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
