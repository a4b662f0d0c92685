package com.ralverel.ph.fragment;

import app.common.ResponseCallback;

/**
 * A callback of PanFourFragment: it keeps the page in {@code this$0}, through which the listeners
 * it is handed to reach the page, and holds the string helper they call. The page creates it and
 * supplies its body.
 */
public abstract class PanFourFragment$2 extends ResponseCallback {
    public final PanFourFragment this$0;

    public PanFourFragment$2(PanFourFragment fragment) {
        super(2);
        this.this$0 = fragment;
    }

    // Decodes an obfuscated string constant; returns an empty string on failure.
    public static String decodeString(String encoded) {
        try {
            // Pairs of characters become bytes, high half first, and an odd last character is
            // dropped. Empty input fails at bytes[0] and, like any other exception, returns the
            // empty string.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // The first byte is XORed with 0x68, and each later one with the previous result and
            // 88. Example: 0x10, 0x30 decode to 0x78, then 0x78^0x30^0x58 = 0x10.
            byte mask = (byte) 88;
            byte value = (byte) (bytes[0] ^ 0x68);
            bytes[0] = value;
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
