/*
 * On click, closes the dialog, queues an Aria download, then shows a long Snackbar on the outer
 * StickerSearchActivity. The download source is a fixed prefix joined to one value from the values
 * map. The target path under external storage joins a string resource, a fixed segment, the
 * current time formatted by SimpleDateFormat and a suffix. The suffix depends on whether the
 * anchor's image view currently shows a Glide GifDrawable.
 */
package com.ralverel.ph.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import app.common.StoragePaths;

import listener.SnackbarActionListener;

import com.arialyy.aria.core.Aria;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.material.snackbar.Snackbar;
import com.yalantis.ucrop.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class DownloadDialogClickListener implements View.OnClickListener {
  public final StickerSearchActivity$2 host;

  public final AlertDialog dialog;

  public final View anchor;

  public final HashMap values;

  public DownloadDialogClickListener(
      View anchor, AlertDialog dialog, StickerSearchActivity$2 host, HashMap values) {
    this.host = host;
    this.dialog = dialog;
    this.anchor = anchor;
    this.values = values;
  }

  @Override
  public final void onClick(View view) {
    StickerSearchActivity$2 owner = this.host;
    // Throws NullPointerException here when host is null, before the dialog is dismissed or any
    // download is queued.
    owner.getClass();
    dialog.dismiss();
    StickerSearchActivity outer = owner.outer;
    // Only the final suffix of the file path differs between the two branches; source, extend
    // field and the rest of the path are built the same way.
    if (((AppCompatImageView) anchor.findViewById(R.id.image)).getDrawable()
        instanceof GifDrawable) {
      // The same prefix-plus-value string is both the source and the extend field, so the task
      // record keeps the string it was loaded from. A missing map key makes the value part the
      // text null, because concatenation turns null into that text.
      Aria.download(outer.context)
          .load(
              StickerSearchActivity$2.decryptString("1e3e2226216b372264262e24206968242231316e6f2e2060")
                  + values.get(StickerSearchActivity$2.decryptString("0633373e")))
          .ignoreCheckPermissions()
          .ignoreFilePathOccupy()
          .setExtendField(
              StickerSearchActivity$2.decryptString("1e3e2226216b372264262e24206968242231316e6f2e2060")
                  + values.get(StickerSearchActivity$2.decryptString("0633373e")))
          .setFilePath(
              StoragePaths.getExternalStoragePath()
                  + StickerSearchActivity$2.decryptString("59")
                  + outer.getString(2131820599)
                  + StickerSearchActivity$2.decryptString("59e85c077b4c2c8a44062e24206a")
                  + new SimpleDateFormat(StickerSearchActivity$2.decryptString("3e22476222627c22")).format(new Date())
                  + StickerSearchActivity$2.decryptString("586b2c2d"))
          .create();
    } else {
      Aria.download(outer.context)
          .load(
              StickerSearchActivity$2.decryptString("1e3e2226216b372264262e24206968242231316e6f2e2060")
                  + values.get(StickerSearchActivity$2.decryptString("0633373e")))
          .ignoreCheckPermissions()
          .ignoreFilePathOccupy()
          .setExtendField(
              StickerSearchActivity$2.decryptString("1e3e2226216b372264262e24206968242231316e6f2e2060")
                  + values.get(StickerSearchActivity$2.decryptString("0633373e")))
          .setFilePath(
              StoragePaths.getExternalStoragePath()
                  + StickerSearchActivity$2.decryptString("59")
                  + outer.getString(2131820599)
                  + StickerSearchActivity$2.decryptString("59e85c077b4c2c8a44062e24206a")
                  + new SimpleDateFormat(StickerSearchActivity$2.decryptString("3e22476222627c22")).format(new Date())
                  + StickerSearchActivity$2.decryptString("587c3c2b"))
          .create();
    }
    // Shown as soon as create() returns, not when the download finishes. Its action goes to
    // SnackbarActionListener with code 11 and the same owner.
    Snackbar.make(
            outer.binding.getRoot(),
            StickerSearchActivity$2.decryptString("93702776732e7c4d08674f1a767e114177227a4f3d5d6b2b"),
            Snackbar.LENGTH_LONG)
        .setAction(
            StickerSearchActivity$2.decryptString("934e264a791c"),
            new SnackbarActionListener(11, owner))
        .show();
  }
}
