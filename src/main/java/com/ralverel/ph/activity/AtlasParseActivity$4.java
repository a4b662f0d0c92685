package com.ralverel.ph.activity;

import app.common.ResponseCallback;

/**
 * A callback of AtlasParseActivity: it keeps the screen in {@code outer}, through which the
 * listeners it is handed to reach the screen, and holds the string helper they call. The screen
 * creates it and supplies its body.
 */
public abstract class AtlasParseActivity$4 extends ResponseCallback {
    public final AtlasParseActivity outer;

    public AtlasParseActivity$4(AtlasParseActivity activity) {
        super(2);
        this.outer = activity;
    }

    // Decodes a hex string whose bytes are chained with XOR
    public static String getFormatStringByDecryptStr(String str) {
        // Also serves as the result. It is only reassigned after the whole decode succeeds, so on
        // an exception the method returns it unchanged.
        String zhs = "";
        try {
            int len = str.length() / 2;
            byte[] bytes = new byte[len];
            char[] cs = str.toCharArray();
            for (int i = 0; i < len; i++) {
                // Each digit is cast to byte before the OR, which gives the same byte as the int
                // form in the other helpers.
                byte high = (byte)(zhs.indexOf(cs[i*2]) << 4);
                byte low = (byte)(zhs.indexOf(cs[i*2+1]));
                bytes[i] = (byte)(high | low);
            }
            byte startval = (byte) 44;
            // Unlike the other helpers, this decodes in place. bytes[i - 1] is already decoded
            // when bytes[i] is read, so the chain still runs on outputs.
            bytes[0] ^= 0x2a;
            for (int i = 1; i < len; i++) {
                // With key 44 (0x2c), previous 0x10 and input 0x3c give 0x10 ^ 0x3c ^ 0x2c = 0x00.
                bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ startval);
            }
            zhs = new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return zhs;
    }

    // Decodes an encoded string constant.
    public static String decode(String data) {
        try {
            int length = data.length() / 2;
            char[] chars = data.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // Same constants as decode in AtlasParseActivity$2 and AppSearchActivity$1.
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

    // Hex-decodes the input and undoes the chained XOR.
    public static String decryptString(String str) {
        try {
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];

            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
            }

            // Same key and mask as AtlasParseActivity$2.decryptString, so either copy decodes the
            // same input alike.
            byte key = (byte) 30;

            byte prevByte = (byte) (bytes[0] ^ 94);
            bytes[0] = prevByte;

            for (int i = 1; i < length; i++) {
                prevByte = (byte) (prevByte ^ bytes[i] ^ key);
                bytes[i] = prevByte;
            }

            return new String(bytes, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
