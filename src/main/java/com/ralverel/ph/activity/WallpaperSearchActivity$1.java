package com.ralverel.ph.activity;

import app.common.ResponseCallback;

/**
 * A callback of WallpaperSearchActivity: it keeps the screen in {@code outer}, through which the
 * listeners it is handed to reach the screen, and holds the string helper they call. The screen
 * creates it and supplies its body.
 */
public abstract class WallpaperSearchActivity$1 extends ResponseCallback {
    public final WallpaperSearchActivity outer;

    public WallpaperSearchActivity$1(WallpaperSearchActivity activity) {
        super(2);
        this.outer = activity;
    }

    // Decodes an encoded string constant.
    public static String decode(String data) {
        // A trailing odd character is ignored. Empty input fails at bytes[0], and the exception is
        // caught and "" is returned.
        try {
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
            // Each byte uses the one decoded before it, so decoding runs forward. This uses key 23
            // with 0x71 on the first byte.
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
