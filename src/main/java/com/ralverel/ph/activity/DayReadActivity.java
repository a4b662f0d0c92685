/*
 * Sets up the collapsing toolbar and then loads an article at once; the button runs the same load
 * again through ActivityClickListener and onDayReadClick. The reply is JSON with the article as a
 * nested object. It is parsed to a map, one value is written back to JSON and parsed again into a
 * map, and from that map the three text views are filled. The two static helpers turn hex input
 * into the strings used for the titles, the request address and the keys.
 */
package com.ralverel.ph.activity;

import android.os.Bundle;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityDayReadBinding;

import java.util.HashMap;

import app.common.AppUtils;
import app.common.ResponseCallback;
import http.RequestBuilder;
import listener.ActivityClickListener;
import types.TypeHolder;

/**
 * Daily reading: loads an article (title, author, text) and shows it; the button loads another.
 */
public class DayReadActivity extends BaseActivity<ActivityDayReadBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        // 33 is UI_MODE_TYPE_NORMAL | UI_MODE_NIGHT_YES, so dark fonts and icons are used for
        // every other mode value.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 72));
        binding.ctl.setSubtitle(stringDecrypt("", 72));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        AppUtils.expandTouchArea(binding.linear, 10);
        binding.fab.setOnClickListener(new ActivityClickListener(2, this));
        // The first article loads without a tap; loadArticle does not use the view it is given.
        loadArticle(binding.fab);
    }

    private void loadArticle(View view) {
        // The request runs only when AppUtils.hasActiveInterface reports false; otherwise the call
        // does nothing.
        if (!AppUtils.hasActiveInterface()) {
            RequestBuilder request = androidx.appcompat.graphics.drawable.RequestFactory.newRequest(context);
            request.url = stringDecrypt("", 72);
            request.build().enqueue(new ResponseCallback(2) {
                @Override
                public void onSuccess(Object response) {
                    // The shared dialog is dismissed on success and on error, before any parsing,
                    // so a malformed reply still closes it.
                    AppUtils.dialog.dismiss();
                    try {
                        HashMap<String, Object> map = new Gson().fromJson((String) response, new TypeHolder<HashMap<String, Object>>() {
                        }.type);
                        // Gson gives nested objects as its own map type, so the value is written
                        // back to JSON and parsed again as a HashMap. A missing key turns into
                        // null here, and the get calls below then throw NullPointerException,
                        // which is caught with the parse errors.
                        HashMap<String, Object> article = new Gson().fromJson(new Gson().toJson(map.get(decryptString(""))), new TypeHolder<HashMap<String, Object>>() {
                        }.type);
                        // Animates the three text changes together.
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        binding.title.setText(String.valueOf(article.get(decryptString(""))));
                        binding.author.setText(String.valueOf(article.get(decryptString(""))));
                        binding.content.setText(String.valueOf(article.get(decryptString(""))));
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                // Each pair of input characters becomes one byte from the two characters'
                // positions in a lookup string, high then low. Byte 0 is XORed with 0x61, and each
                // later byte becomes the previous result XOR itself XOR 36. For example, bytes
                // 0x10, 0x20 give 0x71, then 0x71^0x20^0x24 = 0x75. Any exception gives an empty
                // result.
                public static String decryptString(String encoded) {
                    try {
                        int length = encoded.length() / 2;
                        char[] chars = encoded.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int i = 0; i < length; i++) {
                            bytes[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[(i * 2) + 1]));
                        }
                        byte key = (byte) 36;
                        bytes[0] = (byte) (bytes[0] ^ 0x61);
                        for (int i = 1; i < length; i++) {
                            bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ key);
                        }
                        return new String(bytes, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onError(Exception e) {
                    AppUtils.dialog.dismiss();
                }
            });
        }
    }

    /**
     * Same pair-to-byte step, but the first byte is XORed with 0x0b and the chain mask is key ^
     * 0x31. With key 72 (0x48) the mask is 0x79, so bytes 0x10, 0x20 give 0x1b, then
     * 0x1b^0x20^0x79 = 0x42. Any exception gives an empty result.
     */
    public static String stringDecrypt(String str, int key) {
        try {
            int len = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
            }
            byte mask = (byte) (key ^ 0x31);
            byte previous = (byte) (bytes[0] ^ 0x0b);
            bytes[0] = previous;
            for (int i = 1; i < len; i++) {
                previous = (byte) (previous ^ bytes[i] ^ mask);
                bytes[i] = previous;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Entry point for the listener classes
    public static void onDayReadClick(DayReadActivity activity, View view) {
        // The listener classes call this so they can reach the private loader.
        activity.loadArticle(view);
    }
}
