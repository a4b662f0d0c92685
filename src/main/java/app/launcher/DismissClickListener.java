/*
 * Closes the given AlertDialog when a view is clicked; both switch branches call dismiss, so mode
 * 0 and every other mode value behave the same way.
 */
package app.launcher;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;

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

    public DismissClickListener(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
