/*
 * Shows a history list that two network requests fill. initActivity sets up transparent system
 * bars, the toolbar, the title and today's date as subtitle, then shows the loading dialog and
 * sends the first request, handled by HistoryActivity$2. The floating button opens a date picker,
 * and picking a date updates the subtitle and sends a date-specific request handled by
 * HistoryActivity$1. Both callbacks fill map and listmap and bind a new adapter. Each request is
 * sent only when AppUtils.hasActiveInterface() returns false.
 */
package com.ralverel.ph.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityHistoryBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import app.common.AppUtils;
import http.RequestBuilder;

public class HistoryActivity extends BaseActivity<ActivityHistoryBinding> {

    /**
     * This working map is replaced by the callbacks with a new instance for each parsed record
     * before the record is added to listmap.
     */
    HashMap<String, Object> map = new HashMap<>();
    /**
     * Backing list for HistoryAdapter: the date callback clears it first, while the first-load
     * callback only appends to it.
     */
    public final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    private void onDateSelected(Long selection) {
        // The picker's selection is midnight UTC of the chosen day, so it is read in UTC.
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        day.setTimeInMillis(selection);
        binding.ctl.setSubtitle(DateFormat.format(stringDecrypt("", 105), day));
        // When hasActiveInterface() returns true, no request is made and only the subtitle
        // changes.
        if (!AppUtils.hasActiveInterface()) {
            RequestBuilder request = androidx.appcompat.graphics.drawable.RequestFactory.newRequest(context);
            // The URL is a prefix, then the chosen day formatted with the same call the subtitle
            // uses, then a suffix.
            request.url = stringDecrypt("", 105)
                    + DateFormat.format(stringDecrypt("", 105), day)
                    + stringDecrypt("", 105);
            request.build().enqueue(new HistoryActivity$1(this));
        }
    }

    public void showDatePicker(View v) {
        MaterialDatePicker<Long> datePicker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(stringDecrypt("", 105))
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                .build();

        datePicker.show(getSupportFragmentManager(), stringDecrypt("", 105));

        // Only the positive button reaches onDateSelected; dismissing the picker leaves the list
        // unchanged.
        datePicker.addOnPositiveButtonClickListener(selection -> onDateSelected(selection));
    }

    @SuppressLint({"SimpleDateFormat", "RestrictedApi"})
    @Override
    public void initActivity(Bundle _savedInstanceState) {
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        // The whole uiMode value is compared, so dark status-bar text and navigation icons are
        // used for every value other than exactly 33.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackClicked(v));
        binding.ctl.setTitle(stringDecrypt("", 105));
        binding.ctl
                .setSubtitle(
                        new SimpleDateFormat(stringDecrypt("", 105)).format(new Date()));

        AppUtils.expandTouchArea(binding.rv, 10);

        com.google.android.material.internal.ViewUtils.doOnApplyWindowInsets(
                binding.fab,
                (v, insets, initialPadding) -> applyFabInsets(v, insets, initialPadding));

        // Keeps up to 999 off-screen item views before they become eligible for recycling.
        binding.rv.setItemViewCacheSize(999);

        // The dialog is shown before the request is sent, so that HistoryActivity$2 can dismiss it
        // on success or failure.
        AppUtils.showLoadingDialog(context);
        if (!AppUtils.hasActiveInterface()) {
            RequestBuilder request = new RequestBuilder();
            request.url = stringDecrypt("", 105);
            request.build().enqueue(new HistoryActivity$2(this));
        }

        binding.fab.setOnClickListener(v -> showDatePicker(v));
    }

    public void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Left, top and right margins are 20dp, and the bottom margin adds the system window bottom
     * inset. For example, a 48px inset at density 2.0 gives 48 + 40 = 88px, which keeps the button
     * above the navigation bar.
     */
    private WindowInsetsCompat applyFabInsets(
            View v,
            WindowInsetsCompat insets,
            com.google.android.material.internal.ViewUtils.RelativePadding
                    initialPadding) {
        ((CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams())
                .setMargins(
                        (int) com.google.android.material.internal.ViewUtils.dpToPx(context, 20),
                        (int) com.google.android.material.internal.ViewUtils.dpToPx(context, 20),
                        (int) com.google.android.material.internal.ViewUtils.dpToPx(context, 20),
                        insets.getSystemWindowInsetBottom()
                                + (int) com.google.android.material.internal.ViewUtils.dpToPx(context, 20));
        // The insets are returned unconsumed, so other views still receive them.
        return insets;
    }

    // Decodes a hex string whose bytes are chained with XOR under the given key
    public static String stringDecrypt(String str, int key) {
        String zhs = "";
        try {
            int len = str.length() / 2;
            byte[] bytes = new byte[len];
            char[] cs = str.toCharArray();
            for (int i = 0; i < len; i++) {
                byte high = (byte)(zhs.indexOf(cs[i*2]) << 4);
                byte low = (byte)(zhs.indexOf(cs[i*2+1]));
                bytes[i] = (byte)(high | low);
            }

            // startval is the key XORed with 0x35: for key 105 that is 0x69 ^ 0x35 = 0x5c, which
            // is then mixed into every byte after the first.
            byte startval = (byte) key;
            startval ^= 0x35;
            bytes[0] ^= 5;
            for (int i = 1; i < len; i++) {
                bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ startval);
            }
            zhs = new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return zhs;
    }
}
