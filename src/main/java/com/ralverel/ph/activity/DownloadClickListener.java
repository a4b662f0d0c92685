/*
 * On click, either queues a file download and confirms it with a snackbar (kind 0), or hands the
 * click to SniffVideoFragment together with its binding. In the first case the dialog is dismissed
 * first, the URL and the file name come from two maps, and Aria creates the task.
 */
package com.ralverel.ph.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.common.StoragePaths;

import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.ph.fragment.SniffVideoFragment;

import java.util.HashMap;

import listener.ListClickRouter;

public final class DownloadClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public final AlertDialog dialog;
    public final HashMap map;
    public final Object extra;


    /**
     * Arguments come in a different order from the fields, with kind last.
     */
    public DownloadClickListener(Object target, AlertDialog dialog, HashMap map, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
        this.map = map;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                AppSearchActivity$1 handler = (AppSearchActivity$1) target;
                // map supplies the download URL, while appData supplies the extend field and the
                // parts of the file name.
                HashMap appData = (HashMap) extra;
                handler.getClass();
                dialog.dismiss();
                AppSearchActivity activity = handler.this$0;
                // The two ignore calls skip Aria's permission check and its check for a path
                // already held by another task, so create() goes ahead either way.
                Aria.download(activity.context)
                        .load(String.valueOf(map.get(AppSearchActivity$1.stringDecrypt("320118"))))
                        .ignoreCheckPermissions()
                        .ignoreFilePathOccupy()
                        .setExtendField(String.valueOf(appData.get(AppSearchActivity$1.stringDecrypt("2617061a050e0e"))))
                        .setFilePath(StoragePaths.getExternalStoragePath() + AppSearchActivity$1.stringDecrypt("68") + activity.getString(2131820599) + AppSearchActivity$1.stringDecrypt("68c153144d590b9f") + appData.get(AppSearchActivity$1.stringDecrypt("261706021b1b1e0f")) + AppSearchActivity$1.stringDecrypt("6a") + appData.get(AppSearchActivity$1.stringDecrypt("261706001511071c0007")) + AppSearchActivity$1.stringDecrypt("6949171d"))
                        .create();
                // Duration 0 is Snackbar.LENGTH_LONG; the anchor places the bar above the fab
                // instead of over it.
                Snackbar snackbar = Snackbar.make(activity.binding.getRoot(), AppSearchActivity$1.stringDecrypt("a2540352570a58692c436b3e525a356553065e6b19794f0f"), 0);
                snackbar.setAnchorView(activity.binding.fab);
                snackbar.setAction(AppSearchActivity$1.stringDecrypt("a26a026e5d38"), new ListClickRouter(3, handler));
                snackbar.show();
                break;
            }
            default: {
                // Here extra must be a FragmentSniffVideoBinding.
                SniffVideoFragment.callDownloadVideo((com.ralverel.ph.fragment.SniffVideoFragment) target, dialog, map, (com.ralverel.ph.databinding.FragmentSniffVideoBinding) extra, v);
                break;
            }
        }
    }

}
