/*
 * Screen with two lists. At start it styles the system bars, sets the titles, and sends one
 * request whose SgameImageActivity$2 callback fills the first list and calls getImage with an
 * address built from the result. getImage installs a RefreshListener holding that address and
 * starts an automatic refresh. refreshImages is the method that sends the image request for a
 * given address, and its SgameImageActivity$1 callback rebuilds listmap1 and the second list. That
 * callback writes skin_name and listmap1 through the static accessors at the end of the class,
 * because it is a separate type. No request is sent while AppUtils.hasActiveInterface() returns
 * true.
 */
package com.ralverel.ph.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivitySgameImageBinding;

import app.callback.RefreshListener;
import app.common.AppUtils;
import http.RequestBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import listener.ListClickRouter;

import java.util.ArrayList;
import java.util.HashMap;

public class SgameImageActivity extends BaseActivity<ActivitySgameImageBinding> {


    /**
     * Holds the skin names from the latest image reply. It stays null until the first reply is
     * parsed.
     */
    private String[] skin_name;
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Rebuilt in place by each image reply and passed to the second list's adapter.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

    // Refresh handler: loads the image list for the given address
    private void refreshImages(String url, RefreshLayout layout) {
        if (!AppUtils.hasActiveInterface()) {
            final RequestBuilder builder = new RequestBuilder();
            builder.url = url;
            // The request carries the device's default WebView user agent as a header value.
            builder.addHeader(stringDecrypt("", 104), WebSettings.getDefaultUserAgent(context));
            builder.build().enqueue(new SgameImageActivity$1(this, url));
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        // uiMode is compared with the exact combination NIGHT_YES | TYPE_NORMAL (0x20 | 0x01 =
        // 0x21). Dark icons are therefore used in any other mode, including night mode with a
        // different UI type.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 104));
        binding.ctl.setSubtitle(stringDecrypt("", 104));
        binding.toolbar.setNavigationOnClickListener(new ListClickRouter(10,this));

        AppUtils.expandTouchArea(binding.rv,10);
        AppUtils.expandTouchArea(binding.rv1,10);

        // This uses the same check as refreshImages, so while an interface is active the first
        // list and the image refresh are never started.
        if (!AppUtils.hasActiveInterface()) {
            final RequestBuilder builder = new RequestBuilder();
            builder.url = stringDecrypt("", 104);
            builder.addHeader(stringDecrypt("", 104), WebSettings.getDefaultUserAgent(context));
            builder.build().enqueue(new SgameImageActivity$2(this));
        }
    }

    private void getImage(String url) {
        // A new listener is installed each time, so later refreshes use the most recent address.
        binding.srl.setOnRefreshListener(new RefreshListener(2, this, url));
        // autoRefresh shows the refresh animation and fires the listener installed just above.
        binding.srl.autoRefresh();
    }

    private void onBackNavigate(View view) {
        onBackPressed();
    }

    /**
     * Each pair of characters is turned into one byte by nibble lookup. The chain key is ekey XOR
     * 0x15; with 104 that is 0x68 ^ 0x15 = 0x7D (125). The first byte is XORed with 0x24, and each
     * later byte is XORed with the previous decoded byte and the key. On any exception it logs the
     * error and returns an empty string.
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
            byte decryptKey = (byte) (ekey ^ 0x15);
            originalBytes[0] = (byte) (originalBytes[0] ^ 0x24);
            for (int i = 1; i < copyLength; i++) {
                originalBytes[i] = (byte) (originalBytes[i - 1] ^ originalBytes[i] ^ decryptKey);
            }
            return new String(originalBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    // Accessors used by the callback and listener classes
    public static void accessBackNavigate(SgameImageActivity activity, View view) {
        activity.onBackNavigate(view);
    }

    public static void setSkinName(SgameImageActivity activity, String[] skin_name) {
        activity.skin_name = skin_name;
    }

    /**
     * Returns the live list, which the callback clears and refills directly.
     */
    public static ArrayList getListmap1(SgameImageActivity activity) {
        return activity.listmap1;
    }

    public static void accessRefreshImages(SgameImageActivity activity, String url, RefreshLayout layout) {
        activity.refreshImages(url, layout);
    }

    public static String[] getSkinName(SgameImageActivity activity) {
        return activity.skin_name;
    }

    public static void accessGetImage(SgameImageActivity activity, String url) {
        activity.getImage(url);
    }
}
