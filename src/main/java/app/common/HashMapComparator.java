/*
 * Sorts raw HashMaps by the text of the value stored under one decoded key. decodeString reverses
 * a hex and XOR chain to produce both the key and the special value.
 */
package app.common;

import java.util.Comparator;
import java.util.HashMap;

// 键值等于特定值的项排在最后，其余按该键值升序排列
@SuppressWarnings("rawtypes")
public final class HashMapComparator implements Comparator {

    @Override
    public final int compare(Object obj1, Object obj2) {
        HashMap h1 = (HashMap) obj1;
        HashMap h2 = (HashMap) obj2;
        // The second map is tested first, so a special value there returns -1 before the first map
        // is looked at. A missing key compares as the text null, and ordering is by character, so
        // 10 sorts before 9.
        return String.valueOf(h2.get(decodeString("75332d3d3a2d"))).equals(decodeString("26")) ? -1 :
        String.valueOf(h1.get(decodeString("75332d3d3a2d"))).equals(decodeString("26")) ? 1 :
        String.valueOf(h1.get(decodeString("75332d3d3a2d"))).compareTo(String.valueOf(h2.get(decodeString("75332d3d3a2d"))));
    }


    public static String decodeString(String s){
        try{
            byte[] code =new byte[s.length()/2];
            char []ch = s.toCharArray();
            for(int i=0; i<code.length; i++){
                code[i] = (byte)((("0123456789abcdef".indexOf(ch[i*2]))<<4)|"0123456789abcdef".indexOf(ch[i*2+1]));
            }

            byte  key = 42;
            byte  notSuch = (byte) (code[0] ^ 5);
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
