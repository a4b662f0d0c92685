/*
 * Passes the two input fields' text to Rc4Util and shows the result, either as the string Rc4Util
 * returns or as the returned bytes written as lowercase hex. Both actions require both fields to
 * be non-empty, and both write any failure message into the same result view. The copy button puts
 * that result view on the clipboard. Every title, toast and message string is produced by the
 * static stringDecrypt routine at the bottom.
 */
package com.ralverel.ph.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.common.AppUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityRc4Binding;

import crypto.Rc4Util;

public class Rc4Activity extends BaseActivity<ActivityRc4Binding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentBar();
        bar.titleBar(binding.toolbar);
        bar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        bar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 19));
        binding.ctl.setSubtitle(stringDecrypt("", 19));
        binding.toolbar.setNavigationOnClickListener(this::goBack);
        AppUtils.expandTouchArea(binding.linear, 10);
        // button1 shows the string Rc4Util.encryptText returns; button2 formats the byte array
        // from Rc4Util.encryptBytes as hex.
        binding.button1.setOnClickListener(this::encryptText);
        binding.button2.setOnClickListener(this::encryptHex);
        binding.copy.setOnClickListener(this::copyResult);
    }

    public void goBack(View v) {
        onBackPressed();
    }

    /**
     * The fields are checked in order, so when both are empty only the first field's toast
     * appears. The second field's text is the first argument to encryptBytes, and the first
     * field's text, as bytes, is the second.
     */
    private void encryptHex(View v) {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            Toast.makeText(this.context, stringDecrypt("", 19), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(binding.textInputEditText2.getText())) {
            Toast.makeText(this.context, stringDecrypt("", 19), Toast.LENGTH_SHORT).show();
            return;
        }
        androidx.constraintlayout.core.AutoTransitions.begin(binding.getRoot());
        try {
            String charsetName = stringDecrypt("", 19);
            byte[] arr;
            // A null or empty charset name falls back to the platform default encoding; a name the
            // runtime does not support throws and lands in the catch below.
            if (charsetName != null && !charsetName.isEmpty()) {
                arr = Rc4Util.encryptBytes(String.valueOf(binding.textInputEditText2.getText()), String.valueOf(binding.textInputEditText.getText()).getBytes(charsetName));
            } else {
                arr = Rc4Util.encryptBytes(String.valueOf(binding.textInputEditText2.getText()), String.valueOf(binding.textInputEditText.getText()).getBytes());
            }
            StringBuffer s = new StringBuffer();
            for (int i=0;i<arr.length;i++) {
                // Masking with 255 turns a signed byte such as -1 into 255, which prints as ff. A
                // value like 10 prints as a single character, a, so a 0 is added first to keep
                // every byte two characters wide, giving 0a.
                int k = arr[i] & 255; 
                if (Integer.toHexString(k).length() < 2) {
                    s.append(0);
                }
                s.append(Integer.toHexString(k));
            }
            binding.textview.setText(s.toString());
        } catch (Exception e) {
            e.printStackTrace();
            binding.textview.setText(stringDecrypt("", 19));
        }
    }

    /**
     * Uses the same validation as encryptHex, but passes the first field's text first, the second
     * field's text second and the decoded charset name third. The returned string is shown as is.
     */
    public void encryptText(View v) {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            Toast.makeText(this.context, stringDecrypt("", 19), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(binding.textInputEditText2.getText())) {
            Toast.makeText(this.context, stringDecrypt("", 19), Toast.LENGTH_SHORT).show();
            return;
        }
        androidx.constraintlayout.core.AutoTransitions.begin(binding.getRoot());
        try {
            binding.textview.setText(Rc4Util.encryptText(String.valueOf(binding.textInputEditText.getText()), String.valueOf(binding.textInputEditText2.getText()), stringDecrypt("", 19)));
        } catch (Exception e) {
            e.printStackTrace();
            binding.textview.setText(stringDecrypt("", 19));
        }
    }

    /**
     * Copies whatever the result view currently shows as a plain-text clip, which may be the
     * message from a failed run. The system service name is decoded at call time and cast to
     * ClipboardManager.
     */
    private void copyResult(View v) {
        ((android.content.ClipboardManager) context.getSystemService(stringDecrypt("", 19))).setPrimaryClip(android.content.ClipData.newPlainText(stringDecrypt("", 19), binding.textview.getText().toString()));
        Toast.makeText(context, stringDecrypt("", 19), Toast.LENGTH_SHORT).show();
    }

    // Decodes a hex-encoded, xor-chained string.
    public static String stringDecrypt(String encoded, int seed) { try { int length = encoded.length() / 2;
        // Only whole pairs of characters are read, so an odd trailing character is ignored. Each
        // character's position in the lookup alphabet supplies the high or low nibble of one byte.
        char[] chars = encoded.toCharArray();
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte)("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[(i * 2) + 1]));
        }
        // With the seed 19 used throughout this class, key = 0x13 ^ 0x49 = 0x5A.
        byte seedByte = (byte)seed;
        byte key = (byte)(seedByte ^ 0x49);
        bytes[0] = (byte)(bytes[0] ^ 0x04);
        // The loop runs forward and in place, so bytes[i - 1] is already decoded when byte i is
        // processed; each output byte depends on its decoded predecessor and the key.
        for (int i = 1; i < length; i++) {
            bytes[i] = (byte)(bytes[i - 1] ^ bytes[i] ^ key);
        }
        return new String(bytes, "");
    } catch (Exception e) {
        e.printStackTrace();
    }
    return ""; }
}
