/*
 * Shows the composed board full screen. It makes the status bar transparent and fullscreen, then
 * applies the text, text colour, size and background colour from the launching intent's extras.
 * When an extra is absent, the text colour falls back to opaque white, the size to 120 and the
 * background to opaque black.
 */
package com.ralverel.ph.activity;

import android.os.Bundle;

import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityWordBoardShowBinding;

public class WordBoardShowActivity extends BaseActivity<ActivityWordBoardShowBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        com.gyf.immersionbar.ImmersionBar barConfig = com.gyf.immersionbar.ImmersionBar.with(this);
        barConfig.transparentStatusBar();
        barConfig.getBarParams().fullScreen = true;
        barConfig.init();
        // The extra keys are decoded with key 1 and must equal the keys WordBoardActivity writes
        // with its own decoder. A key mismatch yields null text and the defaults below.
        binding.txt.setText(getIntent().getStringExtra(stringDecrypt("", 1))
                );
        binding.txt.setTextColor(getIntent().getIntExtra(stringDecrypt("", 1), -1));
        // The int is widened to setTextSize(float), which measures in scaled pixels, so the
        // default is 120sp.
        binding.txt.setTextSize(getIntent().getIntExtra(stringDecrypt("", 1), 120));
        binding.txt.setBackgroundColor(getIntent().getIntExtra(stringDecrypt("", 1), -16777216));
    }

    /**
     * Uses the same pair-to-byte and chained-XOR scheme as WordBoardActivity.stringDecrypt, but
     * with mask key XOR 0x3d and first-byte constant 0x73. Key 1 gives mask 0x3c. Exceptions are
     * printed and the literal fallback is returned.
     */
    public static String stringDecrypt(String data, int key) {
        try {
            int length = data.length() / 2;
            char[] chars = data.toCharArray();
            byte[] bytes = new byte[length];
            for (int idx = 0; idx < length; idx++) {
                int pos = idx * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[idx] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte mask = (byte) (key ^ 0x3d);
            byte last = (byte) (bytes[0] ^ 0x73);
            bytes[0] = last;
            for (int idx = 1; idx < length; idx++) {
                last = (byte) (last ^ bytes[idx] ^ mask);
                bytes[idx] = last;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
