/*
 * Builds an AgentWeb view inside the layout's container in initActivity, loads the address from
 * the intent, and sends the web view's download events to a confirm dialog. The dialog's buttons
 * are bound only after it is shown. Each click reaches a private method through a public static
 * bridge, so the listener classes in another package can call it. Back, pause, resume and destroy
 * are passed on to the web view held by mAgentWeb, so initActivity must have run before any of
 * them.
 */
package com.ralverel.ph;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityBrowserBinding;

import java.util.Objects;

import app.common.AppUtils;
import app.common.StoragePaths;
import listener.DialogShowRouter;
import listener.MultiArgClickRouter;
import listener.NavigationClickListener;
import listener.SearchResultClickListener;
import theme.ThemeColors;

/**
 * The in-app browser: shows the page of the intent's url extra in AgentWeb's web view, with the
 * page title in the toolbar. A download link opens a dialog that downloads the file with Aria or
 * copies its address.
 */
public class BrowserActivity extends BaseActivity<ActivityBrowserBinding> {
    /**
     * Set once in initActivity. Every lifecycle override below dereferences it without a null
     * check.
     */
    private AgentWeb mAgentWeb;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        // In Configuration.uiMode, 33 is UI_MODE_NIGHT_YES (0x20) combined with
        // UI_MODE_TYPE_NORMAL (0x01). Dark status-bar text is used for every other value,
        // including night mode on another UI type.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(0, this));

        // -1 is MATCH_PARENT for both sides, so the web view fills binding.linear. DISALLOW keeps
        // links that would open another page inside this view.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.linear, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(ThemeColors.getColor(context, R.attr.colorPrimary, 2131035079))
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(new WebViewClient())
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra(stringDecrypt("", 30)));
        // Only the URL is used. userAgent, contentDisposition, mimetype and contentLength are
        // dropped, so the file name later comes from the URL alone.
        mAgentWeb.getWebCreator().getWebView().setDownloadListener(
                (url, userAgent, contentDisposition, mimetype, contentLength) -> showDownloadDialog(url));
    }

    /**
     * Field initializers run during construction, so this client already exists when initActivity
     * hands it to AgentWeb.
     */
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            binding.toolbar.setTitle(title);
            // The subtitle shows the URL current at the moment the title arrives, which is not
            // always the URL that was requested.
            binding.toolbar.setSubtitle(view.getUrl());
        }
    };

    private void showDownloadDialog(String url) {
        // Both buttons get null listeners here. A click would then just dismiss the dialog until
        // bindDialogButtons replaces those listeners.
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(stringDecrypt("", 30), null)
                .setNegativeButton(stringDecrypt("", 30), null)
                .create();
        dialog.setTitle(stringDecrypt("", 30));
        dialog.setMessage(url);
        // AlertDialog.getButton returns buttons only after the dialog is shown, so the binding is
        // deferred to this show listener.
        dialog.setOnShowListener(new DialogShowRouter(0, dialog, this, url));
        dialog.show();
    }

    // The buttons get their listeners once shown, so that each one decides when the dialog closes.
    private void bindDialogButtons(AlertDialog dialog, String url, DialogInterface dialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new MultiArgClickRouter(this, dialog, url, 0));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new SearchResultClickListener(this, dialog, url, 0));
    }

    private void startDownload(AlertDialog dialog, String url, View view) {
        dialog.dismiss();
        // The target path is external storage root, separator, app name, separator, then
        // URLUtil.guessFileName(url). With null disposition and MIME type, a URL ending in
        // /files/report.pdf gives report.pdf. ignoreFilePathOccupy lets Aria start even if that
        // path is already used by another task.
        Aria.download(context).load(url).ignoreCheckPermissions().ignoreFilePathOccupy()
                .setFilePath(StoragePaths.getExternalStoragePath() + stringDecrypt("", 30) + getString(R.string.app_name)
                        + stringDecrypt("", 30) + URLUtil.guessFileName(url, null, null))
                .create();
        // The toast comes right after create(), so it appears before the download has made any
        // progress.
        Toast.makeText(context, stringDecrypt("", 30), Toast.LENGTH_SHORT).show();
    }

    /**
     * Dismisses first, then copies the raw URL as received from the download listener.
     */
    private void copyUrl(AlertDialog dialog, String url, View view) {
        dialog.dismiss();
        AppUtils.copy(url, context);
        Toast.makeText(context, stringDecrypt("", 30), Toast.LENGTH_SHORT).show();
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    // Back goes one page back in the web view first, and closes the browser on its first page.
    @Override
    public void onBackPressed() {
        // AgentWeb.back() returns false when the web view has no earlier page. Only then does the
        // activity finish, with its shared-element transition.
        if (!mAgentWeb.back()) {
            supportFinishAfterTransition();
        }
    }

    @Override
    public void onPause() {
        // The web view is paused before the activity's own onPause and resumed after
        // super.onResume, so it runs only while the activity is fully active.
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
        // The web view is destroyed before super.onDestroy, while the activity and its layout are
        // still alive.
        mAgentWeb.getWebCreator().getWebView().destroy();
        super.onDestroy();
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from seed.
    public static String stringDecrypt(String input, int seed) {
        try {
            // Two hex characters make one byte, so an odd trailing character is ignored.
            int length = input.length() / 2;
            char[] hexChars = input.toCharArray();
            byte[] data = new byte[length];
            for (int i = 0; i < length; i++) {
                int high = "".indexOf(hexChars[i * 2]) << 4;
                int low = "".indexOf(hexChars[i * 2 + 1]);
                data[i] = (byte) (high | low);
            }
            // With seed 30 the key is 0x1E ^ 0x2C = 0x32.
            byte key = (byte) (seed ^ 0x2c);
            // The first byte is unmasked with a fixed constant. Every later byte depends on it.
            byte prev = (byte) (data[0] ^ 0x53);
            data[0] = prev;
            for (int i = 1; i < length; i++) {
                // prev holds the already decoded previous byte, so the loop must go front to back.
                // Changing one byte changes everything after it.
                prev = (byte) (prev ^ data[i] ^ key);
                data[i] = prev;
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Entry points used by the shared listener classes.
    public static void handleDialogShow(BrowserActivity activity, AlertDialog dialog, String url, DialogInterface dialogInterface) {
        // dialogInterface is passed along but never read by bindDialogButtons.
        activity.bindDialogButtons(dialog, url, dialogInterface);
    }

    public static void handleClick(BrowserActivity activity, AlertDialog dialog, String url, View view) {
        activity.startDownload(dialog, url, view);
    }

    public static void onUrlSelected(BrowserActivity activity, AlertDialog dialog, String url, View view) {
        activity.copyUrl(dialog, url, view);
    }

    public static void onBrowserClick(BrowserActivity activity, View view) {
        activity.onNavigationClick(view);
    }
}
