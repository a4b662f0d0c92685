/*
 * Runs a sticker search screen. Pressing the keyboard search action sends the typed query,
 * URL-encoded, with a paging offset, then parses the JSON reply with Gson into a list of maps and
 * shows it in a two-column staggered grid. Pull-to-refresh repeats the query from offset 0 and
 * builds a new adapter. Load-more advances the offset by 100 and appends the next page to the
 * shared stickers list, so it depends on a search or refresh having set an adapter first. The
 * offset and stickers fields are the state these three request paths share.
 */
package com.ralverel.ph.activity;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import http.RequestBuilder;
import app.callback.ItemClickHandler;
import app.common.AppUtils;
import app.common.ResponseCallback;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import app.callback2.CallbackDispatcher2;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.adapter.StickerAdapter;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityStickerSearchBinding;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class StickerSearchActivity extends BaseActivity<ActivityStickerSearchBinding> {

    private String string;
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Rows from the latest search or refresh; load-more appends each later page to this same list.
     */
    private ArrayList<HashMap<String, Object>> stickers = new ArrayList<>();
    /**
     * Holds only the most recent page, whose size gives the range reported as inserted.
     */
    private ArrayList<HashMap<String, Object>> newStickers = new ArrayList<>();
    /**
     * Paging position placed in the request URL: reset to 0 by search and refresh, raised by 100
     * per load-more, and lowered again when a load-more request fails.
     */
    private int offset = 0;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // 状态栏相关
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        // Dark status bar text is used unless uiMode equals exactly 33; any other mode value,
        // including other bit combinations, gets dark fonts and icons.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        // Toolbar相关
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 120));
        binding.ctl.setSubtitle(stringDecrypt("", 120));
        binding.toolbar.setNavigationOnClickListener(v -> StickerSearchActivity.this.onNavigationClick(v));

        AppUtils.expandTouchArea(binding.rv, 10);
        // Keeps up to 9999 off-screen item views cached instead of recycling them, so items
        // scrolled back into view are not rebound.
        binding.rv.setItemViewCacheSize(9999);

        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the error set for an empty search, so the message disappears as
                // soon as the user types.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        binding.textInputEditText.setOnEditorActionListener((v, actionId, event) -> {
                    // Only the search action is consumed by returning true; other editor actions
                    // return false and keep their default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                                binding.textInputLayout.setErrorEnabled(true);
                                binding.textInputLayout.setError(stringDecrypt("", 120));
                        } else {
                            AppUtils.showLoadingDialog(context);
                            // A new query starts paging again from the first page, so a later
                            // load-more continues this query rather than the previous one.
                            offset = 0;
                            RequestBuilder request = new RequestBuilder();
                            // The URL is a prefix, the offset, a separator, then the query escaped
                            // by Uri.encode; for offset 0 and the query "cat dog" the tail becomes
                            // "cat%20dog".
                            request.url = stringDecrypt("", 120) + offset
                                    + stringDecrypt("", 120) + Uri.encode(String.valueOf(binding.textInputEditText.getText()));
                            request.setParams(stringDecrypt("", 120), stringDecrypt("", 120));
                            request.build().enqueue(new StickerSearchActivity$2(StickerSearchActivity.this) {
                                @Override
                                @SuppressLint("SimpleDateFormat")
                                public void onSuccess(Object response) {
                                    // The loading dialog shown above is closed before parsing, so
                                    // it closes even when the reply cannot be parsed.
                                    AppUtils.dialog.dismiss();
                                    try {
                                        // If Gson throws, stickers keeps its previous value and
                                        // the grid is not rebuilt; the exception is only logged.
                                        stickers = (ArrayList<HashMap<String, Object>>) new Gson().fromJson((String) response, new ArrayListMapTypeToken().type);
                                        // Animates the grid's layout change when the new adapter
                                        // is set.
                                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                        StickerAdapter adapter = new StickerAdapter(stickers);
                                        adapter.setOnItemClickListener(new ItemClickHandler(6, this));
                                        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                        // GAP_HANDLING_NONE stops the manager from moving items to
                                        // fill gaps between columns after scrolling.
                                        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                        binding.rv.addOnScrollListener(new StaggeredScrollListener(manager));
                                        binding.rv.setLayoutManager(manager);
                                        binding.rv.setItemAnimator(new DefaultItemAnimator());
                                        binding.rv.setAdapter(adapter);
                                    } catch (JsonParseException | NullPointerException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(Exception error) {
                                    // On failure the dialog is closed and nothing else changes:
                                    // the current grid and offset stay as they were.
                                    AppUtils.dialog.dismiss();
                                }
                            });
                        }
                        return true;
                    }
            return false;
        });
        binding.srl.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    public void onNavigationClick(View view) {
        onBackPressed();
    }

    private void onRefresh(RefreshLayout refresh) {
            // Refresh reads the query field again, so editing the text and pulling down searches
            // the new text from offset 0.
            offset = 0;
            RequestBuilder request = new RequestBuilder();
            request.url = stringDecrypt("", 120) + offset
                    + stringDecrypt("", 120) + Uri.encode(String.valueOf(binding.textInputEditText.getText()));
            request.setParams(stringDecrypt("", 120), stringDecrypt("", 120));
            request.build().enqueue(new StickerSearchActivity$1(StickerSearchActivity.this) {
                @Override
                @SuppressLint("SimpleDateFormat")
                public void onSuccess(Object response) {
                    // The refresh indicator is stopped before parsing, so it stops even if parsing
                    // fails.
                    binding.srl.finishRefresh(true);
                    try {
                        stickers = (ArrayList<HashMap<String, Object>>) new Gson().fromJson((String) response, new ArrayListMapTypeToken().type);
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        StickerAdapter adapter = new StickerAdapter(stickers);
                        // Unlike the search path, refresh binds item clicks through
                        // CallbackDispatcher2 and uses a different scroll listener class.
                        adapter.setOnItemClickListener(new CallbackDispatcher2(10, this));
                        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        binding.rv.addOnScrollListener(new StaggeredScrollListener2(manager));
                        binding.rv.setLayoutManager(manager);
                        binding.rv.setItemAnimator(new DefaultItemAnimator());
                        binding.rv.setAdapter(adapter);
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception error) {
                    // Reporting false ends the refresh as failed and leaves the existing list on
                    // screen.
                    binding.srl.finishRefresh(false);
                }
            });
    }

    public void onLoadMore(RefreshLayout refresh) {
            // The offset is raised before the request is built, so the first load-more after a
            // search asks for offset 100 and the next for 200.
            offset += 100;
            RequestBuilder request = new RequestBuilder();
            request.url = stringDecrypt("", 120) + offset
                    + stringDecrypt("", 120) + Uri.encode(String.valueOf(binding.textInputEditText.getText()));
            request.setParams(stringDecrypt("", 120), stringDecrypt("", 120));
            request.build().enqueue(new ResponseCallback(2) {
                @Override
                public void onSuccess(Object response) {
                    binding.srl.finishLoadMore(true);
                    try {
                        newStickers = (ArrayList<HashMap<String, Object>>) new Gson().fromJson((String) response, new ArrayListMapTypeToken().type);
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        // The new page is appended to the list the current grid was built from,
                        // and then only the added range is announced.
                        stickers.addAll(newStickers);
                        // The start index is the old size: with 100 rows and a 40-row page, the
                        // size becomes 140 and the range starts at 100 with count 40. If no
                        // adapter is set yet, requireNonNull throws a NullPointerException, which
                        // the catch below logs.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(stickers.size() - newStickers.size(), newStickers.size());
                    } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception error) {
                    binding.srl.finishLoadMore(false);
                    // Undoing the increment makes the next load-more request the same page again,
                    // for example going back from 200 to 100.
                    offset = offset - 100;
                }
            });
    }

    // 通过反射把NumberPicker的分隔线设置为红色
    private void setNumberPickerDividerColor(NumberPicker numberPicker) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals(stringDecrypt("", 120))
            ) {
                pf.setAccessible(true);
                try {
                    pf.set(numberPicker, new ColorDrawable(Color.RED));
                } catch (IllegalArgumentException | Resources.NotFoundException | IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    // 解密字符串，失败时返回空字符串
    public static String stringDecrypt(String str, int pass) {
        try {
            // Each pair of input characters forms one byte, so an odd trailing character is
            // ignored.
            int length = str.length() / 2;
            char[] k = str.toCharArray();
            byte[] b = new byte[length];
            for (int i = 0; i < length; i++) {
                int index = i * 2;
                // The first character of a pair gives the high four bits and the second the low
                // four bits, each taken as its index in the lookup string.
                int high = "".indexOf(k[index]) << 4;
                b[i] = (byte) ("".indexOf(k[index + 1]) | high);
            }
            // The key byte comes from pass; for the value 120 used throughout this class, c is 120
            // XOR 99, which is 27.
            byte c = (byte) (pass ^ 99);
            byte p = (byte) (b[0] ^ 109);
            b[0] = p;
            for (int j = 1; j < length; j++) {
                // Each output byte is the previous output byte XOR the current input byte XOR the
                // key, so every byte depends on all the bytes before it.
                p = (byte) (p ^ b[j] ^ c);
                b[j] = p;
            }
            return new String(b, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
