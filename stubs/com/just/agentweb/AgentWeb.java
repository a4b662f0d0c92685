package com.just.agentweb;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Stand-in for AgentWeb's {@code com.just.agentweb.AgentWeb} (the library is not served here): a
 * platform {@link WebView} put into the parent the code gives, with an optional progress line on its
 * top edge, the code's page clients, JavaScript and DOM storage on, and the URL loaded by {@code go}.
 * Only the members the app calls: {@code with(..).setAgentWebParent(..).useDefaultIndicator(..)
 * .setWebChromeClient(..).setWebViewClient(..).setOpenOtherPageWays(..).interceptUnkownUrl()
 * .setWebView(..).createAgentWeb().ready().go(url)}, {@code getWebCreator().getWebView()} and
 * {@code back()}.
 */
public class AgentWeb {
    private final WebCreator webCreator;

    private AgentWeb(WebView webView) {
        this.webCreator = new WebCreator(webView);
    }

    public static CommonBuilder with(Activity activity) {
        return new CommonBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    /** Turns on what web pages need: JavaScript and DOM storage. */
    public AgentWeb ready() {
        WebSettings settings = webCreator.getWebView().getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        return this;
    }

    /** Loads the URL; with no URL the view stays blank until the code loads one itself. */
    public AgentWeb go(String url) {
        if (!TextUtils.isEmpty(url)) {
            webCreator.getWebView().loadUrl(url);
        }
        return this;
    }

    /** Goes one page back in the view's history; false when there is no page to go back to. */
    public boolean back() {
        WebView webView = webCreator.getWebView();
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** Holds the web view that the builder made or was given. */
    public static final class WebCreator {
        private final WebView webView;

        WebCreator(WebView webView) {
            this.webView = webView;
        }

        public WebView getWebView() {
            return webView;
        }
    }

    /** Collects the parent, the indicator colour, the clients and the web view, then builds the AgentWeb. */
    public static final class CommonBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private int indicatorColor;
        private WebChromeClient webChromeClient;
        private WebViewClient webViewClient;
        private boolean interceptUnknownUrl;
        private WebView webView;

        CommonBuilder(Activity activity) {
            this.activity = activity;
        }

        public CommonBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public CommonBuilder useDefaultIndicator(int color) {
            this.indicator = true;
            this.indicatorColor = color;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        /**
         * DISALLOW is the only way there is, and this stand-in never hands a link to another app, so
         * there is nothing to keep.
         */
        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            // This stub ignores the argument. The AgentWeb library uses it to decide how links
            // that would open another app are handled.
            return this;
        }

        /** Links with a scheme the web view can't load are dropped instead of ending on an error page. */
        public CommonBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        public CommonBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        /** Makes the web view (unless one was given), puts it into the parent and sets its clients. */
        public AgentWeb createAgentWeb() {
            WebView view = webView != null ? webView : new AgentWebView(activity);
            FrameLayout frame = new FrameLayout(activity);
            frame.addView(view, new FrameLayout.LayoutParams(-1, -1));
            Indicator line = null;
            if (indicator) {
                line = new Indicator(activity, indicatorColor);
                int height = (int) (2 * activity.getResources().getDisplayMetrics().density + 0.5f);
                frame.addView(line, new FrameLayout.LayoutParams(-1, height));
            }
            parent.addView(frame, layoutParams);

            WebViewClient viewClient = webViewClient != null ? webViewClient : new WebViewClient();
            viewClient.interceptUnknownUrl = interceptUnknownUrl;
            view.setWebViewClient(viewClient);
            WebChromeClient chromeClient = webChromeClient != null ? webChromeClient : new WebChromeClient();
            chromeClient.indicator = line;
            view.setWebChromeClient(chromeClient);
            return new AgentWeb(view);
        }
    }

    /** The progress line: a bar of the given colour as wide as the page's load progress, gone at 100. */
    static final class Indicator extends View {
        private final Paint paint = new Paint();
        private int progress;

        Indicator(Context context, int color) {
            super(context);
            paint.setColor(color);
        }

        void setProgress(int progress) {
            this.progress = progress;
            setVisibility(progress >= 100 ? GONE : VISIBLE);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
        }
    }
}
