/*
 * Runs when an AlertDialog is shown. By kind code it forwards to MusicSearchActivity (0) or
 * DownAdapter (1), or, for any other code, wires the positive and neutral buttons for a
 * PanThreeFragment$2 owner. The wiring happens here because AlertDialog.getButton returns null
 * until the dialog has been shown.
 */
package com.ralverel.ph.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.common.AbsEntity;
import com.ralverel.ph.adapter.DownAdapter;
import com.ralverel.ph.databinding.DialogEditBinding;
import com.ralverel.ph.fragment.PanThreeFragment$2;

import java.util.HashMap;

public final class DialogShowDispatcher implements DialogInterface.OnShowListener {
    public final int kind;
    public final Object owner;
    public final AlertDialog dialog;
    public final Object payload;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (kind) {
            case 0: {
                MusicSearchActivity.onEditDialogShown((MusicSearchActivity) owner, dialog, (DialogEditBinding) payload, dialogInterface);
                break;
            }
            case 1: {
                DownAdapter.onDialogShow((DownAdapter) owner, dialog, (AbsEntity) payload, dialogInterface);
                break;
            }
            // A View.OnClickListener set directly on a button replaces AlertDialog's own handler,
            // so these clicks no longer dismiss the dialog automatically; closing is left to the
            // new listeners.
            default: {
                // 1. 提取字段
                PanThreeFragment$2 panThreeFragment$2 = (PanThreeFragment$2) owner;

                HashMap map2 = (HashMap<String, Object>) payload;

                // 2. 获取弹窗的确定（-1）、中性（-3）按钮，设置点击事件
                View positiveButton = dialog.getButton(-1);
                View neutralButton = dialog.getButton(-3);
                positiveButton.setOnClickListener(new MultiActionClickListener(6, dialog, panThreeFragment$2, map2));
                neutralButton.setOnClickListener(new DialogClickListener(dialog, 2)

                );
                break;
            }
        }
    }

    /**
     * kind comes first but owner third, after the dialog; payload must be a DialogEditBinding, an
     * AbsEntity or a HashMap to match kind.
     */
    public DialogShowDispatcher(int kind, AlertDialog dialog, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
        this.payload = payload;
    }
}
