/*
 * Handles a click on a single-choice list dialog by reading the checked row and starting a
 * background task for it.
 */
package app.launcher;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.common.AppUtils;

public final class ListDialogClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public ListDialogClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The cast assumes the listener is attached to an AlertDialog. A checked position of -1
        // means no row is checked, and then nothing happens.
        AlertDialog alertDialog = (AlertDialog) dialog;
        int checkedItemPosition = alertDialog.getListView().getCheckedItemPosition();
        if (checkedItemPosition != -1) {
            // The loading dialog appears for any checked row; row 0 starts FirstChoiceTask and row
            // 1 SecondChoiceTask, each on its own new thread.
            AppUtils.showLoadingDialog(this.context);
            if (checkedItemPosition == 0) {
                new Thread(new androidx.profileinstaller.FirstChoiceTask(this.context, 1)).start();
            }
            if (checkedItemPosition == 1) {
                new Thread(new androidx.activity.SecondChoiceTask(7, this.context)).start();
            }
        }
    }
}
