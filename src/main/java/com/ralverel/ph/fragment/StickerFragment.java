/*
 * Shows a paged sticker grid loaded over HTTP for a search word kept in the arguments. A pull to
 * refresh resets the page offset, fetches the first page and installs a fresh adapter. Loading
 * more moves the offset forward by 100 and appends the results to the list the adapter was built
 * on. The offset, the main list and the last loaded page are shared with the listener helper
 * classes through static accessors. refresh(String) changes the word and starts a new refresh.
 */
package com.ralverel.ph.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralverel.ph.adapter.StickerAdapter;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.base.BaseFragment;
import com.ralverel.ph.databinding.FragmentWallBinding;

import app.callback.ListenerAdapter;
import app.callback.RefreshListener;
import app.callback2.ItemClickListenerAdapter;
import app.common.ResponseCallback;
import http.RequestBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class StickerFragment extends BaseFragment<FragmentWallBinding> {
    /**
     * The search word that is appended to every request URL.
     */
    private String string;
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * listmap is the list handed to the adapter, and listmap1 holds only the most recently loaded
     * page.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * The paging offset: 0 for the first page, growing by 100 for each page loaded.
     */
    private int ye = 0;

    // The fragment manager recreates a restored fragment with no arguments; the word comes back from its arguments.
    public StickerFragment() {
    }

    /**
     * The word is kept both in the field and in the arguments; onInitView reads it back from the
     * arguments.
     */
    public StickerFragment(String str) {
        string = str;
        Bundle arguments = new Bundle();
        arguments.putString("string", str);
        setArguments(arguments);
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentWallBinding binding, FragmentActivity act) {
        string = requireArguments().getString("string");
        // A cache size of 9999 keeps almost every bound item view alive instead of rebinding it
        // while scrolling.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(new RefreshListener(5, this, binding));
        binding.srl.setOnLoadMoreListener(new ListenerAdapter(4, this, binding));
        // autoRefresh starts the refresh listener registered just above, so the first page loads
        // as soon as the view is set up.
        binding.srl.autoRefresh();
    }

    /**
     * Swaps the search word and reloads from offset 0. The binding must already exist, so this
     * only works after onInitView.
     */
    public void refresh(String str) {
        string = str;
        binding.srl.autoRefresh();
    }

    /**
     * Builds bytes from pairs of characters through the table string, then undoes a chained XOR
     * keyed by the argument; any exception is printed and gives an empty string.
     */
    public static String stringDecrypt(String str, int i) {
        try {
            String table = "";
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i2 = 0; i2 < length; i2++) {
                bytes[i2] = (byte) ((table.indexOf(chars[i2 * 2]) << 4) | table.indexOf(chars[(i2 * 2) + 1]));
            }
            int i3 = i ^ 4;
            bytes[0] = (byte) (bytes[0] ^ 11);
            for (int i4 = 1; i4 < length; i4++) {
                bytes[i4] = (byte) ((bytes[i4] ^ bytes[i4 - 1]) ^ i3);
            }
            return new String(bytes, table);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int getYe(StickerFragment fragment) {
        return fragment.ye;
    }

    public static ArrayList getListmap1(StickerFragment fragment) {
        return fragment.listmap1;
    }

    public static ArrayList getListmap(StickerFragment fragment) {
        return fragment.listmap;
    }

    public static void setYe(StickerFragment fragment,int value) {
        fragment.ye=value;
    }

    private void doRefresh(FragmentWallBinding binding, RefreshLayout refreshLayout) {
        ye = 0;
        RequestBuilder request = new RequestBuilder();
        // The URL is built from fixed parts, the current offset and the word. With ye = 0, the
        // first page is requested.
        request.url = stringDecrypt("", 4) + ye + stringDecrypt("", 4) + string;
        request.addHeader(stringDecrypt("", 4), stringDecrypt("", 4));
        // On failure, only the refresh indicator is stopped; ye stays at 0.
        request.build().enqueue(new StickerFragment$2(StickerFragment.this) {
            @Override
            public void onFailure(Exception e) {
                binding.srl.finishRefresh(false);
            }

            public String decrypt(String str) {
                try {
                    String table = "";
                    int length = str.length() / 2;
                    char[] chars = str.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int i2 = 0; i2 < length; i2++) {
                        bytes[i2] = (byte) ((table.indexOf(chars[i2 * 2]) << 4) | table.indexOf(chars[(i2 * 2) + 1]));
                    }
                    bytes[0] = (byte) (bytes[0] ^ 27);
                    for (int i4 = 1; i4 < length; i4++) {
                        bytes[i4] = (byte) ((bytes[i4] ^ bytes[i4 - 1]) ^ 26);
                    }
                    return new String(bytes, table);
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @SuppressLint({"SimpleDateFormat"})
            @Override
            public void onSuccess(Object obj) {
                // The refresh is marked successful before parsing, so a malformed body still ends
                // the spinner and only prints its exception.
                binding.srl.finishRefresh(true);
                try {
                    // A new list replaces listmap, and a new adapter and layout manager are built
                    // around it, so every refresh starts the grid over.
                    listmap = (ArrayList<HashMap<String, Object>>) new Gson().fromJson((String) obj, new StringObjectMapListTypeToken().type);
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    BaseAdapter adapter = new StickerAdapter(listmap);
                    // The listener receives this callback object, not the fragment.
                    adapter.setOnItemClickListener(new ItemClickListenerAdapter(10,this));
                    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    // GAP_HANDLING_NONE stops the staggered grid from shifting items between
                    // columns on its own; the scroll listener added on the next line handles
                    // invalidation.
                    staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                    // A new scroll listener is added on each successful refresh.
                    binding.rv.addOnScrollListener(new ScrollInvalidateListener(staggeredGridLayoutManager));
                    binding.rv.setLayoutManager(staggeredGridLayoutManager);
                    binding.rv.setItemAnimator(new DefaultItemAnimator());
                    binding.rv.setAdapter(adapter);
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void doLoadMore(FragmentWallBinding binding, RefreshLayout refreshLayout) {
        // The offset is advanced before the request, so the URL asks for the next block of 100.
        ye += 100;
        RequestBuilder request = new RequestBuilder();
        request.url = stringDecrypt("", 4) + ye + stringDecrypt("", 4) + string;
        request.addHeader(stringDecrypt("", 4), stringDecrypt("", 4));
        request.build().enqueue(new ResponseCallback(2) {
            @Override
            public void onFailure(Exception e) {
                binding.srl.finishLoadMore(false);
                // Rolling the offset back on failure lets the next load more ask for the same page
                // again. For example, if loading more from 100 to 200 fails, ye returns to 100.
                ye -= 100;
            }

            @Override
            public void onSuccess(Object obj) {
                binding.srl.finishLoadMore(true);
                try {
                    listmap1 = (ArrayList<HashMap<String, Object>>) new Gson().fromJson((String) obj, new StringObjectMapListTypeToken15().type);
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    // The new page is appended to the same list the adapter was built on, so no
                    // new adapter is needed.
                    listmap.addAll(listmap1);
                    // The insertion starts at the old size. With 100 existing items and 100 new
                    // ones, the size becomes 200 and the range is positions 100 to 199. If no
                    // refresh has created an adapter yet, requireNonNull throws here, and the
                    // NullPointerException catch prints it.
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Static bridges used by the refresh and load-more listener classes to reach the private
     * loaders.
     */
    public static void onRefreshStickers(StickerFragment fragment,FragmentWallBinding fragmentWallBinding, RefreshLayout smartRefreshLayout) {
        fragment.doRefresh(fragmentWallBinding, smartRefreshLayout);
    }

    public static void onLoadMore(StickerFragment fragment,FragmentWallBinding fragmentWallBinding, RefreshLayout refreshLayout) {
        fragment.doLoadMore(fragmentWallBinding, refreshLayout);
    }

    /**
     * These setters replace the lists outright; a replaced listmap is no longer the list the
     * current adapter was built on.
     */
    public static void setListmap(StickerFragment fragment,ArrayList list) {
        fragment.listmap=list;
    }

    public static void setListmap1(StickerFragment fragment,ArrayList list) {
        fragment.listmap1=list;
    }
}
