/*
 * Shows a paged list of video entries, fetched over HTTP, in a pull-to-refresh RecyclerView. The
 * fragment arguments supply a base URL and a query part, and each request URL joins both with the
 * page number. A refresh resets the page to 1, parses the JSON response and installs a new adapter
 * over a fresh list. Load-more increments the page, appends the parsed items to listmap and
 * notifies the attached adapter of the inserted range. The refresh listener, the load-more
 * listener and refresh(String) all go through the two loaders, which share the page counter.
 */
package com.ralverel.ph.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.common.ResponseCallback;
import com.ralverel.ph.adapter.RalverelVideoListAdapter;
import com.ralverel.ph.base.BaseFragment;
import com.ralverel.ph.databinding.FragmentRalverelVideoBinding;
import app.callback2.ActivityCallbackAdapter;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import http.RequestBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class RalverelVideoFragment extends BaseFragment<FragmentRalverelVideoBinding> {
    /**
     * Current full item list, replaced as a whole by each first-page load and grown in place by
     * each next-page load.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Items parsed from the latest next-page response, kept so their count can set the inserted
     * range.
     */
    private ArrayList<HashMap<String,Object>> morelistmap = new ArrayList<>();
    private String url;
    private String string;
    /**
     * Number of the last requested page; loadNextPage raises it before requesting and lowers it
     * again on a network error.
     */
    private int page = 1;

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentRalverelVideoBinding binding, FragmentActivity activity) {
        // A cache this large keeps nearly every bound item view alive instead of recycling it,
        // which costs memory but avoids rebinding.
        binding.rv.setItemViewCacheSize(9999);
        // Without arguments, url and string stay null, and Java string concatenation puts the text
        // null into the request URLs.
        if (getArguments() != null) {
            url = getArguments().getString(stringDecrypt("", 56));
            string = getArguments().getString(stringDecrypt("", 56));
        }
        // The listeners must be attached before autoRefresh, because autoRefresh fires the refresh
        // listener and so starts the first page load.
        binding.srl.setOnRefreshListener(refreshLayout -> loadFirstPage(binding, refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadNextPage(binding, refreshLayout));
        binding.srl.autoRefresh();

    }

    /**
     * Resets to page 1 and builds the URL as url, a separator, string, a separator, then the page
     * number, so every refresh ends in 1. finishRefresh runs before parsing, so the spinner stops
     * even when the body cannot be parsed.
     */
    private void loadFirstPage(FragmentRalverelVideoBinding binding, RefreshLayout refreshLayout) {
        page = 1;
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.url = url+stringDecrypt("", 56)+string+stringDecrypt("", 56)+page;
        requestBuilder.build().enqueue(new ResponseCallback(2) {
            @Override
            public void onError(Exception e) {
                binding.getRoot().finishRefresh(false);
            }
            @Override
            public void onSuccess(Object responseString) {
                binding.getRoot().finishRefresh(true);
                try {
                    // Gson returns null for an empty body, so map.get then throws, and the catch
                    // leaves the old list and adapter in place.
                    HashMap<String, Object> map = new Gson().fromJson((String) responseString, new StringObjectMapTypeToken12().type);
                    // The chosen entry is turned back into JSON and parsed again as a list of
                    // maps, giving listmap the type the adapter takes.
                    String str2 = new Gson().toJson(map.get(decryptString("")));
                    listmap = new Gson().fromJson(str2, new StringObjectMapListTypeToken9().type);
                    // Starting an AutoTransition on the RecyclerView animates the swap to the new
                    // adapter.
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    // Each refresh builds a new adapter over the newly parsed listmap, and later
                    // load-more calls notify whichever adapter is attached at that time.
                    RalverelVideoListAdapter mAdapter = new RalverelVideoListAdapter(listmap);
                    mAdapter.setOnItemClickListener(new ActivityCallbackAdapter(12, new RalverelVideoFragment$2(RalverelVideoFragment.this)));
                    binding.rv.setAdapter(mAdapter);
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            // Turns each pair of characters into one byte, using each character's position in KEY
            // as the high and low nibble. It then undoes a chained XOR: the first byte is XORed
            // with 'u', and each later byte with the previous output byte and the constant 38. An
            // odd trailing character is ignored, and any exception, including an input that is too
            // short, prints the trace and returns the fallback literal.
            public static String decryptString(String encryptedHex) {
                String KEY = "";
                try {
                    // 将十六进制字符串转换为字节数组
                    int length = encryptedHex.length() / 2;
                    byte[] encryptedBytes = new byte[length];
                    char[] hexChars = encryptedHex.toCharArray();
                    for (int i = 0; i < length; i++) {
                        // indexOf returns -1 for a character that is not in KEY; shifted and ORed,
                        // that sets all bits, giving byte value -1.
                        int high = KEY.indexOf(hexChars[i * 2]) << 4;
                        int low = KEY.indexOf(hexChars[i * 2 + 1]);
                        encryptedBytes[i] = (byte)(high | low);
                    }

                    byte[] keyBytes = new byte[length];
                    keyBytes[0] = (byte)('u');
                    byte key = (byte)38;
                    for (int i = 1; i < length; i++) {
                        keyBytes[i] = key;
                    }

                    // 逐字节解密
                    byte[] decryptedBytes = new byte[length];
                    decryptedBytes[0] = (byte)(encryptedBytes[0] ^ keyBytes[0]);
                    for (int i = 1; i < length; i++) {
                        // Each output byte depends on the one before it, so one wrong input byte
                        // spoils every byte after it.
                        int xorResult = decryptedBytes[i - 1] ^ encryptedBytes[i];
                        decryptedBytes[i] = (byte)(xorResult ^ keyBytes[i]);
                    }

                    // 将解密后的字节转换为字符串
                    return new String(decryptedBytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
        });
    }

    /**
     * Increments page first so the URL asks for the next page. It also sends the WebView default
     * user agent as a header value, which loadFirstPage does not.
     */
    public void loadNextPage(FragmentRalverelVideoBinding binding, RefreshLayout refreshLayout) {
        page++;
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.url = url + stringDecrypt("", 56) + string + stringDecrypt("", 56) + page;
        requestBuilder.addHeader(stringDecrypt("", 56), WebSettings.getDefaultUserAgent(context));
        requestBuilder.build().enqueue(new ResponseCallback(2) {
            @Override
            public void onError(Exception e) {
                binding.getRoot().finishLoadMore(false);
                // Undoing the increment makes the next load-more ask for the same page again.
                page--;
            }

            @Override
            public void onSuccess(Object responseString) {
                binding.getRoot().finishLoadMore(true);
                try {
                    morelistmap.clear();
                    HashMap<String, Object> map = new Gson().fromJson((String) responseString, new StringObjectMapTypeToken().type);
                    String obj = new Gson().toJson(map.get(decryptFixedString()));
                    morelistmap = (new Gson().fromJson(obj, new StringObjectMapListTypeToken18().type));
                    listmap.addAll(morelistmap);
                    // The inserted range starts where the old list ended: with 20 items and 10 new
                    // ones, the size becomes 30 and the range is start 20, count 10.
                    // requireNonNull throws when no adapter is set yet, and the
                    // NullPointerException catch absorbs it.
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            // Uses the same chained XOR as decryptString, but with a fixed length of four bytes,
            // so it reads exactly eight characters and uses 'b' and 53 as keys. An input that is
            // too short throws and returns the fallback literal.
            public static String decryptFixedString() {
                String KEY = "";
                try {
                    String encryptedHex = "";

                    // 将十六进制字符串转换为字节数组
                    int length = 4;
                    byte[] encryptedBytes = new byte[length];
                    char[] hexChars = encryptedHex.toCharArray();
                    for (int i = 0; i < length; i++) {
                        int high = KEY.indexOf(hexChars[i * 2]) << 4;
                        int low = KEY.indexOf(hexChars[i * 2 + 1]);
                        encryptedBytes[i] = (byte)(high | low);
                    }

                    byte[] keyBytes = new byte[length];
                    keyBytes[0] = (byte)('b');
                    byte key = (byte)53;
                    for (int i = 1; i < length; i++) {
                        keyBytes[i] = key;
                    }

                    // 逐字节解密
                    byte[] decryptedBytes = new byte[length];
                    decryptedBytes[0] = (byte)(encryptedBytes[0] ^ keyBytes[0]);
                    for (int i = 1; i < length; i++) {
                        int xorResult = decryptedBytes[i - 1] ^ encryptedBytes[i];
                        decryptedBytes[i] = (byte)(xorResult ^ keyBytes[i]);
                    }

                    // 将解密后的字节转换为字符串
                    return new String(decryptedBytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
        });
    }

    /**
     * Replaces the query part and triggers autoRefresh, which runs loadFirstPage again through the
     * refresh listener and resets page to 1.
     */
    public void refresh(String str) {
        string = str;
        binding.srl.autoRefresh();
    }
    /**
     * Uses the same nibble lookup and chained XOR as decryptString, with 'e' for the first byte
     * and KeyNumber ^ 0x57 for the rest. Every call in this class passes 56, which gives 0x38 ^
     * 0x57 = 0x6F.
     */
    public static String stringDecrypt(String encryptedHex, int KeyNumber) {
        String KEY = "";
        try {
            // 将十六进制字符串转换为字节数组
            int length = encryptedHex.length() / 2;
            byte[] encryptedBytes = new byte[length];
            char[] hexChars = encryptedHex.toCharArray();
            for (int i = 0; i < length; i++) {
                int high = KEY.indexOf(hexChars[i * 2]) << 4;
                int low = KEY.indexOf(hexChars[i * 2 + 1]);
                encryptedBytes[i] = (byte) (high | low);
            }

            byte[] keyBytes = new byte[length];
            keyBytes[0] = (byte) ('e');
            byte key = (byte) (KeyNumber ^ 0x57);
            for (int i = 1; i < length; i++) {
                keyBytes[i] = key;
            }

            // 逐字节解密
            byte[] decryptedBytes = new byte[length];
            decryptedBytes[0] = (byte) (encryptedBytes[0] ^ keyBytes[0]);
            for (int i = 1; i < length; i++) {
                int xorResult = decryptedBytes[i - 1] ^ encryptedBytes[i];
                decryptedBytes[i] = (byte) (xorResult ^ keyBytes[i]);
            }

            // 将解密后的字节转换为字符串
            return new String(decryptedBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
