/*
 * Takes a typed value, sends it to a web endpoint, and shows the parsed reply in a text view that
 * can be copied to the clipboard. initActivity styles the bars and collapsing toolbar, clears the
 * input error on typing, and hands toolbar, fab, copy and window-inset events to listener objects;
 * the public static dispatch methods are bridges to the private handlers. onFabClick rejects empty
 * input and skips the request while AppUtils reports an active interface. Otherwise it appends the
 * input to the URL and, on success, turns the JSON reply into a map and picks one of two text
 * layouts. All visible strings come from stringDecrypt at runtime.
 */
package com.ralverel.ph.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityQqBindBinding;

import app.callback2.FabClickListener;
import app.common.AppUtils;
import app.common.ResponseCallback;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import listener.ActivityClickListener;
import listener.ToolClickRouter;
import http.RequestBuilder;

import com.google.android.material.internal.ViewUtils;

import java.util.HashMap;

public class QqBindActivity extends BaseActivity<ActivityQqBindBinding> {

    private void onNavigationClick(View view) {
        // The toolbar's navigation icon behaves exactly like the back key.
        onBackPressed();
    }

    private void onFabClick(View view) {
        // Empty input skips the network call and instead shows an error on the input layout (the
        // else branch).
        if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
            // While AppUtils.hasActiveInterface() is true, a click does nothing: no request and no
            // error.
            if (!AppUtils.hasActiveInterface()) {
                RequestBuilder requestBuilder = androidx.appcompat.graphics.drawable.RequestFactory.newRequest(context);
                // The typed text is concatenated onto the decoded prefix as is.
                requestBuilder.url = stringDecrypt("", 26) + binding.textInputEditText.getText();
                requestBuilder.execute().enqueue(new ResponseCallback(2) {

                        @Override
                        public void onError(Exception ex) {
                            // On failure the dialog is closed and the text view keeps whatever it
                            // showed before.
                            AppUtils.dialog.dismiss();
                        }

                        @Override
                        @SuppressLint("")
                        public void onSuccess(Object result) {
                            String response = (String) result;
                            AppUtils.dialog.dismiss();
                            try {
                                // The reply becomes a string-keyed map through MapTypeToken's
                                // type; malformed JSON throws JsonParseException, which is caught
                                // below and leaves the text unchanged.
                                HashMap<String, Object> info = (HashMap<String, Object>) new Gson().fromJson(response, new MapTypeToken().type);
                                // The transition is started before the text changes so the
                                // resulting layout change is animated.
                                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                                // If one field's string form contains a marker, two fields are
                                // shown with fixed labels; otherwise only that field is shown. A
                                // missing key yields null, which String.valueOf turns into "null".
                                if (String.valueOf(info.get(decryptResponseString(""))).contains(decryptResponseString(""))) {
                                    binding.textview.setText(decryptResponseString("") + info.get(decryptResponseString("")) + decryptResponseString("") + info.get(decryptResponseString("")));
                                } else {
                                    binding.textview.setText(String.valueOf(info.get(decryptResponseString(""))));
                                }
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                            }
                        }

                        // Uses the same hex-and-chained-XOR scheme as stringDecrypt, but with a
                        // fixed key of 72 and a first-byte mask of 44.
                        public static String decryptResponseString(String encrypted) {
                            try {
                                String hex = encrypted;
                                int len = hex.length() / 2;
                                char[] chars = hex.toCharArray();
                                byte[] data = new byte[len];
                                for (int i = 0; i < len; i++) {
                                    int pos = i * 2;
                                    data[i] = (byte) ((("").indexOf(chars[pos]) << 4) | ("").indexOf(chars[pos + 1]));
                                }
                                int key = 72;
                                data[0] = (byte) (data[0] ^ 44);
                                for (int i = 1; i < data.length; i++) {
                                    data[i] = (byte) (data[i] ^ data[i - 1] ^ key);
                                }
                                return new String(data, "");
                            } catch (Exception e) {
                                e.printStackTrace();
                                return "";
                            }
                        }
                    });
            }
        } else {
            binding.textInputLayout.setErrorEnabled(true);
            // The error stays visible until the user types, because onTextChanged disables it.
            binding.textInputLayout.setError(stringDecrypt("", 26));
        }
    }

    /**
     * Keeps the fab 20dp from the left, top and right edges, and 20dp plus the bottom system inset
     * from the bottom so it clears the navigation bar; the insets are returned unchanged.
     */
    private WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        ((CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams()).setMargins(
			(int) ViewUtils.dpToPx(context, 20),
			(int) ViewUtils.dpToPx(context, 20),
			(int) ViewUtils.dpToPx(context, 20),
			insets.getSystemWindowInsetBottom() +
			(int) ViewUtils.dpToPx(context, 20));
        return insets;
    }

    private void onCopyClick(View view) {
        // Copies whatever the text view currently shows, even before any lookup has run, and
        // confirms with a toast.
        ClipboardManager clipboard = (ClipboardManager)context.getSystemService(stringDecrypt("", 26)); 
        ClipData clip = ClipData.newPlainText(stringDecrypt("", 26), binding.textview.getText().toString());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, stringDecrypt("", 26), Toast.LENGTH_SHORT).show();
    }

    /**
     * Same scheme as in the protractor screen, with key stringKeyId ^ 117 (id 26 gives 111) and a
     * first-byte mask of 37.
     */
    public static String stringDecrypt(String encrypted, int stringKeyId) {
        try {
            String hex = encrypted;
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] data = new byte[len];
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                data[i] = (byte) ((("").indexOf(chars[pos]) << 4) | ("").indexOf(chars[pos + 1]));
            }
            int key = stringKeyId ^ 117;
            data[0] = (byte) (data[0] ^ 37);
            for (int i = 1; i < data.length; i++) {
                data[i] = (byte) (data[i] ^ data[i - 1] ^ key);
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Entry points for the listener classes
    public static WindowInsetsCompat dispatchApplyWindowInsets(QqBindActivity activity, View view, WindowInsetsCompat insets,
            ViewUtils.RelativePadding padding) {
        return activity.onApplyWindowInsets(view, insets, padding);
    }

    public static void dispatchNavigationClick(QqBindActivity activity, View view) {
        activity.onNavigationClick(view);
    }

    public static void dispatchCopyClick(QqBindActivity activity, View view) {
        activity.onCopyClick(view);
    }

    public static void dispatchFabClick(QqBindActivity activity, View view) {
        activity.onFabClick(view);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // 33 is UI_MODE_NIGHT_YES (0x20) combined with UI_MODE_TYPE_NORMAL (0x01); any other
        // uiMode value, including night mode with another type, keeps dark bar icons.
        ImmersionBar.with(this)
			.transparentBar()
			.titleBar(binding.toolbar)
			.statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
			.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
			.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 26));
        binding.ctl.setSubtitle(stringDecrypt("", 26));
        binding.toolbar.setNavigationOnClickListener(new ModeClickListener(11, this));
        AppUtils.expandTouchArea(binding.linear, 10);
        ViewUtils.doOnApplyWindowInsets(binding.fab, new FabClickListener(9, this));
        binding.textInputEditText.addTextChangedListener(new TextWatcher(){
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Any edit clears an error set by an empty submit.
                    binding.textInputLayout.setErrorEnabled(false);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }


            });

        // Fab and copy clicks go through listener objects that call back through dispatchFabClick
        // and dispatchCopyClick.
        binding.fab.setOnClickListener(new ActivityClickListener(13, this));
        binding.copy.setOnClickListener(new ToolClickRouter(6, this));
    }

}
