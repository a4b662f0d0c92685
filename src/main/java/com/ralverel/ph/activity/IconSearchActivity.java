/*
 * Lets the user search a remote icon catalogue and shows the results in a three-column grid, with
 * pull-to-refresh and paged loading of more results. Three paths send nearly the same request. The
 * keyboard search action and the refresh gesture both reset page to 1 and replace iconList under a
 * fresh adapter, while the load-more gesture asks for the next page and appends to iconList. The
 * query is read from the text field each time a request is built. Request and response strings
 * pass through hex XOR-chain decoders before use.
 */
package com.ralverel.ph.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebSettings;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.callback2.UiCallbacks;
import app.common.AppUtils;
import app.common.ResponseCallback;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.adapter.IconAdapter;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityIconSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import http.RequestBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class IconSearchActivity extends BaseActivity<ActivityIconSearchBinding> {

    /**
     * Current result list; replaced by a newly parsed list on each first-page search or refresh,
     * and extended in place by load more.
     */
    private ArrayList<HashMap<String, Object>> iconList = new ArrayList<>();
    /**
     * Rows from the latest load-more response only, kept so their count can size the inserted
     * range.
     */
    private ArrayList<HashMap<String, Object>> pageResults = new ArrayList<>();
    /**
     * Page number sent with each request: 1 after a search or refresh, raised before each
     * load-more request and lowered again if that request fails.
     */
    private int page = 1;

    /**
     * Sets up the bars, toolbar, title and query field, and registers the listeners from which all
     * three request paths start.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentBar();
        mImmersionBar.titleBar(binding.toolbar);
        // Status bar text and navigation icons are dark unless uiMode equals 0x21 exactly, so any
        // other combination of uiMode flags counts as light.
        mImmersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21);
        mImmersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21);
        mImmersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 85));
        binding.ctl.setSubtitle(stringDecrypt("", 85));
        binding.toolbar.setNavigationOnClickListener(this::onNavigateBack);
        AppUtils.expandTouchArea(binding.rv, 10);
        // A cache this large keeps nearly every off-screen item view bound instead of recycling
        // it.
        binding.rv.setItemViewCacheSize(9999);
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the error shown for an empty query.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.textInputEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Only editor action 3 is handled; for every other action the listener returns false
            // so the default handling runs.
            if (actionId == (0x3)) {
                // The empty-query check happens only here. Refresh and load more send whatever
                // text is in the field, even none.
                if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                    //搜索
                    AppUtils.showLoadingDialog(context);
                    // Resets paging so a later load more asks for page 2 of this new query.
                    page = 1;
                    RequestBuilder bin77 = new RequestBuilder();
                    bin77.url = stringDecrypt("", 85);
                    bin77.addHeader(stringDecrypt("", 85), stringDecrypt("", 85));
                    bin77.addHeader(stringDecrypt("", 85), stringDecrypt("", 85));
                    bin77.addHeader(stringDecrypt("", 85), stringDecrypt("", 85));
                    bin77.addHeader(stringDecrypt("", 85), stringDecrypt("", 85));
                    // The device's default WebView user agent is sent as one header value.
                    bin77.addHeader(stringDecrypt("", 85), WebSettings.getDefaultUserAgent(context));
                    bin77.addHeader(stringDecrypt("", 85), stringDecrypt("", 85));
                    bin77.addParam(stringDecrypt("", 85), String.valueOf(binding.textInputEditText.getText()));
                    bin77.addParam(stringDecrypt("", 85), stringDecrypt("", 85));
                    bin77.addParam(stringDecrypt("", 85), String.valueOf(page));
                    bin77.addParam(stringDecrypt("", 85), stringDecrypt("", 85));
                    bin77.addParam(stringDecrypt("", 85), stringDecrypt("", 85));
                    bin77.addParam(stringDecrypt("", 85), stringDecrypt("", 85));
                    bin77.addParam(stringDecrypt("", 85), stringDecrypt("", 85));
                    // The request runs asynchronously, and both callbacks dismiss the loading
                    // dialog shown above.
                    bin77.build().enqueue(new IconSearchActivity$1(IconSearchActivity.this) {
                        @Override
                        public void onSuccess(Object response) {
                            String res = (String) response;
                            AppUtils.dialog.dismiss();
                            try {
                                // The old rows are cleared and the existing adapter is notified
                                // before parsing, so a failed parse does not leave iconList
                                // holding the previous results.
                                iconList.clear();
                                if (binding.rv.getAdapter() != null) binding.rv.getAdapter().notifyDataSetChanged();
                                // Parsing goes in two hops. The top-level object is read first;
                                // one member is re-serialised with toJson and parsed again as a
                                // map, and a member of that is parsed as a list of maps. If a key
                                // is absent, get returns null, toJson gives the text null,
                                // fromJson returns null, and the next get throws a
                                // NullPointerException that the catch below absorbs.
                                HashMap<String, Object> _result = new Gson().fromJson(res, new MapTypeToken().type);
                                HashMap<String, Object> _data = new Gson().fromJson(new Gson().toJson(_result.get(decodeXorHex(""))), new MapTypeToken().type);
                                iconList = new Gson().fromJson(new Gson().toJson(_data.get(decodeXorHex(""))), new ArrayListMapTypeToken().type);
                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                IconAdapter adapter = new IconAdapter(iconList);
                                // Here this is the anonymous response callback, not the activity,
                                // because the call is written inside that class body.
                                adapter.setOnItemClickListener(new UiCallbacks(2, this));
                                // A new adapter and a new three-column layout manager are
                                // installed for every first-page result rather than reusing the
                                // old adapter.
                                binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
                                binding.rv.setAdapter(adapter);
                            } catch (NullPointerException | JsonParseException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            // On failure only the dialog closes; the list keeps whatever it held.
                            AppUtils.dialog.dismiss();
                        }
                    });
                } else {
                    binding.textInputLayout.setErrorEnabled(true);
                    binding.textInputLayout.setError(stringDecrypt("", 85));
                }
                // Returning true consumes action 3 whether or not a request was sent.
                return true;
            }
            return false;
        });
        // Pull-to-refresh repeats the first-page search, and pulling up at the end loads the next
        // page. Both take the query from the field at that moment.
        binding.srl.setOnRefreshListener(this::searchIcons);
        binding.srl.setOnLoadMoreListener(this::loadMoreIcons);
    }

    // Decodes the hex-encoded, XOR-chained response keys of the search request
    private String decodeXorHex(String v) {
        try {
            // Every two input characters give one byte: the first character's position in the
            // lookup string is the high nibble and the second's is the low nibble. A trailing odd
            // character is ignored because len rounds down.
            int len = v.length() / 2;
            char[] chars = v.toCharArray();
            byte[] bytes = new byte[len];
            for (int j = 0; j < len; j++) {
                bytes[j] = (byte) (("".indexOf(((chars[2 * j]))) << 4) | ("".indexOf(((chars[2 * j + 1])))));
            }
            byte _key = (byte) 86;
            // Decoding is chained: the first byte is XORed with 92, and each later byte with the
            // previous decoded byte and the key 86. For bytes b0 and b1 the output is o0 = b0 ^ 92
            // and o1 = b1 ^ o0 ^ 86, so one wrong byte corrupts every byte after it.
            byte _cur = (byte) (bytes[0] ^ 92);
            bytes[0] = _cur;
            for (int j = 1; j < len; j++) {
                _cur = (byte) (bytes[j] ^ _cur ^ _key);
                bytes[j] = _cur;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Decodes the hex-encoded, XOR-chained response keys of the refresh request
    private String decodeRefreshXorHex(String v) {
        try {
            int len = v.length() / 2;
            char[] chars = v.toCharArray();
            byte[] bytes = new byte[len];
            for (int j = 0; j < len; j++) {
                bytes[j] = (byte) (("".indexOf(((chars[2 * j]))) << 4) | ("".indexOf(((chars[2 * j + 1])))));
            }
            // Same scheme as decodeXorHex but with first-byte constant 118 and key 79; the decoder
            // used must match the constants with which a key was encoded.
            byte _key = (byte) 79;
            byte _cur = (byte) (bytes[0] ^ 118);
            bytes[0] = _cur;
            for (int j = 1; j < len; j++) {
                _cur = (byte) (bytes[j] ^ _cur ^ _key);
                bytes[j] = _cur;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Decodes the hex-encoded, XOR-chained response keys of the load-more request
    private String decodeLoadMoreXorHex(String v) {
        try {
            int len = v.length() / 2;
            char[] chars = v.toCharArray();
            byte[] bytes = new byte[len];
            for (int j = 0; j < len; j++) {
                bytes[j] = (byte) (("".indexOf(((chars[2 * j]))) << 4) | ("".indexOf(((chars[2 * j + 1])))));
            }
            // Same scheme again, with first-byte constant 81 and key 34.
            byte _key = (byte) 34;
            byte _cur = (byte) (bytes[0] ^ 81);
            bytes[0] = _cur;
            for (int j = 1; j < len; j++) {
                _cur = (byte) (bytes[j] ^ _cur ^ _key);
                bytes[j] = _cur;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 加载更多图标
     */
    public void loadMoreIcons(RefreshLayout refreshLayout) {
        // The page is raised before the request so that it carries the next number. For example,
        // after a search at page 1 this asks for page 2.
        page += 1;
        RequestBuilder bin77 = new RequestBuilder();
        bin77.url = stringDecrypt("", 85);
        bin77.addHeader(stringDecrypt("", 85), stringDecrypt("", 85));
        bin77.addHeader(stringDecrypt("", 85), stringDecrypt("", 85));
        bin77.addHeader(stringDecrypt("", 85), stringDecrypt("", 85));
        bin77.addHeader(stringDecrypt("", 85), stringDecrypt("", 85));
        bin77.addHeader(stringDecrypt("", 85), WebSettings.getDefaultUserAgent(context));
        bin77.addHeader(stringDecrypt("", 85), stringDecrypt("", 85));
        bin77.addParam(stringDecrypt("", 85), String.valueOf(binding.textInputEditText.getText()));
        bin77.addParam(stringDecrypt("", 85), stringDecrypt("", 85));
        bin77.addParam(stringDecrypt("", 85), String.valueOf(page));
        bin77.addParam(stringDecrypt("", 85), stringDecrypt("", 85));
        bin77.addParam(stringDecrypt("", 85), stringDecrypt("", 85));
        bin77.addParam(stringDecrypt("", 85), stringDecrypt("", 85));
        bin77.addParam(stringDecrypt("", 85), stringDecrypt("", 85));
        bin77.build().enqueue(new ResponseCallback(0x2) {
            @Override
            public void onSuccess(Object response) {
                String res = (String) response;
                // Ends the load-more animation as a success as soon as a response arrives, even if
                // the body then fails to parse.
                binding.srl.finishLoadMore(true);
                try {
                    HashMap<String, Object> _result = new Gson().fromJson(res, new MapTypeToken().type);
                    HashMap<String, Object> _data = new Gson().fromJson(new Gson().toJson(_result.get(decodeLoadMoreXorHex(""))), new MapTypeToken().type);
                    pageResults = new Gson().fromJson(new Gson().toJson(_data.get(decodeLoadMoreXorHex(""))), new ArrayListMapTypeToken().type);
                    // New rows are appended to the shared list in place rather than replacing it.
                    iconList.addAll(pageResults);
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    // The insertion starts at the old size. With 30 rows shown and 10 new ones,
                    // iconList.size() is 40 and positions 30 to 39 are notified. requireNonNull
                    // throws if no search has installed an adapter yet; the catch below absorbs
                    // that, but the rows are already appended.
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(iconList.size() - pageResults.size(), pageResults.size());
                } catch (NullPointerException | JsonParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                binding.srl.finishLoadMore(false);
                // Undoes the increment so the next pull asks for the same page again. A successful
                // response that fails to parse does not undo it, so that page is skipped.
                page -= 1;
            }
        });
    }

    /**
     * 搜索图标
     */
    public void searchIcons(RefreshLayout refreshLayout) {
        // Resets paging for a fresh first-page request, as the keyboard search does, but without
        // the loading dialog or the empty-query check.
        page = 1;
        RequestBuilder bin77 = new RequestBuilder();
        bin77.url = stringDecrypt("", 85);
        bin77.addHeader(stringDecrypt("", 85), stringDecrypt("", 85));
        bin77.addHeader(stringDecrypt("", 85), stringDecrypt("", 85));
        bin77.addHeader(stringDecrypt("", 85), stringDecrypt("", 85));
        bin77.addHeader(stringDecrypt("", 85), stringDecrypt("", 85));
        bin77.addHeader(stringDecrypt("", 85), WebSettings.getDefaultUserAgent(context));
        bin77.addHeader(stringDecrypt("", 85), stringDecrypt("", 85));
        bin77.addParam(stringDecrypt("", 85), String.valueOf(binding.textInputEditText.getText()));
        bin77.addParam(stringDecrypt("", 85), stringDecrypt("", 85));
        bin77.addParam(stringDecrypt("", 85), String.valueOf(page));
        bin77.addParam(stringDecrypt("", 85), stringDecrypt("", 85));
        bin77.addParam(stringDecrypt("", 85), stringDecrypt("", 85));
        bin77.addParam(stringDecrypt("", 85), stringDecrypt("", 85));
        bin77.addParam(stringDecrypt("", 85), stringDecrypt("", 85));
        bin77.build().enqueue(new IconSearchActivity$1(IconSearchActivity.this) {
            @Override
            public void onSuccess(Object response) {
                String res = (String) response;
                // Finishes the refresh animation as soon as a response arrives, before parsing.
                binding.srl.finishRefresh(true);
                try {
                    iconList.clear();
                    if (binding.rv.getAdapter() != null) binding.rv.getAdapter().notifyDataSetChanged();
                    HashMap<String, Object> _result = new Gson().fromJson(res, new MapTypeToken().type);
                    // Uses the refresh decoder for the two member keys; otherwise the parsing and
                    // adapter setup match the keyboard search.
                    HashMap<String, Object> _data = new Gson().fromJson(new Gson().toJson(_result.get(decodeRefreshXorHex(""))), new MapTypeToken().type);
                    iconList = new Gson().fromJson(new Gson().toJson(_data.get(decodeRefreshXorHex(""))), new ArrayListMapTypeToken().type);
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    IconAdapter adapter = new IconAdapter(iconList);
                    adapter.setOnItemClickListener(new UiCallbacks(2, this));
                    binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
                    binding.rv.setAdapter(adapter);
                } catch (NullPointerException | JsonParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // Only stops the refresh animation; page stays 1 and the list is left as it was.
                binding.srl.finishRefresh(false);
            }
        });
    }

    private void onNavigateBack(View view) {
        // The toolbar navigation icon behaves like the system back action.
        onBackPressed();
    }

    // Decodes a hex-encoded, XOR-chained string
    public static String stringDecrypt(String v, int a) {
        try {
            int len = v.length() / 2;
            char[] chars = v.toCharArray();
            byte[] bytes = new byte[len];
            for (int j = 0; j < len; j++) {
                bytes[j] = (byte) (("".indexOf(((chars[2 * j]))) << 4) | ("".indexOf(((chars[2 * j + 1])))));
            }
            // The key comes from the second argument. Every call here passes 85, so the key is 85
            // ^ 103 = 50, while the first byte is XORed with 55.
            byte _key = (byte) (a ^ 103);
            byte _cur = (byte) (bytes[0] ^ 55);
            bytes[0] = _cur;
            for (int j = 1; j < len; j++) {
                _cur = (byte) (bytes[j] ^ _cur ^ _key);
                bytes[j] = _cur;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // A decoding error therefore shows up as an empty title, header, parameter or URL
            // rather than as a thrown exception.
            e.printStackTrace();
            return "";
        }
    }
}
