/*
 * Takes a String[] result and hands it, with the tag given at construction, to a ResultRunnable in
 * mode 1 posted on the UI thread of the activity reached through outer.this$0.context; errors are
 * dropped. It also carries a static string decoder.
 */
package com.ralverel.ph.activity;

import android.annotation.SuppressLint;
import android.app.Activity;

import app.common.ResponseCallback;
import tasks.ResultRunnable;

public final class ExpressCallback extends ResponseCallback {

    public final ExpressActivity$4 outer;
    public final String tag;

    @SuppressLint("")
    @Override
    public final void onSuccess(Object result) {
        // The result is cast to String[], so any other type throws ClassCastException here. The
        // context must be an Activity, and runOnUiThread makes the runnable run on the main thread
        // whichever thread delivers the result.
        final String[] lines = (String[]) result;
        ((Activity) outer.this$0.context).runOnUiThread(
                            new ResultRunnable(
                                    this, lines, tag,
                                    1));
    }

    @Override
    public final void onError(Exception e) {}

    public ExpressCallback(ExpressActivity$4 arg1, String arg2) {
        super(1);
        outer = arg1;
        tag = arg2;
    }

    /**
     * Each pair of characters forms one byte: the first character's position in the lookup string
     * is the high nibble and the second's the low nibble, and an odd trailing character is
     * dropped. The first byte is XORed with 0x3d, and each later byte with the already decoded
     * previous byte and key 79, so decoding must run front to back. Any exception is printed and
     * the literal fallback is returned.
     */
    public static String decryptString(final String prog) {
        try {
            byte[] charData = new byte[prog.length() / 2];
            final char[] chArr = prog.toCharArray();
            for (int strIx = 0; strIx < charData.length; strIx++) {
                charData[strIx] = (byte) ((
                                    ("".indexOf(chArr[strIx * 2]) << 4) |
                                            "".indexOf(chArr[(strIx * 2) + 1])
                                    ));
            }
            byte[] str = charData;
            byte key = (byte) 79;
            str[0] = (byte) (str[0] ^ 0x3d);
            for (int i = 1; i < str.length; i++) {
                str[i] = (byte) (str[i] ^ str[i - 1] ^ key);
            }
            return new String(str, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
