/*
 * A ClickableSpan holding one string. A tap starts BrowserActivity with that string added as an
 * Intent extra under a decoded key.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ralverel.ph.BrowserActivity;

public final class UrlSpan extends ClickableSpan {
    public final Context context;
    public final String url;

    public UrlSpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        // The context LinkHighlighter passes is an activity, so startActivity needs no new-task
        // flag here.
        context.startActivity(new Intent(context, BrowserActivity.class).putExtra(decodeString("7c6a73"), url));
    }

    /**
     * Each hex pair becomes a byte. The first byte is XORed with 9, and each later one with the
     * previous decoded byte and 109. An empty string is returned on any failure.
     */
    private static String decodeString(String s){
        try{
            byte[] code =new byte[s.length()/2];
            char[] ch = s.toCharArray();
            for(int i=0; i<code.length; i++){
                code[i] = (byte)((("0123456789abcdef".indexOf(ch[i*2]))<<4)|"0123456789abcdef".indexOf(ch[i*2+1]));
            }

            byte  key = 109;
            byte  notSuch = (byte) (code[0] ^ 9);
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
