/*
 * Dismisses the stored AlertDialog on click; both switch branches call dismiss, so the mode value
 * does not change the result.
 */
package com.ralverel.ph.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0 -> this.dialog.dismiss();
            default -> this.dialog.dismiss();
        }
    }
}
