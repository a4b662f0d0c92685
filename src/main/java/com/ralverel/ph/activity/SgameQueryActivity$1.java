package com.ralverel.ph.activity;

import app.common.ResponseCallback;

/**
 * A callback of SgameQueryActivity: it keeps the screen in {@code outer}, through which the
 * listeners it is handed to reach the screen, and holds the string helper they call. The screen
 * creates it and supplies its body.
 */
public abstract class SgameQueryActivity$1 extends ResponseCallback {
    /**
     * Set once in the constructor. The listeners this callback is handed reach the screen only
     * through it.
     */
    public final SgameQueryActivity outer;

    public SgameQueryActivity$1(SgameQueryActivity activity) {
        super(2);
        this.outer = activity;
    }

    // Decodes the hex-encoded strings used while parsing the response.
    public static String stringDecrypt(String encoded) {
        try {
            // Each pair of characters gives one byte, high half first, and an odd last character
            // is dropped. Byte 0 is XORed with 0x5c, and each later byte with the decoded byte
            // before it and 22. Any exception is printed and "" returned.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte key = (byte) 22;
            byte value = (byte) (bytes[0] ^ 0x5c);
            bytes[0] = value;
            for (int index = 1; index < length; index++) {
                value = (byte) (value ^ bytes[index] ^ key);
                bytes[index] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
