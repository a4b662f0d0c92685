/*
 * Shows a grid of icons for one search word, fetched page by page over HTTP and parsed from JSON
 * into a list of maps. onInitView wires the swipe layout so pull-down runs refreshFirstPage and
 * pull-up runs loadNextPage, then starts a refresh at once. Both requests share the page counter
 * ye and the word in string. A refresh replaces listmap and builds a new adapter, while load-more
 * appends to listmap and notifies only the inserted range. Request strings and response field
 * names pass through the same pair-to-byte, chained-XOR decoder.
 */
package com.ralverel.ph.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.common.ResponseCallback;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import types.TypeHolder;
import http.RequestBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.ralverel.ph.adapter.IconAdapter;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.base.BaseFragment;
import com.ralverel.ph.databinding.FragmentIconBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * 图标列表页：下拉刷新加载第一页，上拉加载下一页
 */
public class IconFragment extends BaseFragment<FragmentIconBinding> {

    /**
     * Rows the grid shows. A refresh reassigns it to the parsed first page, and load-more appends
     * each later page to it.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();


    /**
     * Holds only the latest page from load-more, so its size gives the count of rows just
     * inserted.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

    /**
     * Page number sent with each request. It starts at 1, is reset to 1 by refresh, goes up by one
     * per load-more and goes back down when a load-more request fails.
     */
    private int ye = 1;
    /**
     * Word sent as a request parameter. It is set by the constructor, re-read from the arguments
     * in onInitView, and replaced by refresh(String).
     */
    private String string;


    // The fragment manager recreates a restored fragment with no arguments; the word comes back from its arguments.
    public IconFragment() {
    }

    /**
     * The word is copied into the arguments as well, so onInitView can recover it after the
     * fragment is recreated.
     */
    public IconFragment(String string) {
        this.string = string;
        Bundle arguments = new Bundle();
        arguments.putString("string", string);
        setArguments(arguments);
    }


    @Override
    public void lazyLoad() {

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentIconBinding binding, FragmentActivity context) {
        // requireArguments throws IllegalStateException when no arguments were set, so the
        // fragment must be created through the one-argument constructor.
        string = requireArguments().getString("string");

        // A very large cache keeps bound item views around rather than rebinding them while
        // scrolling.
        binding.rv.setItemViewCacheSize(9999);

        // 绑定下拉刷新监听（数据刷新）
        binding.srl.setOnRefreshListener(refreshContext -> refreshFirstPage(binding, refreshContext));
        // 绑定上拉加载监听（分页加载）
        binding.srl.setOnLoadMoreListener(refreshContext -> loadNextPage(binding, refreshContext));
        // 进页面自动触发首次刷新
        binding.srl.autoRefresh();
    }


