package com.ralverel.ph.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web view kept off screen: it loads a page, runs its scripts, and once the page has finished
 * loading hands the page's HTML to the listener given to setHtmlCallback, on the main thread.
 */
public class KWebView extends WebView {
    /**
     * Posts must go through a main-looper handler because the view is never attached. The listener
     * is called on the main thread even though the bridge runs on a web view thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private Listener<String> htmlCallback;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public KWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // The name given here must match window.kwebview in the script that onPageFinished runs.
        addJavascriptInterface(new HtmlBridge(), "kwebview");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // outerHTML is the DOM after the page's scripts ran, not the HTML as served, and
                // it leaves out the doctype.
                view.loadUrl("javascript:window.kwebview.onHtml(document.documentElement.outerHTML);");
            }
        });
    }

    public void setHtmlCallback(Listener<String> callback) {
        this.htmlCallback = callback;
    }

    /**
     * What the page's HTML is handed to.
     */
    public interface Listener<T> {
        void accept(T value);
    }

    /**
     * Called by the page's script, on a thread of the web view's own, with the HTML of the loaded
     * page; passes it on on the main thread (the view is never attached, so View.post would not run).
     */
    final class HtmlBridge {
        @JavascriptInterface
        public void onHtml(String html) {
            main.post(() -> {
                // The listener is read when the post runs, so one cleared in between gets nothing.
                if (htmlCallback != null) {
                    htmlCallback.accept(html);
                }
            });
        }
    }
}
