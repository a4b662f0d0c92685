/*
 * Lists search results for query in a pull-to-refresh RecyclerView. A refresh resets pageOffset to
 * 0, fetches the first page and builds a new adapter over listmap. Each load-more raises the
 * offset by 20, appends the returned rows to listmap and notifies the adapter of the inserted
 * range. A failed load-more rolls the offset back. Loading is started by autoRefresh in onInitView
 * and by refresh, since lazyLoad does nothing.
 */
package com.ralverel.ph.fragment;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.callback.FragmentDispatcher;
import app.callback.ItemClickHandler;
import app.callback.MultiFragmentListener;
import app.common.ResponseCallback;
import http.RequestBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;

import com.ralverel.ph.adapter.HlxAppAdapter;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.base.BaseFragment;
import com.ralverel.ph.databinding.FragmentHlxAppBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class HlxAppFragment extends BaseFragment<FragmentHlxAppBinding> {
    /**
     * Holds every row shown: the first page plus all pages appended since the last refresh.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Only the rows of the most recent load-more page. Its size gives the inserted range.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    private String query;
    /**
     * The row offset of the last page requested. After two successful load-mores it is 40. A
     * failing third goes to 60 and back to 40.
     */
    private int pageOffset = 0;

    // The fragment manager recreates a restored fragment with no arguments; the word comes back from its arguments.
    public HlxAppFragment() {
    }

    /**
     * Writes the word into arguments too, because onInitView reads query from there and overwrites
     * this field.
     */
    public HlxAppFragment(String app) {
        query = app;
        Bundle arguments = new Bundle();
        arguments.putString("query", app);
        setArguments(arguments);
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHlxAppBinding binding, FragmentActivity activity) {
        query = requireArguments().getString("query");
        // A large cache keeps already bound rows instead of rebinding them while scrolling.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(new MultiFragmentListener(3, this, binding));
        binding.srl.setOnLoadMoreListener(new FragmentDispatcher(1, this, binding));
        // autoRefresh starts the refresh animation and fires the refresh listener, so the first
        // page loads without a pull.
        binding.srl.autoRefresh();
    }

    /**
     * Changes the search word and reloads. Nothing is added to arguments, so a recreated fragment
     * goes back to the original word.
     */
    public void refresh(String app) {
        query = app;
        binding.srl.autoRefresh();
    }

    private void refreshPage(FragmentHlxAppBinding binding, RefreshLayout refreshLayout) {
        // Reset first, so the next load-more asks for offset 20.
        pageOffset = 0;
        RequestBuilder request = new RequestBuilder();
        // Uri.encode escapes the word, so a query of a b is sent as a%20b.
        request.url = stringDecrypt("", 47) + Uri.encode(query);
        request.build().enqueue(new HlxAppFragment$2(this) {
            @Override
            public void onSuccess(Object str) {
                // The refresh is ended as successful before parsing, so a bad body still counts as
                // success for the layout.
                binding.getRoot().finishRefresh(true);
                try {
                    // The body is parsed as a map. The list under one key is written back to JSON
                    // and parsed again as a list of maps.
                    HashMap<String, Object> map = new Gson().fromJson((String) str, new StringObjectMapTypeToken().type);
                    outer.listmap = new Gson().fromJson(new Gson().toJson(map.get(decryptString(""))), new StringObjectMapListTypeToken().type);
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    // Every refresh builds a fresh adapter, so earlier pages are dropped.
                    BaseAdapter adapter = new HlxAppAdapter(outer.listmap);
                    adapter.setOnItemClickListener(new ItemClickHandler(7, this));
                    binding.rv.setAdapter(adapter);
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                binding.getRoot().finishRefresh(false);
            }
        });
    }

    private void loadNextPage(FragmentHlxAppBinding binding, RefreshLayout refreshLayout) {
        pageOffset += 20;
        RequestBuilder request = new RequestBuilder();
        // The address carries the new offset and the encoded word, in that order.
        request.url = stringDecrypt("", 47) + pageOffset + stringDecrypt("", 47) + Uri.encode(query);
        request.build().enqueue(new ResponseCallback(2) {
            @Override
            public void onSuccess(Object str) {
                binding.getRoot().finishLoadMore(true);
                try {
                    HashMap<String, Object> map = new Gson().fromJson((String) str, new StringObjectMapTypeToken().type);
                    morelistmap = new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("", 47))), new StringObjectMapListTypeToken().type);
                    // New rows go onto the end of listmap. For 20 old and 20 new rows, size is 40
                    // and the inserted range starts at 40 - 20 = 20.
                    listmap.addAll(morelistmap);
                    binding.rv.setItemViewCacheSize(listmap.size());
                    // If no refresh has set an adapter, requireNonNull throws here, and the catch
                    // below only prints it.
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                binding.getRoot().finishLoadMore(false);
                // Undoes the increment, so the next load-more asks for the same page again.
                pageOffset -= 20;
            }
        });
    }

    // Static entry points used by the refresh and load-more dispatchers
    public static void refreshData(HlxAppFragment fragment, FragmentHlxAppBinding binding, RefreshLayout refreshLayout) {
        fragment.refreshPage(binding, refreshLayout);
    }

    public static void loadMoreData(HlxAppFragment fragment, FragmentHlxAppBinding binding, RefreshLayout refreshLayout) {
        fragment.loadNextPage(binding, refreshLayout);
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the seed.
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
            // With seed 47 this is 0x2F ^ 0x4C = 0x63.
            byte key = (byte) (seed ^ 0x4c);
            byte prev = (byte) (data[0] ^ 0x1b);
            data[0] = prev;
            for (int i = 1; i < length; i++) {
                // prev carries the decoded previous byte, so decoding must go front to back.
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
