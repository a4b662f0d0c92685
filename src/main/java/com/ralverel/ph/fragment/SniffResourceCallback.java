/*
 * Receives a finished sniffing request and hands its result to the UI thread. The result must be a
 * String[]; it is wrapped in a SniffTask together with this callback and the page address, and
 * posted through the fragment's activity context. Failures are ignored, so nothing is shown when a
 * request fails.
 */
package com.ralverel.ph.fragment;

import android.annotation.SuppressLint;

import app.common.ResponseCallback;
import app.sniff.SniffTask;

public final class SniffResourceCallback extends ResponseCallback {
    public final SniffWebViewClient webViewClient;
    public final String url;

    public SniffResourceCallback(SniffWebViewClient webViewClient, String url) {
        // Passes 1 to the ResponseCallback constructor; its meaning is defined in that base class.
        super(1);
        this.webViewClient = webViewClient;
        this.url = url;
    }

    @Override
    @SuppressLint({"", "NotifyDataSetChanged"})
    public final void onSuccess(Object obj) {
        // The cast fails with ClassCastException if the result is not a String[]. The hop through
        // runOnUiThread is needed because SniffTask may touch views, and this callback can run off
        // the main thread.
        webViewClient.fragment.context.runOnUiThread(new SniffTask(this, (String[]) obj, url, 2));
    }

    public static String stringDecrypt(String str) {
        try {
            String table = "";
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            // Each output byte is built from two input characters, each looked up as a position in
            // the table string; an odd trailing character is ignored.
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) ((table.indexOf(chars[i * 2]) << 4) | table.indexOf(chars[(i * 2) + 1]));
            }
            bytes[0] = (byte) (bytes[0] ^ 96);
            for (int i2 = 1; i2 < length; i2++) {
                bytes[i2] = (byte) ((bytes[i2] ^ bytes[i2 - 1]) ^ Byte.MAX_VALUE);
            }
            // Any exception, including the empty-array case when the input is shorter than two
            // characters, is printed and turns into an empty result.
            return new String(bytes, table);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onFailure(Exception exc) {

    }
}
