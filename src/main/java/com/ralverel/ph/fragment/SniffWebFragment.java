/*
 * Shows a web page in an AgentWeb view and collects image, video and audio resources found while
 * it loads. The address comes from the fragment arguments and is loaded in onInitView.
 * SniffWebViewClient resets the three lists through the static getters whenever a page starts. The
 * chrome client mirrors the current page address into the host activity's search box. Downloads go
 * through DownloadStartListener, and the static bridge methods let the helper listener classes
 * reach the private dialog and clipboard methods.
 */
package com.ralverel.ph.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebView;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.ralverel.ph.SniffActivity;
import com.ralverel.ph.activity.DialogClickListener;
import com.ralverel.ph.activity.DialogDismissClickListener;
import com.ralverel.ph.activity.DownloadStartListener;
import com.ralverel.ph.activity.MultiActionClickListener3;
import com.ralverel.ph.activity.ShowDialogListener2;
import com.ralverel.ph.base.BaseFragment;
import com.ralverel.ph.databinding.FragmentSniffWebBinding;
import com.yalantis.ucrop.R;
import app.common.AppUtils;
import theme.ThemeColors;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class SniffWebFragment extends BaseFragment<FragmentSniffWebBinding> {
    private final WebViewClient mWebViewClient = new SniffWebViewClient(this);
    /**
     * The title callback is used only as a signal that the page changed; it writes the page URL,
     * not the title, into the search field, so the host must be a SniffActivity.
     */
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public final void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Objects.requireNonNull((SniffActivity) requireActivity()).getBinding().searchEdit.setText(view.getUrl());
        }
    };

    public AgentWeb mAgentWeb;
    private String url;
    /**
     * These lists are private but shared through getImageList, getVideoList and getAudioList,
     * which return the live lists rather than copies.
     */
    private ArrayList<HashMap<String, Object>> imageList = new ArrayList();
    private ArrayList<HashMap<String, Object>> videoList = new ArrayList();
    private ArrayList<HashMap<String, Object>> audioList = new ArrayList();

    // The fragment manager recreates a restored fragment with no arguments; the address comes back from its arguments.
    public SniffWebFragment() {
    }

    /**
     * Stores the address both in the field and in the arguments bundle; onInitView reads it back
     * from the bundle, so both paths end with the same value.
     */
    public SniffWebFragment(String url) {
        this.url = url;
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        setArguments(arguments);
    }

    /**
     * The three buttons are given null listeners here, and their real handlers are attached only
     * after the dialog is shown, because getButton returns a button only once the dialog exists on
     * screen.
     */
    private void createDownloadDialog(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        AlertDialog.Builder downloadDialog = new MaterialAlertDialogBuilder(context)
                .setNeutralButton(stringDecrypt("", 114), null)
                .setNegativeButton(stringDecrypt("", 114), null)
                .setPositiveButton(stringDecrypt("", 114), null);
        AlertDialog dialog = downloadDialog.create();
        String fileName = null;
        try {
            // The guessed file name is URL-decoded so percent-escaped names display readably; a
            // charset the platform rejects is turned into an unchecked RuntimeException and is not
            // handled here.
            fileName = URLDecoder.decode(URLUtil.guessFileName(url, contentDisposition, mimetype), stringDecrypt("", 114));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        dialog.setTitle(fileName);
        dialog.setMessage(url);
        dialog.setOnShowListener(new ShowDialogListener2(2, dialog, SniffWebFragment.this, url));
        dialog.show();
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        WindowManager.LayoutParams params = window.getAttributes();
        // Integer division runs first, so a 1080-pixel-wide screen gives 108 * 9 = 972 pixels, and
        // 1085 pixels also gives 972. This must come after show(), since the window attributes are
        // applied to the live window.
        params.width = (context.getResources().getDisplayMetrics().widthPixels) / 10 * 9;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Setting listeners directly on the Button replaces the dialog's built-in click handling, so
     * each listener decides for itself whether the dialog closes. The neutral button gets the page
     * address so it can act on it.
     */
    private void setupDialogButtons(AlertDialog dialog, String url, DialogInterface d) {
        Button neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);

        neutralButton.setOnClickListener(new MultiActionClickListener3(5, dialog, SniffWebFragment.this, url));
        negativeButton.setOnClickListener(new DialogDismissClickListener(dialog, 1));
        positiveButton.setOnClickListener(new DialogClickListener(dialog, 3));
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onInitView(Bundle savedInstanceState, FragmentSniffWebBinding binding, FragmentActivity act) {
        // The address is read from the arguments rather than the field, so a fragment recreated
        // through the no-argument constructor still loads its page.
        url = requireArguments().getString("url");
        AppUtils.expandTouchArea(binding.getRoot(),0);
        // LayoutParams(-1, -1) makes the web view fill the binding root in both directions.
        AgentWeb.CommonBuilder builder = AgentWeb.with(context).setAgentWebParent(binding.getRoot(), new LinearLayout.LayoutParams(-1, -1)).useDefaultIndicator(ThemeColors.getColor(context, R.attr.colorPrimary, 2131035079));
        // DISALLOW plus interceptUnkownUrl keeps navigation inside this view instead of handing
        // links or unknown schemes to other apps.
        mAgentWeb = builder.setWebChromeClient(mWebChromeClient).setWebViewClient(mWebViewClient).setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW).interceptUnkownUrl().setWebView(new AgentWebView(context)).createAgentWeb().ready().go(url);
        // Overscroll mode 2 is View.OVER_SCROLL_NEVER, which turns off the edge glow.
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(2);
        mAgentWeb.getWebCreator().getWebView().setDownloadListener(new DownloadStartListener(1, SniffWebFragment.this));
    }

    /**
     * Pairs of input characters become bytes through the table string. A chained XOR, keyed by the
     * argument, is then undone, so each byte depends on the one before it. Errors are printed and
     * give an empty string.
     */
    public static String stringDecrypt(String str, int i) {
        try {
            String table = "";
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i2 = 0; i2 < length; i2++) {
                bytes[i2] = (byte) ((table.indexOf(chars[i2 * 2]) << 4) | table.indexOf(chars[(i2 * 2) + 1]));
            }
            int i3 = i ^ 63;
            bytes[0] = (byte) (bytes[0] ^ 45);
            for (int i4 = 1; i4 < length; i4++) {
                bytes[i4] = (byte) ((bytes[i4] ^ bytes[i4 - 1]) ^ i3);
            }
            return new String(bytes, table);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static ArrayList getImageList(SniffWebFragment fragment) {
        return fragment.imageList;
    }

    public static ArrayList getVideoList(SniffWebFragment fragment) {
        return fragment.videoList;
    }

    public static ArrayList getAudioList(SniffWebFragment fragment) {
        return fragment.audioList;
    }

    /**
     * The dialog is dismissed before the clipboard write, so it closes even if the copy or the
     * toast throws.
     */
    private void copyToClipboard(AlertDialog dialog, String s, View v) {
        dialog.dismiss();
        ClipboardManager clip = (ClipboardManager) context.getSystemService(stringDecrypt("", 114));
        clip.setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 114), s));
        Toast.makeText(context, stringDecrypt("", 114), Toast.LENGTH_SHORT).show();
    }

    /**
     * cancelDialog and dismissDialog behave the same and only close the dialog; the view argument
     * is unused.
     */
    private static void cancelDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    public static void onCopyClick(SniffWebFragment fragment, AlertDialog dialog, String url, View view) {
        fragment.copyToClipboard(dialog, url, view);
    }

    public static void onDismissClick(AlertDialog dialog, View view) {
        dismissDialog(dialog, view);
    }

    /**
     * Entry point for the download listener: it forwards the download details to the dialog
     * builder. userAgent and contentLength are accepted but not shown.
     */
    public static void showDownloadDialog(SniffWebFragment fragment, String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        fragment.createDownloadDialog(url, userAgent, contentDisposition, mimetype, contentLength);
    }

    public static void onCancelClick(AlertDialog dialog, View view) {
        cancelDialog(dialog, view);
    }

    /**
     * Runs when the dialog is shown. By then the buttons exist, so their listeners can be
     * attached.
     */
    public static void onDialogShow(SniffWebFragment fragment, AlertDialog dialog, String url, DialogInterface d) {
        fragment.setupDialogButtons(dialog, url, d);
    }
}
