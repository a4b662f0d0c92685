/*
 * Runs when an AlertDialog is shown. By kind, it either hands the dialog to a MainActivity or
 * AppDetailsActivity handler or, for any other kind, attaches click listeners to the dialog's own
 * buttons. The dialog held here is the one whose buttons are wired; it is separate from the
 * DialogInterface passed to onShow.
 */
package listener;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.MainActivity;
import com.ralverel.ph.activity.AppDetailsActivity;
import com.ralverel.ph.fragment.PanOneFragment$2;

import dialog.DialogRetryListener;
import app.ui.listener.DismissClickListener;

/**
 * Dialog show listener that forwards to the handler selected by {@code kind}
 * or wires the dialog's buttons.
 */
public final class DialogOnShowRouter implements DialogInterface.OnShowListener {

    public final int kind;
    public final Object target;
    public final AlertDialog dialog;

    public DialogOnShowRouter(Object target, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface d) {
        switch (kind) {
            case 0: MainActivity.dispatchPermissionDialogShown((MainActivity) target, dialog, d); return;
            case 1: AppDetailsActivity.handleDialogShow((AppDetailsActivity) target, dialog, d); return;
            default: {
                PanOneFragment$2 listener = (PanOneFragment$2) target;
                // -3 and -1 are DialogInterface.BUTTON_NEUTRAL and BUTTON_POSITIVE. The buttons
                // are looked up after show, once their views exist. Setting listeners on the
                // button views directly replaces the dialog's automatic dismiss, so the dialog
                // closes only if a listener dismisses it.
                View neutral = dialog.getButton(-3);
                View positive = dialog.getButton(-1);
                neutral.setOnClickListener(new DismissClickListener(dialog, 0));
                positive.setOnClickListener(new DialogRetryListener(5, listener, dialog));
                return;
            }
        }
    }
}
