/*
 * Runs setup code once a dialog is shown, choosing DrawActivity with a seekbar binding (kind 0),
 * ShortVideoTestActivity with a HashMap (kind 1), or SniffWebFragment with a String (any other
 * kind).
 */
package com.ralverel.ph.activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.ph.databinding.DialogSeekbarBinding;
import com.ralverel.ph.fragment.SniffWebFragment;

import java.util.HashMap;

public final class ShowDialogListener2 implements DialogInterface.OnShowListener {
    public final int kind;
    public final Object target;

    public final AlertDialog dialog;
    public final Object extra;


    /**
     * Argument order is kind, dialog, target, extra, which is not the field order.
     */
    public ShowDialogListener2(int kind, AlertDialog dialog, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
        this.extra = extra;
    }

    /**
     * AlertDialog creates its buttons when shown, so the handlers called here can reach them; the
     * stored dialog and the callback's interface are both passed on.
     */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                ((DrawActivity) target).onDialogShown(dialog, (DialogSeekbarBinding) extra, dialogInterface);
                break;
            case 1:
                ShortVideoTestActivity.setupDialogButtons((ShortVideoTestActivity) target, dialog, (HashMap) extra, dialogInterface);
                break;
            default:
                SniffWebFragment.onDialogShow((SniffWebFragment) target, dialog, (String) extra, dialogInterface);
                break;
        }
    }

}
