/*
 * Loads a list from a remote address and shows it in a collapsing-toolbar screen. initActivity
 * styles the system bars and closes the screen when a file under the app's files directory is
 * missing; that file's name comes from FirstActivity.config. When AppUtils.hasActiveInterface() is
 * false, it then requests a URL taken from the same config. The response callback dismisses the
 * shared AppUtils.dialog, pulls one list out of the JSON and binds it through LiveOneAdapter.
 * Every title, config key and URL literal passes through stringDecrypt first, so the screen's
 * behaviour depends on that decoder producing the expected strings.
 */
package com.ralverel.ph.activity;

import android.os.Bundle;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.adapter.LiveOneAdapter;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ActivityRalverelBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.common.AppUtils;
import app.common.ResponseCallback;
import app.common.StoragePaths;
import http.RequestBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import app.callback.MultiTypeListener;

public class RalverelActivity extends BaseActivity<ActivityRalverelBinding> {
    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(this.binding.toolbar);
        // A uiMode of exactly 33 is UI_MODE_NIGHT_YES (0x20) combined with UI_MODE_TYPE_NORMAL
        // (0x01), so dark bar content is used for every other mode value, including night mode on
        // a non-normal UI type.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        // The path is the files directory plus a decoded separator plus a file name read from the
        // config map; finish() is requested whenever that file does not exist.
        if (!StoragePaths.fileExists(this.context.getFilesDir() +  stringDecrypt("", 41) + FirstActivity.config.get( stringDecrypt("", 41)))) {
            finish();
        }
        setSupportActionBar(this.binding.toolbar);
        this.binding.ctl.setTitle( stringDecrypt("", 41));
        this.binding.ctl.setSubtitle( stringDecrypt("", 41));
        this.binding.toolbar.setNavigationOnClickListener(new ActivityClickListener2(10, this));
        AppUtils.expandTouchArea(this.binding.rv, 10);
        // Keeping up to 999 off-screen item views bound means scrolling back does not rebind
        // items.
        this.binding.rv.setItemViewCacheSize(999);
        // The list is fetched only when this check is false; otherwise the recycler view is left
        // without an adapter.
        if (!AppUtils.hasActiveInterface()) {
            RequestBuilder requestBuilder = androidx.appcompat.graphics.drawable.RequestFactory.newRequest(this.context);
            requestBuilder.url = String.valueOf(FirstActivity.config.get( stringDecrypt("", 41)));
            requestBuilder.build().enqueue(new ResponseCallback(2) {
                @Override
                public final void onSuccess(Object obj) {
                    // The shared dialog is dismissed first on both the success and the failure
                    // path, so it closes even when parsing fails below.
                    AppUtils.dialog.dismiss();
                    try {
                        HashMap hashMap = (HashMap) new Gson().fromJson((String) obj, new MapTypeToken().type);
                        // The value under the decoded key is turned back into JSON and parsed
                        // again with the list-of-maps type token, so whatever generic shape the
                        // first parse produced becomes the list type the adapter expects. A
                        // missing key yields null, which Gson writes as "null" and reads back as a
                        // null list.
                        ArrayList list = (ArrayList) new Gson().fromJson(new Gson().toJson(hashMap.get( stringDecrypt(""))), new ArrayListMapTypeToken().type);
                        // The transition must start before setAdapter so that the layout change
                        // caused by binding the adapter is animated.
                        TransitionManager.beginDelayedTransition(RalverelActivity.this.binding.getRoot(), new AutoTransition());
                        BaseAdapter baseAdapter = new LiveOneAdapter(list);
                        // The listener receives the same list instance as the adapter, so a click
                        // position can be mapped back to its row.
                        baseAdapter.setOnItemClickListener(new MultiTypeListener(3, new RalverelActivity$1(RalverelActivity.this), list));
                        RalverelActivity.this.binding.rv.setAdapter(baseAdapter);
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
                            // Each output byte is built from two characters whose positions in
                            // tableString give the high and low nibble, e.g. positions 5 and 12
                            // give (5 << 4) | 12 = 92; a trailing unpaired character is ignored
                            // because of the division by 2.
                            int highNibble = tableString.indexOf(ctArray[i * 2]);
                            int lowNibble = tableString.indexOf(ctArray[(i * 2) + 1]);
                            int combinedValue = (highNibble << 4) | lowNibble;
                            encryptedBytes[i] = (byte) combinedValue;
                        }

                        byte seed = (byte) (24);
                        // This nested variant uses a fixed seed of 24 and a first-byte key of 76,
                        // unlike the outer method, so strings encoded for one variant do not
                        // decode with the other.
                        byte decryptedByte = (byte) (encryptedBytes[decryptedBytesCount] ^ 76);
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

    /**
     * Navigation clicks behave exactly like the system back button.
     */
    private void handleNavigationClick(View view) {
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
                int highNibble = tableString.indexOf(ctArray[i * 2]);
                int lowNibble = tableString.indexOf(ctArray[(i * 2) + 1]);
                int combinedValue = (highNibble << 4) | lowNibble;
                encryptedBytes[i] = (byte) combinedValue;
            }

            // With encryptionVariable 41, as used throughout this class, the seed is 41 ^ 68 =
            // 109.
            byte seed = (byte) (encryptionVariable ^ 68);
            byte decryptedByte = (byte) (encryptedBytes[decryptedBytesCount] ^ 46);
            encryptedBytes[decryptedBytesCount] = decryptedByte;

            for (int i = decryptedBytesCount + 1; i < strLength; i++) {
                // Each byte is unmasked with the seed and the already decoded previous byte, so
                // the order matters. For example, raw bytes 80 and 32 with seed 109 give 80 ^ 46 =
                // 126, then 109 ^ 32 ^ 126 = 51.
                decryptedByte = (byte) (seed ^ encryptedBytes[i] ^ decryptedByte);
                encryptedBytes[i] = decryptedByte;
            }

            return new String(encryptedBytes, "");
        } catch (Exception e) {
            // Any exception during decoding is printed and turned into an empty result rather than
            // propagated to the caller.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * This is a static entry point that takes the activity explicitly and forwards to the private
     * back-press handler.
     */
    public static void onNavigationClick(RalverelActivity activity, View view) {
        activity.handleNavigationClick(view);
    }
}
