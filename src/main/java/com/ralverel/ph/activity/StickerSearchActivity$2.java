package com.ralverel.ph.activity;

import app.common.ResponseCallback;

/**
 * A callback of StickerSearchActivity: it keeps the screen in {@code outer}, through which the
 * listeners it is handed to reach the screen, and holds the string helper they call. The screen
 * creates it and supplies its body.
 */
public abstract class StickerSearchActivity$2 extends ResponseCallback {
    /**
     * Set once in the constructor. The listeners handed this callback reach the screen only
     * through it.
     */
    public final StickerSearchActivity outer;

    public StickerSearchActivity$2(StickerSearchActivity activity) {
        super(2);
        this.outer = activity;
    }

    // Hex-decodes the input and undoes the chained XOR.
    public static String decryptString(String str) {
        try {
            // Two characters make one byte, and an odd last character is dropped. Byte 0 is XORed
            // with 94, and every later byte with the decoded byte before it and 30. Failures are
            // printed and "" returned.
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];

            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
            }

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

    // Decodes an encoded string constant.
    public static String decode(String data) {
        try {
            // Two characters per byte, high half first. Byte 0 is XORed with 0x71, and each later
            // byte with the decoded byte before it and 23. Any failure is printed and "" returned.
            int length = data.length() / 2;
            char[] chars = data.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte key = (byte) 23;
            byte current = (byte) (bytes[0] ^ 0x71);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ key);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
