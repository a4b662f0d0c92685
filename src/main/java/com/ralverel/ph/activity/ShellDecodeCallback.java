/*
 * On success, receives a String array and posts a SniffTask of kind 1, carrying the array and the
 * stored text, to the activity's UI thread. Errors are ignored. The class also holds
 * stringDecrypt, a static helper that turns a hex string into a UTF-8 string.
 */
package com.ralverel.ph.activity;

import android.annotation.SuppressLint;
import android.app.Activity;

import app.common.ResponseCallback;
import app.sniff.SniffTask;

public final class ShellDecodeCallback extends ResponseCallback {
    public final ShortVideoTestActivity$2 outer;
    public final String text;

    public ShellDecodeCallback(ShortVideoTestActivity$2 shortVideoTestActivity$2, String str) {
        super(1);
        this.outer = shortVideoTestActivity$2;
        this.text = str;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onSuccess(Object obj) {
        String[] strArr = (String[]) obj;
        ((Activity) this.outer.this$0.context).runOnUiThread(new SniffTask(this, strArr, this.text, 1));
    }

    // Decodes a hex string whose bytes are chained together with XOR.
    public static String stringDecrypt(String str) {
        try {
            // An odd-length input ignores its final character. An empty input makes the bytes[0]
            // access throw, so the catch returns an empty string.
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
            }
            byte mask = (byte) 91;
            byte current = (byte) (bytes[0] ^ 0x75);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ mask);
                bytes[index] = current;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onError(Exception e) {
    }
}
