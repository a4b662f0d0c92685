/*
 * Shows a three-column grid of items for a list whose title and source URL arrive in the launching
 * Intent. initActivity styles the system bars and closes the screen when a file under the app's
 * files directory, named from FirstActivity.config, is missing. It then sets the toolbar title
 * from an Intent extra and, when AppUtils.hasActiveInterface() is false, requests the extra's URL
 * with the device's default WebView user agent as a header. The success callback dismisses the
 * shared AppUtils.dialog, extracts a list from one key of the JSON object and binds it to
 * LiveTwoAdapter through a GridLayoutManager. stringDecrypt supplies every literal used as an
 * extra name, config key, header name or subtitle.
 */
package com.ralverel.ph.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.adapter.LiveTwoAdapter;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ActivityRalverelBinding;

import java.util.ArrayList;
import java.util.HashMap;

import listener.ActivityClickRouter;
import app.common.AppUtils;
import app.common.ResponseCallback;
import app.common.StoragePaths;
import handlers.ItemClickRouter;
import http.RequestBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;

public class RalverelListActivity extends BaseActivity<ActivityRalverelBinding> {
    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(this.binding.toolbar);
        // Dark bar font and icons are used unless uiMode equals exactly 33, which is night mode
        // combined with the normal UI type.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        // The required file path is the files directory plus a decoded segment plus a
        // config-supplied name; if the file is absent, finish() is requested.
        if (!StoragePaths.fileExists(this.context.getFilesDir() +  stringDecrypt("", 70) + FirstActivity.config.get( stringDecrypt("", 70)))) {
            finish();
        }
        setSupportActionBar(this.binding.toolbar);
        // The title is read from the Intent, so a missing extra leaves the collapsing toolbar with
        // a null title.
        this.binding.ctl.setTitle(getIntent().getStringExtra( stringDecrypt("", 70)));
        this.binding.ctl.setSubtitle( stringDecrypt("", 70));
        this.binding.toolbar.setNavigationOnClickListener(new ActivityClickRouter(14, this));
        AppUtils.expandTouchArea(this.binding.rv, 10);
        // Holding up to 999 bound item views off screen avoids rebinding while the user scrolls
        // through the grid.
        this.binding.rv.setItemViewCacheSize(999);
        if (!AppUtils.hasActiveInterface()) {
            RequestBuilder requestBuilder = androidx.appcompat.graphics.drawable.RequestFactory.newRequest(this.context);
            // The URL comes straight from an Intent extra, so the launching screen decides which
            // list is loaded.
            requestBuilder.url = getIntent().getStringExtra( stringDecrypt("", 70));
            // The default WebView user agent is sent as a header value, so the server sees the
            // same agent string that a WebView on this device would send.
            requestBuilder.addHeader( stringDecrypt("", 70), WebSettings.getDefaultUserAgent(this));
            requestBuilder.build().enqueue(new ResponseCallback(2) {
                @Override
                public final void onSuccess(Object obj) {
                    // Dismissing first ensures the shared dialog closes whether or not the JSON
                    // below parses.
                    AppUtils.dialog.dismiss();
                    try {
                        HashMap hashMap = (HashMap) new Gson().fromJson((String) obj, new MapTypeToken().type);
                        // The selected value is serialized and parsed again with the list-of-maps
                        // token to give it the row type the adapter expects. An absent key becomes
                        // JSON "null" and therefore a null list.
                        ArrayList list = (ArrayList) new Gson().fromJson(new Gson().toJson(hashMap.get( stringDecrypt(""))), new ArrayListMapTypeToken().type);
                        // The transition is started before the layout manager and adapter change,
                        // so both changes are animated together.
                        TransitionManager.beginDelayedTransition(RalverelListActivity.this.binding.getRoot(), new AutoTransition());
                        BaseAdapter baseAdapter = new LiveTwoAdapter(list);
                        baseAdapter.setOnItemClickListener(new ItemClickRouter(9, new RalverelListActivity$1(RalverelListActivity.this)));
                        // The grid layout manager is set here on each success, giving three items
                        // per row.
                        RalverelListActivity.this.binding.rv.setLayoutManager(new GridLayoutManager(RalverelListActivity.this.context, 3));
                        RalverelListActivity.this.binding.rv.setAdapter(baseAdapter);
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                }

                // Decodes the string through the lookup table and reverses the chained XOR.
                public static String  stringDecrypt(String masterString) {
                    try {
                        String tableString = "";
                        int strLength = masterString.length() / 2;
                        char[] ctArray = masterString.toCharArray();
                        int decryptedBytesCount = 0;
                        byte[] encryptedBytes = new byte[strLength];

                        for (int i = 0; i < strLength; i++) {
                            int highNibble = tableString.indexOf(ctArray[i * 2]);
                            int lowNibble = tableString.indexOf(ctArray[(i * 2) + 1]);
                            int combinedValue = (highNibble << 4) | lowNibble;
                            encryptedBytes[i] = (byte) combinedValue;
                        }

                        byte seed = (byte) (119);
                        // This nested decoder uses a fixed seed of 119 and a first-byte key of 35,
                        // so it only reverses strings encoded with those values.
                        byte decryptedByte = (byte) (encryptedBytes[decryptedBytesCount] ^ 35);
                        encryptedBytes[decryptedBytesCount] = decryptedByte;

                        for (int i = decryptedBytesCount + 1; i < strLength; i++) {
                            decryptedByte = (byte) (seed ^ encryptedBytes[i] ^ decryptedByte);
                            encryptedBytes[i] = decryptedByte;
                        }

                        return new String(encryptedBytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public final void onFailure(Exception exc) {
                    AppUtils.dialog.dismiss();
                }
            });
        }
    }

    private void handleNavigationClick(View view) {
        // Toolbar navigation is handled as a normal back press.
        onBackPressed();
    }

    // Decodes the string through the lookup table and reverses the chained XOR keyed by encryptionVariable.
    public static String  stringDecrypt(String masterString, int encryptionVariable) {
        try {
            String tableString = "";
            int strLength = masterString.length() / 2;
            char[] ctArray = masterString.toCharArray();
            int decryptedBytesCount = 0;
            byte[] encryptedBytes = new byte[strLength];

            for (int i = 0; i < strLength; i++) {
                // Two table positions form one byte as high and low nibble, e.g. positions 7 and 3
                // give (7 << 4) | 3 = 115.
                int highNibble = tableString.indexOf(ctArray[i * 2]);
                int lowNibble = tableString.indexOf(ctArray[(i * 2) + 1]);
                int combinedValue = (highNibble << 4) | lowNibble;
                encryptedBytes[i] = (byte) combinedValue;
            }

            // Every call in this class passes 70, giving a seed of 70 ^ 29 = 91.
            byte seed = (byte) (encryptionVariable ^ 29);
            byte decryptedByte = (byte) (encryptedBytes[decryptedBytesCount] ^ 125);
            encryptedBytes[decryptedBytesCount] = decryptedByte;

            for (int i = decryptedBytesCount + 1; i < strLength; i++) {
                // Each decoded byte depends on the previous decoded byte, so bytes must be
                // processed left to right. For example, raw bytes 10 and 20 with seed 91 give 10 ^
                // 125 = 119, then 91 ^ 20 ^ 119 = 56.
                decryptedByte = (byte) (seed ^ encryptedBytes[i] ^ decryptedByte);
                encryptedBytes[i] = decryptedByte;
            }

            return new String(encryptedBytes, "");
        } catch (Exception e) {
            // Failures are swallowed after printing, so callers receive an empty string instead of
            // an exception.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * This static forwarder lets code that only holds the activity reference trigger the private
     * back handler.
     */
    public static void onNavigationClick(RalverelListActivity activity, View view) {
        activity.handleNavigationClick(view);
    }
}
