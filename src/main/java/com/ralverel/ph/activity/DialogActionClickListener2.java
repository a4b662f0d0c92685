/*
 * Picks, by kind, which callback type the owner is cast to, and from that which screen is reached
 * through its outer or this$0 field. The download branches all follow one order: close the dialog,
 * read the address from the map, queue an Aria task whose file path is built from the external
 * storage path, a string resource and the current time, then show a long snackbar. That snackbar's
 * action passes the same callback on to ActivityClickListener2. The branches differ only in the
 * callback class, which supplies its own key and strings, and in the kind given to that action.
 */
package com.ralverel.ph.activity;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;

import app.common.AppUtils;
import app.common.StoragePaths;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * Dialog button of the image dialogs: kinds 0, 1 and 4 queue the image's download and offer the
 * download list in a snackbar, kind 2 copies the picture's link. The owner must be the callback the
 * kind casts to.
 */
public final class DialogActionClickListener2 implements View.OnClickListener {
    /**
     * Picks the branch and with it the type the owner must have; an owner of any other type makes
     * onClick throw ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public final AlertDialog dialog;
    /**
     * Each branch reads one value by key through String.valueOf, so a missing key becomes the text
     * "null" rather than a null.
     */
    public final HashMap map;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AtlasParseActivity$4 callback = (AtlasParseActivity$4) this.owner;
                // Dismissed first; the snackbar below is attached to the screen's root view, not
                // to the dialog.
                this.dialog.dismiss();
                AtlasParseActivity activity = callback.outer;
                String url = String.valueOf(this.map.get(AtlasParseActivity$4.getFormatStringByDecryptStr("253739")));
                // The address is both the task's source and its extend field. The file name
                // includes the time formatted by a pattern, so downloads started at times that
                // pattern tells apart get separate files.
                Aria.download(activity.context)
                        .load(url)
                        .ignoreCheckPermissions()
                        .ignoreFilePathOccupy()
                        .setExtendField(url)
                        .setFilePath(StoragePaths.getExternalStoragePath() + AtlasParseActivity$4.getFormatStringByDecryptStr("") + activity.getString(2131820599) + AtlasParseActivity$4.getFormatStringByDecryptStr("") + new SimpleDateFormat(AtlasParseActivity$4.getFormatStringByDecryptStr("")).format(new Date()) + AtlasParseActivity$4.getFormatStringByDecryptStr(""))
                        .create();
                // The action hands the same callback to ActivityClickListener2 with kind 0.
                Snackbar.make(activity.binding.getRoot(), AtlasParseActivity$4.getFormatStringByDecryptStr(""), Snackbar.LENGTH_LONG)
                        .setAction(AtlasParseActivity$4.getFormatStringByDecryptStr(""), new ActivityClickListener2(0, callback))
                        .show();
                return;
            }
            // Same steps as kind 0, with AvatarTwoActivity reached through this$0 and its own key,
            // strings and action kind 1.
            case 1: {
                AvatarTwoActivity$3 callback = (AvatarTwoActivity$3) this.owner;
                this.dialog.dismiss();
                AvatarTwoActivity activity = callback.this$0;
                String url = String.valueOf(this.map.get(AvatarTwoActivity$3.getFormatStringByDecryptStr("2a02030611")));
                Aria.download(activity.context)
                        .load(url)
                        .ignoreCheckPermissions()
                        .ignoreFilePathOccupy()
                        .setExtendField(url)
                        .setFilePath(StoragePaths.getExternalStoragePath() + AvatarTwoActivity$3.getFormatStringByDecryptStr("") + activity.getString(2131820599) + AvatarTwoActivity$3.getFormatStringByDecryptStr("") + new SimpleDateFormat(AvatarTwoActivity$3.getFormatStringByDecryptStr("")).format(new Date()) + AvatarTwoActivity$3.getFormatStringByDecryptStr(""))
                        .create();
                Snackbar.make(activity.binding.getRoot(), AvatarTwoActivity$3.getFormatStringByDecryptStr(""), Snackbar.LENGTH_LONG)
                        .setAction(AvatarTwoActivity$3.getFormatStringByDecryptStr(""), new ActivityClickListener2(1, callback))
                        .show();
                return;
            }
            case 2: {
                PictureBingActivity$1 callback = (PictureBingActivity$1) this.owner;
                this.dialog.dismiss();
                PictureBingActivity activity = callback.outer;
                // Puts the value on the clipboard through AppUtils.copy and confirms with a short
                // toast; nothing is downloaded.
                AppUtils.copy(String.valueOf(this.map.get(PictureBingActivity$1.decode("71465f"))), activity.context);
                Toast.makeText(activity.context, PictureBingActivity$1.decode(""), Toast.LENGTH_SHORT).show();
                return;
            }
            // Kind 4 is the wallpaper dialog; any kind without a case of its own lands here.
            default: {
                WallpaperTwoActivity$3 callback = (WallpaperTwoActivity$3) this.owner;
                this.dialog.dismiss();
                WallpaperTwoActivity activity = callback.this$0;
                String url = String.valueOf(this.map.get(WallpaperTwoActivity$3.getFormatStringByDecryptStr("4010")));
                Aria.download(activity.context)
                        .load(url)
                        .ignoreCheckPermissions()
                        .ignoreFilePathOccupy()
                        .setExtendField(url)
                        .setFilePath(StoragePaths.getExternalStoragePath() + WallpaperTwoActivity$3.getFormatStringByDecryptStr("") + activity.getString(2131820599) + WallpaperTwoActivity$3.getFormatStringByDecryptStr("") + new SimpleDateFormat(WallpaperTwoActivity$3.getFormatStringByDecryptStr("")).format(new Date()) + WallpaperTwoActivity$3.getFormatStringByDecryptStr(""))
                        .create();
                // The action here is ActivityClickListener2 with kind 12, not the kind of this
                // listener.
                Snackbar.make(activity.binding.getRoot(), WallpaperTwoActivity$3.getFormatStringByDecryptStr(""), Snackbar.LENGTH_LONG)
                        .setAction(WallpaperTwoActivity$3.getFormatStringByDecryptStr(""), new ActivityClickListener2(12, callback))
                        .show();
                return;
            }
        }
    }

    /**
     * The arguments come in a different order from the fields: owner, dialog, map, then kind.
     */
    public DialogActionClickListener2(Object owner, AlertDialog dialog, HashMap map, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
        this.map = map;
    }
}
