/*
 * Lets the user search a remote app catalogue by keyword, shows the matching entries in a
 * RecyclerView and appends further pages when the user pulls to load more. search resets the
 * paging offset, replaces listMap and installs a new HlxAppAdapter whose click handler opens
 * AppDetailActivity for the tapped row. loadMore advances the offset by 20, appends the next page
 * to the same listMap and notifies the adapter already installed. The keyword, offset and listMap
 * fields are shared by both paths, so loadMore relies on an earlier successful search. The static
 * decoding helpers supply the URLs, JSON keys and UI texts.
 */
package com.ralverel.ph.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.adapter.HlxAppAdapter;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ActivityAppSearchBinding;

import app.common.AppUtils;
import app.common.ResponseCallback;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import http.RequestBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class AppSearchActivity extends BaseActivity<ActivityAppSearchBinding> {

    /**
     * Last submitted query, reused by loadMore so that later pages belong to the same search.
     */
    private String keyword;
    /**
     * Rows behind the current adapter; search replaces the list, while loadMore grows it in place
     * so the adapter and the click handler see the appended rows.
     */
    private ArrayList<HashMap<String, Object>> listMap = new ArrayList<>();
    /**
     * Holds only the most recently loaded page; its size gives the range of rows to insert.
     */
    private ArrayList<HashMap<String, Object>> moreListMap = new ArrayList<>();
    /**
     * Paging offset sent by loadMore: search resets it to 0, each load-more adds 20, and a failed
     * load-more subtracts the 20 again.
     */
    private int offset = 0;

    @Override
    @SuppressLint("RestrictedApi")
    public void initActivity(Bundle savedInstanceState) {
        // Bars are transparent, and their icons are dark unless uiMode equals 33 (normal UI type
        // with night mode on), so the icons stay readable on the dark theme.
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentBar();
        bar.titleBar(binding.toolbar);
        bar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        bar.init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 96));
        binding.ctl.setSubtitle(stringDecrypt("", 96));
        binding.toolbar.setNavigationOnClickListener(this::handleBackClick);

        AppUtils.expandTouchArea(binding.rv, 10);

        // Each change in window insets goes through applyWindowInsets, which keeps the FAB above
        // the navigation bar.
        com.google.android.material.internal.ViewUtils.doOnApplyWindowInsets(
                binding.fab,
                (v, insets, relativePadding) -> applyWindowInsets(v, insets, relativePadding));
        // A large cache keeps bound item views so that scrolling back does not rebind them;
        // loadMore later sets the cache to the list size.
        binding.rv.setItemViewCacheSize(9999);
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any empty-keyword error is cleared as soon as the user edits the field.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.srl.setOnLoadMoreListener(this::loadMore);
        binding.fab.setOnClickListener(this::search);
    }

    /**
     * Gives the FAB a 20dp margin on every side and adds the bottom system inset to the bottom
     * margin; for example, a 48px navigation bar on a density-2 screen gives 48 + 40 = 88px. The
     * insets are returned unchanged so that other views still receive them.
     */
    public WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets, com.google.android.material.internal.ViewUtils.RelativePadding relativePadding) {
        ((CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams()).setMargins((int) com.google.android.material.internal.ViewUtils.dpToPx(context, 20), (int) com.google.android.material.internal.ViewUtils.dpToPx(context, 20), (int) com.google.android.material.internal.ViewUtils.dpToPx(context, 20), insets.getSystemWindowInsetBottom() + (int) com.google.android.material.internal.ViewUtils.dpToPx(context, 20));
        return insets;
    }

    public void handleBackClick(View view) {
        onBackPressed();
    }

    private void search(View view) {
        if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
            keyword = String.valueOf(binding.textInputEditText.getText());
            // The request is only sent when hasActiveInterface returns false; otherwise the tap
            // does nothing.
            if (!AppUtils.hasActiveInterface()) {
                // A new query starts paging again from the first page.
                offset = 0;
                RequestBuilder builder = androidx.appcompat.graphics.drawable.RequestFactory.newRequest(context);
                // The keyword is URI-encoded before it is appended, so spaces and symbols reach
                // the server intact.
                builder.url = stringDecrypt("", 96) + Uri.encode(keyword);
                builder.build()
                        .enqueue(new ResponseCallback(2) {
                            @Override
                            @SuppressWarnings("unchecked")
                            public void onSuccess(Object result) {
                                String resp = (String) result;
                                // The shared AppUtils dialog is dismissed on success and on
                                // failure alike.
                                AppUtils.dialog.dismiss();
                                try {
                                    // The body is parsed as a map, and the value under one key is
                                    // serialised and parsed again so that each entry becomes its
                                    // own HashMap row.
                                    HashMap<String, Object> err = new Gson().fromJson(resp, new MapTypeToken().type);
                                    listMap = new Gson().fromJson(new Gson().toJson(err.get(decryptField(""))), new ArrayListMapTypeToken().type);
                                    // Animates the swap of the recycler's contents when the new
                                    // adapter is set.
                                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                    BaseAdapter baseAdapter = new HlxAppAdapter(listMap);
                                    // position indexes listMap, which loadMore grows later, so
                                    // taps on appended rows also find their data.
                                    baseAdapter.setOnItemClickListener((view, position) -> {
                                        Intent intent = new Intent(context, AppDetailActivity.class);
                                        intent.putExtra(decryptField("602E5614050225"), Prevent.HLX_PN);
                                        // One field of the row has every occurrence of one
                                        // substring replaced by another before it is passed to the
                                        // detail screen.
                                        intent.putExtra(decryptField("7A265F28190519681E370A30091601"), listMap.get(position).get(decryptField("60377D292F0901"))
                                                .toString()
                                                .replace(decryptField("60377D"), decryptField("642E3E29280919")));
                                        intent.putExtra(decryptKey(), String.valueOf(listMap.get(position).get(decryptKey())));
                                        startActivity(intent);
                                    });
                                    binding.rv.setAdapter(baseAdapter);
                                } catch (JsonParseException | NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Exception e) {
                                AppUtils.dialog.dismiss();
                            }
                        });
            }
        } else {
            binding.textInputLayout.setErrorEnabled(true);
            binding.textInputLayout.setError(stringDecrypt("", 96));
        }
    }

    private void loadMore(RefreshLayout context) {
        // The offset moves before the request so that the URL asks for the next page; the first
        // search leaves it at 0, and the next two loads use 20 and then 40.
        offset = offset + 20;
        RequestBuilder builder = new RequestBuilder();
        builder.url = stringDecrypt("", 96) + offset + stringDecrypt("", 96) + Uri.encode(keyword);
        builder.build()
                .enqueue(new ResponseCallback(2) {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onSuccess(Object result) {
                        String resp = (String) result;
                        binding.srl.finishLoadMore(true);
                        try {
                            HashMap<String, Object> err = new Gson().fromJson(resp, new MapTypeToken().type);
                            // The new page is parsed the same way as in search, but it is read
                            // from the key that decryptKey returns.
                            moreListMap = new Gson().fromJson(new Gson().toJson(err.get(decryptKey())), new ArrayListMapTypeToken().type);
                            listMap.addAll(moreListMap);
                            // The cache is enlarged so that it can hold every row loaded so far.
                            binding.rv.setItemViewCacheSize(listMap.size());
                            // Only the new rows are announced: with 20 existing rows and a page of
                            // 20, this inserts positions 20 through 39. If no adapter is set yet,
                            // requireNonNull throws and the catch below logs the exception.
                            Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listMap.size() - moreListMap.size(), moreListMap.size());
                        } catch (JsonParseException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        binding.srl.finishLoadMore(false);
                        // The advance is undone so that the next pull asks for the same page
                        // again.
                        offset = offset - 20;
                    }
                });
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the seed
    public static String stringDecrypt(String encoded, int seed) {
        try {
            // Each pair of characters becomes one byte, high nibble first, taken from the index of
            // each character in the lookup string; an odd trailing character is ignored.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // With seed 96 the key is 0x60 ^ 0x43 = 0x23; the first byte is masked with 0xf on its
            // own.
            byte key = (byte) (seed ^ 0x43);
            byte prev = (byte) (bytes[0] ^ 0xf);
            bytes[0] = prev;
            for (int index = 1; index < length; index++) {
                // Each output byte is the previous output XOR the input byte XOR the key, so
                // decoding has to run from left to right.
                prev = (byte) (prev ^ bytes[index] ^ key);
                bytes[index] = prev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Same hex/XOR-chain decoding with the key used by the search response
    private static String decryptField(String encoded) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // The same chaining as stringDecrypt, but with a fixed key of 6 and a first-byte mask
            // of 0x47 instead of values derived from a seed.
            byte key = (byte) 6;
            byte prev = (byte) (bytes[0] ^ 0x47);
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

    // Decodes the fixed 8-byte key of the result list in the load-more response
    private static String decryptKey() {
        try {
            // Works on a fixed input of exactly 8 bytes, so the string it returns is the same on
            // every call.
            char[] chars = "".toCharArray();
            byte[] bytes = new byte[8];
            for (int index = 0; index < 8; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // Fixed key 7, with the first byte masked by 0x10 before the chain starts.
            byte key = (byte) 7;
            byte prev = (byte) (bytes[0] ^ 0x10);
            bytes[0] = prev;
            for (int index = 1; index < 8; index++) {
                prev = (byte) (prev ^ bytes[index] ^ key);
                bytes[index] = prev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
