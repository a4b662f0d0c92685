/*
 * Shows a web page in a plain WebView and parses the current page through one entry of
 * FirstActivity.movies_api. api holds that entry's value and position holds its index. Both start
 * at entry 0 and change only through the single-choice dialog from the toolbar menu. A parse shows
 * a loading dialog, and both callbacks dismiss it through the shared AppUtils.dialog. Success then
 * opens a three-button result dialog, and failure shows a toast.
 */
package com.ralverel.ph.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.ParseUrlBuilder;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.R;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityVideoParseBrowserBinding;

import app.common.AppUtils;
import listener.ToolClickRouter;
import media.VideoItem;
import parser.VideoParseRequest;

/**
 * Browses a site of the parse screen's grid; the button parses the page shown through the chosen
 * parse interface, and a dialog then offers to play, open or copy what it found.
 */
public class VideoParseBrowserActivity extends BaseActivity<ActivityVideoParseBrowserBinding> {
    /**
     * Stays null if movies_api is empty when the activity starts. parse still passes it to
     * ParseUrlBuilder.
     */
    private String api;
    /**
     * The index that is preselected in the switch dialog. It must point at the same entry api was
     * read from.
     */
    private int position = 0;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        try {
            // An empty movies_api throws IndexOutOfBoundsException here. That case is only
            // printed, and api stays null.
            api = String.valueOf(FirstActivity.movies_api.get(0).get(stringDecrypt("", 48)));
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        // The page's own scripts and DOM storage are enabled so the sites can run in this view.
        binding.web.getSettings().setJavaScriptEnabled(true);
        binding.web.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient makes links load inside this WebView instead of opening an
        // external app.
        binding.web.setWebViewClient(new WebViewClient());
        binding.web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                binding.toolbar.setTitle(title);
            }
        });
        // String.valueOf turns a missing extra into the text null, which is then loaded as an
        // address.
        binding.web.loadUrl(String.valueOf(getIntent().getStringExtra(stringDecrypt("", 48))));
        binding.fab.setOnClickListener(new ToolClickRouter(9, this));
    }

    private void parse(String link) {
        AppUtils.showLoadingDialog(context);
        VideoParseRequest request = new VideoParseRequest(this);
        // Connect may take up to 50000 and read up to 15000 in the request's own units.
        request.connectTimeout = 50000L;
        request.readTimeout = 15000L;
        // userAgent is a static field, so this assignment applies to every VideoParseRequest, not
        // only this one. It takes the device's default WebView agent.
        VideoParseRequest.userAgent = WebSettings.getDefaultUserAgent(context);
        VideoParseBrowserActivity$1 owner = new VideoParseBrowserActivity$1(this);
        request.listener = new VideoParseRequest.ParseCallback() {
            @Override
            public void onParseSuccess(VideoItem item) {
                // Both callbacks dismiss the same static dialog that showLoadingDialog opened, so
                // another loading dialog must not replace it in between.
                AppUtils.dialog.dismiss();
                // The three buttons start with null listeners. AlertDialogShowListener receives
                // the parsed item and attaches the real ones once the dialog is shown.
                AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                        .setPositiveButton(stringDecrypt("", 48), null)
                        .setNegativeButton(stringDecrypt("", 48), null)
                        .setNeutralButton(stringDecrypt("", 48), null)
                        .create();
                dialog.setTitle(stringDecrypt("", 48));
                dialog.setMessage(item.getUrl());
                dialog.setOnShowListener(new AlertDialogShowListener(owner, dialog, item));
                dialog.show();
            }

            @Override
            public void onParseFailed() {
                AppUtils.dialog.dismiss();
                Toast.makeText(context, stringDecrypt("", 48), Toast.LENGTH_SHORT).show();
            }
        };
        // The request address is built from the interface selected at call time and the page link.
        // listener, timeouts and url are all set before execute.
        request.url = ParseUrlBuilder.build(api, link);
        request.execute();
    }

    public static void handleClick(VideoParseBrowserActivity activity, View view) {
        // Uses the URL the web view shows now, which may differ from the one first loaded after
        // the user navigates.
        activity.parse(activity.binding.web.getUrl());
    }

    public static void onDialogItemClick(VideoParseBrowserActivity activity, DialogInterface dialog, int which) {
        // Reads the checked row of the single-choice list. The which argument is not used.
        ListView listView = ((AlertDialog) dialog).getListView();
        int checkedItemPosition = listView.getCheckedItemPosition();
        // INVALID_POSITION means nothing is checked. api, position and the toast are then all
        // skipped.
        if (checkedItemPosition != ListView.INVALID_POSITION) {
            // api and position are updated together, so the next switch dialog preselects the
            // interface now in use.
            activity.api = String.valueOf(FirstActivity.movies_api.get(checkedItemPosition).get(stringDecrypt("", 48)));
            activity.position = checkedItemPosition;
            Toast.makeText(activity.context, stringDecrypt("", 48), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is the id onOptionsItemSelected checks for.
        MenuItem item = menu.add(0, 0, 0, stringDecrypt("", 48));
        item.setIcon(R.drawable.switch_24px);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            // One label per movies_api entry, read with the same key as api. Row i therefore
            // matches the index that onDialogItemClick stores.
            String[] items = new String[FirstActivity.movies_api.size()];
            for (int i = 0; i < FirstActivity.movies_api.size(); i++) {
                items[i] = String.valueOf(FirstActivity.movies_api.get(i).get(stringDecrypt("", 48)));
            }
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(stringDecrypt("", 48), new ActivityClickListener(this, 1))
                    .setNegativeButton(stringDecrypt("", 48), null)
                    .setSingleChoiceItems(items, position, null)
                    .create();
            dialog.setTitle(stringDecrypt("", 48));
            dialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    // Decodes a hex string with a chained XOR key
    public static String stringDecrypt(String encryptedText, int key) {
        try {
            int len = encryptedText.length() / 2;
            char[] chars = encryptedText.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                bytes[i] = (byte) ("".indexOf(chars[pos]) << 4 | "".indexOf(chars[pos + 1]));
            }
            // With key 48 this is 0x30 ^ 0x3B = 0x0B.
            byte k = (byte) (key ^ 0x3b);
            bytes[0] = (byte) (bytes[0] ^ 0x62);
            for (int i = 1; i < len; i++) {
                // Each byte is unmasked with the already decoded previous byte, so the loop must
                // go front to back.
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ k);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
