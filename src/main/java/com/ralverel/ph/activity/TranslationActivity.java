/*
 * Sets up the translation screen, then reacts to taps. translate checks the input, builds a URL
 * from the two language codes picked by from and to plus the URI-encoded text, and fills the
 * result view from the reply's JSON. from and to are indexes shared by names and codes, so
 * swapping them changes both the labels and the codes the next request sends. The labels, messages
 * and URL pieces come from stringDecrypt. The static methods at the end forward to the private
 * handlers so that the listener objects created in initActivity can reach them.
 */
package com.ralverel.ph.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.search.ClickDispatcher2;
import com.google.android.material.search.ClickDispatcher3;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityTranslationBinding;

import java.util.HashMap;

import app.common.AppUtils;
import app.common.ResponseCallback;
import http.RequestBuilder;
import listener.ActivityClickRouter;
import listener.ListClickRouter;
import types.TypeHolder;

/**
 * Translation between two languages: the typed text is sent with the source and target language,
 * the reply's translation is shown; the languages can be swapped and the result copied.
 */
public class TranslationActivity extends BaseActivity<ActivityTranslationBinding> {
    /**
     * Display names of the two languages, indexed by from and to. codes holds the code sent in the
     * request at the same index, so the two arrays must keep the same length and order.
     */
    private final String[] names = {stringDecrypt("", 64), stringDecrypt("", 64)};
    private final String[] codes = {stringDecrypt("", 64), stringDecrypt("", 64)};
    /**
     * from starts at 0 and to at 1. swapLanguage only exchanges them, so they stay two distinct
     * indexes into names and codes.
     */
    private int from = 0;
    private int to = 1;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        // Dark status-bar and navigation icons are requested unless uiMode is exactly 33; any
        // other value counts as light.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 64));
        binding.ctl.setSubtitle(stringDecrypt("", 64));
        binding.toolbar.setNavigationOnClickListener(new ActivityClickRouter(19, this));
        AppUtils.expandTouchArea(binding.linear, 10);
        // The labels follow the current indexes; swapLanguage repeats these two lines after
        // exchanging them.
        binding.from.setText(names[from]);
        binding.to.setText(names[to]);
        binding.textInputEditText.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the empty-input error that translate sets, so the error
                // disappears as soon as the user types.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });
        binding.swap.setOnClickListener(new ClickDispatcher3(8, this));
        binding.translate.setOnClickListener(new ClickDispatcher2(14, this));
        binding.copy.setOnClickListener(new ListClickRouter(12, this));
    }

    private void translate(View view) {
        // An empty or null text field shows an error on the layout and sends nothing.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setErrorEnabled(true);
            binding.textInputLayout.setError(stringDecrypt("", 64));
            return;
        }
        // When hasActiveInterface reports true, the method ends with no request and no message.
        if (!AppUtils.hasActiveInterface()) {
            RequestBuilder request = androidx.appcompat.graphics.drawable.RequestFactory.newRequest(context);
            // The URL joins three decoded pieces with the source code, the target code and the
            // typed text. Uri.encode escapes spaces, ampersands and other reserved characters so
            // the text cannot split or alter the URL.
            request.url = stringDecrypt("", 64) + codes[from] + stringDecrypt("", 64) + codes[to]
                    + stringDecrypt("", 64) + Uri.encode(binding.textInputEditText.getText().toString());
            request.build().enqueue(new ResponseCallback(2) {
                @Override
                public void onSuccess(Object response) {
                    // The dialog is dismissed first so it closes even when parsing below fails.
                    AppUtils.dialog.dismiss();
                    try {
                        // A reply that is not JSON throws JsonParseException, and one that yields
                        // no map fails with NullPointerException on the lookup. Both are caught
                        // below, so the result view keeps its old text.
                        HashMap<String, Object> map = new Gson().fromJson((String) response, new TypeHolder<HashMap<String, Object>>() {
                        }.type);
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        // The shown text is the map value under a decoded key, passed through
                        // String.valueOf; a missing key gives null, which appears as the text
                        // null.
                        binding.textview.setText(String.valueOf(map.get(decryptString(""))));
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                public static String decryptString(String encoded) {
                    try {
                        int length = encoded.length() / 2;
                        char[] chars = encoded.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int i = 0; i < length; i++) {
                            // Each pair of characters becomes one byte: the first character's
                            // position in the lookup string gives the high four bits and the
                            // second's gives the low four.
                            bytes[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[(i * 2) + 1]));
                        }
                        byte key = (byte) 91;
                        // This is the same chain as stringDecrypt but with fixed constants: the
                        // first byte is XORed with 0x27, and each later byte with the previous
                        // decoded byte and 91.
                        bytes[0] = (byte) (bytes[0] ^ 0x27);
                        for (int i = 1; i < length; i++) {
                            bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ key);
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onError(Exception e) {
                    // On a failed request only the dialog is dismissed; the result view and the
                    // input stay as they were.
                    AppUtils.dialog.dismiss();
                }
            });
        }
    }

    private void swapLanguage(View view) {
        // Exchanging the indexes changes both the labels and the codes the next translate sends; a
        // result already shown is not redone.
        int language = from;
        from = to;
        to = language;
        binding.from.setText(names[from]);
        binding.to.setText(names[to]);
    }

    private void copyResult(View view) {
        // Copies whatever the result view shows, which may be empty before any translation, and
        // always confirms with a toast.
        AppUtils.copy(binding.textview.getText().toString(), context);
        Toast.makeText(context, stringDecrypt("", 64), Toast.LENGTH_SHORT).show();
    }

    public static String stringDecrypt(String str, int key) {
        try {
            int len = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
            }
            // The running mask comes from the key: with 64, the key every caller in this class
            // passes, 0x40 ^ 0x4e gives 14.
            byte mask = (byte) (key ^ 0x4e);
            byte previous = (byte) (bytes[0] ^ 0x15);
            bytes[0] = previous;
            // Each byte is XORed with the previous decoded byte and the mask, so decoding must run
            // left to right. An odd trailing character is dropped by the halving above, and any
            // exception is printed and yields an empty string.
            for (int i = 1; i < len; i++) {
                previous = (byte) (previous ^ bytes[i] ^ mask);
                bytes[i] = previous;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Entry points for the listener classes
    public static void onTranslateClick(TranslationActivity activity, View view) {
        // Each static method forwards one listener event to a private handler or to onBackPressed,
        // passing the view through unchanged.
        activity.translate(view);
    }

    public static void onSwapLanguage(TranslationActivity activity, View view) {
        activity.swapLanguage(view);
    }

    public static void handleClick(TranslationActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void handleButtonClick(TranslationActivity activity, View view) {
        activity.copyResult(view);
    }
}
