/*
 * Collects links from pasted text, lets the user pick one, loads that page and probes each link it
 * contains on worker threads, filling the list shown by ParseAdapter. showChoiceDialog finds the
 * links and hands the chosen one to sniff. sniff clears the list, shows the loading dialog and
 * starts a SniffDispatchTask with this screen. processUrl loads a page with RequestBuilder and, on
 * success, starts one SniffDispatchTask of kind 2 per link, all sharing one
 * ShortVideoTestActivity$2. The static dialog handlers act on a chosen item's map: they open its
 * link in BrowserActivity, download it with Aria, or copy it.
 */
package com.ralverel.ph.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.BrowserActivity;
import com.ralverel.ph.R;
import com.ralverel.ph.adapter.ParseAdapter;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityShortVideoTestBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.callback2.ActivityCallbackAdapter;
import app.callback2.FabClickListener;
import app.common.AppUtils;
import app.common.StoragePaths;
import app.sniff.SniffDispatchTask;
import http.RequestBuilder;
import listener.ActivityClickRouter;
import listener.ActivityLaunchClickListener;
import listener.SearchResultClickListener;

/**
 * Resource sniffing of a shared link: the link is taken out of the pasted text, its page is loaded,
 * and every link in the page is probed (SniffDispatchTask kind 2, a content-type request); the ones
 * whose type is a picture, a video or audio are listed by ParseAdapter (SniffTask kind 1).
 */
public class ShortVideoTestActivity extends BaseActivity<ActivityShortVideoTestBinding> {
    private static final Pattern LINK = Pattern.compile("https?://[^\\s\"'<>()]+");

    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Set once in initActivity; worker callbacks reach it through getAdapter.
     */
    private ParseAdapter adapter;

