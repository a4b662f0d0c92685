/*
 * Chrome client for the game browser that dismisses the shared AppUtils loading dialog once the
 * page reports 100 percent progress.
 */
package com.ralverel.ph.activity;

import android.webkit.WebView;

import com.just.agentweb.WebChromeClient;

import app.common.AppUtils;

final class GameBrowserChromeClient extends WebChromeClient {
    GameBrowserChromeClient() {
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        if (i == 100) {
            try {
                // A failed dismiss, for example when no dialog exists, is logged and ignored.
                AppUtils.dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
    }
}
