package com.ralverel.ph.activity;

/**
 * Constants handed to other screens. Their text is one of the program's hidden strings, so it
 * comes from stringDecrypt like its siblings'.
 */
public final class Prevent {

    // Package name that the app search hands to the app detail screen.
    public static final String HLX_PN = stringDecrypt("", 0);

    // Decodes a hex-encoded, xor-chained string.
    public static String stringDecrypt(String encrypted, int key) {
        try {
            int length = encrypted.length() / 2;
            char[] hexChars = encrypted.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int nibble1 = (("".indexOf(hexChars[i * 2])) << 4);
                int nibble2 = ("".indexOf(hexChars[i * 2 + 1]));
                bytes[i] = (byte) (nibble1 | nibble2);
            }
            byte xorKey = (byte) (key ^ 0x32);
            byte prev = (byte) (bytes[0] ^ 0x1b);
            bytes[0] = prev;
            for (int i = 1; i < length; i++) {
                prev = (byte) (bytes[i] ^ xorKey ^ prev);
                bytes[i] = prev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return ("");
        }
    }
}
