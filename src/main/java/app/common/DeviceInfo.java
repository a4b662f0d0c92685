/*
 * Builds a single report string describing the screen size and the platform build. Decoded text
 * labels are interleaved with the display width and height in pixels, many android.os.Build
 * fields, and the build time formatted by a decoded date pattern. decodeString converts each label
 * from lowercase hex and reverses an XOR chain before it is used.
 */
package app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import java.text.SimpleDateFormat;

public final class DeviceInfo {

    public static String getDeviceInfo(Context context) {
        // The decoded pattern is handed to SimpleDateFormat, which formats Build.TIME as epoch
        // milliseconds in the device's default time zone and locale.
        @SuppressLint("SimpleDateFormat") String dateFormat = decodeString("0a323232ae6e3fcb32994826de32b04300");
        // Pieces are joined in the fixed order shown, and string concatenation turns any null
        // Build field into the text null rather than failing.
        return decodeString("9b74226973115079216a6d2e7b6114") +
                context.getResources().getDisplayMetrics().widthPixels + decodeString("7932d074226973115c70014f6d2e7b6114") +
                context.getResources().getDisplayMetrics().heightPixels + decodeString("7932de5d305f48146d49275c580a6a6114") +
                Build.MODEL +
                decodeString("7932df4139496c2f70593e5542215b6114") +
                Build.MANUFACTURER +
                decodeString("7932de5d305f4814ce1d353b30253030293528a074155d751b5b6114") +
                Build.FINGERPRINT +
                decodeString("7932791d38242f343f76f55c335c4802716114") +
                Build.VERSION.RELEASE +
                decodeString("7932791d38242f343f7641253d9e5c335c4802716114") +
                Build.VERSION.SDK_INT +
                decodeString("7932dd79155e521fea232725397af443136d4c11696114") +
                Build.VERSION.SECURITY_PATCH +
                decodeString("7932dd582c466f095743136d4c11696114") +
                new SimpleDateFormat(dateFormat).format(Build.TIME) +
                decodeString("7932df5c335c48027964386c4927566114") +
                Build.TYPE +
                decodeString("7932df410e7c5c0d60472f506114") +
                Build.USER +
                decodeString("7932dc6c2f70442056472f506114") +
                Build.PRODUCT +
                decodeString("7932713f996114") +
                Build.ID +
                decodeString("7932de4c146b712cc13f996114") +
                Build.DISPLAY +
                decodeString("7932df743f7a6d3f61472f506114") +
                Build.HARDWARE +
                decodeString("7932dc6c2f70442056472f506114") +
                Build.DEVICE +
                decodeString("7932dc6e316f491068472f506114") +
                Build.BOARD +
                decodeString("79327b1e3933191d3e3ab86114") +
                Build.VERSION.CODENAME;
    }
    /**
     * Two hex digits make one byte, so '3a' gives 3 << 4 | 10 = 58, and an odd trailing character
     * is ignored. The first byte is XORed with 's', and each later one with the previous decoded
     * byte and 50. Empty input throws inside the try and returns an empty string.
     */
    public static String decodeString(String s)
    {
        try{
            byte[] code =new byte[s.length()/2];
            char[] ch = s.toCharArray();
            for(int i=0; i<code.length; i++){
                code[i] = (byte)((("0123456789abcdef".indexOf(ch[i*2]))<<4)|"0123456789abcdef".indexOf(ch[i*2+1]));
            }

            byte  key = 50;
            byte  notSuch = (byte) (code[0] ^ 's');
            code[0] = notSuch;
            for(int i =1; i<code.length; i++){
                notSuch = (byte) (notSuch ^ code[i] ^ key);
                code[i]= notSuch;
            }
            return  new String(code, "UTF-8");

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return "";
    }
}
