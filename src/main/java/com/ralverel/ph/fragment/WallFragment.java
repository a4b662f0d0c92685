/*
 * Shows a paged grid of items fetched over HTTP, driven by the refresh layout srl's
 * pull-to-refresh and load-more events. The constructor flag is picks one of two variants for both
 * paths: WallTwoAdapter in two columns or WallOneAdapter in three, each with its own item click
 * listener and its own key-decoding routine. doRefresh resets the page offset ye to 0, requests a
 * URL built from decoded pieces around string and ye, unwraps two nested JSON levels into listmap
 * and installs a fresh adapter. doLoadMore advances ye by 30, appends the next page to listmap and
 * notifies the adapter already installed; if no refresh has installed one, the resulting
 * NullPointerException is caught and logged.
 */
package com.ralverel.ph.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import call.RequestCall;
import app.common.ResponseCallback;
import app.callback2.FabClickListener;
import http.RequestBuilder;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ralverel.ph.adapter.WallOneAdapter;
import com.ralverel.ph.adapter.WallTwoAdapter;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.base.BaseFragment;
import com.ralverel.ph.databinding.FragmentWallBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class WallFragment extends BaseFragment<FragmentWallBinding> {
    /**
     * Value placed in the middle of every request URL; refresh(String) replaces it before
     * reloading.
     */
    private String string;
    /**
     * Chosen once at construction; selects the adapter, column count and click listener in both
     * doRefresh and doLoadMore.
     */
    private boolean is;

    public WallFragment(String string, boolean is) {
        this.string = string;
        this.is = is;
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentWallBinding mBinding, FragmentActivity context) {
        // Lets RecyclerView keep up to 9999 off-screen item views cached instead of recycling
        // them, trading memory for fewer rebinds.
        mBinding.rv.setItemViewCacheSize(9999);
        mBinding.srl.setOnRefreshListener(refreshLayout -> doRefresh(mBinding, refreshLayout));
        mBinding.srl.setOnLoadMoreListener(refreshLayout -> doLoadMore(mBinding, refreshLayout));
        // Fires the refresh listener right away, so the first page loads as soon as the view is
        // set up.
        mBinding.srl.autoRefresh();
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Swaps the URL value and triggers doRefresh through the layout, which resets paging to offset
     * 0 for the new value.
     */
    public void refresh(String string){
        this.string = string;
        binding.srl.autoRefresh();
    }
    /**
     * Intermediate parsed JSON object, overwritten at each step of every response.
     */
    private HashMap<String,Object> map=new HashMap<String,Object>();
    /**
     * Rows shown by the grid: doRefresh replaces this list and doLoadMore appends to it in place
     * before notifying the current adapter of the added range.
     */
    private ArrayList<HashMap<String,Object>> listmap=new ArrayList<HashMap<String,Object>>();
    /**
     * Holds only the most recent page, so its size gives the count and start of the inserted
     * range.
     */
    private ArrayList<HashMap<String,Object>> listmap1=new ArrayList<HashMap<String,Object>>();
    /**
     * Paging offset: 0 after doRefresh, +30 before each load-more request, and -30 again when that
     * request fails, so after two loads it is 60 and a failed third goes 90 then back to 60.
     */
    private int ye = 0;

    /**
     * Decodes a hex-encoded, xor-chained string using the given key.
     */
    public static String stringDecrypt(String s, int i) {
        try {
            // Every two input characters become one byte; a trailing odd character is ignored.
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                // A character's position in the lookup string gives the high four bits, and the
                // next character's position gives the low four bits.
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // The per-call key comes from the argument i xored with a fixed constant.
            byte key = (byte) (i ^ 0x2e);
            // Only the first byte is xored with a fixed constant and not the key, seeding the
            // chain.
            byte prev = (byte) (bytes[0] ^ 5);
            bytes[0] = prev;
            for (int index = 1; index < length; index++) {
                // Each later byte is xored with the previous decoded byte and the key, so bytes
                // must be decoded strictly in order.
                prev = (byte) (prev ^ bytes[index] ^ key);
                bytes[index] = prev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any failure, such as input shorter than two characters making bytes[0] out of range,
            // is logged and yields an empty string instead of throwing.
            e.printStackTrace();
            return "";
        }
    }

    private void doRefresh(FragmentWallBinding mBinding, RefreshLayout smart) {
        // Starting from offset 0 means a refresh always requests the first page, whatever
        // load-more reached.
        ye = 0;
        RequestCall build;
        if(is){
            RequestBuilder builder = new RequestBuilder();
            // The URL is three decoded segments, all with key 82, surrounding string and the
            // offset ye.
            builder.url = stringDecrypt("",82) + string + stringDecrypt("",82) + ye + stringDecrypt("",82);
            build = builder.build();
            build.enqueue(new WallFragment$4(WallFragment.this) {
                @Override
                @SuppressLint("SimpleDateFormat")
                public void onSuccess(Object response) {

                    String responseInfo = (String) response;
                    // The refresh indicator is finished before parsing, so it stops even when the
                    // body fails to parse.
                    mBinding.srl.finishRefresh(true);
                    try {
                        Gson gson=new Gson();
                        // The body is read as a generic map first; the next two lines each
                        // re-serialize one entry with toJson and parse it again so nested values
                        // become HashMap and ArrayList types rather than Gson's default tree maps.
                        map= gson.fromJson(responseInfo, new TypeToken<HashMap<String,Object>>(){}.getType());
                        // A missing key gives null here, and the following map.get then throws a
                        // NullPointerException that the catch below logs.
                        map= gson.fromJson(gson.toJson(map.get(decrypt(""))), new TypeToken<HashMap<String,Object>>(){}.getType());
                        listmap= gson.fromJson(gson.toJson(map.get(decrypt(""))), new TypeToken<ArrayList<HashMap<String,Object>>>(){}.getType());
                        // Animates the grid's change when the new adapter is installed.
                        TransitionManager.beginDelayedTransition(mBinding.rv, new AutoTransition());
                        BaseAdapter adapter = new WallTwoAdapter(listmap);
                        // this is the anonymous callback, not the fragment.
                        adapter.setOnItemClickListener(new FabClickListener(13, this));
                        // The two-column grid belongs to the is == true variant.
                        mBinding.rv.setLayoutManager(new GridLayoutManager(context,2));
                        mBinding.rv.setAdapter(adapter);
                    } catch (JsonParseException|NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                // Same scheme as stringDecrypt, but with a fixed key of 24 and its own first-byte
                // constant in place of a key argument.
                public static String decrypt(String s) {
                    try {
                        int length = s.length() / 2;
                        char[] chars = s.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int index = 0; index < length; index++) {
                            int pos = index * 2;
                            int high = "".indexOf(chars[pos]) << 4;
                            bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                        }
                        byte key = (byte) 24;
                        byte prev = (byte) (bytes[0] ^ 0x7a);
                        bytes[0] = prev;
                        for (int index = 1; index < length; index++) {
                            prev = (byte) (prev ^ bytes[index] ^ key);
                            bytes[index] = prev;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    // Only the indicator is finished on failure; the old list and adapter stay in
                    // place.
                    mBinding.srl.finishRefresh(false);
                }
            });
        }else {
            RequestBuilder builder = new RequestBuilder();
            builder.url = stringDecrypt("",82) + string + stringDecrypt("",82) + ye + stringDecrypt("",82);
            build = builder.build();
            build.enqueue(new WallFragment$2(WallFragment.this) {
                @Override
                @SuppressLint("SimpleDateFormat")
                public void onSuccess(Object response) {

                    String responseInfo = (String) response;
                    mBinding.srl.finishRefresh(true);
                    try {
                        Gson gson=new Gson();
                        map= gson.fromJson(responseInfo, new TypeToken<HashMap<String,Object>>(){}.getType());
                        // Same two-level unwrapping as the other branch, with keys from this
                        // callback's own decrypt.
                        map= gson.fromJson(gson.toJson(map.get(decrypt(""))), new TypeToken<HashMap<String,Object>>(){}.getType());
                        listmap= gson.fromJson(gson.toJson(map.get(decrypt(""))), new TypeToken<ArrayList<HashMap<String,Object>>>(){}.getType());
                        TransitionManager.beginDelayedTransition(mBinding.rv, new AutoTransition());
                        BaseAdapter adapter = new WallOneAdapter(listmap);
                        // As above, this passed to the listener is the anonymous callback.
                        adapter.setOnItemClickListener(new com.google.android.material.search.ItemClickDispatcher2(7, this));
                        // The three-column grid belongs to the is == false variant.
                        mBinding.rv.setLayoutManager(new GridLayoutManager(context,3));
                        mBinding.rv.setAdapter(adapter);
                    } catch (JsonParseException|NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                // Same scheme with key 0, so each later byte is xored only with the previous
                // decoded byte.
                public static String decrypt(String s) {
                    try {
                        int length = s.length() / 2;
                        char[] chars = s.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int index = 0; index < length; index++) {
                            int pos = index * 2;
                            int high = "".indexOf(chars[pos]) << 4;
                            bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                        }
                        byte key = (byte) 0;
                        byte prev = (byte) (bytes[0] ^ 0x51);
                        bytes[0] = prev;
                        for (int index = 1; index < length; index++) {
                            prev = (byte) (prev ^ bytes[index] ^ key);
                            bytes[index] = prev;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    // Only the indicator is finished on failure; the offset stays 0 and the old
                    // rows remain.
                    mBinding.srl.finishRefresh(false);
                }
            });
        }
    }

    public void doLoadMore(FragmentWallBinding mBinding, RefreshLayout smart) {
        RequestCall build;
        if(is) {
            // The offset moves forward before the request so the URL asks for the next page, for
            // example 0 to 30 after the first refresh.
            ye = ye + 30;
            RequestBuilder builder = new RequestBuilder();
            builder.url = stringDecrypt("",82) + string + stringDecrypt("",82) + ye + stringDecrypt("",82);
            build = builder.build();
            build.enqueue(new ResponseCallback(2) {
                @Override
                public void onSuccess(Object response) {

                    String responseInfo = (String) response;
                    // Finished before parsing, so the load-more indicator stops even if the page
                    // is malformed.
                    mBinding.srl.finishLoadMore(true);
                    try {
                        Gson gson=new Gson();
                        map= gson.fromJson(responseInfo, new TypeToken<HashMap<String,Object>>(){}.getType());
                        map= gson.fromJson(gson.toJson(map.get(decrypt(""))), new TypeToken<HashMap<String,Object>>(){}.getType());
                        listmap1= gson.fromJson(gson.toJson(map.get(decrypt(""))), new TypeToken<ArrayList<HashMap<String,Object>>>(){}.getType());
                        // With 30 rows shown and a 30-row page, the list grows to 60 and the next
                        // line notifies 30 insertions starting at position 30.
                        listmap.addAll(listmap1);
                        TransitionManager.beginDelayedTransition(mBinding.rv, new AutoTransition());
                        // requireNonNull turns a missing adapter into a NullPointerException,
                        // which the catch below logs.
                        Objects.requireNonNull(mBinding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                    } catch (JsonParseException|NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                // Same scheme with key 0 and first-byte constant 0x62.
                public static String decrypt(String s) {
                    try {
                        int length = s.length() / 2;
                        char[] chars = s.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int index = 0; index < length; index++) {
                            int pos = index * 2;
                            int high = "".indexOf(chars[pos]) << 4;
                            bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                        }
                        byte key = (byte) 0;
                        byte prev = (byte) (bytes[0] ^ 0x62);
                        bytes[0] = prev;
                        for (int index = 1; index < length; index++) {
                            prev = (byte) (prev ^ bytes[index] ^ key);
                            bytes[index] = prev;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    mBinding.srl.finishLoadMore(false);
                    // Rolling the offset back makes a retry request the same page instead of
                    // skipping it.
                    ye = ye - 30;
                }
            });
        }else {
            ye = ye + 30;
            RequestBuilder builder = new RequestBuilder();
            builder.url = stringDecrypt("",82) + string + stringDecrypt("",82) + ye + stringDecrypt("",82);
            build = builder.build();
            build.enqueue(new ResponseCallback(2) {
                @Override
                public void onSuccess(Object response) {

                    String responseInfo = (String) response;
                    mBinding.srl.finishLoadMore(true);
                    try {
                        Gson gson=new Gson();
                        map= gson.fromJson(responseInfo, new TypeToken<HashMap<String,Object>>(){}.getType());
                        map= gson.fromJson(gson.toJson(map.get(decrypt(""))), new TypeToken<HashMap<String,Object>>(){}.getType());
                        // ListMapTypeToken describes the same list type as the inline token used
                        // in the other branch.
                        listmap1= gson.fromJson(gson.toJson(map.get(decrypt(""))), new ListMapTypeToken().getType());
                        listmap.addAll(listmap1);
                        TransitionManager.beginDelayedTransition(mBinding.rv, new AutoTransition());
                        // Start is the list size before appending, so the new page's rows are
                        // inserted at the end.
                        Objects.requireNonNull(mBinding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                    } catch (JsonParseException|NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                // Same scheme with key 57 and first-byte constant 0x36.
                public static String decrypt(String s) {
                    try {
                        int length = s.length() / 2;
                        char[] chars = s.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int index = 0; index < length; index++) {
                            int pos = index * 2;
                            int high = "".indexOf(chars[pos]) << 4;
                            bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                        }
                        byte key = (byte) 57;
                        byte prev = (byte) (bytes[0] ^ 0x36);
                        bytes[0] = prev;
                        for (int index = 1; index < length; index++) {
                            prev = (byte) (prev ^ bytes[index] ^ key);
                            bytes[index] = prev;
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    mBinding.srl.finishLoadMore(false);
                    // Rolling the offset back makes a retry request the same page instead of
                    // skipping it.
                    ye = ye - 30;
                }
            });
        }
    }
}
