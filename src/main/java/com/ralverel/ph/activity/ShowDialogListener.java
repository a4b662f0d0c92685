/*
 * Wires a shown AlertDialog's positive, negative and neutral buttons for one of three owners,
 * chosen by kind. Each owner is the ResponseCallback cast to its concrete type, and the dialog and
 * map are passed to every button handler so they work on the same entry.
 */
package com.ralverel.ph.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.common.ResponseCallback;

import com.ralverel.ph.fragment.WallFragment$2;

import java.util.HashMap;

public final class ShowDialogListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final ResponseCallback callback;
    public final AlertDialog dialog;
    public final HashMap map;

    public ShowDialogListener(final ResponseCallback callback, final AlertDialog dialog, final HashMap map, final int kind) {
        this.kind = kind;
        this.callback = callback;
        this.dialog = dialog;
        this.map = map;
    }

    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        // The callback must be the owner type its kind expects, otherwise the cast throws
        // ClassCastException when the dialog appears.
        switch (this.kind) {
            // For an AvatarTwoActivity owner, the three buttons get action handlers of kinds 0, 0
            // and 1.
            case 0: {
                final AvatarTwoActivity$2 owner = (AvatarTwoActivity$2) this.callback;
                final View button = this.dialog.getButton(-1);
                final View button1 = this.dialog.getButton(-2);
                final View button2 = this.dialog.getButton(-3);
                button.setOnClickListener(new DialogActionClickListener(0, this.dialog, owner, this.map));
                button1.setOnClickListener(new MultiActionClickListener3(0, this.dialog, owner, this.map));
                button2.setOnClickListener(new MultiActionClickListener(1, this.dialog, owner, this.map));
                break;
            }
            // For a WallpaperTwoActivity owner, the same three handler classes are used with kinds
            // 3, 4 and 4.
            case 1: {
                final WallpaperTwoActivity$1 owner = (WallpaperTwoActivity$1) this.callback;
                final View button = this.dialog.getButton(-1);
                final View button1 = this.dialog.getButton(-2);
                final View button2 = this.dialog.getButton(-3);
                button.setOnClickListener(new DialogActionClickListener(3, this.dialog, owner, this.map));
                button1.setOnClickListener(new MultiActionClickListener3(4, this.dialog, owner, this.map));
                button2.setOnClickListener(new MultiActionClickListener(4, this.dialog, owner, this.map));
                break;
            }
            // For a WallFragment owner only the positive button acts on the map;
            // DialogCloseClickListener and DialogDismissClickListener at kind 2 both only dismiss
            // the dialog.
            default: {
                final WallFragment$2 owner = (WallFragment$2) this.callback;
                final View button = this.dialog.getButton(-1);
                final View button1 = this.dialog.getButton(-2);
                final View button2 = this.dialog.getButton(-3);
                button.setOnClickListener(new DialogActionClickListener(6, this.dialog, owner, this.map));
                button1.setOnClickListener(new DialogCloseClickListener(this.dialog, 2));
                button2.setOnClickListener(new DialogDismissClickListener(this.dialog, 2));
                break;
            }
        }
    }
}
