/*
 * Shows a paged list of results for a query string in a RecyclerView inside a pull-to-refresh
 * layout. onInitView reads the query from the arguments, wires the refresh and load-more listeners
 * and starts a refresh. refreshPage fetches the first page and installs a new adapter over
 * listmap. loadNextPage advances pageOffset by 20, appends the next page to that same listmap and
 * tells the current adapter which range was inserted. refresh swaps the query and restarts the
 * cycle, and the static helpers turn hex strings into the URL parts and JSON keys the requests
 * use.
 */
package com.ralverel.ph.fragment;

import android.net.Uri;
import android.os.Bundle;

import androidx.constraintlayout.core.state.ItemClickDispatcher;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.common.ResponseCallback;
import http.RequestBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;

import com.ralverel.ph.adapter.HlxSqAppAdapter;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.base.BaseFragment;
import com.ralverel.ph.databinding.FragmentHlxAppBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class HlxSqAppFragment extends BaseFragment<FragmentHlxAppBinding> {
    /**
     * Backing list handed to the adapter that refreshPage installs; loadNextPage appends to it in
     * place so that adapter sees the new rows.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the page most recently fetched by loadNextPage, whose size gives the inserted
     * range.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    private String query;
    /**
     * Offset of the last requested page: 0 after a refresh, then 20, 40 and so on with each
     * load-more.
     */
    private int pageOffset = 0;

private void refreshPage(FragmentHlxAppBinding binding, RefreshLayout refreshLayout) {
        // Reset first so that the next load-more after a refresh asks for offset 20 again.
        pageOffset = 0;
        RequestBuilder request = new RequestBuilder();
        // The query is URL-encoded so spaces and symbols in it cannot break the request URL.
        request.url = stringDecrypt("",63)+Uri.encode(query);
        request.newCall().enqueue(new HlxSqAppFragment$2(HlxSqAppFragment.this) {
                @Override
                public void onSuccess(Object str) {
                    // The spinner is stopped before parsing, so it ends even when parsing throws.
                    binding.getRoot().finishRefresh(true);
                    try {
                        HashMap<String, Object> map = new Gson().fromJson((String) str, new StringObjectMapTypeToken15().type);
                        // The list value is re-serialised to JSON and parsed again as a list of
                        // maps; replacing listmap drops every row that earlier load-more calls
                        // appended.
                        listmap = new Gson().fromJson(new Gson().toJson(map.get(decodeText(""))), new StringObjectMapListTypeToken7().type);
                        // The delayed transition animates the swap to the new adapter.
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        BaseAdapter adapter = new HlxSqAppAdapter(listmap);
                        adapter.setOnItemClickListener(new ItemClickDispatcher(13, this));
                        binding.rv.setAdapter(adapter);
                    }
                    catch (JsonParseException | NullPointerException e) {
                        // A parse failure is only logged; the refresh has already been reported as
                        // successful.
                        e.printStackTrace();
                    }
                }


                @Override
                public void onError(Exception str) {
                    // A failed request stops the refresh animation as unsuccessful and leaves the
                    // list as it was.
                    binding.getRoot().finishRefresh(false);
                }
            });
    }

private void loadNextPage(FragmentHlxAppBinding binding, RefreshLayout refreshLayout) {
        // The offset is advanced before the request; onError rolls it back so a retry asks for the
        // same page.
        pageOffset += 20;
        RequestBuilder request = new RequestBuilder();
        // Two decoded pieces frame the offset, followed by the encoded query.
        request.url = stringDecrypt("",63)+pageOffset+stringDecrypt("",63)+Uri.encode(query);
        request.newCall().enqueue(new ResponseCallback(2) {
                @Override
                public void onSuccess(Object str) {
                    binding.getRoot().finishLoadMore(true);
                    try {
                        HashMap<String, Object> map = new Gson().fromJson((String) str, new StringObjectMapTypeToken20().type);
                        // The new page is parsed out of the response the same way as in
                        // refreshPage, using the key from decodeMapKey.
                        morelistmap = new Gson().fromJson(new Gson().toJson(map.get(decodeMapKey())), new StringObjectMapListTypeToken().type);
                        listmap.addAll(morelistmap);
                        // The cache grows with the list so every loaded row keeps its view.
                        binding.rv.setItemViewCacheSize(listmap.size());
                        RecyclerView.Adapter adapter = binding.rv.getAdapter();
                        // The inserted range starts at the old size: with 20 rows held and 20
                        // fetched, listmap has 40 and rows 20 to 39 are announced. With no adapter
                        // set, requireNonNull throws a NullPointerException, which the catch below
                        // takes.
                        Objects.requireNonNull(adapter).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                    }
                    catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }


                @Override
                public void onError(Exception str) {
                    binding.getRoot().finishLoadMore(false);
                    // Undoes the increment made before the request.
                    pageOffset -= 20;
                }
            });
    }

    // The fragment manager recreates a restored fragment with no arguments; the word comes back from its arguments.
    public HlxSqAppFragment() {
    }

    /**
     * The query is kept in the field and in the arguments, so onInitView can read it again after
     * the fragment is recreated.
     */
    public HlxSqAppFragment(String app) {
        query = app;
        Bundle arguments = new Bundle();
        arguments.putString("query", app);
        setArguments(arguments);
    }

    @Override
    public void lazyLoad() {}

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHlxAppBinding binding, FragmentActivity activity) {
        // requireArguments throws IllegalStateException for an instance built with the no-argument
        // constructor and given no arguments.
        query = requireArguments().getString("query");
        // A large cache keeps row views alive instead of rebinding them.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener((refreshLayout) -> refreshPage(binding, refreshLayout));
        binding.srl.setOnLoadMoreListener((refreshLayout) ->loadNextPage(binding, refreshLayout));
        // autoRefresh fires the refresh listener, so the first page loads as soon as the view is
        // set up.
        binding.srl.autoRefresh();
    }

    /**
     * Needs a bound view; autoRefresh runs refreshPage, which also resets the offset for the new
     * query.
     */
    public void refresh(String pkg) {
        query = pkg;
        binding.srl.autoRefresh();
    }

