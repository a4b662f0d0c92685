/*
 * Shows a paged list of results for a search word in a pull-to-refresh RecyclerView. onInitView
 * reads the word from the arguments and sets pull-down to run reloadFirstPage and pull-up to run
 * loadNextPage, then starts a refresh. Both build the request URL from decoded pieces, the
 * URL-encoded word and the page counter ye, and send the device's default WebView user agent. Both
 * parse the body in three Gson steps down to a list of maps. A first-page load replaces listmap
 * and sets a new adapter, while a later page appends to listmap and notifies the existing adapter.
 */
package com.ralverel.ph.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.ralverel.ph.adapter.PanOneAdapter;
import com.ralverel.ph.base.BaseFragment;
import com.ralverel.ph.databinding.FragmentPanBinding;

import app.callback.ListenerAdapter;
import app.common.AppUtils;
import app.common.ResponseCallback;
import http.RequestBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class PanOneFragment extends BaseFragment<FragmentPanBinding> {

    /**
     * Rows of the current list, replaced by each first-page load and extended by each later page.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Rows of the most recent later page only, kept so the inserted range can be computed.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * Page number sent in the URL. It is 1 after a refresh, raised before each load-more and
     * lowered again if that request fails, so a failed page is asked for again.
     */
    private int ye = 1;
    private String string;

    // The fragment manager recreates a restored fragment with no arguments; the word comes back from its arguments.
    public PanOneFragment() {
    }

    /**
     * Also stores the word in the arguments, because onInitView reads it back from there rather
     * than from the field.
     */
    public PanOneFragment(String string) {
        this.string = string;
        Bundle arguments = new Bundle();
        arguments.putString("string", string);
        setArguments(arguments);
    }

    /**
     * Turns each pair of characters into one byte, the first giving the high four bits and the
     * second the low four, so six characters yield three bytes and an odd last character is
     * dropped. Any exception is printed and an empty string is returned.
     */
    public static String stringDecrypt(String encryptedString, int key) {
        try {
            // 将字符串转换为字节数组
            byte[] encryptedBytes = new byte[encryptedString.length() / 2];
            for (int i = 0; i < encryptedBytes.length; i++) {  // 遍历字节数组
                // 将每两个连续的字符转换为一个字节
                encryptedBytes[i] = (byte) ("".indexOf(encryptedString.toCharArray()[i * 2]) << 4 | "".indexOf(encryptedString.toCharArray()[i * 2 + 1]));
            }
            // Chained XOR: the first byte is XORed with a fixed value, and each later byte with
            // the byte already decoded before it and with key ^ 18. Callers here pass 58, giving
            // 58 ^ 18 = 40. The loop must run front to back, since each step reads the previous
            // result.
            for (int i = 0; i < encryptedBytes.length; i++) {
                if (i == 0) {
                    encryptedBytes[i] = (byte) (116 ^ encryptedBytes[i]);
                } else {
                    // 与前一个已解出的字节及密钥异或
                    encryptedBytes[i] = (byte) (encryptedBytes[i] ^ (encryptedBytes[i - 1] ^ (key ^ 18)));
                }
            }
            // 将字节数组转换为字符串
            return new String(encryptedBytes, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentPanBinding binding, FragmentActivity fragmentActivity) {
        // Read from the arguments, so a fragment rebuilt through the empty constructor still has
        // its word.
        string = requireArguments().getString("string");
        // Keeps up to 9999 off-screen item views cached instead of handing them back for reuse.
        binding.rv.setItemViewCacheSize(9999);
        AppUtils.expandTouchArea(binding.rv, 10);
        //设置刷新动作
        binding.srl.setOnRefreshListener(refreshContext -> reloadFirstPage(binding, refreshContext));
        //设置加载更多动作
        binding.srl.setOnLoadMoreListener(refreshContext -> loadNextPage(binding, refreshContext));
        // Fires the refresh listener above, so the first page loads as soon as the view is set up.
        binding.srl.autoRefresh();
    }

    @Override
    public void lazyLoad() {

    }
   
   public void reloadFirstPage(FragmentPanBinding binding, RefreshLayout refreshContext) {
        //加载第一页数据
        ye=1;
        RequestBuilder loader = new RequestBuilder();
        loader.url = stringDecrypt("", 58) + Uri.encode(string) + stringDecrypt("", 58) + ye;
        loader.addHeader(stringDecrypt("", 58), WebSettings.getDefaultUserAgent(context));
        loader.execute().enqueue(new PanOneFragment$2(this) {
                    @Override
                    public final void onSuccess(Object result) {
                        String body = (String) result;
                        AppUtils.showMessageDialog(outer.context, "", body);
                        // 刷新完成
                        binding.getRoot().finishRefresh(true);
                        try {
                            // The body is parsed into a map, one entry is written back to JSON and
                            // parsed again, and one entry of that is parsed as a list of maps. If
                            // the first key is missing, get returns null, Gson turns "null" back
                            // into null, and data.get throws the NullPointerException caught
                            // below.
                            HashMap<?, ?> all = new Gson().fromJson(body, new StringObjectMapTypeToken().type);
                            HashMap<?, ?> data = new Gson().fromJson(new Gson().toJson(all.get(decryptText(""))), new MapTypeToken().getType());
                            outer.listmap = new Gson().fromJson(new Gson().toJson(data.get(decryptText(""))), new StringObjectMapListTypeToken().type);
                            // Animates the layout change caused by swapping in the new adapter.
                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());

                            PanOneAdapter adapter = new PanOneAdapter(outer.listmap);
                            adapter.setOnItemClickListener(new ListenerAdapter(2, this, body));
                            binding.rv.setAdapter(adapter);
                        } catch (JsonParseException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public final void onFailure(Exception ex) {
                        //完成刷新
                        binding.getRoot().finishRefresh(false);
                    }

                    // Same pair-to-byte decoding as stringDecrypt, but the first byte is XORed
                    // with 20 and each later byte with the previous decoded byte and 96.
                    public static String decryptText(String encryptedString) {
                        try {
                            // 将字符串转换为字节数组
                            byte[] encryptedBytes = new byte[encryptedString.length() / 2];
                            for (int i = 0; i < encryptedBytes.length; i++) {  // 遍历字节数组
                                // 将每两个连续的字符转换为一个字节
                                encryptedBytes[i] = (byte) ("".indexOf(encryptedString.toCharArray()[i * 2]) << 4 | "".indexOf(encryptedString.toCharArray()[i * 2 + 1]));
                            }
                            for (int i = 0; i < encryptedBytes.length; i++) {
                                if (i == 0) {
                                    encryptedBytes[i] = (byte) (20 ^ encryptedBytes[i]);
                                } else {
                                    // 与前一个已解出的字节及密钥异或
                                    encryptedBytes[i] = (byte) (encryptedBytes[i] ^ (encryptedBytes[i - 1] ^ 96));
                                }
                            }


                            // 将字节数组转换为字符串
                            return new String(encryptedBytes, "");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return "";
                    }
                });
   }
    /**
     * Changes the word and fires the refresh listener, so the list reloads from page 1 with it.
     */
    public void refresh(String string) {
        this.string = string;
        binding.srl.autoRefresh();
    }

private void loadNextPage(FragmentPanBinding binding, RefreshLayout refreshContext) {
 	// Raised before the request so the URL asks for the next page, and onFailure undoes it.
 	ye++;
RequestBuilder loader = new RequestBuilder();
loader.url = stringDecrypt("", 58) + Uri.encode(string) + stringDecrypt("", 58) + ye;
loader.addHeader(stringDecrypt("", 58), WebSettings.getDefaultUserAgent(context));
loader.execute().enqueue(new ResponseCallback(2) {
    @Override public final void onSuccess(Object result) {
            String body = (String) result;
            //完成加载更多
            binding.getRoot().finishLoadMore(true);
            try {
        HashMap<?, ?> all = new Gson().fromJson(body, new StringObjectMapTypeToken().type);
        HashMap<?, ?> data = new Gson().fromJson(new Gson().toJson(all.get(decryptText(""))), new StringObjectMapTypeToken().type);
        morelistmap = new Gson().fromJson(new Gson().toJson(data.get(decryptText(""))), new StringObjectMapListTypeToken().type);
        		listmap.addAll(morelistmap);
        		// Reports only the inserted range. With 20 rows shown and 10 new, listmap grows to
        		// 30 and insertion starts at 30 - 10 = 20 with count 10. If no adapter has been
        		// set yet, requireNonNull throws and the catch below absorbs it.
        		Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size()-morelistmap.size(), morelistmap.size());
            } catch (JsonParseException | NullPointerException e) {
            	e.printStackTrace();
            }
    }

    @Override public final void onFailure(Exception ex) {
        //完成加载更多
        binding.getRoot().finishLoadMore(false);
        // Undoes the increment so the same page is requested on the next pull-up.
        ye--;
    }

    // Same decoding again, with 49 for the first byte and 55 mixed into each later one.
    public static String decryptText(String encryptedString) {
        try {
            // 将字符串转换为字节数组
            byte[] encryptedBytes = new byte[encryptedString.length() / 2];
            for (int i = 0; i < encryptedBytes.length; i++) {  // 遍历字节数组
                // 将每两个连续的字符转换为一个字节
                encryptedBytes[i] = (byte) ("".indexOf(encryptedString.toCharArray()[i * 2]) << 4 | "".indexOf(encryptedString.toCharArray()[i * 2 + 1]));
            }
            for (int i = 0; i < encryptedBytes.length; i++) {
                if (i == 0) {
                    encryptedBytes[i] = (byte) (49 ^ encryptedBytes[i]);
                } else {
                    // 与前一个已解出的字节及密钥异或
                    encryptedBytes[i] = (byte) (encryptedBytes[i] ^ (encryptedBytes[i - 1] ^ 55));
                }
            }


            // 将字节数组转换为字符串
            return new String(encryptedBytes, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
});
}
}
