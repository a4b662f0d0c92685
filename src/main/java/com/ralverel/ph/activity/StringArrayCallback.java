/*
 * Takes a String array from a request and hands it, together with the url, to an ExpressSetupTask
 * run on the UI thread of the outer object's activity. It also contains static routines that turn
 * a hex string into bytes and unchain them with XOR.
 */
package com.ralverel.ph.activity;

import android.annotation.SuppressLint;
import android.app.Activity;

import app.common.ResponseCallback;
import app.express.ExpressSetupTask;

public final class StringArrayCallback extends ResponseCallback {
    public final ExpressActivity$2 outer;
    public final String url;

    public StringArrayCallback(final ExpressActivity$2 outer, final String url) {
        super(1);
        this.outer = outer;
        this.url = url;
    }

    /**
     * Reads two lowercase hex digits per byte; with an odd length the last character is ignored,
     * and any exception, such as the index error on empty input, is printed and yields an empty
     * string.
     */
    public static String decodeHexXor(final String hexStr) {
        try {
            final int len = hexStr.length() / 2;
            final char[] hexChars = hexStr.toCharArray();
            final byte[] result = new byte[len];

            // Decode hex to bytes
            for (int i = 0; i < len; i++) {
                // For example the pair "3f" gives 3 << 4 = 48, ORed with 15, which is 63; digits
                // outside the lowercase alphabet, such as 'F', give -1 from indexOf.
                int high = "0123456789abcdef".indexOf(hexChars[i * 2]) << 4;
                int low = "0123456789abcdef".indexOf(hexChars[i * 2 + 1]);
                result[i] = (byte) (high | low);
            }

            // First XOR with 0x5a
            result[0] = (byte) (result[0] ^ 0x5a);

            // Each following byte is XORed with the previous decoded byte and the key
            byte key = (byte)16;
            // Runs left to right because each byte is XORed with the already decoded byte before
            // it; if result[0] is 0x41 and the raw byte is 0x61, then 0x61 ^ 0x41 ^ 0x10 = 0x30.
            for (int i = 1; i < len; i++) {
                result[i] = (byte) (result[i] ^ result[i - 1] ^ key);
            }

            return new String(result, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String stringDecrypt(final String s) {
        try {
            final int len = s.length() / 2;
            final byte[] result = new byte[len];
            for (int i = 0; i < len; i++) {
                int high = "".indexOf(s.charAt(i * 2)) << 4;
                int low = "".indexOf(s.charAt(i * 2 + 1));
                result[i] = (byte) (high | low);
            }
            result[0] = (byte) (result[0] ^ 0x5a);
            for (int i = 1; i < len; i++) {
                result[i] = (byte) (result[i] ^ result[i - 1] ^ 16);
            }
            return new String(result, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public final void onSuccess(final Object data) {
        // The data must be a String[] or this cast throws; the screen update is posted with
        // runOnUiThread because the context must be an Activity and its views may only change on
        // the UI thread.
        final String[] result = (String[]) data;
        ((Activity) this.outer.this$0.context).runOnUiThread(new ExpressSetupTask(this, result, this.url, 1));
    }

    @Override
    public final void onError(final Exception e) {
    }
}
