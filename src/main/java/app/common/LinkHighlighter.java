/*
 * Rewrites a TextView's text so that every match of a decoded regular expression is underlined and
 * wrapped in a clickable UrlSpan. linkify gathers each match's text and its start and end offsets
 * into the urls and ranges lists. It then copies the original text piece by piece into a new
 * SpannableStringBuilder, alternating the plain gaps with the styled matches. The lists and
 * matcher are fields cleared at the start of each call, so one instance holds only the results of
 * its latest call.
 */
package app.common;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LinkHighlighter {
    public final int spanFlags;
    /**
     * This is initialised before the constructor body runs; pattern() uses only its own decoder,
     * so no constructor field is needed yet.
     */
    public final Pattern pattern = Pattern.compile(pattern());
    public final LinkedList<String> urls  = new LinkedList<>();
    public final LinkedList<Range> ranges = new LinkedList<>();
    public Matcher matcher;
    public final Context context;

    public volatile static LinkHighlighter instance;

    public LinkHighlighter(FragmentActivity context) {
        spanFlags = SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE;
        this.context = context;
    }

    public final void linkify(TextView textView) {
        // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the spans
        // render but do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = textView.getText();
        urls.clear();
        ranges.clear();
        if (text == null) text = "";
        matcher = pattern.matcher(text);
        while (matcher.find()) {
            Range range = new Range();
            range.start = matcher.start();
            range.end = matcher.end();
            urls.add(matcher.group());
            ranges.add(range);
        }
        SpannableStringBuilder bulla = new SpannableStringBuilder();
       if(urls.size()>0){
           // With several matches, each loop pass appends the match plus the text up to the next
           // match, and the first pass also adds the text before the first match. For text 'a X b
           // Y c' matched at 2-3 and 6-7, pass 0 adds 'a ', 'X' and ' b '. Pass 1, the last, adds
           // 'Y' and the tail ' c'.
           if (urls.size() != 1){
            for (int i = 0; i < urls.size(); i++) {
                String u = urls.get(i);
                UrlSpan span = new UrlSpan(context, u);
                             if(i==0){
                                 bulla.append(text.toString().substring(0,ranges.get(0).start));
                                }
                             if(i==urls.size()-1){
                                int start =bulla.length();
                                bulla.append(urls.get(i),new UnderlineSpan(),spanFlags);
                                int end =bulla.length();
                                // A zero-length match has end equal to start, so it is appended
                                // without a clickable span.
                                if (start >= 0 && end > 0 && end > start) {
                                    bulla.setSpan(span, start, end, spanFlags);
                                }
                                bulla.append(text.toString().substring(ranges.get(i).end));
                               }
                             if(i!=urls.size()-1){
                                int start =bulla.length();
                                bulla.append(urls.get(i),new UnderlineSpan(),spanFlags);
                                int end =bulla.length();
                                if (start >= 0 && end > 0 && end > start) {
                                    bulla.setSpan(span, start, end, spanFlags);
                                }
                                // Gaps are cut from the original text using the stored offsets,
                                // which stay valid because that string is not changed.
                                bulla.append(text.toString().substring(ranges.get(i).end, ranges.get(i + 1).start));
                              }
                //将 url设为下划线
                               
                }
            
            }else{
                // With a single match, copy the prefix, the styled match and everything after it.
                bulla.append(text.toString().substring(0,ranges.get(0).start));
                String u =urls.get(0);
                UrlSpan span = new UrlSpan(context, u);
                int start =bulla.length();
                bulla.append(u,new UnderlineSpan(),spanFlags);
                int end =bulla.length();
                if (start >= 0 && end > 0 && end > start) {
                    bulla.setSpan(span, start, end, spanFlags);
                }
                bulla.append(text.toString().substring(ranges.get(0).end));
            }
      } else{
            // With no matches, the text is copied unchanged but still replaces the view's text.
            bulla.append(text);
       }
        textView.setText(bulla);
    }

    public final class Range {
        public int end;
        public int start;
    }

    /**
     * Hex pairs become bytes. The first is XORed with 'z', and each later one with the previous
     * decoded byte and 68.
     */
    private String decodeString(String s){
        try{
            byte[] code =new byte[s.length()/2];
            char[] ch = s.toCharArray();
            for(int i=0; i<code.length; i++){
                code[i] = (byte)((("0123456789abcdef".indexOf(ch[i*2]))<<4)|"0123456789abcdef".indexOf(ch[i*2+1]));
            }

            byte  key = 68;
            byte  notSuch = (byte) (code[0] ^ 'z');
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

    private String pattern(){
        String str = "524404584440485e56404850584440471e575144424544377e08137f28332e59502136353634323336317e08137f283343620d5a5e0f101110372f595020620e595b0a6536312f595020620e595b0a6536312f595020620e595b0a6536312f595020620e595b0a10444556252f595020620e595c0d10474643307e08137f28332e5950213e473e47364546171734334752071044377e08137f28332e59502136353634323336317e08137f283343620d5a5e0f101110372f595020620e595b0a6536312f595020620e595b0a6536312f595020620e595b0a6536312f595020620e595b0a10444556252f595020620e595c0d10474643307e08137f28332e5950213e473e47364546171734334752";
        return decodeString(str);
    }
}
