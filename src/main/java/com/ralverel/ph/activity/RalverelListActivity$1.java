package com.ralverel.ph.activity;

/**
 * The shape of a callback of RalverelListActivity: it keeps the screen in {@code this$0}, through
 * which the listeners it is handed to reach the screen, and holds the string helper they call. The
 * screen hands one to those listeners; its request callback supplies the body, and can't extend
 * this class, as javac would clash the callback's own this$0 with this one.
 */
public class RalverelListActivity$1 {
    public final RalverelListActivity this$0;

    public RalverelListActivity$1(RalverelListActivity activity) {
        this.this$0 = activity;
    }

    // Decodes an encoded string constant.
    public static String decode(String data) {
        try {
            int length = data.length() / 2;
            char[] chars = data.toCharArray();
            byte[] bytes = new byte[length];
            // Each pair of characters becomes one byte through the lookup table, high nibble
            // first. An odd last character is ignored.
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte key = (byte) 23;
            byte current = (byte) (bytes[0] ^ 0x71);
            bytes[0] = current;
            // Decoded left to right, because each byte depends on the one before it and on key 23.
            // One wrong input byte spoils the rest.
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ key);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any exception yields an empty string, never null.
            e.printStackTrace();
            return "";
        }
    }
}
