/*
 * Shows a pull-to-refresh list of avatars for the address part held in str. Refresh fetches the
 * first page, which AvatarFragment$2 parses to replace the list and set the adapter. Load-more
 * fetches the next page and appends it through an anonymous callback that parses the same way.
 * Both callbacks share the raw entry list and the item list that backs the adapter, and ye tracks
 * the page last asked for. No request is sent while AppUtils.hasActiveInterface() returns true.
 */
package com.ralverel.ph.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.ralverel.ph.base.BaseFragment;
import com.ralverel.ph.databinding.FragmentAvatarBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.common.AppUtils;
import app.common.ResponseCallback;
import http.RequestBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

public class AvatarFragment extends BaseFragment<FragmentAvatarBinding> {
    /**
     * Items shown by the adapter; the same object for the fragment's whole life, only cleared,
     * refilled and appended to.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Batch parsed from the latest load-more page, which is then appended to listmap.
     */
    private ArrayList<HashMap<String, Object>> listmapa = new ArrayList<>();
    /**
     * Raw text pieces of the latest reply, replaced on every parse.
     */
    private ArrayList<String> list = new ArrayList<>();

    /**
     * Refresh sets this to 1, and load-more adds one before its request and takes it back on
     * failure. So after a refresh and one failed load-more it is 1 again, and page 2 is asked for
     * next time.
     */
    private int ye = 0;
    private String str;

    // The fragment manager recreates a restored fragment with no arguments; the address comes back from its arguments.
    public AvatarFragment() {
    }

    /**
     * Keeping the value in the arguments lets a fragment recreated through the no-argument
     * constructor get it back in onInitView.
     */
    public AvatarFragment(String str) {
        this.str = str;
        Bundle arguments = new Bundle();
        arguments.putString("str", str);
        setArguments(arguments);
    }

