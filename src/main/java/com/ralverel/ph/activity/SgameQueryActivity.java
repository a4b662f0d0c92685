/*
 * Fetches a fixed remote JSON array and shows each entry through SgameQueryAdapter in a
 * collapsing-toolbar screen. Unlike the other list screens it performs no file-existence check.
 * initActivity styles the system bars, sets decoded title and subtitle text, and sends the request
 * only when AppUtils.hasActiveInterface() is false. The anonymous subclass of SgameQueryActivity$1
 * dismisses the shared AppUtils.dialog and parses the body directly as a list of maps. It passes
 * itself to ItemClickListener as the click target. All literal text and the URL come from
 * stringDecrypt.
 */
package com.ralverel.ph.activity;

import android.os.Bundle;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.adapter.SgameQueryAdapter;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ActivitySgameQueryBinding;

import java.util.ArrayList;
import java.util.HashMap;

import listener.ActivityClickListener;
import app.common.AppUtils;
import app.common.ResponseCallback;
import handlers.ItemClickListener;
import http.RequestBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;

public class SgameQueryActivity extends BaseActivity<ActivitySgameQueryBinding> {
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private String[] skin_name;

    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(this.binding.toolbar);
        // Dark bar font and icons apply whenever uiMode is not exactly 33, the night plus
        // normal-type combination.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(this.binding.toolbar);
        this.binding.ctl.setTitle( stringDecrypt("", 112));
        this.binding.ctl.setSubtitle( stringDecrypt("", 112));
        // Navigation clicks are routed through ActivityClickListener with this activity.
        this.binding.toolbar.setNavigationOnClickListener(new ActivityClickListener(15, this));
        AppUtils.expandTouchArea(this.binding.rv, 10);
        // Up to 999 item views stay bound off screen, trading memory for no rebinding while
        // scrolling.
        this.binding.rv.setItemViewCacheSize(999);
        if (!AppUtils.hasActiveInterface()) {
            RequestBuilder requestBuilder = androidx.appcompat.graphics.drawable.RequestFactory.newRequest(this.context);
            // The URL is a decoded constant here rather than a config or Intent value, so every
            // instance of the screen loads the same list.
            requestBuilder.url =  stringDecrypt("", 112);
            requestBuilder.build().enqueue(new SgameQueryActivity$1(SgameQueryActivity.this) {
                @Override
                public final void onSuccess(Object obj) {
                    // The dialog is closed before parsing, so it disappears even if the body is
                    // unusable.
                    AppUtils.dialog.dismiss();
                    try {
                        // The body itself must be a JSON array of objects here, unlike the other
                        // screens, which read an array from inside an object.
                        ArrayList list = (ArrayList) new Gson().fromJson((String) obj, new ArrayListMapTypeToken().type);
                        // The transition is rooted at the recycler view only and is started before
                        // setAdapter so the new content animates in.
                        TransitionManager.beginDelayedTransition(SgameQueryActivity.this.binding.rv, new AutoTransition());
                        BaseAdapter adapter = new SgameQueryAdapter(list);
                        // The callback object itself is handed to the listener, so click handling
                        // can reach the callback and through it the activity.
                        adapter.setOnItemClickListener(new ItemClickListener(8, this));
                        SgameQueryActivity.this.binding.rv.setAdapter(adapter);
                    } catch (JsonParseException | NullPointerException e) {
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

                        byte seed = (byte) (103);
                        // This nested decoder has a fixed seed of 103 and a first-byte key of 23,
                        // independent of the outer method's parameters.
                        byte decryptedByte = (byte) (encryptedBytes[decryptedBytesCount] ^ 23);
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
        // Toolbar navigation performs the same action as the back button.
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
                // Each pair of characters becomes one byte from their table positions, e.g.
                // positions 2 and 15 give (2 << 4) | 15 = 47.
                int highNibble = tableString.indexOf(ctArray[i * 2]);
                int lowNibble = tableString.indexOf(ctArray[(i * 2) + 1]);
                int combinedValue = (highNibble << 4) | lowNibble;
                encryptedBytes[i] = (byte) combinedValue;
            }

            // Calls here pass 112, so the seed is 112 ^ 109 = 29.
            byte seed = (byte) (encryptionVariable ^ 109);
            byte decryptedByte = (byte) (encryptedBytes[decryptedBytesCount] ^ 48);
            encryptedBytes[decryptedBytesCount] = decryptedByte;

            for (int i = decryptedBytesCount + 1; i < strLength; i++) {
                // Unmasking chains through the previous decoded byte. For example, raw bytes 100
                // and 7 with seed 29 give 100 ^ 48 = 84, then 29 ^ 7 ^ 84 = 78.
                decryptedByte = (byte) (seed ^ encryptedBytes[i] ^ decryptedByte);
                encryptedBytes[i] = decryptedByte;
            }

            return new String(encryptedBytes, "");
        } catch (Exception e) {
            // Any decoding exception is printed and mapped to an empty string.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * A static bridge passes the activity explicitly and forwards to its private back-navigation
     * handler.
     */
    public static void onNavigationClick(SgameQueryActivity activity, View view) {
        activity.handleNavigationClick(view);
    }
}
