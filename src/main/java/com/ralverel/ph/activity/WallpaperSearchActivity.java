/*
 * Runs a search screen that sends the typed query to a paged remote endpoint and shows the results
 * as a grid. Pressing the keyboard's search action opens a single-choice dialog. The choice sets
 * `vertical`, which picks the adapter, the column count and the request callback, and it resets
 * the offset `ye` to 0 before the first request. Load-more reuses the query, advances `ye` by 30
 * and appends the parsed items to the shared `listmap` list before notifying the current adapter.
 * Responses are parsed with Gson in nested steps, and titles, URL pieces and JSON keys all come
 * from chained-XOR decoders.
 */
package com.ralverel.ph.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.adapter.WallpaperThreeAdapter;
import com.ralverel.ph.adapter.WallpaperTwoAdapter;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityWallpaperSearchBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.common.AppUtils;
import app.common.ResponseCallback;
import http.RequestBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import types.TypeHolder;

/**
 * `binding` and `context` are not declared in this class, so they are inherited from BaseActivity
 * or above; the binding type comes from the type argument.
 */
public class WallpaperSearchActivity extends BaseActivity<ActivityWallpaperSearchBinding> {

    /**
     * Holds the most recent parsed response. Each callback overwrites it first with the top-level
     * object and then with a nested object, so between requests it holds the inner object from the
     * last success.
     */
    private HashMap<String, Object> map = new HashMap<String, Object>();
    /**
     * The list the current adapter was built from. A new search replaces the reference, and
     * load-more appends to it in place, so item clicks read listmap.get(position) from whatever
     * list the field holds at click time.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Scratch list holding only the page from the latest load-more; its size gives both the count
     * and the start index passed to notifyItemRangeInserted.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * Offset placed in the request URL: 0 for a new search, plus 30 per load-more, and minus 30
     * again if that load fails, so successful loads send 0, 30, 60 and so on.
     */
    private int ye = 0;

    /**
     * Set to true by choice 0 (WallpaperTwoAdapter, 3 columns) and to false by choice 1
     * (WallpaperThreeAdapter, 2 columns); onLoadMore reads it to choose which callback handles the
     * next page.
     */
    private boolean vertical = true;

