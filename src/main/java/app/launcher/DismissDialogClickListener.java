/*
 * Click listener that dismisses the dialog it was built with; both branches call dismiss, so any
 * mode gives the same result. DialogShowListener creates it with mode 0 for a negative button.
 */
package app.launcher;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;

    public DismissDialogClickListener(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        AppCompatDialog dialog = this.dialog;
        switch (i) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
