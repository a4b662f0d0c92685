package com.ralverel.ph.fragment;

import app.common.ResponseCallback;

/**
 * A callback of PanOneFragment: it keeps the page in {@code outer}, through which the listeners
 * it is handed to reach the page, and holds the string helper they call. The page creates it and
 * supplies its body.
 */
public abstract class PanOneFragment$2 extends ResponseCallback {
    public final PanOneFragment outer;

    public PanOneFragment$2(PanOneFragment fragment) {
        super(2);
        this.outer = fragment;
    }

    /**
     * This reverses a chained XOR: byte 0 with 20, each later byte with the byte decoded before it
     * and 96. Example: 0x10, 0x20 give 0x04, then 0x20^0x04^0x60 = 0x44. A wrong byte spoils all
     * that follow.
     */
    public static String decryptText(String encryptedString) {
        try {
            // 将字符串转换为字节数组
            byte[] encryptedBytes = new byte[encryptedString.length() / 2];
            for (int i = 0; i < encryptedBytes.length; i++) {  // 遍历字节数组
                // 将每两个连续的字符转换为一个字节
                encryptedBytes[i] = (byte) ("".indexOf(encryptedString.toCharArray()[i * 2]) << 4 | "".indexOf(encryptedString.toCharArray()[i * 2 + 1]));
            }
            for (int i = 0; i < encryptedBytes.length; i++) {
                if (i == 0) {
                    encryptedBytes[i] = (byte) (20 ^ encryptedBytes[i]);
                } else {
                    // 与前一个已解出的字节及密钥异或
                    encryptedBytes[i] = (byte) (encryptedBytes[i] ^ (encryptedBytes[i - 1] ^ 96));
                }
            }


            // 将字节数组转换为字符串
            return new String(encryptedBytes, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