    @Override
    @SuppressLint("RestrictedApi")
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getString(R.string.web_sniff_title));
        binding.ctl.setSubtitle(getString(R.string.web_sniff_subtitle));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        AppUtils.expandTouchArea(binding.linear, 10);
        ViewUtils.doOnApplyWindowInsets(binding.fab, new ActivityCallbackAdapter(0, this));
        adapter = new ParseAdapter(listmap);
        binding.rv.setAdapter(adapter);
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the error that showChoiceDialog sets when the text has no link.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.textInputLayout.setEndIconOnClickListener(new ActivityClickRouter(16, this));
        binding.fab.setOnClickListener(new ActivityLaunchClickListener(11, this));
    }

    // The links in a text, each once, in the order they first appear
    private static ArrayList<String> findLinks(String text) {
        // Repeated links collapse while their first order is kept: a, b, a gives a, b.
        LinkedHashSet<String> links = new LinkedHashSet<>();
        Matcher matcher = LINK.matcher(text);
        while (matcher.find()) {
            links.add(matcher.group());
        }
        return new ArrayList<>(links);
    }

    // Clears the list and sniffs the page of the link on a worker thread
    private void sniff(String link) {
        // Emptied first, so entries from an earlier sniff are removed before the new page loads.
        adapter.removeDataAll();
        // The loading dialog opened here is closed through AppUtils.dialog in either branch of
        // processUrl's callback.
        AppUtils.showLoadingDialog(context);
        Executors.newCachedThreadPool().execute(new SniffDispatchTask(this, link, 1));
    }

    public static ParseAdapter getAdapter(ShortVideoTestActivity activity) {
        return activity.adapter;
    }

    // Runs on a worker thread (SniffDispatchTask kind 1): loads the page; every link in it is
    // probed, and the probes add what they find to the list.
    public static void processUrl(ShortVideoTestActivity activity, String url) {
        RequestBuilder request = new RequestBuilder();
        request.url = url;
        request.build().enqueue(new ShortVideoTestActivity$1(activity) {
            @Override
            public void onSuccess(Object result) {
                AppUtils.dialog.dismiss();
                // The item click listener is attached only once the page has loaded, and it takes
                // this callback.
                getAdapter(outer).setOnItemClickListener(new FabClickListener(11, this));
                // One helper holding the screen is shared by every probe started for this page.
                ShortVideoTestActivity$2 sniff = new ShortVideoTestActivity$2(outer);
                // A cached pool starts a new thread whenever none is idle, so a page with many
                // links may run many probes at once.
                ExecutorService probes = Executors.newCachedThreadPool();
                for (String link : findLinks((String) result)) {
                    // Kind 2 takes the link without its "http": SniffTask puts "http" before the
                    // text for the row's link, and the probe's address is a hidden prefix before it.
                    probes.execute(new SniffDispatchTask(sniff, link.substring(4), 2));
                }
            }

            @Override
            public void onFailure(Exception e) {
                AppUtils.dialog.dismiss();
                Toast.makeText(outer.context, e.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void pasteFromClipboard(ShortVideoTestActivity activity, View view) {
        // Replaces the field's text, which also clears any error through the text watcher.
        activity.binding.textInputEditText.setText(AppUtils.getClipboardText(activity.context));
    }

    // Asks which link of the pasted text to sniff
    public static void showChoiceDialog(ShortVideoTestActivity activity, View view) {
        // String.valueOf keeps a null text from throwing; text without a link then gets the error
        // below.
        ArrayList<String> links = findLinks(String.valueOf(activity.binding.textInputEditText.getText()));
        if (links.isEmpty()) {
            activity.binding.textInputLayout.setErrorEnabled(true);
            activity.binding.textInputLayout.setError(activity.getString(R.string.web_no_link));
            return;
        }
        // The lambda maps the chosen index back into this same array, so a tap sniffs exactly the
        // link shown.
        String[] items = links.toArray(new String[0]);
        new MaterialAlertDialogBuilder(activity.context)
                .setTitle(R.string.web_choose_link)
                .setItems(items, (dialog, which) -> activity.sniff(items[which]))
                .show();
    }

    // Keeps the button clear of the navigation bar
    public static WindowInsetsCompat installPopup(ShortVideoTestActivity activity, View view, WindowInsetsCompat insets,
            ViewUtils.RelativePadding initialPadding) {
        // Example: with a 20 dp margin of 40 px and a bottom inset of 48 px, the bottom margin
        // becomes 88 px. The insets are returned unconsumed.
        int margin = (int) ViewUtils.dpToPx(activity.context, 20);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) activity.binding.fab.getLayoutParams();
        params.setMargins(margin, margin, margin, insets.getSystemWindowInsetBottom() + margin);
        return insets;
    }

    /**
     * getButton returns null until the dialog is shown, so this must be called after show.
     * Listeners set on the buttons replace the default click that closes the dialog, which is why
     * each handler calls dismiss itself.
     */
    public static void setupDialogButtons(ShortVideoTestActivity activity, AlertDialog dialog, HashMap map,
            DialogInterface dialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                new SearchResultClickListener(activity, dialog, map, 2));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(
                new DialogButtonClickListener2(3, dialog, activity, map));
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(
                new MultiActionClickListener2(activity, dialog, map, 2));
    }

    public static void openInBrowser(ShortVideoTestActivity activity, AlertDialog dialog, HashMap map, View view) {
        dialog.dismiss();
        // String.valueOf passes the text null when the item has no value under the key.
        activity.startActivity(new Intent(activity.context, BrowserActivity.class).putExtra(
                ShortVideoTestActivity$1.decryptString(""), String.valueOf(map.get(ShortVideoTestActivity$1.decryptString("386d63")))));
    }

    // Downloads the item's link with Aria and offers the downloads screen
    public static void handleDialogClick(ShortVideoTestActivity activity, AlertDialog dialog, HashMap<String, Object> map,
            View view) {
        dialog.dismiss();
        String url = String.valueOf(map.get(ShortVideoTestActivity$1.decryptString("386d63")));
        // The path is external storage, the app name, then a 14-digit local timestamp, an
        // underscore and the file name URLUtil guesses from the URL. Repeat downloads of one URL
        // in different seconds therefore land in different files. The URL is also kept as the
        // task's extend field.
        Aria.download(activity.context).load(url).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(url)
                .setFilePath(StoragePaths.getExternalStoragePath() + "/" + activity.getString(R.string.app_name) + "/"
                        + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "_" + URLUtil.guessFileName(url, null, null))
                .create();
        Snackbar snackbar = Snackbar.make(activity.binding.getRoot(), R.string.web_download_started, Snackbar.LENGTH_LONG);
        // Anchored to the button so the snackbar appears above it; its action opens
        // DownloadActivity.
        snackbar.setAnchorView(activity.binding.fab);
        snackbar.setAction(R.string.web_downloads, v -> activity.startActivity(new Intent(activity.context, DownloadActivity.class)));
        snackbar.show();
    }

    // Copies the item's link
    public static void handleDialogAction(ShortVideoTestActivity activity, AlertDialog dialog, HashMap<String, Object> map,
            View view) {
        dialog.dismiss();
        ClipboardManager clipboard = (ClipboardManager) activity.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copied as plain text with no label; a missing value is copied as the text null.
        clipboard.setPrimaryClip(ClipData.newPlainText(null,
                String.valueOf(map.get(ShortVideoTestActivity$1.decryptString("386d63")))));
        Toast.makeText(activity.context, R.string.web_copied, Toast.LENGTH_SHORT).show();
    }
}