/**
 * Each pair of input characters becomes one byte from the positions of its two characters in a
 * lookup string, high nibble first. The first byte is XORed with 6, and each later byte with the
 * previous decoded byte and with seed XOR 0x65, so every output byte depends on all before it;
 * seed 63 gives a key of 0x5A. Any exception is logged and an empty string returned.
 */
public static String stringDecrypt(String input, int seed) {
    try {
        int length = input.length() / 2;
        char[] hexChars = input.toCharArray();
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            int high = "".indexOf(hexChars[i * 2]) << 4;
            int low = "".indexOf(hexChars[i * 2 + 1]);
            data[i] = (byte) (high | low);
        }
        byte key = (byte) (seed ^ 0x65);
        byte prev = (byte) (data[0] ^ 6);
        data[0] = prev;
        for (int i = 1; i < length; i++) {
            prev = (byte) (prev ^ data[i] ^ key);
            data[i] = prev;
        }
        return new String(data, "");
    } catch (Exception exc) {
        exc.printStackTrace();
        return "";
    }
}

// Decodes the key of the list in the refresh response.
static String decodeText(String input) {
    // Same scheme as stringDecrypt with a fixed key of 7 and a first-byte mask of 0x32; an odd
    // trailing character is ignored because the length rounds down.
    try {
        int length = input.length() / 2;
        char[] hexChars = input.toCharArray();
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            int high = "".indexOf(hexChars[i * 2]) << 4;
            int low = "".indexOf(hexChars[i * 2 + 1]);
            data[i] = (byte) (high | low);
        }
        byte key = (byte) 7;
        byte prev = (byte) (data[0] ^ 0x32);
        data[0] = prev;
        for (int i = 1; i < length; i++) {
            prev = (byte) (prev ^ data[i] ^ key);
            data[i] = prev;
        }
        return new String(data, "");
    } catch (Exception exc) {
        exc.printStackTrace();
        return "";
    }
}

// Decodes the fixed five-byte key of the list in the load-more response.
private static String decodeMapKey() {
    // Same scheme with a fixed length of 5, so only the first ten characters of the literal are
    // read; the key is 102 and the first-byte mask 0x78.
    try {
        char[] hexChars = "".toCharArray();
        byte[] data = new byte[5];
        for (int i = 0; i < 5; i++) {
            int high = "".indexOf(hexChars[i * 2]) << 4;
            int low = "".indexOf(hexChars[i * 2 + 1]);
            data[i] = (byte) (high | low);
        }
        byte key = (byte) 102;
        byte prev = (byte) (data[0] ^ 0x78);
        data[0] = prev;
        for (int i = 1; i < 5; i++) {
            prev = (byte) (prev ^ data[i] ^ key);
            data[i] = prev;
        }
        return new String(data, "");
    } catch (Exception exc) {
        exc.printStackTrace();
        return "";
    }
}
}
