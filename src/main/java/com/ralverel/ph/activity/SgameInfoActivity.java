/*
 * Single-list screen. At start it styles the system bars, sets the title and subtitle, and wires
 * the toolbar navigation button to a ModeClickListener. When AppUtils.hasActiveInterface() is
 * false, it sends one request whose SgameInfoActivity$1 callback fills binding.rv. Back navigation
 * goes through the static accessor because onBackNavigate is private.
 */
package com.ralverel.ph.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivitySgameQueryBinding;

import app.common.AppUtils;
import http.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public class SgameInfoActivity extends BaseActivity<ActivitySgameQueryBinding> {

    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private String[] skin_name;


    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        // Dark icons are used unless uiMode equals exactly NIGHT_YES | TYPE_NORMAL (0x21).
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 5));
        binding.ctl.setSubtitle(stringDecrypt("", 5));
        binding.toolbar.setNavigationOnClickListener(new ModeClickListener(13, this));

        AppUtils.expandTouchArea(binding.rv,10);

        // Up to 999 rows are kept cached off screen, so a list of that size is never rebound while
        // scrolling.
        binding.rv.setItemViewCacheSize(999);


        if (!AppUtils.hasActiveInterface()) {
            // The builder is made by RequestFactory from the context, unlike the image screen,
            // which creates its builder directly and adds a user agent header.
            final RequestBuilder builder = androidx.appcompat.graphics.drawable.RequestFactory.newRequest(context);
            builder.url = stringDecrypt("", 5);
            builder.build().enqueue(new SgameInfoActivity$1(this));

        }
    }

    private void onBackNavigate(View view) {
        onBackPressed();
    }



    /**
     * The chain key is ekey XOR 0x2a; with 5 that is 0x05 ^ 0x2a = 0x2F (47). The first byte is
     * XORed with 0x6e, and each later byte is XORed with the previous decoded byte and the key. On
     * any exception it logs the error and returns an empty string.
     */
    public static String stringDecrypt(String originalStr, int ekey) {
        try {
            int copyLength = originalStr.length() / 2;
            char[] hexChars = originalStr.toCharArray();
            byte[] originalBytes = new byte[copyLength];
            for (int i = 0; i < copyLength; i++) {
                byte firstByte = (byte) ("".indexOf(hexChars[i * 2]) << 4);
                originalBytes[i] = (byte) ("".indexOf(hexChars[i * 2 + 1]) | firstByte);
            }
            byte decryptKey = (byte) (ekey ^ 0x2a);
            originalBytes[0] = (byte) (originalBytes[0] ^ 0x6e);
            for (int i = 1; i < copyLength; i++) {
                originalBytes[i] = (byte) (originalBytes[i - 1] ^ originalBytes[i] ^ decryptKey);
            }
            return new String(originalBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    // Accessor used by the navigation click listener
    public static void accessBackNavigate(SgameInfoActivity activity, View view) {
        activity.onBackNavigate(view);
    }
}
