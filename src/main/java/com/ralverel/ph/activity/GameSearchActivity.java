/*
 * Searches for games by loading a search URL into a KWebView and scraping the returned content
 * into a three-column grid. A search IME action validates the query, shows the loading dialog and
 * loads the encoded query URL. The KWebView callback passes the content to onSearchSubmit, which
 * closes the dialog and parses on a new thread. parseSearchResult cuts the result list out by
 * marker strings and builds one map per item. It then swaps those maps into listmap and rebuilds
 * the adapter on the UI thread. Tapping an item opens GameBrowserActivity with a URL built from
 * that item.
 */
package com.ralverel.ph.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.adapter.GameSearchAdapter;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ActivityGameSearchBinding;
import com.ralverel.ph.widget.KWebView;

import java.util.ArrayList;
import java.util.HashMap;

import app.common.AppUtils;

public class GameSearchActivity extends BaseActivity<ActivityGameSearchBinding> {
    /**
     * Backing list shared with the adapter. It is replaced only on the UI thread, and item clicks
     * index into it by position.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    /**
     * Created in initActivity and used only to load search URLs and report their content.
     */
    private KWebView webView;


    public void onNavigationClick(View view) {
        onBackPressed();
    }


    /**
     * Returns true only for the search action, so other editor actions keep their default
     * handling. An empty query shows an inline error instead of searching.
     */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(
                    String.valueOf(binding.textInputEditText.getText()))) {
                AppUtils.showLoadingDialog(context);
                // Uri.encode percent-encodes the query before it is appended to the URL prefix;
                // for example, a space becomes %20.
                webView.loadUrl(
                        stringDecrypt("",
                                85)
                                + Uri.encode(String.valueOf(binding.textInputEditText.getText())));

            } else {
                binding.textInputLayout.setErrorEnabled(true);
                binding.textInputLayout.setError(
                        stringDecrypt("",
                                85));
            }
            return true;
        }
        return false;
    }


    /**
     * The item argument is unused; the target comes from listmap at position, so listmap must
     * still match what the adapter shows.
     */
    public void onItemClick(View v, HashMap item, int position) {
        Intent intent = new Intent();
        // The extra value is a prefix plus one field of the clicked item, and GameBrowserActivity
        // loads whatever it finds under its own extra key.
        intent.putExtra(stringDecrypt("", 85),
                stringDecrypt("",
                        85) + listmap.get(position).get(
                        stringDecrypt("",
                                85)));
        intent.setClass(context, GameBrowserActivity.class);
        startActivity(intent);
    }

    private void setupList() {
        // A new adapter over listmap is built on every call, so each result set gets a fresh
        // adapter.
        BaseAdapter recyclerViewAdapter = new GameSearchAdapter(listmap);
        recyclerViewAdapter.setOnItemClickListener((view, item, position) -> onItemClick(view, item, position));
        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
        // The arguments 3 and 1 give three columns with vertical orientation.
        binding.rv.setLayoutManager(
                new StaggeredGridLayoutManager(3, 1));
        binding.rv.setAdapter(recyclerViewAdapter);
    }

    private void parseSearchResult(String content) {
        try {
            // Results are collected in a local list on the worker thread and copied into listmap
            // only on the UI thread, so the adapter never sees a half-filled list.
            ArrayList<HashMap<String, Object>> results = new ArrayList<>();
            // Narrows the content twice by marker pairs down to the list section; the split below
            // then yields one chunk per item.
            String listString = AppUtils.substringBetween(
                    AppUtils.substringBetween(content,
                            stringDecrypt("", 85), stringDecrypt("", 85)),
                    stringDecrypt("", 85), stringDecrypt("", 85));
            for (String value : listString.split(stringDecrypt("", 85))) {
                HashMap<String, Object> map = new HashMap<>();
                // Each item map gets three fields cut out between marker pairs, and the second
                // field also has a substring replaced before it is stored.
                map.put(stringDecrypt("", 85), AppUtils.substringBetween(value,
                        stringDecrypt("", 85), stringDecrypt("", 85)));
                map.put(stringDecrypt("", 85),
                        AppUtils.substringBetween(AppUtils.substringBetween(value,
                                stringDecrypt("", 85), stringDecrypt("", 85)),
                                stringDecrypt("", 85), stringDecrypt("", 85)).replace(
                                stringDecrypt("", 85),
                                stringDecrypt(
                                        "",
                                        85)));
                map.put(stringDecrypt("", 85),
                        AppUtils.substringBetween(AppUtils.substringBetween(value,
                                stringDecrypt("", 85), stringDecrypt("", 85)),
                                stringDecrypt("", 85), stringDecrypt("", 85)));
                results.add(map);
            }
            runOnUiThread(() -> {
                listmap.clear();
                listmap.addAll(results);
                setupList();
            });
        } catch (Exception e) {
            // Any parsing exception is logged and reported in a long Snackbar whose action does
            // nothing.
            e.printStackTrace();
            Snackbar snackbar = Snackbar.make(binding.getRoot(),
                    stringDecrypt("", 85), Snackbar.LENGTH_LONG);
            snackbar.setAction(stringDecrypt("", 85), v -> {
            });
            snackbar.show();
        }

    }

    /**
     * Receives the string from the KWebView callback, closes the loading dialog and parses on a
     * new thread; it returns true in every case.
     */
    private boolean onSearchSubmit(String query) {
        AppUtils.dialog.dismiss();
        try {
            Thread thread = new Thread(
                    () -> parseSearchResult(query));
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    // Decodes a hex-encoded string whose bytes are XOR-chained with a seed
    public static String stringDecrypt(String str, int i) {
        try {
            int i2 = 0;
            int length = str.length() / 2;
            char[] s2c = str.toCharArray();
            byte[] dec = new byte[length];
            for (int i3 = 0; i3 < length; i3++) {
                dec[i3] = (byte) ("".indexOf(s2c[i3 * 2]) << 4 | "".indexOf(s2c[(i3 * 2) + 1]));
            }
            // Same decoder as the other activities but with different constants, so strings
            // encoded for this class decode only here.
            byte seed = (byte) (2 ^ i);
            dec[0] = (byte) (117 ^ dec[0]);
            while (i2 < length - 1) {
                int i4 = i2 + 1;
                dec[i4] = (byte) (dec[i4] ^ dec[i2] ^ seed);
                i2 = i4;
            }
            return new String(dec, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar =
                ImmersionBar.with(
                this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        // 33 is UI_MODE_TYPE_NORMAL plus UI_MODE_NIGHT_YES, so dark icons are used unless uiMode
        // is exactly that value.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(
                stringDecrypt("", 85));
        binding.ctl.setSubtitle(
                stringDecrypt("", 85));
        binding.toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
        AppUtils.expandTouchArea(binding.rv, 10);
        webView = new KWebView(this);
        // Keeps up to 999 off-screen item views cached so scrolling back does not rebind them.
        binding.rv.setItemViewCacheSize(999);
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable s) {
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int i, int i2, int i3) {
                // Any edit clears the error set by an empty search.
                binding.textInputLayout.setErrorEnabled(false);
            }
        });
        binding.textInputEditText.setOnEditorActionListener(
                (view, actionId, event) -> onEditorAction(view, actionId, event));
        // Search results arrive only through this callback, after the loadUrl call in
        // onEditorAction.
        webView.setHtmlCallback(html -> onSearchSubmit(html));
    }

}
