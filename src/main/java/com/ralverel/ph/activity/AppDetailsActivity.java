package com.ralverel.ph.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.R;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityAppDetailsBinding;
import com.ralverel.ph.fragment.AppListRefreshCallback;

import app.common.AppUtils;

/**
 * An app's page from the shared-folder lists (AppListFragment sends its address): the page is shown
 * as it is, and the download button offers to open the current address in a browser or to copy it.
 */
public class AppDetailsActivity extends BaseActivity<ActivityAppDetailsBinding> {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getString(R.string.app_details_title));
        // This is the two-argument handleClick, which goes back. The three-argument one opens the
        // address from the dialog.
        binding.toolbar.setNavigationOnClickListener(view -> handleClick(this, view));
        binding.fab.setOnClickListener(view -> onDetailsClick(this, view));
        // Script and DOM storage are on so that pages which need them render here. The
        // SuppressLint above covers the script warning.
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setDomStorageEnabled(true);
        // Without a WebViewClient, link taps would be handed to another app. With this plain one
        // they load in this view.
        binding.webview.setWebViewClient(new WebViewClient());
        // The extra under the key the app list puts the page's address.
        binding.webview.loadUrl(getIntent().getStringExtra(AppListRefreshCallback.decodeXorHex("2f0b12")));
    }

    // The toolbar's back arrow.
    public static void handleClick(AppDetailsActivity activity, View view) {
        activity.onBackPressed();
    }

    // The download button: a dialog with the page's current address.
    public static void onDetailsClick(AppDetailsActivity activity, View view) {
        // The message is the address at the moment of the tap, so it reflects any links followed
        // inside the page.
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity.context)
                .setTitle(R.string.app_details_download)
                .setMessage(activity.binding.webview.getUrl())
                .setPositiveButton(R.string.app_details_open, null)
                .setNeutralButton(R.string.app_details_copy, null)
                .setNegativeButton(R.string.app_details_cancel, null)
                .create();
        // Set before show() so it also runs on the first showing.
        dialog.setOnShowListener(d -> handleDialogShow(activity, dialog, d));
        dialog.show();
    }

    // Wires the open and copy buttons, which exist only once the dialog is shown.
    public static void handleDialogShow(AppDetailsActivity activity, AlertDialog dialog, DialogInterface d) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> handleClick(activity, dialog, view));
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(view -> handleAppClick(activity, dialog, view));
    }

    // Opens the page's address in another app.
    public static void handleClick(AppDetailsActivity activity, AlertDialog dialog, View view) {
        dialog.dismiss();
        try {
            // The address is read again, so it is the page shown now rather than the one in the
            // message.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.binding.webview.getUrl())));
        } catch (ActivityNotFoundException e) {
            // If no app can handle the address, a short notice is shown instead of a crash.
            Toast.makeText(activity.context, R.string.app_details_no_browser, Toast.LENGTH_SHORT).show();
        }
    }

    // Copies the page's address.
    public static void handleAppClick(AppDetailsActivity activity, AlertDialog dialog, View view) {
        dialog.dismiss();
        AppUtils.copy(activity.binding.webview.getUrl(), activity.context);
        Toast.makeText(activity.context, R.string.app_details_copied, Toast.LENGTH_SHORT).show();
    }
}
