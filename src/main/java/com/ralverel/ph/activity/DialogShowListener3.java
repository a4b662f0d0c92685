/*
 * Wires button handlers onto an AlertDialog once it is shown, because getButton returns the
 * buttons only after the dialog has been created. Kind 0 hands everything to
 * SearchPictureActivity. Kind 1 and every other kind fetch the positive (-1), negative (-2) and
 * neutral (-3) buttons and give each its own click listener carrying the dialog and a HashMap
 * item. Setting View listeners directly on the buttons replaces AlertDialog's automatic dismiss,
 * so each listener decides whether the dialog closes.
 */
package com.ralverel.ph.activity;

import android.content.DialogInterface;
import android.view.View;

import com.ralverel.ph.fragment.WallFragment$4;

import java.util.HashMap;

import listener.DialogClickListener;
import app.ui.listener.DismissClickListener;

public final class DialogShowListener3 implements DialogInterface.OnShowListener {
    public final int kind;
    public final Object target;
    public final androidx.appcompat.app.AlertDialog dialog;
    /**
     * Holds a String for kind 0 and a HashMap for the other kinds; both types are Serializable.
     */
    public final java.io.Serializable extra;

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialog) {
        switch (this.kind) {
            case 0:
                SearchPictureActivity.bindDialogActions((SearchPictureActivity) this.target, this.dialog, (String) this.extra, dialog);
                break;
            case 1: {
                ShortVideoTestActivity$1 outer = (ShortVideoTestActivity$1) this.target;
                HashMap item = (HashMap) this.extra;
                androidx.appcompat.app.AlertDialog d = this.dialog;
                View positive = d.getButton(-1);
                View negative = d.getButton(-2);
                View neutral = d.getButton(-3);
                positive.setOnClickListener(new DialogClickListener3(outer, d, item, 3));
                negative.setOnClickListener(new ActionClickListener3(outer, d, item, 4));
                neutral.setOnClickListener(new ActionClickListener4(outer, d, item, 3));
                break;
            }
            default: {
                WallFragment$4 outer2 = (WallFragment$4) this.target;
                HashMap photo = (HashMap) this.extra;
                androidx.appcompat.app.AlertDialog d2 = this.dialog;
                View positive2 = d2.getButton(-1);
                View negative2 = d2.getButton(-2);
                View neutral2 = d2.getButton(-3);
                positive2.setOnClickListener(new DialogClickListener3(outer2, d2, photo, 6));
                negative2.setOnClickListener(new DismissClickListener(d2, 1));
                neutral2.setOnClickListener(new DialogClickListener(d2, 2));
                break;
            }
        }
    }

    public DialogShowListener3(Object obj, androidx.appcompat.app.AlertDialog alertDialog, java.io.Serializable serializable, int kind) {
        this.kind = kind;
        this.target = obj;
        this.dialog = alertDialog;
        this.extra = serializable;
    }
}
