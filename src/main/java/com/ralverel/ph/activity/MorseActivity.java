/*
 * Converts the text in one input field with app.common.MorseCode, using decode for one handler and
 * encode for the other, and shows the result in a single output view that the copy handler reads.
 * initActivity sets up the bars and titles and attaches click routers to the toolbar, two buttons
 * and the copy control. The static handlers take the activity as an argument and reach every view
 * through its binding. Fixed texts such as titles, toast messages and the fallback output come
 * from stringDecrypt.
 */
package com.ralverel.ph.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityMorseBinding;

import app.common.AppUtils;
import listener.ListClickRouter;
import listener.ToolClickRouter;

public class MorseActivity extends BaseActivity<ActivityMorseBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState){
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(this.binding.toolbar);
        // 33 equals UI_MODE_NIGHT_YES | UI_MODE_TYPE_NORMAL, so the status and navigation icons
        // are dark unless uiMode holds exactly that combination.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(this.binding.toolbar);
        this.binding.ctl.setTitle(stringDecrypt("", 75));
        this.binding.ctl.setSubtitle(stringDecrypt("", 75));
        this.binding.toolbar.setNavigationOnClickListener(new ToolClickRouter(4, this));
        AppUtils.expandTouchArea(this.binding.linear, 10);
        this.binding.button1.setOnClickListener(new com.google.android.material.search.ClickDispatcher4(5, this));
        this.binding.button2.setOnClickListener(new ActivityClickListener2(7, this));
        this.binding.copy.setOnClickListener(new ListClickRouter(7, this));
    }

    public static void handleConvertFirstClick(MorseActivity activity, View view) {
        // TextUtils.isEmpty is true for null or zero-length text, so input made only of spaces
        // still goes to the converter.
        if (TextUtils.isEmpty(activity.binding.textInputEditText.getText())) {
            Toast.makeText(activity.context, stringDecrypt("", 75), Toast.LENGTH_SHORT).show();
        } else {
            // The transition starts before setText so that the change in the output view is
            // animated.
            androidx.constraintlayout.core.AutoTransitions.begin(activity.binding.getRoot());
            // Any exception from decode is logged and replaced by a fixed message in the output
            // view, so bad input never escapes the click handler.
            try {
                activity.binding.textview.setText(new app.common.MorseCode().decode(String.valueOf(activity.binding.textInputEditText.getText())));
            } catch (Exception error) {
                error.printStackTrace();
                activity.binding.textview.setText(stringDecrypt("", 75));
            }
        }
    }

    public static void handleConvertSecondClick(MorseActivity activity, View view) {
        if (TextUtils.isEmpty(activity.binding.textInputEditText.getText())) {
            Toast.makeText(activity.context, stringDecrypt("", 75), Toast.LENGTH_SHORT).show();
        } else {
            // This handler matches the one above but calls encode instead of decode.
            androidx.constraintlayout.core.AutoTransitions.begin(activity.binding.getRoot());
            try {
                activity.binding.textview.setText(new app.common.MorseCode().encode(String.valueOf(activity.binding.textInputEditText.getText())));
            } catch (Exception error) {
                error.printStackTrace();
                activity.binding.textview.setText(stringDecrypt("", 75));
            }
        }
    }

    /**
     * Copies whatever the output view holds at that moment, which is the result of the last
     * conversion or its fallback message, and then shows a toast.
     */
    public static void handleCopyClick(MorseActivity activity, View view) {
        ((ClipboardManager) activity.context.getSystemService(stringDecrypt("", 75))).setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 75), activity.binding.textview.getText().toString()));
        Toast.makeText(activity.context, stringDecrypt("", 75), Toast.LENGTH_SHORT).show();
    }

    public static void handleBackClick(MorseActivity activity, View view) {
        activity.onBackPressed();
    }

    // Decodes an obfuscated string literal: two characters per byte, then a chained XOR.
    public static String stringDecrypt(String text, int k) {
        // Example with k = 75 (0x4B): kk = 0x4B ^ 0x76 = 0x3D. The first byte is XORed with 0x5a
        // and every later byte with the previous decoded byte and kk, so decoding must run from
        // front to back.
        try {
            String alphabet = "";
            int bLen = text.length() / 2;
            char[] chars = text.toCharArray();
            byte[] data = new byte[bLen];
            for (int i = 0; i < bLen; i++) {
                // Each pair of characters forms one byte: the first character's index in alphabet
                // is the high nibble and the second's is the low nibble, so indexes 3 and 10 give
                // (3 << 4) | 10 = 58. An odd last character is dropped by the division.
                data[i] = (byte) ((alphabet.indexOf(chars[i * 2]) << 4) | alphabet.indexOf(chars[(i * 2) + 1]));
            }
            byte kk = (byte) (k ^ 0x76);
            byte value = (byte) (data[0] ^ 0x5a);
            data[0] = value;
            for (int i2 = 1; i2 < bLen; i2++) {
                value = (byte) ((value ^ data[i2]) ^ kk);
                data[i2] = value;
            }
            return new String(data, "");
        } catch (Exception error) {
            // Any failure, such as a missing charset or an index out of range, is logged and
            // yields an empty string.
            error.printStackTrace();
            return "";
        }
    }
}
