package com.ralverel.ph.activity;

/**
 * The shape of a callback of RalverelActivity: it keeps the screen in {@code this$0}, through
 * which the listeners it is handed to reach the screen, and holds the string helper they call. The
 * screen hands one to those listeners; its request callback supplies the body, and can't extend
 * this class, as javac would clash the callback's own this$0 with this one.
 */
public class RalverelActivity$1 {
    public final RalverelActivity this$0;

    public RalverelActivity$1(RalverelActivity activity) {
        this.this$0 = activity;
    }

    // Hex-decodes the input and undoes the chained XOR.
    public static String decryptString(String str) {
        try {
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];

            // Two input characters per byte, high nibble first. An odd last character is ignored.
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
            }

            byte key = (byte) 30;

            byte prevByte = (byte) (bytes[0] ^ 94);
            bytes[0] = prevByte;

            // Each output byte combines the previous decoded byte with the fixed key 30, so one
            // wrong input byte corrupts every byte after it.
            for (int i = 1; i < length; i++) {
                prevByte = (byte) (prevByte ^ bytes[i] ^ key);
                bytes[i] = prevByte;
            }

            return new String(bytes, "");

        } catch (Exception e) {
            // Failures are printed, and the method falls through to the empty result.
            e.printStackTrace();
        }
        return "";
    }
}
