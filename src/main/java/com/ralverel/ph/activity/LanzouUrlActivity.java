/*
 * Resolves a typed share link into a download address and lets the user copy it. A search action
 * on the input field sends an HTTP request for a rewritten form of the link. On success, two
 * marked fragments are cut from the response text, joined, and loaded in the WebView. When that
 * page starts a download, the WebView's download listener puts the final URL in the text view, and
 * the copy button copies that text to the clipboard. Every visible string and header name comes
 * from stringDecrypt, a static hex-and-XOR decoder.
 */
package com.ralverel.ph.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;

import app.common.AppUtils;
import app.common.ResponseCallback;

import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityLanzouUrlBinding;

import listener.ActivityClickListener;

import http.RequestBuilder;

public class LanzouUrlActivity extends BaseActivity<ActivityLanzouUrlBinding> {

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Copies whatever the text view currently shows, which is the download URL once the download
     * listener has set it, then confirms with a short toast. The service name, clip label and
     * message are all decoded at call time.
     */
    private void onCopyClick(View view) {
        ((ClipboardManager) context.getSystemService(stringDecrypt("", 13))).setPrimaryClip(
                ClipData.newPlainText(
                        stringDecrypt("", 13),
                        String.valueOf(binding.textview.getText())));
        Toast.makeText(context, stringDecrypt("", 13), Toast.LENGTH_SHORT).show();
    }

    /**
     * Only the search action is handled, and it is always consumed. Empty input shows an error
     * instead of sending a request. A request is also skipped while AppUtils.hasActiveInterface()
     * returns true. Any other action returns false, so the framework's default handling still
     * runs.
     */
    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 3 is the IME "search" action
        if (actionId == 3) {
            if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                if (!AppUtils.hasActiveInterface()) {
                    RequestBuilder requestBuilder = androidx.appcompat.graphics.drawable
                            .RequestFactory
                            .newRequest(context);
                    // The request goes to the typed text with one fixed fragment replaced by
                    // another, not to the text exactly as entered.
                    requestBuilder.url = String.valueOf(binding.textInputEditText.getText())
                            .replace(stringDecrypt("", 13), stringDecrypt("", 13));
                    // Sends the same user agent string the WebView reports, so the request and the
                    // later WebView load identify alike.
                    requestBuilder.addHeader(stringDecrypt("", 13),
                            WebSettings.getDefaultUserAgent(context));
                    requestBuilder.build().enqueue(new ResponseCallback(
                            2) {

                        // Treats the response as a String and cuts two fragments from it with
                        // AppUtils.substringBetween, each bounded by its own pair of decoded
                        // markers. It loads their concatenation as one URL. A failed cast or
                        // extraction is printed, and nothing is loaded.
                        @Override
                        @SuppressLint("")
                        public final void onSuccess(Object obj) {
                            String response = (String) obj;
                            try {
                                WebView webView = binding.webview;
                                LanzouUrlActivity lanzouUrlActivity = LanzouUrlActivity.this;
                                Context context = lanzouUrlActivity.context;
                                String substringBetween = AppUtils.substringBetween(response,
                                        decodeValue(""),
                                        decodeValue(""));
                                Context nextContext = lanzouUrlActivity.context;
                                webView.loadUrl(substringBetween
                                        + AppUtils.substringBetween(response,
                                        decodeValue(""),
                                        decodeValue("")));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Decodes a hex string whose bytes are chained with XOR
                        public static String decodeValue(String s) {
                            try {
                                // Each two input characters make one byte. The first character's
                                // position in the alphabet string gives the high four bits and the
                                // second's gives the low four. So 2n characters yield n bytes, and
                                // an odd last character is ignored.
                                int length = s.length() / 2;
                                char[] chars = s.toCharArray();
                                byte[] bytes = new byte[length];
                                for (int index = 0; index < length; index++) {
                                    int pos = index * 2;
                                    int high = "".indexOf(chars[pos]) << 4;
                                    bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                                }
                                // Unlike stringDecrypt, the first byte is kept unchanged (XOR 0)
                                // and the key is fixed at 87 rather than derived from a seed. Each
                                // later output is the previous output XOR the raw byte XOR the
                                // key, so every byte depends on all bytes before it.
                                byte key = (byte) 87;
                                byte previous = (byte) (bytes[0] ^ 0);
                                bytes[0] = previous;
                                for (int index = 1; index < length; index++) {
                                    previous = (byte) (previous ^ bytes[index] ^ key);
                                    bytes[index] = previous;
                                }
                                return new String(bytes, "");
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Input shorter than two characters leaves the byte array empty,
                                // so bytes[0] throws and this path returns an empty string, as
                                // does any other decoding error.
                                return "";
                            }
                        }

                        @Override
                        public final void onError(Exception exc) {
                            // A failed request only dismisses the shared AppUtils.dialog; no
                            // message is shown to the user.
                            AppUtils.dialog.dismiss();
                        }
                    });
                }
            } else {
                // The error is enabled before its text is set. The text watcher in initActivity
                // disables it again on the next edit.
                binding.textInputLayout.setErrorEnabled(true);
                binding.textInputLayout.setError(
                        stringDecrypt("", 13));
            }
            return true;
        }
        return false;
    }

