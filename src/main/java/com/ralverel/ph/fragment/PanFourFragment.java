/*
 * Fragment that fills a RecyclerView with items scraped from a text response and lets the user
 * pull to refresh or scroll to load more. refresh() stores a query string and triggers the refresh
 * listener; refreshData() resets the counter ye, requests, parses and installs a new adapter,
 * while loadMoreData() bumps ye and appends parsed items to the existing list. Both build the URL
 * and header text through stringDecrypt, and each response callback turns its literals into text
 * with its own decoder. The two lists and ye are shared between the refresh and load-more paths.
 */
package com.ralverel.ph.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ralverel.ph.adapter.PanTwoAdapter;
import com.ralverel.ph.base.BaseFragment;
import com.ralverel.ph.databinding.FragmentPanBinding;
import com.google.gson.JsonParseException;
import http.RequestBuilder;
import app.common.AppUtils;
import app.common.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Relies on BaseFragment supplying binding and context before onInitView's listeners can fire.
 */
public class PanFourFragment extends BaseFragment<FragmentPanBinding> {
    /**
     * Query text set by refresh() and URI-encoded into every request URL; must be set before the
     * first refresh.
     */
    private String string;
    /**
     * Backing list handed to the adapter, cleared on refresh and extended on load more.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Scratch list holding only the latest load-more batch, so its size gives the inserted range.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * Counter spliced into the URL: reset to 1 on refresh, raised before each load more and
     * lowered again if that request fails.
     */
    private int ye = 1;

