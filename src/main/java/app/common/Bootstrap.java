/*
 * Loading the class sets initValue to 0 and runs warmUp on two fixed hex strings. warmUp parses
 * each character pair as a hex byte, rebuilds text by XOR chaining, and prints any exception
 * rather than rethrowing it.
 */
package app.common;

final public class Bootstrap {
    public final static int initValue;

    static {
            initValue = 0;
            warmUp("282f1e3b3f031b");
            warmUp("280d0516001205170d0904111c09040a1002");
    }

    public static void warmUp(String value) {
        try {
            byte[] code = new byte[value.length() / 2];
            char[] ch = value.toCharArray();
            for (int i = 0; i < code.length; i++) {
                code[i] = (byte) ((("0123456789abcdef".indexOf(ch[i * 2])) << 4) | "0123456789abcdef".indexOf(ch[i * 2 + 1]));
            }

            byte key = 30;
            // The first byte is XORed with 0x69, and each later byte with the previous result and
            // the key 30.
            byte notSuch = (byte) (code[0] ^ 0x69);
            code[0] = notSuch;
            for (int i = 1; i < code.length; i++) {
                notSuch = (byte) (notSuch ^ code[i] ^ key);
                code[i] = notSuch;
            }
            new String(code, "UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
