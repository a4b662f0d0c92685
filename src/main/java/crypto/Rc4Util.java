package crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * RC4 stream cipher for the RC4 tool. The key bytes seed the 256-byte state; the same call
 * encrypts and decrypts.
 */
public final class Rc4Util {

    /**
     * Runs RC4 over data with the given key and returns the output bytes.
     */
    public static byte[] encryptBytes(String key, byte[] data) {
        // Uses the platform default charset. The key must not be empty, since its length is the
        // modulo divisor below.
        byte[] keyBytes = key.getBytes();
        int[] state = new int[256];
        for (int i = 0; i < 256; i++) {
            state[i] = i;
        }
        // Key scheduling.
        int j = 0;
        for (int i = 0; i < 256; i++) {
            // The key repeats over the 256 steps, so a 5-byte key feeds bytes 0 to 4, then 0 to 4
            // again. & 255 reads each byte as 0 to 255.
            j = (j + state[i] + (keyBytes[i % keyBytes.length] & 255)) & 255;
            int t = state[i];
            state[i] = state[j];
            state[j] = t;
        }
        // Keystream generation, XORed into the data.
        byte[] out = new byte[data.length];
        int x = 0;
        int y = 0;
        for (int k = 0; k < data.length; k++) {
            x = (x + 1) & 255;
            y = (y + state[x]) & 255;
            int t = state[x];
            state[x] = state[y];
            state[y] = t;
            // The output is as long as the input, and a second run with the same key restores the
            // data.
            out[k] = (byte) (data[k] ^ state[(state[x] + state[y]) & 255]);
        }
        return out;
    }

    /**
     * Encrypts the text, taken in the given charset (the platform default when the name is
     * empty), and returns the cipher bytes as Base64 text.
     */
    public static String encryptText(String data, String key, String charsetName) throws UnsupportedEncodingException {
        // A null charset name also falls back to the platform default.
        byte[] bytes = charsetName != null && !charsetName.isEmpty() ? data.getBytes(charsetName) : data.getBytes();
        // NO_WRAP keeps the Base64 text on one line.
        return Base64.encodeToString(encryptBytes(key, bytes), Base64.NO_WRAP);
    }
}
