package com.just.agentweb;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.Locale;

/**
 * Stand-in for AgentWeb's {@code com.just.agentweb.WebViewClient} (the library is not served here): the
 * platform web view client, which keeps links in the view and, when the code asked AgentWeb to
 * intercept unknown URLs, drops links whose scheme a web view can't load (other apps' schemes).
 */
public class WebViewClient extends android.webkit.WebViewClient {
    boolean interceptUnknownUrl;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        if (scheme == null) {
            return false;
        }
        switch (scheme.toLowerCase(Locale.ROOT)) {
            case "http":
            case "https":
            case "file":
            case "about":
            case "data":
            case "blob":
            case "javascript":
                return false;
            default:
                return interceptUnknownUrl;
        }
    }
}