    /**
     * 【刷新：清空数据 + 重置页码，加载第一页】：下拉刷新触发
     */
    public void refreshFirstPage(FragmentIconBinding binding, RefreshLayout refreshContext) {
        // Resetting to 1 here means the next loadNextPage sends page 2.
        ye = 1;
        RequestBuilder builder = new RequestBuilder();
        builder.url = stringDecrypt("", 20);
        builder.addHeader(stringDecrypt("", 20), stringDecrypt("", 20));
        builder.addHeader(stringDecrypt("", 20), stringDecrypt("", 20));
        builder.addHeader(stringDecrypt("", 20), stringDecrypt("", 20));
        builder.addHeader(stringDecrypt("", 20), stringDecrypt("", 20));
        // The user agent comes from the platform's default WebView settings for this context.
        builder.addHeader(stringDecrypt("", 20), WebSettings.getDefaultUserAgent(context));
        builder.addHeader(stringDecrypt("", 20), stringDecrypt("", 20));
        builder.setParam(stringDecrypt("", 20), String.valueOf(string));
        builder.setParam(stringDecrypt("", 20), stringDecrypt("", 20));
        // Sends the current page, which is always 1 on this path.
        builder.setParam(stringDecrypt("", 20), String.valueOf(ye));
        builder.setParam(stringDecrypt("", 20), stringDecrypt("", 20));
        builder.setParam(stringDecrypt("", 20), stringDecrypt("", 20));
        builder.setParam(stringDecrypt("", 20), stringDecrypt("", 20));
        builder.setParam(stringDecrypt("", 20), stringDecrypt("", 20));
        builder.build().enqueue(new ResponseCallback<String>(2) {
            @Override
            public void onSuccess(String response) {
                // 结束刷新状态
                binding.srl.finishRefresh(true);
                // 解析JSON，捕获解析异常与空指针
                try {
                    // 清空原有数据
                    listmap.clear();
                    // The adapter still refers to the old rows, so it is told they are gone before
                    // the new list replaces the field.
                    if (binding.rv.getAdapter() != null) binding.rv.getAdapter().notifyDataSetChanged();
                    // The response is parsed in three steps: the whole object, then one nested
                    // object, then a list inside it. Each nested value is turned back into JSON
                    // and parsed again into the declared type. If a key is missing, get returns
                    // null, toJson gives "null" and the next get throws NullPointerException,
                    // which the catch below handles.
                    HashMap tdindex = new Gson().fromJson(response, new TypeHolder<HashMap<String, Object>>() {}.getType());
                    HashMap getData = new Gson().fromJson(new Gson().toJson(tdindex.get(decodeRefreshKey(""))), new TypeHolder<HashMap<String, Object>>() {}.getType());
                    listmap = new Gson().fromJson(new Gson().toJson(getData.get(decodeRefreshKey(""))), new TypeHolder<ArrayList<HashMap<String, Object>>>() {}.getType());
                    // 过渡动画
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    // 配置适配器
                    BaseAdapter adapter = new IconAdapter(listmap);
                    adapter.setOnItemClickListener(new BaseAdapter.OnItemViewClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                        }
                    });
                    // The layout manager and adapter are set up again on each refresh, with three
                    // columns per row.
                    binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
                    binding.rv.setAdapter(adapter);
                } catch (JsonParseException | NullPointerException e) {
                    // 格式错误或空指针时只打印日志
                    e.printStackTrace();
                }
            }

            // 解码响应中的字段名
            public String decodeRefreshKey(String s) {
                // Each pair of characters becomes one byte: the alphabet index of the first
                // character is the high nibble and that of the second is the low nibble, so
                // indices 3 and 10 give (3 << 4) | 10 = 58. A trailing odd character is ignored.
                // The first byte is XORed with a fixed constant, and each later byte with the
                // previous decoded byte and the key. Any exception is printed and an empty string
                // is returned.
                try {
                    int length = s.length() / 2;
                    char[] chars = s.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int pos = index * 2;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    byte key = (byte) 49;
                    byte current = (byte) (bytes[0] ^ 1);
                    bytes[0] = current;
                    for (int index = 1; index < length; index++) {
                        current = (byte) (current ^ bytes[index] ^ key);
                        bytes[index] = current;
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            // The rows already shown are kept, and ye is already 1, so nothing needs undoing.
            @Override
            public void onFailure(Exception e) {
                // 请求失败，结束刷新状态
                binding.srl.finishRefresh(false);
            }
        });
    }


    /**
     * 【上拉分页加载：页码加一，追加新数据】：SmartRefresh触底自动触发
     */
    private void loadNextPage(FragmentIconBinding binding, RefreshLayout refreshContext) {
        // The page goes up before the request so the parameter carries the next page. onFailure
        // undoes this step.
        ye++;
        RequestBuilder builder = new RequestBuilder();
        builder.url = stringDecrypt("", 20);
        builder.addHeader(stringDecrypt("", 20), stringDecrypt("", 20));
        builder.addHeader(stringDecrypt("", 20), stringDecrypt("", 20));
        builder.addHeader(stringDecrypt("", 20), stringDecrypt("", 20));
        builder.addHeader(stringDecrypt("", 20), stringDecrypt("", 20));
        builder.addHeader(stringDecrypt("", 20), WebSettings.getDefaultUserAgent(context));
        builder.addHeader(stringDecrypt("", 20), stringDecrypt("", 20));
        builder.setParam(stringDecrypt("", 20), String.valueOf(string));
        builder.setParam(stringDecrypt("", 20), stringDecrypt("", 20));
        builder.setParam(stringDecrypt("", 20), String.valueOf(ye));
        builder.setParam(stringDecrypt("", 20), stringDecrypt("", 20));
        builder.setParam(stringDecrypt("", 20), stringDecrypt("", 20));
        builder.setParam(stringDecrypt("", 20), stringDecrypt("", 20));
        builder.setParam(stringDecrypt("", 20), stringDecrypt("", 20));
        builder.build().enqueue(new ResponseCallback<String>(2) {
            @Override
            public void onSuccess(String result) {
                // 结束加载状态
                binding.srl.finishLoadMore(true);
                // 解析JSON，捕获解析异常与空指针
                try {
                    HashMap tdindex = new Gson().fromJson(result, new TypeHolder<HashMap<String, Object>>() {}.getType());
                    // Uses the same two-level parse as the refresh path, through this callback's
                    // own key decoder.
                    HashMap getData = new Gson().fromJson(new Gson().toJson(tdindex.get(decodeLoadMoreKey(""))), new TypeHolder<HashMap<String, Object>>() {}.getType());
                    listmap1 = new Gson().fromJson(new Gson().toJson(getData.get(decodeLoadMoreKey(""))), new TypeHolder<ArrayList<HashMap<String, Object>>>() {}.getType());
                    // 把新数据追加到列表末尾
                    listmap.addAll(listmap1);
                    // 过渡动画
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    // 通知适配器更新新增的区间
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                } catch (JsonParseException | NullPointerException e) {
                    // 格式错误或空指针时只打印日志
                    e.printStackTrace();
                }
            }

            // 解码响应中的字段名
            public String decodeLoadMoreKey(String s) {
                try {
                    int length = s.length() / 2;
                    char[] chars = s.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int pos = index * 2;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    // With a key of 0, each byte after the first is XORed only with the previous
                    // decoded byte.
                    byte key = (byte) 0;
                    byte current = (byte) (bytes[0] ^ 0x3e);
                    bytes[0] = current;
                    for (int index = 1; index < length; index++) {
                        current = (byte) (current ^ bytes[index] ^ key);
                        bytes[index] = current;
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            // Rolling ye back means the next pull-up asks for the same page again.
            @Override
            public void onFailure(Exception e) {
                // 请求失败，结束加载状态
                binding.srl.finishLoadMore(false);
                // 失败回退页码
                ye--;
            }
        });
    }

    // 解密加密的字符串常量
    public static String stringDecrypt(String s, int seed) {
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte key = (byte) (seed ^ 0x61);
            byte current = (byte) (bytes[0] ^ 0x79);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ key);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** 切换分类后重新刷新列表 */
    public void refresh(String string) {
        // autoRefresh fires the refresh listener set in onInitView, so the view must already be
        // bound. refreshFirstPage then resets the page to 1 and sends the new word.
        this.string = string;
        binding.srl.autoRefresh();
    }
}
