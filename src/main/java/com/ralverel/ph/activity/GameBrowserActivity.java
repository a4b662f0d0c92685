/*
 * Shows a full-screen web page in an AgentWeb container that fills the root layout. The page
 * address comes from a string extra of the launching intent. initActivity opens the shared loading
 * dialog before loading, and GameBrowserChromeClient closes it once progress reaches 100. The
 * lifecycle overrides forward pause, resume and destroy to the embedded WebView, so they rely on
 * mAgentWeb having been set in initActivity.
 */
package com.ralverel.ph.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebView;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityGameBrowserBinding;

import app.common.AppUtils;

public class GameBrowserActivity extends BaseActivity<ActivityGameBrowserBinding> {
    private AgentWeb mAgentWeb;
    /**
     * Its progress callback dismisses the dialog opened by AppUtils.showLoadingDialog in
     * initActivity.
     */
    private WebChromeClient mWebChromeClient=new GameBrowserChromeClient();
    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar =
                ImmersionBar.with(
                this);
        immersionBar.getBarParams().fullScreen = true;
        immersionBar.transparentStatusBar();
        immersionBar.init();
        // Shown before loading starts; the chrome client dismisses it when progress hits 100.
        AppUtils.showLoadingDialog(this);
        // LayoutParams(-1, -1) means MATCH_PARENT in both directions. The launcher must put the
        // URL under the key this class's stringDecrypt yields.
        mAgentWeb=AgentWeb.with(this)
                .setAgentWebParent(binding.root,new LinearLayout.LayoutParams(-1,-1))//传入AgentWeb的父控件
                .useDefaultIndicator(getResources().getColor(android.R.color.transparent))// 使用默认进度条
                .setWebView(new AgentWebView(context))
                .setWebChromeClient(mWebChromeClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)// 不允许打开其他应用
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra(
                        stringDecrypt("",22)));
        // Applied after go() to the WebView AgentWeb created: no overscroll effect, zero-size
        // scrollbars, and the platform default user agent replacing whatever was set before.
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        mAgentWeb.getWebCreator().getWebView().setScrollBarSize(0);
        mAgentWeb.getWebCreator().getWebView().getSettings().setUserAgentString(WebSettings.getDefaultUserAgent(this));


    }
    // Decodes a hex-encoded string whose bytes are XOR-chained with a seed
    public static String stringDecrypt(String str, int i) {
        try {
            int i2 = 0;
            int length = str.length() / 2;
            char[] s2c = str.toCharArray();
            byte[] dec = new byte[length];
            for (int i3 = 0; i3 < length; i3++) {
                dec[i3] = (byte) ("".indexOf(s2c[i3 * 2]) << 4 | "".indexOf(s2c[(i3 * 2) + 1]));
            }
            // Same scheme as the other activities but with its own constants, so strings encoded
            // for this copy decode only here.
            byte seed = (byte) (85 ^ i);
            dec[0] = (byte) (42 ^ dec[0]);
            while (i2 < length - 1) {
                int i4 = i2 + 1;
                dec[i4] = (byte) (dec[i4] ^ dec[i2] ^ seed);
                i2 = i4;
            }
            return new String(dec, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Requests a transition-aware finish after the default back handling.
        supportFinishAfterTransition();
    }

    @Override
    public void onPause() {
        // The WebView is paused before super and resumed after super, so it stops work as the
        // activity pauses and restarts only once the activity is resumed.
        mAgentWeb.getWebCreator().getWebView().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mAgentWeb.getWebCreator().getWebView().onResume();
    }

    @Override
    public void onDestroy() {
        // Destroyed before super.onDestroy, after which the WebView must not be used.
        mAgentWeb.getWebCreator().getWebView().destroy();
        super.onDestroy();
    }
}
