/*
 * Wires a dialog's three buttons once it is shown, because AlertDialog.getButton returns the
 * buttons only after the dialog has been shown. Kind 0 expects an AvatarDetailsActivity$1 as the
 * callback, and any other kind expects a StickerSearchActivity$1, so a mismatched pair throws
 * ClassCastException. Setting listeners directly on the buttons replaces the dialog's default
 * handling, so a click no longer dismisses the dialog unless the new listener does so.
 */
package com.ralverel.ph.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.common.ResponseCallback;

import java.util.HashMap;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final ResponseCallback outer;
    public final AlertDialog dialog;
    public final HashMap map;

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        int i = this.kind;
        HashMap hashMap = this.map;
        AlertDialog alertDialog = this.dialog;
        ResponseCallback responseCallback = this.outer;
        switch (i) {
            case 0:
                AvatarDetailsActivity$1 avatarDetailsActivity$1 = (AvatarDetailsActivity$1) responseCallback;
                avatarDetailsActivity$1.getClass();
                // The values -1, -2 and -3 are DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE
                // and BUTTON_NEUTRAL.
                View button = alertDialog.getButton(-1);
                View button2 = alertDialog.getButton(-2);
                View button3 = alertDialog.getButton(-3);
                button.setOnClickListener(new ActionClickListener3(avatarDetailsActivity$1, alertDialog, hashMap, 1));
                button2.setOnClickListener(new ActionClickListener4(avatarDetailsActivity$1, alertDialog, hashMap, 1));
                // The neutral button gets DialogActionListener kind 0, which copies a value from
                // this same map to the clipboard.
                button3.setOnClickListener(new DialogActionListener(0, alertDialog, avatarDetailsActivity$1, hashMap));
                return;
            default:
                StickerSearchActivity$1 stickerSearchActivity$1 = (StickerSearchActivity$1) responseCallback;
                stickerSearchActivity$1.getClass();
                View button4 = alertDialog.getButton(-1);
                View button5 = alertDialog.getButton(-2);
                View button6 = alertDialog.getButton(-3);
                button4.setOnClickListener(new ActionClickListener3(stickerSearchActivity$1, alertDialog, hashMap, 5));
                // Both remaining buttons use DismissClickListener, with kinds 1 and 0.
                button5.setOnClickListener(new DismissClickListener(alertDialog, 1));
                button6.setOnClickListener(new DismissClickListener(alertDialog, 0));
                return;
        }
    }

    public DialogShowListener(ResponseCallback responseCallback, AlertDialog alertDialog, HashMap hashMap, int i) {
        this.kind = i;
        this.outer = responseCallback;
        this.dialog = alertDialog;
        this.map = hashMap;
    }
}
