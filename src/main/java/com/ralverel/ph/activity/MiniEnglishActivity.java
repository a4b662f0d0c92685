/*
 * Converts typed text by upper-casing it, running it through a fixed sequence of string
 * replacements and showing the result in a text view; empty input only produces a toast. Other
 * handlers clear the input, copy the shown result to the system clipboard and go back.
 * initActivity attaches listener objects that reach these private handlers through the public
 * static entry points.
 */
package com.ralverel.ph.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityMiniEnglishBinding;

import listener.ActivityClickListener;

public class MiniEnglishActivity extends BaseActivity<ActivityMiniEnglishBinding> {
    private void clearInput(View view) {
        androidx.constraintlayout.core.AutoTransitions.begin(binding.getRoot());
        binding.textInputEditText.setText("");
    }

    private void convertText(View view) {
        // TextUtils.isEmpty is true for both null and zero-length text; either way only the toast
        // appears and the previous result stays.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            Toast.makeText(context, stringDecrypt("", 2), Toast.LENGTH_SHORT).show();
        } else {
            androidx.constraintlayout.core.AutoTransitions.begin(binding.getRoot());
            // Upper-casing comes first, so every replacement sees only upper-case text. The
            // replacements run in order, each on the previous one's output, so a later one can
            // rewrite text an earlier one produced, and reordering them can change the result.
            binding.textview.setText(binding.textInputEditText.getText().toString().toUpperCase().replace(stringDecrypt("", 2), stringDecrypt("", 2)).replace(stringDecrypt("", 2), stringDecrypt("", 2)).replace(stringDecrypt("", 2), stringDecrypt("", 2)).replace(stringDecrypt("", 2), stringDecrypt("", 2)).replace(stringDecrypt("", 2), stringDecrypt("", 2)).replace(stringDecrypt("", 2), stringDecrypt("", 2)).replace(stringDecrypt("", 2), stringDecrypt("", 2)).replace(stringDecrypt("", 2), stringDecrypt("", 2)).replace(stringDecrypt("", 2), stringDecrypt("", 2)).replace(stringDecrypt("", 2), stringDecrypt("", 2)).replace(stringDecrypt("", 2), stringDecrypt("", 2)).replace(stringDecrypt("", 2), stringDecrypt("", 2)).replace(stringDecrypt("", 2), stringDecrypt("", 2)).replace(stringDecrypt("", 2), stringDecrypt("", 2)).replace(stringDecrypt("", 2), stringDecrypt("", 2)).replace(stringDecrypt("", 2), stringDecrypt("", 2)).replace(stringDecrypt("", 2), stringDecrypt("", 2)).replace(stringDecrypt("", 2), stringDecrypt("", 2)).replace(stringDecrypt("", 2), stringDecrypt("", 2)).replace(stringDecrypt("", 2), stringDecrypt("", 2)).replace(stringDecrypt("", 2), stringDecrypt("", 2)).replace(stringDecrypt("", 2), stringDecrypt("", 2)).replace(stringDecrypt("", 2), stringDecrypt("", 2)).replace(stringDecrypt("", 2), stringDecrypt("", 2)).replace(stringDecrypt("", 2), stringDecrypt("", 2)).replace(stringDecrypt("", 2), stringDecrypt("", 2)));
        }
    }

    private void goBack(View view) {
        onBackPressed();
    }

    private void copyText(View view) {
        // The service is looked up by name and cast. The copied text is whatever the result view
        // shows now, which may be an earlier conversion.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(stringDecrypt("", 2));
        ClipData clip = ClipData.newPlainText(stringDecrypt("", 2), binding.textview.getText().toString());
        clipboard.setPrimaryClip(clip);

        Toast.makeText(context, stringDecrypt("", 2), Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the same pair-to-byte and chained XOR steps as LuckyWheelActivity.stringDecrypt, but
     * with different constants for the first byte and the key mix, so the first output byte always
     * differs between the two for the same input and key.
     */
    public static String stringDecrypt(String str, int key) {
        try {
            int len = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                bytes[i] = (byte)((("".indexOf(chars[pos]) << 4) | "".indexOf(chars[pos + 1])));
            }
            byte k = (byte)(key ^ 0x7a);
            bytes[0] ^= 0x9;
            for (int i = 1; i < bytes.length; i++) {
                bytes[i] ^= bytes[i - 1] ^ k;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // Static entry points used by the listener classes.
    public static void onClearClick(MiniEnglishActivity activity, View view) {
        activity.clearInput(view);
    }

    public static void onCopyClick(MiniEnglishActivity activity, View view) {
        activity.copyText(view);
    }

    public static void onConvertClick(MiniEnglishActivity activity, View view) {
        activity.convertText(view);
    }

    public static void onBackClick(MiniEnglishActivity activity, View view) {
        activity.goBack(view);
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        com.gyf.immersionbar.ImmersionBar bar = com.gyf.immersionbar.ImmersionBar.with(this);
        bar.transparentBar();
        bar.titleBar(binding.toolbar);
        // As in the wheel screen, 33 is UI_MODE_TYPE_NORMAL plus UI_MODE_NIGHT_YES; any other mode
        // value gets dark bar text and icons.
        bar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        bar.init();
        setSupportActionBar(binding.toolbar);
        // Title and subtitle are set on ctl, not on the toolbar passed to setSupportActionBar.
        binding.ctl.setTitle(stringDecrypt("", 2));
        binding.ctl.setSubtitle(stringDecrypt("", 2));
        binding.toolbar.setNavigationOnClickListener(new handlers.NavigationClickListener(9, this));
        app.common.AppUtils.expandTouchArea(binding.linear, 10);
        binding.button1.setOnClickListener(new ModeClickListener(7, this));
        binding.button2.setOnClickListener(new dispatch.ActivityClickRouter2(7, this));
        binding.copy.setOnClickListener(new ActivityClickListener(6, this));
    }
}