    /**
     * Uses the same decoding as the callbacks' decryptString, but the chaining key is the seed
     * XORed with a constant; every caller here passes 15.
     */
    public static String stringDecrypt(String encryptedString, int seed) {
        try {
            int byteLength = encryptedString.length() / 2;
            char[] encryptedChars = encryptedString.toCharArray();
            byte[] bytes = new byte[byteLength];
            for (int i = 0; i < byteLength; i++) {
                int index = i * 2;
                bytes[i] = (byte) (("".indexOf(encryptedChars[index]) << 4) | "".indexOf(encryptedChars[index + 1]));
            }
            byte key = (byte) (seed ^ 0x31);
            bytes[0] = (byte) (bytes[0] ^ 0x40);
            for (int i2 = 1; i2 < byteLength; i2++) {
                bytes[i2] = (byte) ((bytes[i2] ^ bytes[i2 - 1]) ^ key);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Accessors used by AvatarFragment$2
    public static ArrayList getRawEntries(AvatarFragment fragment) {
        return fragment.list;
    }

    /**
     * Replaces the reference, so a list fetched earlier by getRawEntries is no longer the
     * fragment's list.
     */
    public static void setRawEntries(AvatarFragment fragment, ArrayList list) {
        fragment.list = list;
    }

    /**
     * Returns the live list the adapter is built on, not a copy.
     */
    public static ArrayList getItems(AvatarFragment fragment) {
        return fragment.listmap;
    }

    /**
     * Left empty; the first load is started by autoRefresh in onInitView instead.
     */
    @Override
    public void lazyLoad() {
    }

    @Override
    public void onInitView(Bundle bundle, FragmentAvatarBinding viewBinding, FragmentActivity context) {
        // Reading the arguments covers both constructors; requireArguments throws if none were
        // set.
        str = requireArguments().getString("str");
        // Sets how many off-screen item views the RecyclerView keeps before recycling them.
        viewBinding.rv.setItemViewCacheSize(9999);
        AppUtils.expandTouchArea(viewBinding.rv,10);
        viewBinding.srl.setOnRefreshListener(srl -> refreshData(viewBinding, srl));
        viewBinding.srl.setOnLoadMoreListener(absFlvplayer -> loadMoreData(viewBinding, absFlvplayer));
        // Fires the refresh listener, so the first page loads as soon as the view is set up.
        viewBinding.srl.autoRefresh();
    }

    public void refreshData(FragmentAvatarBinding viewBinding, RefreshLayout srl) {
        // throws if the fragment is no longer attached
        requireContext();
        if (!AppUtils.hasActiveInterface()) {
            // Resetting the counter to 1 makes the next load-more ask for page 2.
            ye = 1;
            RequestBuilder request = new RequestBuilder();
            // The URL is a prefix, then str, then a suffix; the load-more URL also adds the page
            // number.
            request.url = stringDecrypt("", 15) + str + stringDecrypt("", 15);
            request.execute().enqueue(new AvatarFragment$2(this, viewBinding));
        }
    }

    private void loadMoreData(FragmentAvatarBinding viewBinding, RefreshLayout absFlvplayer) {
        // throws if the fragment is no longer attached
        requireContext();
        if (!AppUtils.hasActiveInterface()) {
            // The counter is raised before the request, and onFailure lowers it again.
            ye = ye + 1;
            RequestBuilder request = new RequestBuilder();
            request.url = stringDecrypt("", 15) + str + stringDecrypt("", 15) + ye + stringDecrypt("", 15);
            request.execute().enqueue(new ResponseCallback(2) {
                        @Override
                        public final void onSuccess(Object result) {
                            String response = (String) result;
                            viewBinding.srl.finishLoadMore(true);
                            try {
                                // Only the raw entries and the batch are cleared; listmap keeps
                                // the pages already shown.
                                list.clear();
                                listmapa.clear();
                                String[] arr = AppUtils.substringBetween(response, decryptString(""), decryptString("")).split(decryptString(""));
                                // A resizable copy, so the next clear() does not throw.
                                list = new ArrayList<>(Arrays.asList(arr));
                                for (int i = 0; i < list.size(); i++) {
                                    HashMap<String, Object> item = new HashMap<>();
                                    item.put(decryptString(""), decryptString("").concat(AppUtils.substringBetween(list.get(i), decryptString(""), decryptString(""))));
                                    item.put(decryptString(""), AppUtils.substringBetween(list.get(i), decryptString(""), decryptString("")));
                                    item.put(decryptString(""), AppUtils.substringBetween(list.get(i), decryptString(""), decryptString("")).trim());
                                    item.put(decryptString(""), decryptString("").concat(AppUtils.substringBetween(list.get(i), decryptString(""), decryptString(""))));
                                    listmapa.add(item);
                                }
                                // With 20 shown and 10 parsed, listmap grows to 30 and rows 20 to
                                // 29 are reported inserted.
                                listmap.addAll(listmapa);
                                TransitionManager.beginDelayedTransition(viewBinding.getRoot(), new AutoTransition());
                                // If no adapter has been set yet, requireNonNull throws and the
                                // catch below prints it, even though listmap already holds the new
                                // items.
                                Objects.requireNonNull(viewBinding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmapa.size(), listmapa.size());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Same decoding scheme as the other decoders here, with its own first-byte
                        // constant and key.
                        public static String decryptString(String encryptedString) {
                            try {
                                int byteLength = encryptedString.length() / 2;
                                char[] encryptedChars = encryptedString.toCharArray();
                                byte[] bytes = new byte[byteLength];
                                for (int i = 0; i < byteLength; i++) {
                                    int index = i * 2;
                                    bytes[i] = (byte) (("".indexOf(encryptedChars[index]) << 4) | "".indexOf(encryptedChars[index + 1]));
                                }
                                byte key = 110;
                                bytes[0] = (byte) (bytes[0] ^ 0x26);
                                for (int i2 = 1; i2 < byteLength; i2++) {
                                    bytes[i2] = (byte) ((bytes[i2] ^ bytes[i2 - 1]) ^ key);
                                }
                                return new String(bytes, "");
                            } catch (Exception e) {
                                e.printStackTrace();
                                return "";
                            }
                        }

                        @Override
                        public final void onFailure(Exception e) {
                            viewBinding.srl.finishLoadMore(false);
                            // Undoes the increment made before the request, so the same page is
                            // asked for next time.
                            ye = ye - 1;
                        }
                    });
        }
    }
}
