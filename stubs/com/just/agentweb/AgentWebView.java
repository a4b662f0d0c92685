package com.just.agentweb;

import android.content.Context;
import android.webkit.WebView;

/**
 * Stand-in for AgentWeb's {@code com.just.agentweb.AgentWebView} (the library is not served here): the
 * platform web view that AgentWeb shows pages in.
 */
public class AgentWebView extends WebView {
    public AgentWebView(Context context) {
        super(context);
    }
}
