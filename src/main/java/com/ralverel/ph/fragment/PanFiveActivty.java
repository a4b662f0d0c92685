/*
 * Shows one web page under a toolbar. initActivity styles the system bars, sets the toolbar title
 * from one intent extra and loads another extra's address in a web view with JavaScript on. Both
 * extra keys come from stringDecrypt, a stateless hex decoder.
 */
package com.ralverel.ph.fragment;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityPanFiveBinding;

/**
 * One result of the disk search (PanFourFragment's click): its name as the title, its page in the
 * web view.
 */
public class PanFiveActivty extends BaseActivity<ActivityPanFiveBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        // Dark bar icons are used unless uiMode is exactly 33, which is night mode with the normal
        // UI type.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        binding.toolbar.setTitle(getIntent().getStringExtra(stringDecrypt("", 14)));
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        binding.webview.getSettings().setJavaScriptEnabled(true);
        // String.valueOf turns a missing extra into the text null, so loadUrl is never handed
        // null.
        binding.webview.loadUrl(String.valueOf(getIntent().getStringExtra(stringDecrypt("", 14))));
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the seed.
    public static String stringDecrypt(String str, int seed) {
        try {
            // An odd trailing character is dropped, and input shorter than two characters fails at
            // bytes[0] and ends in the catch.
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | high);
            }
            // With the seed 14 used above, the key is 14 ^ 0x52 = 92. Byte 0 is only XORed with
            // 0x1f, and every later byte with the previous decoded byte and the key, so decoding
            // must run in order.
            byte key = (byte) (seed ^ 0x52);
            byte value = (byte) (bytes[0] ^ 0x1f);
            bytes[0] = value;
            for (int i = 1; i < length; i++) {
                value = (byte) (value ^ bytes[i] ^ key);
                bytes[i] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
