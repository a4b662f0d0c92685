package com.ralverel.ph.activity;

import app.common.ResponseCallback;

/**
 * A callback of WallpaperTwoActivity: it keeps the screen in {@code this$0}, through which the
 * listeners it is handed to reach the screen, and holds the string helper they call. The screen
 * creates it and supplies its body.
 */
public abstract class WallpaperTwoActivity$5 extends ResponseCallback {
    /**
     * The screen this callback was made for; the listeners it is handed to reach the screen only
     * through this field.
     */
    public final WallpaperTwoActivity this$0;

    public WallpaperTwoActivity$5(WallpaperTwoActivity activity) {
        // This passes 2 to ResponseCallback, the same value WebCodeActivity passes for its page
        // requests.
        super(2);
        this.this$0 = activity;
    }

    // Hex-decodes the input and undoes the chained XOR.
    public static String decryptString(String str) {
        try {
            // An odd-length input drops its last character. An empty or null input throws and ends
            // with an empty string.
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];

            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
            }

            byte key = (byte) 30;

            byte prevByte = (byte) (bytes[0] ^ 94);
            bytes[0] = prevByte;

            // Byte i becomes the previous decoded byte ^ bytes[i] ^ 30, so bytes must be undone in
            // order.
            for (int i = 1; i < length; i++) {
                prevByte = (byte) (prevByte ^ bytes[i] ^ key);
                bytes[i] = prevByte;
            }

            return new String(bytes, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is reached only after an exception, so failure returns an empty string.
        return "";
    }

    // Decodes an obfuscated string constant; returns an empty string on failure.
    public static String decodeString(String encoded) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte mask = (byte) 88;
            byte value = (byte) (bytes[0] ^ 0x68);
            bytes[0] = value;
            // This chain uses mask 88 after the first byte takes 0x68, unlike decryptString's 30
            // and 94.
            for (int index = 1; index < length; index++) {
                value = (byte) (value ^ bytes[index] ^ mask);
                bytes[index] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
