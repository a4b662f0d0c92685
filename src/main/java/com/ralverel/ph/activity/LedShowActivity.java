/*
 * Shows the text prepared in LedActivity on a full-screen binding.mv, with every property taken
 * from the launching intent's extras and keys produced by this class's own stringDecrypt.
 */
package com.ralverel.ph.activity;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityLedShowBinding;

public class LedShowActivity extends BaseActivity<ActivityLedShowBinding> {

    @Override
    public void initActivity(android.os.Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.getBarParams().fullScreen = true;
        immersionBar.init();
        // The text has no default, so a missing extra passes null to setContent. The int extras
        // fall back to white text, size 120, speed 12 and an opaque black background.
        binding.mv.setContent(
                getIntent().getStringExtra(stringDecrypt("", 80)));
        binding.mv.setTextColor(
                getIntent().getIntExtra(stringDecrypt("", 80), -1));
        binding.mv.setTextSize(
                getIntent().getIntExtra(stringDecrypt("", 80), 120));
        binding.mv.setTextSpeed(
                getIntent().getIntExtra(stringDecrypt("", 80), 12));
        binding.mv.setBackgroundColor(
                getIntent().getIntExtra(stringDecrypt("", 80), -16777216));
    }

    // Decodes a hex string whose bytes are chained with XOR
    public static String stringDecrypt(String s, int seed) {
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // The key is the seed XOR 0x17, which for the 80 used here is 0x47 (71). The first
            // byte is XORed with 0x14, and later bytes are chained through the previous output.
            byte key = (byte) (seed ^ 0x17);
            byte previous = (byte) (bytes[0] ^ 0x14);
            bytes[0] = previous;
            for (int index = 1; index < length; index++) {
                previous = (byte) (previous ^ bytes[index] ^ key);
                bytes[index] = previous;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            // Input under two characters or any decoding error yields an empty string.
            return "";
        }
    }
}
