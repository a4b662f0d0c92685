package com.ralverel.ph.fragment;

import app.common.ResponseCallback;

/**
 * A callback of PanThreeFragment: it keeps the page in {@code outer}, through which the listeners
 * it is handed to reach the page, and holds the string helper they call. The page creates it and
 * supplies its body.
 */
public abstract class PanThreeFragment$2 extends ResponseCallback {
    public final PanThreeFragment outer;

    public PanThreeFragment$2(PanThreeFragment fragment) {
        super(2);
        this.outer = fragment;
    }

    // Hex-decodes the input and undoes the chained XOR.
    public static String decryptString(String str) {
        try {
            // Two characters give one byte, and a trailing odd character is ignored. Empty input
            // fails at bytes[0], and any exception returns the empty string.
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];

            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
            }

            // The first byte is XORed with 94, later ones with the previous result and 30.
            // Example: 0x10, 0x20 decode to 0x4E, then 0x4E^0x20^0x1E = 0x70.
            byte key = (byte) 30;

            byte prevByte = (byte) (bytes[0] ^ 94);
            bytes[0] = prevByte;

            for (int i = 1; i < length; i++) {
                prevByte = (byte) (prevByte ^ bytes[i] ^ key);
                bytes[i] = prevByte;
            }

            return new String(bytes, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
