/*
 * Hosts a web page in an AgentWeb view under a toolbar that shows the page title and URL, and adds
 * image search and download actions. The floating button opens a content picker; the picked file
 * is uploaded as a multipart request, and the response text is appended to a decoded base address
 * and loaded in the same web view. A long press on an image, or a download started by the page,
 * opens a two-button dialog whose listeners are attached only once the dialog is showing. The
 * resulting actions copy a URL to the clipboard or queue an Aria download. Display strings come
 * from stringDecrypt, and the static methods at the end take the activity as their first argument
 * so code outside the class can reach the private handlers.
 */
package com.ralverel.ph.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import app.callback.ItemClickHandler;
import app.common.AppUtils;
import app.common.ResponseCallback;
import app.common.StoragePaths;
import http.RequestBuilder;
import listener.ToolClickRouter;
import theme.ThemeColors;

import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivitySearchPictureBinding;
import com.yalantis.ucrop.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class SearchPictureActivity extends BaseActivity<ActivitySearchPictureBinding> {
    /**
     * Built once in initActivity. The lifecycle methods, the chrome client, the upload callback
     * and the long-press handler all reach the WebView through it, so none of them may run before
     * initActivity.
     */
    private AgentWeb mAgentWeb;

    @Override
    @SuppressLint({"ResourceAsColor", "RestrictedApi"})
    public void initActivity(Bundle savedInstanceState) {
        // The bar is made transparent and the toolbar is padded below the status bar before init()
        // applies the settings.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        // Dark status-bar text and dark navigation icons are used unless uiMode equals exactly
        // 0x21.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21);
        immersionBar.init();
        // These starting title and subtitle values stay only until onReceivedTitle replaces them
        // with the loaded page's title and URL.
        binding.toolbar.setTitle(com.ralverel.ph.activity.SearchPictureActivity.stringDecrypt("", 75));
        binding.toolbar.setSubtitle(com.ralverel.ph.activity.SearchPictureActivity.stringDecrypt("", 75));
        setSupportActionBar(binding.toolbar);
        // requireNonNull throws here if setSupportActionBar did not install an action bar, so the
        // home button calls below cannot hit null.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new com.google.android.material.search.ClickDispatcher2(12, this));
        AppUtils.expandTouchArea(binding.linear, 0);
        ViewUtils.doOnApplyWindowInsets(binding.fab, new ItemClickHandler(5,this));
        // The web view fills binding.linear (both layout sizes are -1, match parent). The progress
        // indicator takes its colour from the theme's colorPrimary attribute, with the numeric
        // fallback. Links are not handed to other apps, and unknown URL schemes are intercepted.
        // go(null) passes no starting page, so content appears only after the upload callback
        // calls loadUrl.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.linear, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(ThemeColors.getColor(context, com.yalantis.ucrop.R.attr.colorPrimary, 2131035079))
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(null);

        // Mode 2 is View.OVER_SCROLL_NEVER, which turns off the overscroll glow on the web view.
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(2);
        mAgentWeb.getWebCreator().getWebView().setDownloadListener(new DownloadStartListener(0,this));
        mAgentWeb.getWebCreator().getWebView().setOnLongClickListener(v -> {
            WebView.HitTestResult result = mAgentWeb.getWebCreator().getWebView().getHitTestResult();
            int type = result.getType();
            // Only plain images and linked images start the dialog; the hit result's extra then
            // holds the image source URL.
            if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                String mUrl = result.getExtra();
                AlertDialog dialog = new MaterialAlertDialogBuilder(context).setNegativeButton(com.ralverel.ph.activity.SearchPictureActivity.stringDecrypt("", 75), null).setPositiveButton(com.ralverel.ph.activity.SearchPictureActivity.stringDecrypt("", 75), null).create();
                dialog.setTitle(com.ralverel.ph.activity.SearchPictureActivity.stringDecrypt("", 75));
                dialog.setMessage(mUrl);
                // The buttons exist only once the dialog is showing, so the listener that wires
                // them is attached in the show listener rather than here.
                dialog.setOnShowListener(new DialogShowListener3(this, dialog, mUrl,0));
                dialog.show();
                // Returning true consumes the long press, so the WebView's own context handling
                // does not also run for images.
                return true;
            }
            // For any other hit type the long press is passed on to the WebView's default
            // handling.
            return false;
        });
        // Activity Result registration must happen while the activity is being created, before it
        // reaches STARTED, so it is done here and not in the click handler.
        ActivityResultLauncher<String> launcher = registerForActivityResult(new ActivityResultContracts.GetContent(), new androidx.constraintlayout.core.state.ItemClickDispatcher(11,this));
        binding.fab.setOnClickListener(new LauncherClickListenerB(launcher, 1));
    }

    /**
     * Runs after show, when getButton returns real views. Each listener is set directly on a
     * button view and receives the dialog and URL, so dismissal is left to the handlers rather
     * than the dialog.
     */
    private void bindDialogActions(AlertDialog dialog, String mUrl, DialogInterface dialogInterface) {
        View buttonPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        View buttonNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        View buttonNeutral = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        buttonPositive.setOnClickListener(new ActionClickListener3(this, dialog, mUrl, 3));
        buttonNegative.setOnClickListener(new ActionClickListener4(this, dialog, mUrl, 2));
    }

    /**
     * back() returns false when the web view has no earlier page to return to; only then does the
     * activity close, with its exit transition.
     */
    @Override
    public void onBackPressed() {
        if (!mAgentWeb.back()) {
            supportFinishAfterTransition();
        }
    }

    @Override
    public void onPause() {
        // The WebView is paused before super and resumed after super in onResume, so page timers
        // and media stop while the activity is not in front.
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
        // The WebView is destroyed before super.onDestroy so it releases its resources while the
        // activity is still intact.
        mAgentWeb.getWebCreator().getWebView().destroy();
        super.onDestroy();
    }


    /**
     * Initialised when the activity is constructed, so it is already non-null when initActivity
     * passes it to the AgentWeb builder.
     */
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String t) {
            super.onReceivedTitle(view, t);
            // The title comes from the page, and the subtitle is read from the WebView so it shows
            // the URL after any redirects.
            binding.toolbar.setTitle(t);
            binding.toolbar.setSubtitle(mAgentWeb.getWebCreator().getWebView().getUrl());
        }

    };
    /**
     * Passed to the builder in place of a default client; both hooks are left empty.
     */
    private final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onLoadResource(WebView webView, String url) {
        }
    };
    /**
     * Plain finish(), with no transition, unlike the back-press path.
     */
    private void closeActivity(View v) {
        finish();
    }

    /**
     * Keeps the button 20dp from every edge and lifts the bottom margin by the system bottom
     * inset. For example, at density 2 with a 48px inset: 20dp is 40px, so the bottom margin is 40
     * + 48 = 88px. The insets are returned unchanged so later views still receive them.
     */
    private WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat wi, ViewUtils.RelativePadding initial) {
        ((CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams()).
                setMargins((int) ViewUtils.dpToPx(context, 20),
                        (int) ViewUtils.dpToPx(context, 20),
                        (int) ViewUtils.dpToPx(context, 20),
                        wi.getSystemWindowInsetBottom() + (int) ViewUtils.dpToPx(context, 20));
        return wi;
    }

    private static void noOpClick(View v) {

    }

    /**
     * GetContent returns null when the user backs out of the picker, so nothing is uploaded in
     * that case.
     */
    private void handlePickedImage(Uri uri) {
        if (uri != null) {
            // The loading dialog stays up until onSuccess or onFailure dismisses it through
            // AppUtils.dialog.
            AppUtils.showLoadingDialog(context);
            RequestBuilder request = new RequestBuilder();
            request.url = stringDecrypt("", 75);
            String fieldName = stringDecrypt("", 75);
            // The URI is resolved to a file path by StoragePaths. The file name becomes the part's
            // file name, and the file supplies the body.
            String fileName = new File(StoragePaths.getPathFromUri(context, uri)).getName();
            File file = new File(StoragePaths.getPathFromUri(context, uri));
            request.files.add(new RequestBuilder.FilePart(fieldName, fileName, file));
            request.build().enqueue(new ResponseCallback(2) {
                        @Override
                        public void onSuccess(Object object) {
                            String data = (String) object;
                            // Success and failure both dismiss the shared loading dialog; only
                            // success loads a new page.
                            AppUtils.dialog.dismiss();
                            WebView webView = mAgentWeb.getWebCreator().getWebView();
                            StringBuilder builder = new StringBuilder();
                            String baseUrl;
                            try {
                                // Decode the encoded base address of the search page
                                char[] chars = "".toCharArray();
                                // Pairs of characters, 156 of them in all, are each looked up in
                                // an alphabet string to give a high nibble and a low nibble,
                                // producing 78 bytes.
                                byte[] bytes = new byte[78];
                                for (int i = 0; i < 78; i++) {
                                    int index = i * 2;
                                    int high = "".indexOf(chars[index]) << 4;
                                    bytes[i] = (byte) ("".indexOf(chars[index + 1]) | high);
                                }
                                // This is the same chained XOR as stringDecrypt, but with a fixed
                                // mask and a different constant for the first byte. Each output
                                // byte depends on the one before it, so the loop must run front to
                                // back.
                                byte mask = (byte) 46;
                                byte key = (byte) (bytes[0] ^ 0x3e);
                                bytes[0] = key;
                                for (int i = 1; i < 78; i++) {
                                    key = (byte) (key ^ bytes[i] ^ mask);
                                    bytes[i] = key;
                                }
                                baseUrl = new String(bytes, "");
                            } catch (Exception e) {
                                e.printStackTrace();
                                // On any decoding exception the base address is empty, and the
                                // page loaded is the server response alone.
                                baseUrl = "";
                            }
                            // The response text is appended as-is after the base address, so it
                            // must already be URL-ready.
                            webView.loadUrl(builder.append(baseUrl).append(data).toString());

                        }

                        @Override
                        public void onFailure(Exception e) {
                            // A failed upload only closes the loading dialog; the user is given no
                            // message and the current page stays.
                            AppUtils.dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * For the GetContent contract, the launch argument is the MIME type filter offered to the
     * picker.
     */
    private static void launchImagePicker(ActivityResultLauncher<String> launcher, View v) {
        launcher.launch(com.ralverel.ph.activity.SearchPictureActivity.stringDecrypt("", 75));
    }


    /**
     * Uses the activity's own getSystemService. copyToClipboard below does the same through the
     * context field; the two are otherwise the same.
     */
    private void copyToClipboardAndDismiss(AlertDialog dialog, String mUrl, View v) {
        dialog.dismiss();
        // The decoded service name must resolve to the clipboard service, or the cast or the later
        // setPrimaryClip call fails.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(com.ralverel.ph.activity.SearchPictureActivity.stringDecrypt("", 75));
        ClipData clipData = ClipData.newPlainText(com.ralverel.ph.activity.SearchPictureActivity.stringDecrypt("", 75), mUrl);
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(context, com.ralverel.ph.activity.SearchPictureActivity.stringDecrypt("", 75), Toast.LENGTH_SHORT).show();
    }

    private void openDownloadActivity(View v) {
        startActivity(new Intent(context, DownloadActivity.class));
    }

    private void copyToClipboard(AlertDialog dialog, String mUrl, View v) {
        dialog.dismiss();
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(com.ralverel.ph.activity.SearchPictureActivity.stringDecrypt("", 75));
        ClipData clipData = ClipData.newPlainText(com.ralverel.ph.activity.SearchPictureActivity.stringDecrypt("", 75), mUrl);
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(context, com.ralverel.ph.activity.SearchPictureActivity.stringDecrypt("", 75), Toast.LENGTH_SHORT).show();
    }




    /**
     * Dismisses the dialog first, then queues the URL with Aria, skipping Aria's permission and
     * existing-file checks. The URL is also stored as the task's extend field.
     */
    private void startDownload(AlertDialog dialog, String mUrl, View view) {
        dialog.dismiss();
        // The target path joins the external storage root, decoded separators, an app string
        // resource and the current time in a decoded date format.
        Aria.download(context).load(mUrl).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(mUrl).setFilePath(StoragePaths.getExternalStoragePath() + com.ralverel.ph.activity.SearchPictureActivity.stringDecrypt("", 75) + getString(2131820599) + com.ralverel.ph.activity.SearchPictureActivity.stringDecrypt("", 75) + new SimpleDateFormat(com.ralverel.ph.activity.SearchPictureActivity.stringDecrypt("", 75)).format(new Date()) + com.ralverel.ph.activity.SearchPictureActivity.stringDecrypt("", 75)).create();
        // Anchored to the floating button so the snackbar appears above it instead of covering it.
        Snackbar snackbar = Snackbar.make(binding.getRoot(), com.ralverel.ph.activity.SearchPictureActivity.stringDecrypt("", 75), Snackbar.LENGTH_LONG);
        snackbar.setAnchorView(binding.fab);
        snackbar.setAction(com.ralverel.ph.activity.SearchPictureActivity.stringDecrypt("", 75), new ToolClickRouter(8,this));
        snackbar.show();
    }
    
    /**
     * The second dialog-wiring variant, attached by the download dialog's show listener. The
     * positive listener is built without the dialog or URL; only the negative one receives them.
     */
    private void bindDialogButtons(AlertDialog dialog, String mUrl, DialogInterface dialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ViewActionClickListener(2));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new MultiActionClickListener3(2,dialog, this, mUrl));
    }

    /**
     * Only the URL is shown in the dialog; the user agent, content disposition, MIME type and
     * length are accepted but not displayed.
     */
    private void showDownloadDialog(String url1, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton(com.ralverel.ph.activity.SearchPictureActivity.stringDecrypt("", 75), null).setNegativeButton(com.ralverel.ph.activity.SearchPictureActivity.stringDecrypt("", 75), null).create();
        dialog.setTitle(com.ralverel.ph.activity.SearchPictureActivity.stringDecrypt("", 75));
        dialog.setMessage(url1);
        dialog.setOnShowListener(new ModalDialogShowListener(this, dialog, url1,2));
        dialog.show();
    }

    /**
     * Each pair of characters becomes one byte, high nibble first, through an alphabet lookup, so
     * an odd final character is ignored. The first byte is XORed with 90. Each later byte is XORed
     * with the previous decoded byte and with the mask. With file_size 75 the mask is 75 ^ 110 =
     * 37.
     */
    public static String stringDecrypt(String text, int file_size) {
        try {
            int len = text.length() / 2;
            char[] chars = text.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte)(("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1])));
            }
            // The second argument only feeds this mask, so callers must pass the same value the
            // text was encoded with.
            byte mask = ((byte) (file_size ^ 0b1101110));
            byte key = ((byte) (bytes[0] ^ (byte) 90));
            bytes[0] = key;
            for (int i = 1; i < len ; i++) {
                key = (byte) (bytes[i] ^ key ^ mask);
                bytes[i] = key;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception, such as an index error or an unsupported charset, is printed and gives an
        // empty string instead of propagating.
        return "";
    }

    // Static bridges to the instance handlers
    public static void bindDialogButtons(SearchPictureActivity activity, AlertDialog dialog, String url, DialogInterface dialogInterface) {
        activity.bindDialogButtons(dialog, url, dialogInterface);
    }
    public static void startDownload(SearchPictureActivity activity, AlertDialog dialog, String url, View view) {
        activity.startDownload(dialog, url, view);
    }
    public static void ignoreClick(View view) {
        noOpClick(view);
    }
    public static void handlePickedImage(SearchPictureActivity activity, Uri uri) {
        activity.handlePickedImage(uri);
    }
    public static WindowInsetsCompat applyWindowInsets(SearchPictureActivity activity, View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialMargin) {
        return activity.applyWindowInsets(view, insets, initialMargin);
    }
    public static void pickImage(ActivityResultLauncher<String> launcher, View view) {
        launchImagePicker(launcher, view);
    }
    public static void bindDialogActions(SearchPictureActivity activity, AlertDialog dialog, String url, DialogInterface dialogInterface) {
        activity.bindDialogActions(dialog, url, dialogInterface);
    }
    public static void openDownloadActivity(SearchPictureActivity activity, View view) {
        activity.openDownloadActivity(view);
    }
    public static void copyToClipboard(SearchPictureActivity activity, AlertDialog dialog, String url, View view) {
        activity.copyToClipboard(dialog, url, view);
    }
    /**
     * Gives outside code the activity's AgentWeb; it is null until initActivity has run.
     */
    public static AgentWeb getAgentWeb(SearchPictureActivity activity) {
        return activity.mAgentWeb;
    }
    /**
     * Forwards all five download-listener arguments unchanged to the private dialog builder.
     */
    public static void showDownloadDialog(SearchPictureActivity activity, String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        activity.showDownloadDialog(url, userAgent, contentDisposition, mimetype, contentLength);
    }
    public static void closeActivity(SearchPictureActivity activity, View view) {
        activity.closeActivity(view);
    }
    public static void copyToClipboardAndDismiss(SearchPictureActivity activity, AlertDialog dialog, String url, View view) {
        activity.copyToClipboardAndDismiss(dialog, url, view);
    }
}