    // Decodes a hex string and undoes a chained XOR over its bytes.
    public static String stringDecrypt(String text, int shift) {
        try {
            // Two input characters make one byte, so an odd trailing character is ignored; for
            // example, 7 characters give 3 bytes.
            int length = text.length() / 2;
            char[] chars = text.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                // Each character's position in the lookup string supplies 4 bits: the first
                // character of the pair gives the high nibble, the second the low nibble, and the
                // two are joined with OR.
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // Every caller in this class passes 98, and 0x62 is 98, so the key here is 98 ^ 98 =
            // 0.
            byte key = (byte) (shift ^ 0x62);
            // The first byte is only XORed with a fixed mask. Each later byte is XORed with the
            // previous decoded byte and the key, so decoding must run front to back. Example with
            // key 0: raw bytes 0x10, 0x20 give 0x10^0x49 = 0x59, then 0x59^0x20 = 0x79.
            byte value = (byte) (bytes[0] ^ 0x49);
            bytes[0] = value;
            for (int index = 1; index < length; index++) {
                value = (byte) (value ^ bytes[index] ^ key);
                bytes[index] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any exception while decoding is logged and becomes an empty string, so callers
            // always get a non-null String back.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Sets up see-through system bars, the toolbar and the collapsing title, then wires the search
     * field and the load-more listener; nothing is fetched until the keyboard action. Status and
     * navigation icons are dark unless the configuration's uiMode equals exactly 33.
     */
    @Override
    public void initActivity(Bundle _savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 98));
        binding.ctl.setSubtitle(stringDecrypt("", 98));
        // The toolbar's navigation icon runs the normal back handling.
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        AppUtils.expandTouchArea(binding.rv, 10);
        // Asks RecyclerView to keep up to 9999 off-screen item views cached instead of recycling
        // them, so scrolling back reuses views already built.
        binding.rv.setItemViewCacheSize(9999);
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit removes the error that handleEditorAction shows for an empty query.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The keyboard's action key goes to handleEditorAction, and the refresh layout's load-more
        // gesture goes to onLoadMore.
        binding.textInputEditText.setOnEditorActionListener(this::handleEditorAction);
        binding.srl.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * Handles only IME_ACTION_SEARCH and returns true for it, so the keyboard's default handling
     * is skipped; other actions return false. A non-empty query opens the choice dialog, and an
     * empty one shows an error on the input layout instead.
     */
    public boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                // The two choices map to positions 0 and 1, which handleSortChoice reads. Position
                // 0 is checked by default. The list's own listener is null, so tapping a row only
                // moves the check mark until the positive button is pressed.
                String[] choices = {stringDecrypt("", 98), stringDecrypt("", 98)};
                AlertDialog dialog =
                        new MaterialAlertDialogBuilder(context)
                                .setPositiveButton(stringDecrypt("", 98), this::handleSortChoice)
                                .setNegativeButton(stringDecrypt("", 98), null)
                                .setSingleChoiceItems(choices, 0, null)
                                .create();
                dialog.setTitle(stringDecrypt("", 98));
                dialog.show();
            } else {
                binding.textInputLayout.setErrorEnabled(true);
                binding.textInputLayout.setError(stringDecrypt("", 98));
            }
            return true;
        }
        return false;
    }

    /**
     * Runs from the positive button. `which` is the button id, not the chosen row, so the row is
     * read from the dialog's ListView. It sets `vertical`, resets paging and sends the first
     * request. On success the callback replaces listmap and installs a new adapter and layout
     * manager, so earlier results and their adapter are dropped.
     */
    public void handleSortChoice(DialogInterface dialog1, int which) {
        int selectedIndex = ((AlertDialog) dialog1)
                .getListView()
                .getCheckedItemPosition();
        // Because setSingleChoiceItems starts at 0, a row is normally checked; INVALID_POSITION
        // makes the method do nothing.
        if (selectedIndex != AdapterView.INVALID_POSITION) {
            if (selectedIndex == 0) {
                vertical = true;
            }
            if (selectedIndex == 1) {
                vertical = false;
            }
            if (vertical) {
                // When AppUtils.hasActiveInterface() returns true, the method returns before the
                // loading dialog or the request, so the press is dropped and `ye` keeps its value.
                if (AppUtils.hasActiveInterface()) return;
                AppUtils.showLoadingDialog(context);
                // A new search always starts at offset 0, even after load-more has advanced it.
                ye = 0;
                RequestBuilder requestBuilder = new RequestBuilder();
                // Uri.encode escapes spaces and reserved characters in the query, so they cannot
                // break the URL built around it and the offset.
                requestBuilder.url = stringDecrypt("", 98) + Uri.encode(String.valueOf(binding.textInputEditText.getText())) + stringDecrypt("", 98) + ye + stringDecrypt("", 98);
                requestBuilder
                        .build()
                        .execute(
                                new WallpaperSearchActivity$1(WallpaperSearchActivity.this) {

                                    @Override
                                    @SuppressLint("SimpleDateFormat")
                                    public void onSuccess(Object o) {
                                        String response = (String) o;
                                        // AppUtils.dialog is dismissed before parsing, so it
                                        // closes even when the body fails to parse.
                                        AppUtils.dialog.dismiss();
                                        try {
                                            // The first pass parses the whole body into a map. The
                                            // next pass re-serializes one nested value with toJson
                                            // and parses it again as a typed HashMap. If a key is
                                            // absent, map.get returns null, Gson yields null, and
                                            // the next get throws NullPointerException; the catch
                                            // logs it and the grid is left unchanged.
                                            map = new Gson().fromJson(response, new TypeHolder<HashMap<String, Object>>() {
                                            }.type);
                                            map = new Gson().fromJson(new Gson().toJson(map.get(decrypt(""))), new TypeHolder<HashMap<String, Object>>() {
                                            }.type);
                                            // The array under the second key becomes listmap, with
                                            // one map of field names to values per item.
                                            listmap = new Gson().fromJson(new Gson().toJson(map.get(decrypt(""))), new TypeHolder<ArrayList<HashMap<String, Object>>>() {
                                            }.type);
                                            // Animates the grid change caused by the adapter and
                                            // layout manager set below.
                                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                            WallpaperTwoAdapter mAdapter = new WallpaperTwoAdapter(listmap);
                                            // A click looks up the item by adapter position and
                                            // shows a dialog with three buttons that have null
                                            // listeners; its message is one field of the item, and
                                            // DialogShowListener5 receives the dialog and the
                                            // item.
                                            mAdapter.setOnItemClickListener((v, position) -> {
                                                HashMap<String, Object> item = listmap.get(position);
                                                AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                                                        .setNeutralButton(WallpaperSearchActivity$1.decode(""), null)
                                                        .setNegativeButton(WallpaperSearchActivity$1.decode(""), null)
                                                        .setPositiveButton(WallpaperSearchActivity$1.decode(""), null)
                                                        .create();
                                                dialog.setTitle(WallpaperSearchActivity$1.decode(""));
                                                dialog.setMessage(String.valueOf(item.get(WallpaperSearchActivity$1.decode(""))));
                                                dialog.setOnShowListener(new DialogShowListener5(this, dialog, item));
                                                dialog.show();
                                            });
                                            // Choice 0 uses a 3-column grid; the choice 1 branch
                                            // uses 2 columns.
                                            binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
                                            binding.rv.setAdapter(mAdapter);
                                        } catch (JsonParseException | NullPointerException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // Uses the same pair-to-byte, chained-XOR steps as
                                    // stringDecrypt, but with a fixed key of 53 and a first-byte
                                    // mask of 0xf. Each callback has its own copy with different
                                    // constants, so the copies cannot replace one another. It
                                    // supplies the keys read in onSuccess.
                                    private String decrypt(String text) {
                                        try {
                                            int length = text.length() / 2;
                                            char[] chars = text.toCharArray();
                                            byte[] bytes = new byte[length];
                                            for (int index = 0; index < length; index++) {
                                                int pos = index * 2;
                                                int high = "".indexOf(chars[pos]) << 4;
                                                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                                            }
                                            byte key = (byte) 53;
                                            byte value = (byte) (bytes[0] ^ 0xf);
                                            bytes[0] = value;
                                            for (int index = 1; index < length; index++) {
                                                value = (byte) (value ^ bytes[index] ^ key);
                                                bytes[index] = value;
                                            }
                                            return new String(bytes, "");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            return "";
                                        }
                                    }

                                    @Override
                                    public void onFailure(Exception e) {
                                        // On failure only the dialog is closed; `ye` stays 0 and
                                        // the previous grid stays on screen.
                                        AppUtils.dialog.dismiss();
                                    }
                                });
            } else {
                // Same guard, loading dialog and offset reset as the choice 0 branch; only the
                // callback below differs.
                if (AppUtils.hasActiveInterface()) return;
                AppUtils.showLoadingDialog(context);
                ye = 0;
                RequestBuilder requestBuilder = new RequestBuilder();
                requestBuilder.url = stringDecrypt("", 98) + Uri.encode(String.valueOf(binding.textInputEditText.getText())) + stringDecrypt("", 98) + ye + stringDecrypt("", 98);
                requestBuilder
                        .build()
                        .execute(
                                new WallpaperSearchActivity$3(WallpaperSearchActivity.this) {

                                    @Override
                                    @SuppressLint("SimpleDateFormat")
                                    public void onSuccess(Object o) {
                                        String response = (String) o;
                                        AppUtils.dialog.dismiss();
                                        try {
                                            map = new Gson().fromJson(response, new TypeHolder<HashMap<String, Object>>() {
                                            }.type);
                                            map = new Gson().fromJson(new Gson().toJson(map.get(decrypt(""))), new TypeHolder<HashMap<String, Object>>() {
                                            }.type);
                                            listmap = new Gson().fromJson(new Gson().toJson(map.get(decrypt(""))), new TypeHolder<ArrayList<HashMap<String, Object>>>() {
                                            }.type);
                                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                            // Choice 1 shows items through WallpaperThreeAdapter,
                                            // and its click dialog passes 2, the dialog, the
                                            // callback and the item to ModeDialogShowListener.
                                            WallpaperThreeAdapter mAdapter = new WallpaperThreeAdapter(listmap);
                                            mAdapter.setOnItemClickListener((v, position) -> {
                                                HashMap<String, Object> item = listmap.get(position);
                                                AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                                                        .setNeutralButton(WallpaperSearchActivity$3.stringDecrypt(""), null)
                                                        .setNegativeButton(WallpaperSearchActivity$3.stringDecrypt(""), null)
                                                        .setPositiveButton(WallpaperSearchActivity$3.stringDecrypt(""), null)
                                                        .create();
                                                dialog.setTitle(WallpaperSearchActivity$3.stringDecrypt(""));
                                                dialog.setMessage(String.valueOf(item.get(WallpaperSearchActivity$3.stringDecrypt(""))));
                                                dialog.setOnShowListener(new ModeDialogShowListener(2, dialog, this, item));
                                                dialog.show();
                                            });
                                            // Two columns here, against three for choice 0.
                                            binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
                                            binding.rv.setAdapter(mAdapter);
                                        } catch (JsonParseException | NullPointerException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // This copy uses key 34 and first-byte mask 0x5e.
                                    private String decrypt(String text) {
                                        try {
                                            int length = text.length() / 2;
                                            char[] chars = text.toCharArray();
                                            byte[] bytes = new byte[length];
                                            for (int index = 0; index < length; index++) {
                                                int pos = index * 2;
                                                int high = "".indexOf(chars[pos]) << 4;
                                                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                                            }
                                            byte key = (byte) 34;
                                            byte value = (byte) (bytes[0] ^ 0x5e);
                                            bytes[0] = value;
                                            for (int index = 1; index < length; index++) {
                                                value = (byte) (value ^ bytes[index] ^ key);
                                                bytes[index] = value;
                                            }
                                            return new String(bytes, "");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            return "";
                                        }
                                    }

                                    @Override
                                    public void onFailure(Exception e) {
                                        // As with choice 0, a failure only closes the dialog.
                                        AppUtils.dialog.dismiss();
                                    }
                                });
            }
        }
    }

    /**
     * Requests the next offset for the current query. The text is read from the field again, so
     * editing it after a search makes load-more append results for the new text to the old list.
     * Both branches send the same URL and differ only in their decoder constants; neither builds a
     * new adapter.
     */
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (vertical) {
            // A true result returns before `ye` changes, so the offset stays consistent.
            if (AppUtils.hasActiveInterface()) {
                return;
            }
            // The offset grows before the request so the URL names the next page, and onFailure
            // undoes it. Example: after a search and one load, ye goes from 0 to 30; a failed
            // second load moves it to 60 and back to 30.
            ye += 30;
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url = stringDecrypt("", 98) + Uri.encode(String.valueOf(binding.textInputEditText.getText())) + stringDecrypt("", 98) + ye + stringDecrypt("", 98);
            requestBuilder
                    .build()
                    .execute(
                            new ResponseCallback(2) {

                                @Override
                                public void onSuccess(Object o) {
                                    String response = (String) o;
                                    // The footer is finished as successful before parsing, so a
                                    // parse error still ends the load-more indicator.
                                    binding.srl.finishLoadMore(true);
                                    try {
                                        map = new Gson().fromJson(response, new TypeHolder<HashMap<String, Object>>() {
                                        }.type);
                                        map = new Gson().fromJson(new Gson().toJson(map.get(decrypt(""))), new TypeHolder<HashMap<String, Object>>() {
                                        }.type);
                                        listmap1 = new Gson().fromJson(new Gson().toJson(map.get(decrypt(""))), new TypeHolder<ArrayList<HashMap<String, Object>>>() {
                                        }.type);
                                        // Appends the new page in place to listmap, the same list
                                        // object that was passed to the current adapter's
                                        // constructor.
                                        listmap.addAll(listmap1);
                                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                        // The inserted range starts at the old size: with 30 items
                                        // shown and 30 new, it reports 30 items from position 30.
                                        // With no adapter set yet, requireNonNull throws
                                        // NullPointerException, which the catch logs after the
                                        // items were already appended.
                                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                                    } catch (JsonParseException | NullPointerException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // This copy uses key 119 and first-byte mask 0x6f.
                                private String decrypt(String text) {
                                    try {
                                        int length = text.length() / 2;
                                        char[] chars = text.toCharArray();
                                        byte[] bytes = new byte[length];
                                        for (int index = 0; index < length; index++) {
                                            int pos = index * 2;
                                            int high = "".indexOf(chars[pos]) << 4;
                                            bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                                        }
                                        byte key = (byte) 119;
                                        byte value = (byte) (bytes[0] ^ 0x6f);
                                        bytes[0] = value;
                                        for (int index = 1; index < length; index++) {
                                            value = (byte) (value ^ bytes[index] ^ key);
                                            bytes[index] = value;
                                        }
                                        return new String(bytes, "");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        return "";
                                    }
                                }

                                @Override
                                public void onFailure(Exception e) {
                                    // Marks the load as failed and restores the offset, so the
                                    // next attempt asks for the same page again.
                                    binding.srl.finishLoadMore(false);
                                    ye -= 30;
                                }
                            });
        } else {
            // Same guard and offset step as the vertical branch; only the decoder constants in the
            // callback differ.
            if (AppUtils.hasActiveInterface()) {
                return;
            }
            ye += 30;
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url = stringDecrypt("", 98) + Uri.encode(String.valueOf(binding.textInputEditText.getText())) + stringDecrypt("", 98) + ye + stringDecrypt("", 98);
            requestBuilder
                    .build()
                    .execute(
                            new ResponseCallback(2) {

                                @Override
                                public void onSuccess(Object o) {
                                    String response = (String) o;
                                    binding.srl.finishLoadMore(true);
                                    try {
                                        map = new Gson().fromJson(response, new TypeHolder<HashMap<String, Object>>() {
                                        }.type);
                                        map = new Gson().fromJson(new Gson().toJson(map.get(decrypt(""))), new TypeHolder<HashMap<String, Object>>() {
                                        }.type);
                                        listmap1 = new Gson().fromJson(new Gson().toJson(map.get(decrypt(""))), new TypeHolder<ArrayList<HashMap<String, Object>>>() {
                                        }.type);
                                        // Appends in place, exactly as in the vertical branch, so
                                        // the adapter from the last search sees the new rows.
                                        listmap.addAll(listmap1);
                                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                                    } catch (JsonParseException | NullPointerException e) {
                                        e.printStackTrace();
                                    }
                                }

                                private String decrypt(String text) {
                                    try {
                                        int length = text.length() / 2;
                                        char[] chars = text.toCharArray();
                                        byte[] bytes = new byte[length];
                                        for (int index = 0; index < length; index++) {
                                            int pos = index * 2;
                                            int high = "".indexOf(chars[pos]) << 4;
                                            bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                                        }
                                        // With key 0, each later byte is just the previous decoded
                                        // byte XOR the current raw byte; the first-byte mask is
                                        // 0x11.
                                        byte key = (byte) 0;
                                        byte value = (byte) (bytes[0] ^ 0x11);
                                        bytes[0] = value;
                                        for (int index = 1; index < length; index++) {
                                            value = (byte) (value ^ bytes[index] ^ key);
                                            bytes[index] = value;
                                        }
                                        return new String(bytes, "");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        return "";
                                    }
                                }

                                @Override
                                public void onFailure(Exception e) {
                                    binding.srl.finishLoadMore(false);
                                    // Same rollback as the vertical branch: a failed page leaves
                                    // `ye` where it was before the attempt.
                                    ye -= 30;
                                }
                            });
        }
    }
}
