/*
 * Shows a paged list of entries for a query string, fetched over HTTP and refreshed through a
 * pull-to-refresh layout. Setting up the view triggers a refresh, which resets the page counter to
 * 1, fetches the first page, parses it into maps and installs a new adapter over the shared list.
 * Loading more fetches the next page, appends its maps to that same list and notifies the existing
 * adapter of the inserted range. The page counter is shared by both paths, and a failed load-more
 * rolls it back. Request URL parts and response markers come from two-hex-digit strings passed
 * through small chained-XOR decoders.
 */
package com.ralverel.ph.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.ralverel.ph.adapter.VxatApkAdapter;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.base.BaseFragment;
import com.ralverel.ph.databinding.FragmentVxatApkBinding;

import app.callback2.CallbackDispatcher;
import app.common.AppUtils;
import app.common.ResponseCallback;
import com.google.gson.JsonParseException;
import http.RequestBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class VxatApkFragment extends BaseFragment<FragmentVxatApkBinding> {
    /**
     * Query text that is URL-encoded into every request; restored from the fragment arguments in
     * onInitView.
     */
    private String string;
    /**
     * Page counter: reset to 1 on refresh, raised before each load-more request and lowered again
     * if that request fails.
     */
    private int ye = 1;
    /**
     * Every item shown so far; the adapter is built over this list object, so appends to it reach
     * the adapter.
     */
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Only the items of the latest extra page, kept apart so their count gives the inserted range.
     */
    private final ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();

    // The fragment manager recreates a restored fragment with no arguments; the word comes back from its arguments.
    public VxatApkFragment() {
    }

    /**
     * Saves the query in the arguments as well, since onInitView reads it back from there rather
     * than from the field.
     */
    public VxatApkFragment(String string) {
        this.string = string;
        Bundle arguments = new Bundle();
        arguments.putString("string", string);
        setArguments(arguments);
    }

    // Hex-decodes s and undoes a chained XOR derived from key i
    public static String stringDecrypt(String s, int i) {
        try {
            // Two characters make one byte, so an odd trailing character is ignored.
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int n = 0; n < length; n++) {
                int pos = n * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[n] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // With the key 90 the mask is 0x5A ^ 0x65 = 0x3F.
            byte mask = (byte) (i ^ 0x65);
            byte last = (byte) (bytes[0] ^ 0x75);
            bytes[0] = last;
            // Each byte is XORed with the previous decoded byte and the mask, e.g. encoded bytes
            // 0x10, 0x20 with mask 0x3F give 0x10 ^ 0x75 = 0x65, then 0x65 ^ 0x20 ^ 0x3F = 0x7A.
            for (int n = 1; n < length; n++) {
                last = (byte) (last ^ bytes[n] ^ mask);
                bytes[n] = last;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentVxatApkBinding binding, FragmentActivity context) {
        // requireArguments throws if the fragment was created without arguments.
        string = requireArguments().getString("string");
        // A large cache keeps item views alive instead of rebinding them while scrolling.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(refreshLayout -> refreshFirstPage(binding, refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadNextPage(binding, refreshLayout));
        // Fires the refresh listener, so the first page loads as soon as the view is set up.
        binding.srl.autoRefresh();
    }

    /**
     * Nothing to do here; loading already starts from onInitView.
     */
    @Override
    public void lazyLoad() {
    }

    /**
     * Must only be called after onInitView, because it uses the binding and relies on the
     * listeners set there.
     */
    public void refresh(String string) {
        this.string = string;
        binding.srl.autoRefresh();
    }

    private void refreshFirstPage(FragmentVxatApkBinding binding, RefreshLayout refreshContext) {
        ye = 1;
        var r = new RequestBuilder();
        // URL is a decoded prefix, the encoded query, a decoded middle part and the page number.
        r.url = stringDecrypt("", 90) + Uri.encode(string) + stringDecrypt("", 90) + ye;
        r.build().enqueue(new VxatApkFragment$2(this) {
            @Override
            @SuppressLint("SimpleDateFormat")
            public final void onSuccess(Object o) {
                String s = (String) o;
                // The spinner is stopped before parsing, so it also stops when parsing fails.
                binding.srl.finishRefresh(true);
                try {
                    // A refresh replaces the whole list rather than adding to it.
                    outer.listmap.clear();
                    // The response is cut down to the text between markers and then split into one
                    // chunk per item.
                    var items = AppUtils.substringBetween(AppUtils.substringBetween(s, decrypt(""), decrypt("")), decrypt(""), "").split(decrypt(""));
                    if (items.length != 0) {
                        for (int i = 0; i < items.length; i++) {
                            var map = new HashMap<String, Object>();
                            map.put(decrypt(""), AppUtils.substringBetween(items[i], decrypt(""), decrypt("")));
                            map.put(decrypt(""), AppUtils.substringBetween(items[i], decrypt(""), decrypt("")));
                            map.put(decrypt(""), AppUtils.substringBetween(items[i], decrypt(""), decrypt("")));
                            // The fourth value joins two extracted pieces with a decoded
                            // separator.
                            map.put(decrypt(""), AppUtils.substringBetween(items[i], decrypt(""), decrypt("")) + decrypt("") + AppUtils.substringBetween(items[i], decrypt(""), decrypt("")));
                            outer.listmap.add(map);
                        }

                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        // A fresh adapter is set on each refresh; load-more later depends on this
                        // adapter existing.
                        BaseAdapter adapter = new VxatApkAdapter(outer.listmap);
                        adapter.setOnItemClickListener(new CallbackDispatcher(11, this));
                        binding.rv.setAdapter(adapter);
                    }
                } catch (JsonParseException | NullPointerException | StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }

            // Hex-decodes s and undoes a chained XOR
            public static String decrypt(String s) {
                try {
                    int length = s.length() / 2;
                    char[] chars = s.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int n = 0; n < length; n++) {
                        int pos = n * 2;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[n] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    // This callback's decoder uses its own constants: mask 64 and 0x64 for the
                    // first byte.
                    byte mask = (byte) 64;
                    byte last = (byte) (bytes[0] ^ 0x64);
                    bytes[0] = last;
                    for (int n = 1; n < length; n++) {
                        last = (byte) (last ^ bytes[n] ^ mask);
                        bytes[n] = last;
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final void onError(Exception e) {
                // Stops the spinner as failed; the list and page counter stay as they were.
                binding.srl.finishRefresh(false);
            }
        });
    }

    public void loadNextPage(FragmentVxatApkBinding binding, RefreshLayout refreshContext) {
        // Raised before the request; onError undoes it, so the next attempt asks for the same
        // page.
        ye++;
        var r = new RequestBuilder();
        r.url = stringDecrypt("", 90) + Uri.encode(string) + stringDecrypt("", 90) + ye;
        r.build().enqueue(new ResponseCallback(2) {
            @Override
            @SuppressLint("SimpleDateFormat")
            public final void onSuccess(Object o) {
                String s = (String) o;
                binding.srl.finishLoadMore(true);
                try {
                    // Holds only this page so that its size gives the notified range.
                    morelistmap.clear();
                    var items = AppUtils.substringBetween(AppUtils.substringBetween(s, decrypt(""), decrypt("")), decrypt(""), "").split(decrypt(""));
                    if (items.length != 0) {
                        for (int i = 0; i < items.length; i++) {
                            var map = new HashMap<String, Object>();
                            map.put(decrypt(""), AppUtils.substringBetween(items[i], decrypt(""), decrypt("")));
                            map.put(decrypt(""), AppUtils.substringBetween(items[i], decrypt(""), decrypt("")));
                            map.put(decrypt(""), AppUtils.substringBetween(items[i], decrypt(""), decrypt("")));
                            map.put(decrypt(""), AppUtils.substringBetween(items[i], decrypt(""), decrypt("")) + decrypt("") + AppUtils.substringBetween(items[i], decrypt(""), decrypt("")));
                            morelistmap.add(map);
                        }

                        // Appending to the shared list makes the new items visible to the adapter
                        // set during refresh.
                        listmap.addAll(morelistmap);
                        binding.rv.setItemViewCacheSize(listmap.size());
                        // The start index is the old size, e.g. 20 items plus 10 new gives size 30
                        // and an insert at 20 of 10. With no adapter set yet, requireNonNull
                        // throws a NullPointerException, which the catch below logs.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                    }
                } catch (JsonParseException | NullPointerException | StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }

            // Hex-decodes s and undoes a chained XOR
            public static String decrypt(String s) {
                try {
                    int length = s.length() / 2;
                    char[] chars = s.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int n = 0; n < length; n++) {
                        int pos = n * 2;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[n] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    // Mask 6 and 0x24 for the first byte, unlike the other two decoders.
                    byte mask = (byte) 6;
                    byte last = (byte) (bytes[0] ^ 0x24);
                    bytes[0] = last;
                    for (int n = 1; n < length; n++) {
                        last = (byte) (last ^ bytes[n] ^ mask);
                        bytes[n] = last;
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final void onError(Exception e) {
                binding.srl.finishLoadMore(false);
                // Rolls the page counter back so that a retry fetches the failed page again.
                ye--;
            }
        });
    }
}
