/*
 * Reads the parser address and platform once in initActivity, then each tap of the button runs
 * parse, which checks the field and sends the URI-encoded text appended to that address. The
 * platform value decides which request is sent: a POST whose reply goes to an AtlasParseActivity$4
 * body, or the request from RequestFactory whose reply goes to an AtlasParseActivity$2 body. Both
 * bodies turn the reply into listmap and set a new AtlasParseAdapter on it, so the grid always
 * shows the last successful reply. Every title, message and JSON key passes through stringDecrypt.
 */
package com.ralverel.ph.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.adapter.AtlasParseAdapter;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityAtlasParseBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.callback2.CallbackDispatcher;
import app.common.AppUtils;
import http.PostRequestBuilder;
import http.RequestBuilder;
import listener.ActivityClickRouter;

/**
 * Parses a gallery link: the link typed in is sent to the gallery parser that the config gives
 * (FirstActivity.atlas_api; posted when the parser's platform is the posting one), and the pictures of
 * the reply are shown as a grid. A picture's dialog offers its link, the browser and the download; the
 * button below downloads them all through Aria.
 */
public class AtlasParseActivity extends BaseActivity<ActivityAtlasParseBinding> {

    /**
     * Holds the pictures of the last reply that parsed; each success replaces the list rather than
     * appending, and getDataList hands it out to code that has only the screen.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Both stay empty when the config list has no entries, since the catch in initActivity leaves
     * them untouched.
     */
    private String api = "";
    private String platform = "";

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        // Dark status-bar text and navigation icons are used unless uiMode is exactly 33, the
        // night-mode bit together with the normal UI type.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 66));
        binding.ctl.setSubtitle(stringDecrypt("", 66));
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        AppUtils.expandTouchArea(binding.rv, 10);
        // Keeps up to 999 off-screen item views cached, so scrolling back through a large gallery
        // reuses bound views instead of rebinding them.
        binding.rv.setItemViewCacheSize(999);
        ViewUtils.doOnApplyWindowInsets(binding.fab, new CallbackDispatcher(3, this));
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the error that parse sets for an empty field as soon as the user types
                // again.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // An empty FirstActivity.atlas_api makes get(0) throw IndexOutOfBoundsException; catching
        // it lets the screen open with api and platform left empty.
        try {
            api = String.valueOf(FirstActivity.atlas_api.get(0).get(stringDecrypt("", 66)));
            platform = String.valueOf(FirstActivity.atlas_api.get(0).get(stringDecrypt("", 66)));
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        binding.button.setOnClickListener(new com.google.android.material.search.ClickDispatcher3(3, this));
    }

    /**
     * Static entry point taking the screen, so an object that holds only the activity can run the
     * private parse.
     */
    public static void onParseClick(AtlasParseActivity activity, View view) {
        activity.parse();
    }

