package com.ralverel.ph.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Button of the task dialog (AppUtils.showTaskDialog): closes the dialog and opens the task list.
 */
public final class DialogContextClickListener implements View.OnClickListener {
    /**
     * Every value takes the default branch.
     */
    public final int kind;
    public final AlertDialog dialog;
    public final Context context;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Kind 1 is the only one built; it opens TaskActivity from the dialog's context.
            default:
                this.dialog.dismiss();
                // The intent sets no FLAG_ACTIVITY_NEW_TASK, so the context must be an Activity.
                this.context.startActivity(new Intent(this.context, TaskActivity.class));
                return;
        }
    }

    /**
     * Here kind comes first, unlike the other dialog listeners, where it comes last.
     */
    public DialogContextClickListener(int kind, AlertDialog dialog, Context context) {
        this.kind = kind;
        this.dialog = dialog;
        this.context = context;
    }
}
