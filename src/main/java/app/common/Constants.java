/*
 * getConstant returns a fixed hex string turned back into text by decodeString. Each hex pair
 * becomes a byte. The first byte is XORed with 0x3b, and every later one with the byte decoded
 * just before it and the key 39. Any exception, such as from empty input, yields an empty string.
 */
package app.common;

public final class Constants {
    public static String getConstant() {
        return decodeString("682738");
    }
    private static String decodeString(String s){
        try{
            byte[] code =new byte[s.length()/2];
            char[] ch = s.toCharArray();
            for(int i=0; i<code.length; i++){
                code[i] = (byte)((("0123456789abcdef".indexOf(ch[i*2]))<<4)|"0123456789abcdef".indexOf(ch[i*2+1]));
            }

            byte  key = 39;
            byte  notSuch = (byte) (code[0] ^ 0x3b);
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