    private void parse() {
        if (TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
            binding.textInputLayout.setErrorEnabled(true);
            binding.textInputLayout.setError(stringDecrypt("", 66));
            return;
        }
        if (AppUtils.hasActiveInterface()) {
            return;
        }
        // A parser whose platform is the posting one is posted to, and AtlasParseActivity$4 takes
        // its reply (as ExpressActivity and ShortVideoActivity post with their $4).
        if (platform.equals(stringDecrypt("", 66))) {
            AppUtils.showLoadingDialog(context);
            RequestBuilder post = new PostRequestBuilder();
            // The field text is URI-encoded before being appended, so api must already end where
            // the query value begins; for example "a b" is sent as "a%20b".
            post.url = api + Uri.encode(String.valueOf(binding.textInputEditText.getText()));
            post.build().enqueue(new AtlasParseActivity$4(this) {
                @Override
                public void onSuccess(Object result) {
                    AppUtils.dialog.dismiss();
                    try {
                        // The list value is written back to JSON and read again with the
                        // list-of-maps token, because the first read gives Gson's generic value
                        // rather than that type. A reply that Gson reads as null leaves map null,
                        // so map.get throws a NullPointerException, which the catch takes, leaving
                        // the grid and listmap as they were.
                        HashMap<String, Object> map = new Gson().fromJson((String) result, new MapTypeToken().type);
                        listmap = new Gson().fromJson(new Gson().toJson(map.get(getFormatStringByDecryptStr(""))), new ArrayListMapTypeToken().type);
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        AtlasParseAdapter adapter = new AtlasParseAdapter(listmap);
                        adapter.setOnItemClickListener((view, item, position) -> {
                            AlertDialog dialog = new MaterialAlertDialogBuilder(outer.context).setNeutralButton(getFormatStringByDecryptStr(""), null).setNegativeButton(getFormatStringByDecryptStr(""), null).setPositiveButton(getFormatStringByDecryptStr(""), null).create();
                            dialog.setTitle(getFormatStringByDecryptStr(""));
                            dialog.setMessage(String.valueOf(item.get(getFormatStringByDecryptStr(""))));
                            // Inside this lambda, this is the AtlasParseActivity$4 instance, not
                            // the activity; the activity is reached through its outer field, as in
                            // outer.context above.
                            dialog.setOnShowListener(new ModalDialogShowListener(this, dialog, item, 0));
                            dialog.show();
                        });
                        binding.rv.setAdapter(adapter);
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    AppUtils.dialog.dismiss();
                }
            });
            // Returns so that the second request below is not sent as well.
            return;
        }
        RequestBuilder request = androidx.appcompat.graphics.drawable.RequestFactory.newRequest(context);
        request.url = api + Uri.encode(String.valueOf(binding.textInputEditText.getText()));
        request.build().enqueue(new AtlasParseActivity$2(this) {
            @Override
            public void onSuccess(Object result) {
                // Dismissed before parsing, so the loading dialog closes even when the reply fails
                // to parse.
                AppUtils.dialog.dismiss();
                try {
                    HashMap<String, Object> map = new Gson().fromJson((String) result, new MapTypeToken().type);
                    listmap = new Gson().fromJson(new Gson().toJson(map.get(decryptString(""))), new ArrayListMapTypeToken().type);
                    TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                    AtlasParseAdapter adapter = new AtlasParseAdapter(listmap);
                    adapter.setOnItemClickListener(new com.google.android.material.search.ItemClickDispatcher2(2, this));
                    binding.rv.setAdapter(adapter);
                    // Only this branch wires and shows the download-all button; the posting branch
                    // leaves it as it was.
                    binding.fab.setOnClickListener(new ActivityClickRouter(2, this));
                    binding.fab.setVisibility(View.VISIBLE);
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

    public static ArrayList getDataList(AtlasParseActivity activity) {
        return activity.listmap;
    }

    // Keeps the button above the navigation bar.
    public static WindowInsetsCompat applyInsets(AtlasParseActivity activity, View v, WindowInsetsCompat insets,
            ViewUtils.RelativePadding initialPadding) {
        ((CoordinatorLayout.LayoutParams) activity.binding.fab.getLayoutParams())
                .setMargins(
                        (int) ViewUtils.dpToPx(activity.context, 20),
                        (int) ViewUtils.dpToPx(activity.context, 20),
                        (int) ViewUtils.dpToPx(activity.context, 20),
                        insets.getSystemWindowInsetBottom() + (int) ViewUtils.dpToPx(activity.context, 20));
        // Returns the insets unchanged, so they are not consumed and other views still receive
        // them.
        return insets;
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the seed.
    public static String stringDecrypt(String encoded, int seed) {
        // Each output byte is built from a pair of input characters: the first one's lookup is
        // shifted left four bits and ORed with the second's. An odd trailing character is dropped
        // because length is halved with integer division.
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // The key depends on the seed: seed 66 (0x42) XOR 0x3b gives 0x79.
            byte key = (byte) (seed ^ 0x3b);
            byte value = (byte) (bytes[0] ^ 0x52);
            bytes[0] = value;
            for (int index = 1; index < length; index++) {
                // Each byte is XORed with the previously decoded byte and the key, so a byte
                // decodes correctly only after every byte before it has. With key 0x79, a previous
                // value of 0x10 and a raw byte of 0x20 give 0x10 ^ 0x20 ^ 0x79 = 0x49.
                value = (byte) (value ^ bytes[index] ^ key);
                bytes[index] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any failure in decoding or in building the string is printed and turns into an empty
            // result instead of propagating to the caller.
            e.printStackTrace();
            return "";
        }
    }
}
