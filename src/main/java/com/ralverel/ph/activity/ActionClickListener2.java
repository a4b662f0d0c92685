/*
 * Dispatches a click to one of several actions chosen by the kind number fixed at construction,
 * with the three Object fields holding whatever that branch needs. Kinds 0, 3 and 4 each dismiss
 * an AlertDialog and then act on a HashMap item: kind 0 copies a value to the clipboard, while
 * kinds 3 and 4 queue an Aria download and show a Snackbar. Kinds 1 and 2 forward to static save
 * handlers on the owning activity, and every other kind goes to the HomeTwoAdapter. The
 * constructor used must match the kind, because each branch casts the fields to fixed types and a
 * mismatch throws ClassCastException on click.
 */
package com.ralverel.ph.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.ph.adapter.HomeTwoAdapter;
import com.ralverel.ph.databinding.DialogEditBinding;
import com.ralverel.ph.databinding.ItemHomeTwoBottomBinding;

import listener.SnackbarActionListener;
import app.common.StoragePaths;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Values other than 0 to 4 all fall through to the adapter branch.
     */
    public final int kind;
    public final Object context;
    /**
     * A HashMap for kinds 0, 3, 4 and the default, or a DialogEditBinding for kinds 1 and 2.
     */
    public final Object data;
    /**
     * An AlertDialog, except in the default branch, where it holds an ItemHomeTwoBottomBinding.
     */
    public final Object dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                AtlasParseActivity$2 outer = (AtlasParseActivity$2) this.context;
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) this.dialog;
                HashMap item = (HashMap) this.data;
                dialog.dismiss();
                AtlasParseActivity host = outer.outer;
                ClipboardManager clipboard = (ClipboardManager) host.context.getSystemService(AtlasParseActivity$2.decryptString("07161c000b14170a0f"));
                // String.valueOf turns a missing key into the text "null", so that text is copied
                // instead of an error being raised.
                ClipData clip = ClipData.newPlainText(AtlasParseActivity$2.decryptString("07161c000b14170a0f"), String.valueOf(item.get(AtlasParseActivity$2.decryptString("0d1d13"))));
                clipboard.setPrimaryClip(clip);
                Toast.makeText(host.context, AtlasParseActivity$2.decryptString("8158307174274977016c760c"), Toast.LENGTH_SHORT).show();
                break;
            }
            // Unlike kinds 0, 3 and 4, this branch does not dismiss the dialog itself before
            // forwarding.
            case 1:
                LuckyWheelActivity.onSaveNamesClick((LuckyWheelActivity) this.context, (DialogEditBinding) this.data, (androidx.appcompat.app.AlertDialog) this.dialog, v);
                break;
            case 2:
                MusicSearchActivity.saveNames((MusicSearchActivity) this.context, (DialogEditBinding) this.data, (androidx.appcompat.app.AlertDialog) this.dialog, v);
                break;
            case 3:
                SgameImageActivity$1 outer2 = (SgameImageActivity$1) this.context;
                androidx.appcompat.app.AlertDialog dialog2 = (androidx.appcompat.app.AlertDialog) this.dialog;
                HashMap item2 = (HashMap) this.data;
                dialog2.dismiss();
                SgameImageActivity host2 = outer2.outer;
                // Downloads the item's value read under one key, which is also stored as the
                // task's extend field. The target path joins the external storage root, an app
                // string resource and the current time in an encoded pattern. Two clicks that
                // format to the same time share a path, which ignoreFilePathOccupy lets Aria
                // accept, and ignoreCheckPermissions means storage permission must already be
                // granted.
                Aria.download(host2.context).load(String.valueOf(item2.get(SgameImageActivity$1.decryptString("76525c")))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(item2.get(SgameImageActivity$1.decryptString("76525c")))).setFilePath(StoragePaths.getExternalStoragePath() + SgameImageActivity$1.decryptString("30") + host2.getString(2131820599) + SgameImageActivity$1.decryptString("309c28730f3858fe30725a50541e") + new SimpleDateFormat(SgameImageActivity$1.decryptString("5756331656160856")).format(new Date()) + SgameImageActivity$1.decryptString("3108485f")).create();
                Snackbar snackbar = Snackbar.make(host2.binding.getRoot(), SgameImageActivity$1.decryptString("fa045302075a08397c133b6e020a653503560e3b49291f5f"), 0);
                snackbar.setAction(SgameImageActivity$1.decryptString("fa3a523e0d68"), new SnackbarActionListener(17, (SgameImageActivity$1) this.context));
                snackbar.show();
                break;
            case 4: {
                WallpaperTwoActivity$5 outer3 = (WallpaperTwoActivity$5) this.context;
                androidx.appcompat.app.AlertDialog dialog3 = (androidx.appcompat.app.AlertDialog) this.dialog;
                HashMap item3 = (HashMap) this.data;
                dialog3.dismiss();
                WallpaperTwoActivity host3 = outer3.this$0;
                // Same download as kind 3, except that the URL and the extend field are read under
                // two different keys of the item, and the host is reached through this$0.
                Aria.download(host3.context).load(String.valueOf(item3.get(WallpaperTwoActivity$5.decryptString("573d")))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(item3.get(WallpaperTwoActivity$5.decryptString("5426272235")))).setFilePath(StoragePaths.getExternalStoragePath() + WallpaperTwoActivity$5.decryptString("0f") + host3.getString(2131820599) + WallpaperTwoActivity$5.decryptString("0ff0441f635434925c1e363c3872") + new SimpleDateFormat(WallpaperTwoActivity$5.decryptString("683a5f7a3a7a643a")).format(new Date()) + WallpaperTwoActivity$5.decryptString("0e642433")).create();
                Snackbar snackbar2 = Snackbar.make(host3.binding.getRoot(), WallpaperTwoActivity$5.decryptString("c5683f6e6b366455107f57026e6609596f3a625725457333"), 0);
                snackbar2.setAction(WallpaperTwoActivity$5.decryptString("c5563e526104"), new SnackbarActionListener(20, (WallpaperTwoActivity$5) this.context));
                snackbar2.show();
                break;
            }
            default:
                ((HomeTwoAdapter) this.context).dispatchBottomCardToggle((ItemHomeTwoBottomBinding) this.dialog, (HashMap) this.data, v);
        }
    }

    /**
     * Parameter names do not match the fields: the second argument becomes dialog and the third
     * becomes data. Callers therefore pass (owner, dialog or row binding, item map, kind).
     */
    public ActionClickListener2(Object outer, Object item, HashMap extra, int kind) {
        this.kind = kind;
        this.context = outer;
        this.dialog = item;
        this.data = extra;
    }

    /**
     * Used for kinds 1 and 2, where the owner is an activity and data is the edit-dialog binding.
     */
    public ActionClickListener2(com.ralverel.ph.base.BaseActivity baseActivity, com.ralverel.ph.databinding.DialogEditBinding dialogEditBinding, androidx.appcompat.app.AlertDialog dialog, int kind) {
        this.kind = kind;
        this.context = baseActivity;
        this.data = dialogEditBinding;
        this.dialog = dialog;
    }
}
