package com.ralverel.ph.activity;

import app.common.ResponseCallback;

/**
 * A callback of ShortVideoTestActivity: it keeps the screen in {@code outer}, through which the
 * listeners it is handed to reach the screen, and holds the string helper they call. The screen
 * creates it and supplies its body.
 */
public abstract class ShortVideoTestActivity$1 extends ResponseCallback {
    /**
     * Set once in the constructor. The listeners handed this callback reach the screen only
     * through it.
     */
    public final ShortVideoTestActivity outer;

    public ShortVideoTestActivity$1(ShortVideoTestActivity activity) {
        super(2);
        this.outer = activity;
    }

    // Hex-decodes the input and undoes the chained XOR.
    public static String decryptString(String str) {
        try {
            // Two characters make one byte, high half first, and an odd last character is dropped.
            // Byte 0 is XORed with 94, and every later byte with the decoded byte before it and
            // 30. Failures are printed and "" returned.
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

    // Decodes a hex string whose bytes are chained with XOR
    public static String getFormatStringByDecryptStr(String str) {
        String zhs = "";
        try {
            int len = str.length() / 2;
            byte[] bytes = new byte[len];
            char[] cs = str.toCharArray();
            // zhs is both the lookup string and the result. It is replaced only after the bytes
            // decode, so a failure returns its starting value.
            for (int i = 0; i < len; i++) {
                byte high = (byte)(zhs.indexOf(cs[i*2]) << 4);
                byte low = (byte)(zhs.indexOf(cs[i*2+1]));
                bytes[i] = (byte)(high | low);
            }
            byte startval = (byte) 44;
            bytes[0] ^= 0x2a;
            // The loop must run upwards, because bytes[i - 1] must already be decoded when byte i
            // is combined with it and 44.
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
