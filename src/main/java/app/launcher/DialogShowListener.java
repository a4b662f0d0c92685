/*
 * Attaches click handlers to an AlertDialog's buttons once the dialog is shown, in one of two
 * setups picked by the constructor used. The first constructor stores an edit binding and a
 * context and sets kind to 0. The second stores a fragment callback and a HashMap and sets kind to
 * 1. onShow casts host and payload back to those types according to kind, so the constructor
 * choice fixes the branch.
 */
package app.launcher;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.sidesheet.ClickDispatcher6;
import com.ralverel.ph.activity.DialogActionListener;
import com.ralverel.ph.activity.DialogActionListener2;
import com.ralverel.ph.databinding.DialogEditBinding;
import com.ralverel.ph.fragment.PanFourFragment$2;

import java.util.HashMap;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    // 0: edit dialog (binding + context), otherwise fragment dialog (callback + map)
    public final int kind;
    public final AlertDialog dialog;
    public final Object host;
    public final Object payload;

    /**
     * This runs after show, when getButton returns real buttons. Listeners set directly on a
     * button replace the dialog's default handler that closes it on each click.
     */
    @Override
    public final void onShow(DialogInterface dialog) {
        int i = this.kind;
        AlertDialog dialog1 = this.dialog;
        Object payload = this.payload;
        Object host = this.host;
        switch (i) {
            case 0: {
                DialogEditBinding binding = (DialogEditBinding) host;
                Context context = (Context) payload;
                Button posButton = dialog1.getButton(DialogInterface.BUTTON_POSITIVE);
                Button negButton = dialog1.getButton(DialogInterface.BUTTON_NEGATIVE);
                posButton.setOnClickListener(new DialogActionListener(3, dialog1, binding, context));
                // The negative button closes the dialog through mode 0 of
                // DismissDialogClickListener.
                negButton.setOnClickListener(new DismissDialogClickListener(dialog1, 0));
                return;
            }
            // Any kind other than 0 lands here, and only the second constructor sets such a value
            // (1).
            default: {
                PanFourFragment$2 callback = (PanFourFragment$2) host;
                HashMap map = (HashMap) payload;
                Button posButton = dialog1.getButton(DialogInterface.BUTTON_POSITIVE);
                Button neutralButton = dialog1.getButton(DialogInterface.BUTTON_NEUTRAL);
                posButton.setOnClickListener(new DialogActionListener2(4, dialog1, callback, map));
                neutralButton.setOnClickListener(new ClickDispatcher6(22, dialog1));
                return;
            }
        }
    }

    public DialogShowListener(AlertDialog dialog, DialogEditBinding binding, Context context) {
        this.kind = 0;
        this.dialog = dialog;
        this.host = binding;
        this.payload = context;
    }

    public DialogShowListener(PanFourFragment$2 callback, AlertDialog dialog, HashMap map) {
        this.kind = 1;
        this.host = callback;
        this.dialog = dialog;
        this.payload = map;
    }
}
