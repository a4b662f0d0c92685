package com.ralverel.ph.activity;

import app.common.ResponseCallback;

/**
 * A callback of AvatarOneActivity: it keeps the screen in {@code outer}, through which the
 * listeners it is handed to reach the screen, and holds the string helper they call. The screen
 * creates it and supplies its body.
 */
public abstract class AvatarOneActivity$1 extends ResponseCallback {
    public final AvatarOneActivity outer;

    public AvatarOneActivity$1(AvatarOneActivity activity) {
        super(2);
        this.outer = activity;
    }

    // Decodes the hex-encoded keys used while parsing the response.
    public static String stringDecrypt(String encoded) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte key = (byte) 13;
            byte value = (byte) (bytes[0] ^ 0x20);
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
