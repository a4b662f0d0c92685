package com.ralverel.ph.activity;

import app.common.ResponseCallback;

/**
 * A callback of WallpaperSearchActivity: it keeps the screen in {@code outer}, through which the
 * listeners it is handed to reach the screen, and holds the string helper they call. The screen
 * creates it and supplies its body.
 */
public abstract class WallpaperSearchActivity$3 extends ResponseCallback {
    public final WallpaperSearchActivity outer;

    public WallpaperSearchActivity$3(WallpaperSearchActivity activity) {
        super(2);
        this.outer = activity;
    }

    // Decodes the hex-encoded strings used while parsing the response.
    public static String stringDecrypt(String encoded) {
        // A trailing odd character is ignored. Empty input fails at bytes[0], and the exception is
        // caught and "" is returned.
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte key = (byte) 22;
            byte value = (byte) (bytes[0] ^ 0x5c);
            bytes[0] = value;
            // This is chained forward with key 22 and 0x5c on the first byte, unlike
            // getFormatStringByDecryptStr below.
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

    // Decodes a hex string whose bytes are chained with XOR
    public static String getFormatStringByDecryptStr(String str) {
        // zhs is reassigned only after decoding succeeds, so any failure returns this starting
        // value.
        String zhs = "";
        try {
            int len = str.length() / 2;
            byte[] bytes = new byte[len];
            char[] cs = str.toCharArray();
            for (int i = 0; i < len; i++) {
                byte high = (byte)(zhs.indexOf(cs[i*2]) << 4);
                byte low = (byte)(zhs.indexOf(cs[i*2+1]));
                bytes[i] = (byte)(high | low);
            }
            // This uses key 44 with 0x2a on the first byte, so it is not interchangeable with
            // stringDecrypt.
            byte startval = (byte) 44;
            bytes[0] ^= 0x2a;
            // bytes[i - 1] has already been decoded, so the loop must run forward.
            for (int i = 1; i < len; i++) {
                bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ startval);
            }
            zhs = new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return zhs;
    }
}
