/*
 * Handles a dialog button click: code 0 passes the dialog and view to the main screen's handler,
 * and every other code just dismisses the dialog.
 */
package listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.MainActivity;

/**
 * 通用对话框按钮点击处理器，根据 kind 分发到对应作用域的处理方法。
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    /**
     * The arguments come dialog first, then kind, which is the reverse of the listeners that take
     * kind first.
     */
    public DialogClickListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MainActivity.dispatchDismissDialogClick(dialog, view);
                break;
            case 1:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
