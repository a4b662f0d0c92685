/*
 * Encodes text from the input field to Base64, or decodes Base64 back to text, and shows the
 * result in a text view that can be copied to the clipboard. initActivity wires the toolbar and
 * buttons to listener objects. Each click handler checks for empty input, starts an automatic
 * layout transition, then calls base64Encode or base64Decode with a charset produced by
 * stringDecrypt. The result view is the only value copyText reads.
 */
package com.ralverel.ph.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityBase64Binding;

import java.io.UnsupportedEncodingException;

import app.common.AppUtils;

public class Base64Activity extends BaseActivity<ActivityBase64Binding> {
    private void decodeClick(View view) {
        // An empty or null field shows a toast and leaves the previous result in place.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            Toast.makeText(context, stringDecrypt("", 15), Toast.LENGTH_SHORT).show();
        } else {
            androidx.constraintlayout.core.AutoTransitions.begin(binding.getRoot());
            try {
                // Input that is not valid Base64 makes Base64.decode throw
                // IllegalArgumentException, which base64Decode does not catch, so it reaches the
                // catch below and a fallback text replaces the result.
                binding.textview.setText(base64Decode(String.valueOf(binding.textInputEditText.getText()), stringDecrypt("", 15)));
            } catch (Exception e) {
                e.printStackTrace();
                binding.textview.setText(stringDecrypt("", 15));
            }
        }
    }

    private void encodeClick(View view) {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            Toast.makeText(context, stringDecrypt("", 15), Toast.LENGTH_SHORT).show();
        } else {
            androidx.constraintlayout.core.AutoTransitions.begin(binding.getRoot());
            try {
                binding.textview.setText(base64Encode(String.valueOf(binding.textInputEditText.getText()), stringDecrypt("", 15)));
            } catch (Exception e) {
                e.printStackTrace();
                binding.textview.setText(stringDecrypt("", 15));
            }
        }
    }


    private String base64Decode(String base64Content, String charset) {
        if (TextUtils.isEmpty(charset)) {
            charset = stringDecrypt("", 15);
        }
        byte[] data = Base64.decode(base64Content, Base64.DEFAULT);
        try {
            // An unknown charset name throws UnsupportedEncodingException here; it is printed and
            // an empty string is returned in place of a result.
            return new String(data, charset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    private String base64Encode(String content, String charset) {
        if (TextUtils.isEmpty(charset)) {
            charset = stringDecrypt("", 15);
        }
        try {
            // Base64.DEFAULT wraps its output with line breaks, so long inputs give multi-line
            // results and the text ends in a newline.
            return Base64.encodeToString(content.getBytes(charset), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    private void handleBackClick(View view) {
        onBackPressed();
    }

    private void copyText(View view) {
        ((ClipboardManager) context.getSystemService(stringDecrypt("", 15))).setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 15), binding.textview.getText().toString()));
        Toast.makeText(context, stringDecrypt("", 15), Toast.LENGTH_SHORT).show();
    }


    // Decodes a hex-encoded string with a rolling XOR derived from the key
    public static String stringDecrypt(String str, int key) {
        try {
            int len = str.length() / 2;
            char[] src = str.toCharArray();
            byte[] dest = new byte[len];
            for (int i = 0; i < len; i++) {
                // Each pair of characters becomes one byte: the first character's index in the
                // alphabet string gives the high four bits and the second's gives the low four.
                dest[i] = (byte) ((("").indexOf(src[i * 2]) << 4) | ("").indexOf(src[i * 2 + 1]));
            }
            // With key 15 the mask is 0x39 ^ 0x0F = 0x36.
            byte mask = (byte) (0x39 ^ key);
            dest[0] = (byte) (0x32 ^ dest[0]);
            for (int i = 1; i < len; i++) {
                // dest[i - 1] was already decoded by the previous iteration, so each byte is XORed
                // with the previous plain byte and the mask, making every output byte depend on
                // all earlier ones.
                dest[i] = (byte) (dest[i] ^ dest[i - 1] ^ mask);
            }
            return new String(dest, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // Static entry points used by the listener classes
    public static void onBackClick(Base64Activity activity, View view) {
        activity.handleBackClick(view);
    }

    public static void onCopyClick(Base64Activity activity, View view) {
        activity.copyText(view);
    }

    public static void onDecodeClick(Base64Activity activity, View view) {
        activity.decodeClick(view);
    }

    public static void onEncodeClick(Base64Activity activity, View view) {
        activity.encodeClick(view);
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(this.binding.toolbar);
        // Dark status-bar text and navigation icons are chosen unless uiMode equals exactly 0x21,
        // the night-yes flag combined with the normal UI type.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21);
        immersionBar.init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 15));
        binding.ctl.setSubtitle(stringDecrypt("", 15));
        binding.toolbar.setNavigationOnClickListener(new com.google.android.material.sidesheet.ClickDispatcher6(5, this));
        AppUtils.expandTouchArea(binding.linear, 10);
        binding.button1.setOnClickListener(new listener.NavigationClickListener(3, this));
        binding.button2.setOnClickListener(new handlers.ButtonClickListener(5, this));
        binding.copy.setOnClickListener(new ModeClickListener(2, this));
    }
}
