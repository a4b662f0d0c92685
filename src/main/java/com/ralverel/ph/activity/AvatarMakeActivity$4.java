/*
 * Keeps navigation inside the WebView: each requested URL is loaded into the same view, and
 * returning true marks it handled.
 */
package com.ralverel.ph.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class AvatarMakeActivity$4 extends WebViewClient {
  @Override
  public final boolean shouldOverrideUrlLoading(final WebView webView, final String string) {
    webView.loadUrl(string);
    return true;
  }
}