    // Decodes a hex string whose bytes are chained with XOR
    public static String stringDecrypt(String s, int seed) {
        try {
            // Builds bytes from hex pairs exactly as decodeValue does: two characters per byte,
            // high nibble first.
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // The key is the seed XOR 0x2b; for the seed 13 used in this class that is 0x26 (38).
            // The first byte is XORed with 0x16, and each later byte is chained through the
            // previous output and the key.
            byte key = (byte) (seed ^ 0x2b);
            byte previous = (byte) (bytes[0] ^ 0x16);
            bytes[0] = previous;
            for (int index = 1; index < length; index++) {
                previous = (byte) (previous ^ bytes[index] ^ key);
                bytes[index] = previous;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            // Short input or any decoding exception ends here, so callers get an empty string
            // instead of an exception.
            return "";
        }
    }

    /**
     * These static forwarders expose the private handlers, taking the activity as an explicit
     * argument.
     */
    public static void dispatchCopyClick(LanzouUrlActivity activity, View view) {
        activity.onCopyClick(view);
    }

    public static boolean dispatchEditorAction(LanzouUrlActivity activity, TextView view, int actionId, KeyEvent event) {
        return activity.onEditorAction(view, actionId, event);
    }

    public static void dispatchBackClick(LanzouUrlActivity activity, View view) {
        activity.onBackClick(view);
    }

    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        // Dark bar icons unless the night UI mode is active
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        // Both checks compare the whole uiMode field, not just its night bits, so only that exact
        // value gives light icons.
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        // init applies the collected bar settings, so it has to follow every builder call above.
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 13));
        binding.ctl.setSubtitle(
                stringDecrypt("", 13));
        binding.toolbar.setNavigationOnClickListener(
                new ActivityClickListener(5, this));
        AppUtils.expandTouchArea(binding.linear, 10);
        binding.textInputEditText.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public final void afterTextChanged(Editable editable) {
                    }

                    @Override
                    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public final void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Clears the empty-link error as soon as the field is edited.
                        binding.textInputLayout.setErrorEnabled(false);
                    }
                });
        binding.textInputEditText.setOnEditorActionListener(
                new EditorActionListener3(this, 1));
        // A loaded address that serves a file arrives here instead of being rendered, and that URL
        // is the result. The dialog is dismissed, a transition is begun on the root, and the URL
        // is shown for copying.
        binding.webview.setDownloadListener(
                (url, userAgent, contentDisposition, mimeType, contentLength) -> {
                    try {
                        // Dismissal is guarded so that a failure there cannot stop the URL from
                        // being displayed.
                        AppUtils.dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    androidx.constraintlayout.core.AutoTransitions.begin(binding.getRoot());
                    binding.textview.setText(url);
                });
        // Each followed link is loaded in this same WebView and reported as handled, so navigation
        // toward the download never leaves the activity.
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }
        });
        binding.copy.setOnClickListener(new ActivityClickListener2(5, this));
    }
}
