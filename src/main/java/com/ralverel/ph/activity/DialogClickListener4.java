/*
 * Forwards a click to a dialog handler chosen by mode, passing the stored AlertDialog and the
 * clicked view. Modes 0 to 2 call static methods of three activities, and any other mode only
 * dismisses the dialog.
 */
package com.ralverel.ph.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogClickListener4 implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;

    public DialogClickListener4(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0 -> {
                LanzouActivity.onDownloadDialogClick(this.dialog, v);
            }
            case 1 -> {
                LuckyWheelActivity.onCancelClick(this.dialog, v);
            }
            case 2 -> {
        MusicSearchActivity.onDialogButtonClick(this.dialog, v);
            }
            // Any mode other than 0, 1 or 2 ends here.
            default -> {
                this.dialog.dismiss();
            }
        }
    }
}
