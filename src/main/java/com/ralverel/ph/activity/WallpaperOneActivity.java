/*
 * Sets up the wallpaper screen and, unless hasActiveInterface reports true, fetches one JSON reply
 * whose list entry becomes a two-column grid. The reply is handled in an anonymous subclass of
 * WallpaperOneActivity$1, which supplies onSuccess and onFailure and inherits its decode helper.
 * map and listmap hold the parsed reply and the list handed to the adapter, and are replaced on
 * each success. stringDecrypt turns the seed-37 constants into the title, the subtitle and the
 * request URL.
 */
package com.ralverel.ph.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.adapter.WallpaperOneAdapter;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityWallpaperOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.callback2.CallbackDispatcher2;
import app.common.AppUtils;
import http.RequestBuilder;

/**
 * The wallpaper categories: one request gives the category list, shown as a grid; a category
 * opens its wallpapers in WallpaperTwoActivity (CallbackDispatcher2, kind 11).
 */
public class WallpaperOneActivity extends BaseActivity<ActivityWallpaperOneBinding> {

    /**
     * Each successful reply replaces this wholesale. listmap is the list under one decoded key,
     * and it is the list the adapter displays.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 37));
        binding.ctl.setSubtitle(stringDecrypt("", 37));
        binding.toolbar.setNavigationOnClickListener(view -> onBackClick(view));
        AppUtils.expandTouchArea(binding.rv, 10);
        // Keeps up to 999 off-screen item views cached, so scrolling back shows them without
        // rebinding.
        binding.rv.setItemViewCacheSize(999);
        // When hasActiveInterface reports true, no request is made and the grid stays empty.
        if (!AppUtils.hasActiveInterface()) {
            RequestBuilder request = androidx.appcompat.graphics.drawable.RequestFactory.newRequest(context);
            request.url = stringDecrypt("", 37);
            request.execute().enqueue(new WallpaperOneActivity$1(this) {
                @Override
                public void onSuccess(Object result) {
                    // The dialog is dismissed before parsing so it closes even if the reply cannot
                    // be read.
                    AppUtils.dialog.dismiss();
                    try {
                        map = new Gson().fromJson((String) result, new MapTypeToken().type);
                        // The entry under a decoded key is written back to JSON and parsed again
                        // with a list type, which turns Gson's generic parse result into a list of
                        // maps. A reply that is not JSON, or one that yields no map, ends in the
                        // catch below with the grid left empty.
                        listmap = new Gson().fromJson(new Gson().toJson(map.get(decode(""))), new ArrayListMapTypeToken().type);
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        WallpaperOneAdapter adapter = new WallpaperOneAdapter(listmap);
                        // The dispatcher receives the callback object, not the screen; the screen
                        // is reached through the callback's outer field.
                        adapter.setOnItemClickListener(new CallbackDispatcher2(11, this));
                        binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
                        binding.rv.setAdapter(adapter);
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    // A failed request only dismisses the dialog; nothing is shown in the grid.
                    AppUtils.dialog.dismiss();
                }
            });
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the seed.
    public static String stringDecrypt(String encoded, int seed) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // With the seed 37 used throughout this class, 0x25 ^ 0x2c gives the chain key 9.
            byte key = (byte) (seed ^ 0x2c);
            // The first byte is XORed with a fixed 0x61, and each later byte with the previous
            // decoded byte and the key, so decoding runs left to right. Any exception is printed
            // and yields an empty string.
            byte value = (byte) (bytes[0] ^ 0x61);
            bytes[0] = value;
            for (int index = 1; index < length; index++) {
                value = (byte) (value ^ bytes[index] ^ key);
                bytes[index] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
