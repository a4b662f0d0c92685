package com.ralverel.ph.fragment;

import app.common.ResponseCallback;

/**
 * A callback of WallFragment: it keeps the page in {@code outer}, through which the listeners it
 * is handed to reach the page, and holds the string helper they call. The page creates it and
 * supplies its body.
 */
public abstract class WallFragment$2 extends ResponseCallback {
    public final WallFragment outer;

    public WallFragment$2(WallFragment fragment) {
        super(2);
        this.outer = fragment;
    }

    /**
     * Two characters per byte, then a chained XOR: first byte with 0x7A, later ones with the
     * previous result and 24. Example: 0x10, 0x20 → 0x6A, then 0x6A^0x20^0x18 = 0x52. Empty input
     * or any exception gives the empty string.
     */
    public static String decrypt(String s) {
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte key = (byte) 24;
            byte prev = (byte) (bytes[0] ^ 0x7a);
            bytes[0] = prev;
            for (int index = 1; index < length; index++) {
                prev = (byte) (prev ^ bytes[index] ^ key);
                bytes[index] = prev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