    /**
     * The query is stored first because autoRefresh fires the refresh listener, which reads it
     * when building the URL.
     */
    public void refresh(String string) {
        this.string = string;
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentPanBinding binding, FragmentActivity context) {
        // Keeps up to 9999 offscreen item views cached instead of recycled.
        binding.rv.setItemViewCacheSize(9999);
        AppUtils.expandTouchArea(binding.rv, 10);
        binding.srl.setOnRefreshListener(refreshLayout -> refreshData(binding, refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMoreData(binding, refreshLayout));
    }

    @Override
    public void lazyLoad() {

    }

    public void refreshData(FragmentPanBinding binding, RefreshLayout refreshLayout) {
        ye = 1;
        RequestBuilder request = new RequestBuilder();
        // URL is fixed text around ye and the encoded query.
        request.url = stringDecrypt("", 25) + ye + stringDecrypt("", 25) + Uri.encode(string) + stringDecrypt("", 25);
        request.addHeader(stringDecrypt("", 25), WebSettings.getDefaultUserAgent(context));
        // The callbacks stop the refresh indicator; onSuccess stops it before parsing so a parse
        // error cannot leave it spinning.
        request.request().enqueue(new ResponseCallback(2) {
            @Override
            public void onSuccess(Object data) {
                String response = (String) data;
                binding.getRoot().finishRefresh(true);
                try {
                    // Cleared inside the try so old items are dropped even if parsing then fails.
                    listmap.clear();
                    String st1 = AppUtils.substringBetween(response, decodeString(""), decodeString(""));
                    String st2 = AppUtils.substringBetween(st1, decodeString(""), "");
                    // The response is narrowed twice by markers, then cut into one chunk per item.
                    String[] st3 = st2.split(decodeString(""));
                    // With no chunks the RecyclerView keeps whatever adapter it already had.
                    if (st3.length != 0) {
                        // Inside this loop string is the current chunk and hides the query field.
                        for (String string : st3) {
                            HashMap<String, Object> map = new HashMap<>();

                            // Each item map takes four fields cut from its chunk; the first gets
                            // fixed text prepended and the second has one substring replaced.
                            map.put(decodeString(""), decodeString("") + AppUtils.substringBetween(string, decodeString(""), decodeString("")));
                            map.put(decodeString(""), AppUtils.substringBetween(string, decodeString(""), decodeString("")).replace(decodeString(""), decodeString("")));
                            map.put(decodeString(""), AppUtils.substringBetween(string, decodeString(""), decodeString("")));
                            map.put(decodeString(""), AppUtils.substringBetween(string, decodeString(""), decodeString("")));

                            listmap.add(map);
                        }
                        // Animates the list change caused by swapping in a new adapter.
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        PanTwoAdapter adapter = new PanTwoAdapter(listmap);
                        // On click two fields of the tapped map are copied into the extras; if
                        // that throws, the activity is still opened without them.
                        adapter.setOnItemClickListener((view, data1, position) -> {
                            try {
                                HashMap<String, Object> map = data1;
                                Bundle bundle = new Bundle();
                                bundle.putString(decodeString(""), (String) map.get(decodeString("")));
                                bundle.putString(decodeString(""), (String) map.get(decodeString("")));
                                startActivity(new Intent(context, PanFiveActivty.class).putExtras(bundle));
                            } catch (Exception e) {
                                startActivity(new Intent(context, PanFiveActivty.class));
                            }
                        });
                        binding.rv.setAdapter(adapter);
                    }
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            // Decodes pairs of characters into bytes by their position in a lookup string, XORs
            // the first byte with a constant and each later byte with the already decoded previous
            // byte and the key, then builds text from the result. Any exception is printed and an
            // empty string returned.
            private String decodeString(String encoded) {
                try {
                    int len = encoded.length() / 2;
                    char[] d1 = encoded.toCharArray();
                    byte[] d2 = new byte[len];
                    for (int i = 0; i < len; i++) {
                        int p = i * 2;
                        int k = "".indexOf(d1[p]) << 4 | "".indexOf(d1[p + 1]);
                        d2[i] = (byte) k;
                    }
                    byte k = (byte) 55;
                    d2[0] = (byte) (d2[0] ^ 0x2c);
                    for (int i = 1; i < d2.length; i++) {
                        d2[i] = (byte) (d2[i] ^ d2[i - 1] ^ k);
                    }
                    return new String(d2, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onError(Exception e) {
                binding.getRoot().finishRefresh(false);
            }
        });
    }

    /**
     * ye is raised before the request so the URL asks for the next value.
     */
    public void loadMoreData(FragmentPanBinding binding, RefreshLayout refreshLayout) {
        ye++;
        RequestBuilder request = new RequestBuilder();
        request.url = stringDecrypt("", 25) + ye + stringDecrypt("", 25) + Uri.encode(string) + stringDecrypt("", 25);
        request.addHeader(stringDecrypt("", 25), WebSettings.getDefaultUserAgent(context));
        request.request().enqueue(new ResponseCallback(2) {
            @Override
            public void onSuccess(Object data) {
                String response = (String) data;
                binding.getRoot().finishLoadMore(true);
                try {
                    // Only this batch is held here; earlier items stay in listmap.
                    morelistmap.clear();

                    String st1 = AppUtils.substringBetween(response, decodeMoreString(""), decodeMoreString(""));
                    String st2 = AppUtils.substringBetween(st1, decodeMoreString(""), "");
                    String[] st3 = st2.split(decodeMoreString(""));
                    if (st3.length != 0) {
                        for (String string : st3) {
                            HashMap<String, Object> map = new HashMap<>();

                            map.put(decodeMoreString(""), decodeMoreString("") + AppUtils.substringBetween(string, decodeMoreString(""), decodeMoreString("")));
                            map.put(decodeMoreString(""), AppUtils.substringBetween(string, decodeMoreString(""), decodeMoreString("")).replace(decodeMoreString(""), decodeMoreString("")));
                            map.put(decodeMoreString(""), AppUtils.substringBetween(string, decodeMoreString(""), decodeMoreString("")));
                            map.put(decodeMoreString(""), AppUtils.substringBetween(string, decodeMoreString(""), decodeMoreString("")));
                            morelistmap.add(map);
                        }
                        // Appends to the list the adapter already holds, so no new adapter is
                        // made. requireNonNull throws if no refresh has set one, and that
                        // exception is caught below.
                        listmap.addAll(morelistmap);
                        // Start index is the old size: with 20 items and a batch of 10, listmap
                        // grows to 30 and the range is 30 - 10 = 20, count 10.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                    }

                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            // Same scheme as decodeString but with its own first-byte constant and key, so
            // literals made for one decoder do not fit the other.
            private String decodeMoreString(String encoded) {
                try {
                    int len = encoded.length() / 2;
                    char[] d1 = encoded.toCharArray();
                    byte[] d2 = new byte[len];
                    for (int i = 0; i < len; i++) {
                        int p = i * 2;
                        int k = "".indexOf(d1[p]) << 4 | "".indexOf(d1[p + 1]);
                        d2[i] = (byte) k;
                    }
                    byte k = (byte) 42;
                    d2[0] = (byte) (d2[0] ^ 9);
                    for (int i = 1; i < d2.length; i++) {
                        d2[i] = (byte) (d2[i] ^ d2[i - 1] ^ k);
                    }
                    return new String(d2, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onError(Exception e) {
                binding.getRoot().finishLoadMore(false);
                // Undoes the raise so the next load more asks for the same value again; a
                // successful response, even one that fails to parse, keeps the raised value.
                ye--;
            }
        });
    }

    /**
     * Static decoder for URL and header text; unlike the callback decoders its chaining key is
     * derived from the key argument.
     */
    public static String stringDecrypt(String d, int key) {
        try {
            int len = d.length() / 2;
            char[] d1 = d.toCharArray();
            byte[] d2 = new byte[len];
            for (int i = 0; i < len; i++) {
                int p = i * 2;
                int k = "".indexOf(d1[p]) << 4 | "".indexOf(d1[p + 1]);
                d2[i] = (byte) k;
            }
            // With the key of 25 used above, the chaining byte is 25 ^ 0x61 = 0x78.
            byte k = (byte) (key ^ 0x61);
            d2[0] = (byte) (d2[0] ^ 0x35);
            for (int i = 1; i < d2.length; i++) {
                d2[i] = (byte) (d2[i] ^ d2[i - 1] ^ k);
            }
            return new String(d2, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
