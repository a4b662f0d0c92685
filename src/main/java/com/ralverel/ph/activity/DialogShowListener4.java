/*
 * Once the dialog appears, replaces the click handling of its positive and neutral buttons with
 * listeners bound to the AppSearchActivity$1 owner, the dialog and the two maps captured at
 * construction. It has to run from onShow because getButton returns null before the dialog is
 * shown.
 */
package com.ralverel.ph.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

public final class DialogShowListener4 implements DialogInterface.OnShowListener {
    public final AppSearchActivity$1 owner;
    public final AlertDialog dialog;
    public final HashMap map;
    public final HashMap extras;

    @Override
    public final void onShow( DialogInterface dialogInterface) {
        HashMap map = this.map;
        HashMap extras = this.extras;
        AppSearchActivity$1 owner = this.owner;
        AlertDialog dialog = this.dialog;

        // 获取弹窗的确定（-1）、中性（-3）按钮，设置点击事件
        View positiveButton = dialog.getButton(-1);
        View neutralButton = dialog.getButton(-3);
        positiveButton.setOnClickListener(new DownloadClickListener(owner, dialog, map, extras , 0));
        neutralButton.setOnClickListener(new ActionClickListener4(owner, dialog, map , 0));
    }

    public DialogShowListener4(AppSearchActivity$1 owner, AlertDialog dialog, HashMap map, HashMap extras) {

        this.owner = owner;
        this.dialog = dialog;
        this.map = map;
        this.extras = extras;
    }
}
