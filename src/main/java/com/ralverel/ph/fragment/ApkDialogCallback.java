/*
 * Shows a dialog built from a server response once it arrives. onSuccess closes the shared
 * progress dialog in AppUtils, takes the title from the info map, and cuts the message out of the
 * response between marker strings. It then shows the dialog, with a show listener that gets the
 * raw response. The button labels and markers are kept as hex strings that decodeXorHex turns into
 * text when they are needed. A failed request only closes the progress dialog.
 */
package com.ralverel.ph.fragment;

import android.annotation.SuppressLint;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.common.AppUtils;
import app.common.ResponseCallback;
import app.ui.listener.ApkDialogShowListener;

import java.util.HashMap;

public final class ApkDialogCallback extends ResponseCallback {
    /**
     * Outer state whose outer.context gives the Context used to build the dialog.
     */
    public final VxatApkFragment$2 owner;
    /**
     * Entry whose value under a decoded key becomes the dialog title.
     */
    public final HashMap info;

    public ApkDialogCallback(VxatApkFragment$2 owner, HashMap info) {
        super(2);
        this.owner = owner;
        this.info = info;
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public final void onSuccess(Object apkInfo) {
        String apkInfo2 = (String) apkInfo;
        // Progress dialog held in a static field of AppUtils; it is closed on success and on
        // failure alike.
        AppUtils.dialog.dismiss();
        VxatApkFragment$2 state = this.owner;

        // Both buttons pass a null listener, so a tap on either one simply closes the dialog.
        AlertDialog apkDialog = new MaterialAlertDialogBuilder(state.outer.context).setNeutralButton(decodeXorHex("f91b73323764"), null).setPositiveButton(decodeXorHex("fa35402c0366"), null).create();
        // Flag 63 is HtmlCompat.FROM_HTML_MODE_COMPACT; String.valueOf turns a missing title into
        // the text "null" instead of throwing.
        apkDialog.setTitle(HtmlCompat.fromHtml(String.valueOf(this.info.get(decodeXorHex("72555652"))), 63));
        // The inner substringBetween call narrows the response to one section, and the outer call
        // cuts a piece from that section; the opening marker is then put back in front before the
        // HTML is parsed.
        apkDialog.setMessage(HtmlCompat.fromHtml(decodeXorHex("200e01578c0f4811055708056a36066c") + AppUtils.substringBetween(AppUtils.substringBetween(apkInfo2, decodeXorHex("200257450c195557485a144519495c475055531214565b404b51400c46"), decodeXorHex("204911574512")), decodeXorHex("200e01578c0f4811055708056a36066c"), decodeXorHex("200e0157800669390f5a0223760f2247")), 63));
        // The listener is set before show() so that it runs when the dialog first appears.
        apkDialog.setOnShowListener(new ApkDialogShowListener(this, apkInfo2, apkDialog));
        apkDialog.show();
    }

    // Decodes a hex string whose bytes are chained together with XOR.
    public static String decodeXorHex(String d) {
        try {
            String c = "0123456789abcdef";
            byte k = 90;
            byte i = 28;
            int l = d.length() / 2;
            char[] chars = d.toCharArray();
            byte[] result = new byte[l];
            for (int idx = 0; idx < l; idx++) {
                int high = c.indexOf(chars[idx * 2]) << 4;
                int low = c.indexOf(chars[idx * 2 + 1]);
                result[idx] = (byte)(high | low);
            }
            result[0] = (byte)(result[0] ^ i);
            for (int idx = 1; idx < result.length; ++idx) {
                result[idx] = (byte)(result[idx] ^ result[idx - 1] ^ k);
            }
            return new String(result, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public final void onFailure(Exception e) {
        AppUtils.dialog.dismiss();
    }
}
