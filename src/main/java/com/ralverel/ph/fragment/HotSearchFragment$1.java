package com.ralverel.ph.fragment;

import app.common.ResponseCallback;

/**
 * A callback of HotSearchFragment: it keeps the page in {@code outer}, through which the
 * listeners it is handed to reach the page, and holds the string helper they call. The page
 * creates it and supplies its body.
 */
public abstract class HotSearchFragment$1 extends ResponseCallback {
    public final HotSearchFragment outer;

    public HotSearchFragment$1(HotSearchFragment fragment) {
        // The meaning of 2 lies in ResponseCallback; each callback below passes the same value.
        super(2);
        this.outer = fragment;
    }

    // Decodes the key of the list in the refresh response.
    public static String decodeText(String input) {
        // Each two characters make one byte, high half first, and an odd last character is
        // dropped. Empty input fails at data[0] and, like any exception, yields the empty string.
        try {
            int length = input.length() / 2;
            char[] hexChars = input.toCharArray();
            byte[] data = new byte[length];
            for (int i = 0; i < length; i++) {
                int high = "".indexOf(hexChars[i * 2]) << 4;
                int low = "".indexOf(hexChars[i * 2 + 1]);
                data[i] = (byte) (high | low);
            }
            byte key = (byte) 7;
            byte prev = (byte) (data[0] ^ 0x32);
            data[0] = prev;
            // Each byte is XORed with the previous decoded byte and key 7; the first is XORed with
            // 0x32. Example: 0x10, 0x20 give 0x22, then 0x22^0x20^0x07 = 0x05.
            for (int i = 1; i < length; i++) {
                prev = (byte) (prev ^ data[i] ^ key);
                data[i] = prev;
            }
            return new String(data, "");
        } catch (Exception exc) {
            exc.printStackTrace();
            return "";
        }
    }
}
