/*
 * Routes a dialog button click by kind: kind 0 goes to MusicSearchActivity, kinds 1 and 2 just
 * dismiss the dialog, and any other kind goes to SniffWebFragment.
 */
package com.ralverel.ph.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.fragment.SniffWebFragment;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = kind;
        AlertDialog alertDialog = this.dialog;
        switch (i) {
            case 0:
                MusicSearchActivity.onDialogButtonClick(alertDialog, view);
                return;
            case 1:
                alertDialog.dismiss();
                return;
            case 2:
                alertDialog.dismiss();
                return;
            default:
                SniffWebFragment.onDismissClick(alertDialog, view);
                return;
        }
    }

    /**
     * The dialog comes first here and the kind second, the reverse of DialogActionListener.
     */
    public DialogClickListener(AlertDialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }
}
