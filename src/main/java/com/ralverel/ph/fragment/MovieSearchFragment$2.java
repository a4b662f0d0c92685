package com.ralverel.ph.fragment;

/**
 * The shape of a callback of MovieSearchFragment: it keeps the page in {@code this$0}, through
 * which the listeners it is handed to reach the page, and holds the string helper they call. The
 * page hands one to those listeners; its request callback supplies the body, and can't extend this
 * class, as javac would clash the callback's own this$0 with this one.
 */
public class MovieSearchFragment$2 {
    public final MovieSearchFragment this$0;

    public MovieSearchFragment$2(MovieSearchFragment fragment) {
        this.this$0 = fragment;
    }

    // Decodes an encoded string constant.
    public static String decode(String data) {
        try {
            // Two characters per byte, first one as the high half; an odd last character is
            // dropped. Empty input throws at bytes[0], and every exception ends in the empty
            // string.
            int length = data.length() / 2;
            char[] chars = data.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // The first byte is XORed with 0x71, and each later one with the previous decoded byte
            // and 23. Example: 0x10, 0x20 decode to 0x61, then 0x61^0x20^0x17 = 0x56.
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
