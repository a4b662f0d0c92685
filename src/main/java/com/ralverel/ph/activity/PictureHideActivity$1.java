package com.ralverel.ph.activity;

/**
 * A callback of PictureHideActivity: it keeps the screen in {@code this$0}, through which the
 * listeners it is handed to reach the screen, and holds the string helper they call.
 */
public class PictureHideActivity$1 {
    /**
     * Which picture the next pick fills: 0 the first, any other value the second. It is static, so
     * every screen instance shares it and it outlives a single screen.
     */
    public static int state;

    public final PictureHideActivity this$0;

    public PictureHideActivity$1(PictureHideActivity activity) {
        this.this$0 = activity;
    }

    // Decodes a hex string whose bytes are chained with XOR
    public static String getFormatStringByDecryptStr(String str) {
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
            byte startval = (byte) 44;
            bytes[0] ^= 0x2a;
            // Each byte is undone with the already decoded byte before it and the fixed key, so
            // decoding has to run left to right.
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
