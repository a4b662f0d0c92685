package com.just.agentweb;

import android.webkit.WebView;

/**
 * Stand-in for AgentWeb's {@code com.just.agentweb.WebChromeClient} (the library is not served here):
 * the platform chrome client, which also moves AgentWeb's progress line as the page loads.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
    AgentWeb.Indicator indicator;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (indicator != null) {
            indicator.setProgress(newProgress);
        }
    }
}
