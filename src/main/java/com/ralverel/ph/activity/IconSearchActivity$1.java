package com.ralverel.ph.activity;

import app.common.ResponseCallback;

/**
 * A callback of IconSearchActivity: it keeps the screen in {@code outer}, through which the
 * listeners it is handed to reach the screen, and holds the string helper they call. The screen
 * creates it and supplies its body.
 */
public abstract class IconSearchActivity$1 extends ResponseCallback {
    public final IconSearchActivity outer;

    public IconSearchActivity$1(IconSearchActivity activity) {
        super(2);
        this.outer = activity;
    }

    // Decodes a hex string whose bytes are chained with XOR
    public static String decodeXorHex(String str) {
        String zhs = "";
        try {
            // Two hex digits make one byte, so an odd trailing digit is dropped.
            int len = str.length() / 2;
            // An input shorter than two characters leaves bytes empty. The write to bytes[0] then
            // throws and is caught below.
            byte[] bytes = new byte[len];
            char[] cs = str.toCharArray();
            for (int i = 0; i < len; i++) {
                byte high = (byte)(zhs.indexOf(cs[i*2]) << 4);
                byte low = (byte)(zhs.indexOf(cs[i*2+1]));
                bytes[i] = (byte)(high | low);
            }
            byte startval = (byte) 44;
            bytes[0] ^= 0x2a;
            // Each byte is XORed with the byte decoded before it, so the loop must run in order
            // from index 1.
            for (int i = 1; i < len; i++) {
                bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ startval);
            }
            zhs = new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return zhs;
    }
}
