/*
 * Handles a dialog button click in one of two ways chosen by kind: 0 hands off to
 * AppManagerActivity with an AppInfo, while any other kind reads the checked row of a
 * single-choice AlertDialog list and starts an asynchronous HTTP query for that row.
 */
package com.ralverel.ph.activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.common.AppUtils;

import http.RequestBuilder;

import java.util.HashMap;

import model.AppInfo;

public final class DialogClickListener5 implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * first and second change type with kind: an AppManagerActivity and an AppInfo for 0,
     * otherwise a SgameQueryActivity$1 handler and a HashMap.
     */
    public final Object first;

    public final Object second;


    public DialogClickListener5(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                AppManagerActivity.onCheckedAction((AppManagerActivity) first, (AppInfo) second, dialog, which);
                break;
            default: {
                SgameQueryActivity$1 handler = (SgameQueryActivity$1) first;
                HashMap map = (HashMap) second;
                handler.getClass();
                // The cast requires the dialog to be an AlertDialog; -1 means no row is checked,
                // and then nothing is sent.
                int checkedItemPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                if (checkedItemPosition != -1) {
                    SgameQueryActivity activity = handler.outer;
                    // Rows 0 and 1 build URLs from the same prefix and the same map value,
                    // differing only in the suffix and in which result callback gets the response;
                    // rows beyond 1 send nothing.
                    if (checkedItemPosition == 0) {
                        AppUtils.showLoadingDialog(activity.context);
                        RequestBuilder requestBuilder = new RequestBuilder();
                        requestBuilder.url = SgameQueryActivity$1.stringDecrypt("7f7b6763642e72673f67673e3a75767e203b607c26206a707a273b716e6e61703d397f7f28306a707a35") + map.get(SgameQueryActivity$1.stringDecrypt("746a686b6f")) + SgameQueryActivity$1.stringDecrypt("31356a6e723f2b67");
                        requestBuilder.build().enqueue(new QueryResultCallback2(handler));
                    }
                    if (checkedItemPosition == 1) {
                        AppUtils.showLoadingDialog(activity.context);
                        RequestBuilder requestBuilder = new RequestBuilder();
                        requestBuilder.url = SgameQueryActivity$1.stringDecrypt("7f7b6763642e72673f67673e3a75767e203b607c26206a707a273b716e6e61703d397f7f28306a707a35") + map.get(SgameQueryActivity$1.stringDecrypt("746a686b6f")) + SgameQueryActivity$1.stringDecrypt("31356a6e723f2d68");
                        requestBuilder.build().enqueue(new QueryResultCallback(handler));
                    }
                }
                break;
            }
        }
    }

}
