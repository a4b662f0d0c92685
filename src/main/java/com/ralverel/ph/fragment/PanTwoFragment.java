/*
 * Shows a paged list fetched over HTTP for a query term. Pull-to-refresh loads page one, and
 * load-more fetches the pages after it. refresh stores the term and starts the indicator, whose
 * listener calls doRefresh. doRefresh's callback rebuilds listmap and sets the adapter, while
 * doLoadMore's callback parses a page into morelistmap and appends it to listmap. Both paths share
 * the page counter ye, which is reset, advanced or rolled back.
 */
package com.ralverel.ph.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.ralverel.ph.base.BaseFragment;
import com.ralverel.ph.databinding.FragmentPanBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.common.AppUtils;
import app.common.ResponseCallback;
import com.google.gson.JsonParseException;
import http.RequestBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class PanTwoFragment extends BaseFragment<FragmentPanBinding> {

    /**
     * Every row shown. The adapter set on refresh wraps this very list, so it is cleared and
     * appended to, never replaced.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Rows of the latest load-more page only, kept to compute the inserted range.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * Query term placed in the request URL, set by refresh.
     */
    private String string;
    /**
     * Page number for the next request; 1 right after a refresh.
     */
    private int ye = 1;

    @Override
    public void lazyLoad() {

    }


    @Override
    public void onInitView(Bundle savedInstanceState, FragmentPanBinding binding, FragmentActivity activity) {
        // A cache this large keeps almost every created row view, so scrolling back need not
        // rebind it.
        binding.rv.setItemViewCacheSize(9999);
        AppUtils.expandTouchArea(binding.rv, 10);
        binding.srl.setOnRefreshListener(refreshLayout -> doRefresh(binding, refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> doLoadMore(binding, refreshLayout));
    }


    public void refresh(String string) {
        this.string = string;
        // The term must be stored first, because autoRefresh reaches doRefresh through the
        // listener set in onInitView, which reads it.
        binding.srl.autoRefresh();
    }

    /**
     * Gives the separate callback class access to the private list.
     */
    public static ArrayList getListmap(PanTwoFragment fragment) {
        return fragment.listmap;
    }

    // Decodes an obfuscated string constant; returns an empty string on failure.
    public static String stringDecrypt(String encoded, int key) {
        // Decodes like the callback's decoder, but the mask comes from key. With 55 (0x37) the
        // mask is 0x37 ^ 0x58 = 0x6F, and the first byte is XORed with 0x6E.
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte mask = (byte) (key ^ 0x58);
            byte value = (byte) (bytes[0] ^ 0x6e);
            bytes[0] = value;
            for (int index = 1; index < length; index++) {
                value = (byte) (value ^ bytes[index] ^ mask);
                bytes[index] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private void doRefresh(FragmentPanBinding binding, RefreshLayout refreshContext) {
        // Back to page 1, so the next load-more asks for page 2.
        ye = 1;
        RequestBuilder req = new RequestBuilder();
        // The URL is three fixed pieces with the page number and the URI-encoded term between
        // them. The header value is the system's default WebView user agent.
        req.url = stringDecrypt("", 55) + ye + stringDecrypt("", 55) + Uri.encode(string) + stringDecrypt("", 55);
        req.setHeader(stringDecrypt("", 55), WebSettings.getDefaultUserAgent(context));
        req.execute().enqueue(new PanTwoFragment$2(this, binding));
    }

    private void doLoadMore(FragmentPanBinding binding, RefreshLayout refreshContext) {
        // Advanced before the request is sent, so the URL carries the new page.
        ye++;
        RequestBuilder req = new RequestBuilder();
        req.url = stringDecrypt("", 55) + ye + stringDecrypt("", 55) + Uri.encode(string) + stringDecrypt("", 55);
        req.setHeader(stringDecrypt("", 55), WebSettings.getDefaultUserAgent(context));
        req.execute().enqueue(new ResponseCallback(2) {
            @Override
            public void onSuccess(Object data) {
                String result = (String) data;
                // Ends the load-more indicator before parsing, so parse failures cannot leave it
                // spinning.
                binding.getRoot().finishLoadMore(true);
                try {
                    // Only this page's rows are collected here; listmap keeps the earlier ones.
                    morelistmap.clear();
                    String[] datas = AppUtils.substringBetween(AppUtils.substringBetween(result, decodeString(""), decodeString("")), decodeString(""), "").split(decodeString(""));
                    // An empty split leaves listmap and the adapter unchanged.
                    if (datas.length == 0) {
                        return;
                    }
                    for (String string : datas) {
                        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                        stringObjectHashMap.put(decodeString(""), decodeString("") + AppUtils.substringBetween(string, decodeString(""), decodeString("")));
                        stringObjectHashMap.put(decodeString(""), AppUtils.substringBetween(string, decodeString(""), decodeString("")).replace(decodeString(""), decodeString("")));
                        stringObjectHashMap.put(decodeString(""), AppUtils.substringBetween(string, decodeString(""), decodeString("")));
                        stringObjectHashMap.put(decodeString(""), AppUtils.substringBetween(string, decodeString(""), decodeString("")));
                        morelistmap.add(stringObjectHashMap);
                    }
                    // Appending keeps the existing rows and adapter, unlike a refresh.
                    listmap.addAll(morelistmap);
                    // The insert position is the old size. With 20 rows and a page of 10, listmap
                    // grows to 30 and items 20 to 29 are announced. Without an adapter,
                    // requireNonNull throws and the catch swallows it, but the rows are already in
                    // listmap.
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            // Decodes an obfuscated string constant; returns an empty string on failure.
            public static String decodeString(String encoded) {
                // Same pair-to-byte and chained XOR steps as stringDecrypt, with a fixed mask of
                // 88 and a first-byte XOR of 0x68.
                try {
                    int length = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int pos = index * 2;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    byte mask = (byte) 88;
                    byte value = (byte) (bytes[0] ^ 0x68);
                    bytes[0] = value;
                    for (int index = 1; index < length; index++) {
                        value = (byte) (value ^ bytes[index] ^ mask);
                        bytes[index] = value;
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public void onError(Exception e) {
                binding.getRoot().finishLoadMore(false);
                // Rolls back the advance made in doLoadMore, so the failed page is requested again
                // next time.
                ye--;
            }
        });
    }
}
