/*
 * Fetches one JSON list and shows it in a RecyclerView through AvatarTwoAdapter. initActivity
 * styles the bars and titles the collapsing toolbar from an intent extra. Only when
 * AppUtils.hasActiveInterface() returns false does it enqueue a request whose URL is built from
 * two intent extras. The callback unwraps the body twice, stores the results in map and listmap,
 * and sets a new adapter; success and failure both dismiss the shared AppUtils.dialog.
 */
package com.ralverel.ph.activity;

import android.os.Bundle;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.adapter.AvatarTwoAdapter;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityProfileBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.common.AppUtils;
import app.common.ResponseCallback;
import http.RequestBuilder;

/**
 * The pictures of one avatar album's author, opened from an album picture (AvatarTwoActivity):
 * the intent gives the author's id, the offset and the album's title.
 */
public class ProfileActivity extends BaseActivity<ActivityProfileBinding> {

    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Starts empty and is replaced by the parsed list; the adapter is only set once a response
     * parses.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        // Dark status-bar font and navigation icons are used whenever uiMode is anything but
        // exactly 33.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getIntent().getStringExtra(stringDecrypt("", 90)));
        binding.ctl.setSubtitle("");
        binding.toolbar.setNavigationOnClickListener(view -> onBackClick(view));
        AppUtils.expandTouchArea(binding.rv, 10);
        // Keeps up to 999 off-screen item views bound, so scrolling back reuses them instead of
        // rebinding them, at the cost of memory.
        binding.rv.setItemViewCacheSize(999);
        if (!AppUtils.hasActiveInterface()) {
            RequestBuilder request = androidx.appcompat.graphics.drawable.RequestFactory.newRequest(context);
            // Four pieces are joined: a constant, an extra, another constant and another extra;
            // string concatenation inserts a missing extra as the text null.
            request.url = stringDecrypt("", 90) + getIntent().getStringExtra(stringDecrypt("", 90))
                    + stringDecrypt("", 90) + getIntent().getStringExtra(stringDecrypt("", 90));
            request.execute().enqueue(new ResponseCallback(2) {
                @Override
                public void onSuccess(Object result) {
                    AppUtils.dialog.dismiss();
                    try {
                        map = new Gson().fromJson((String) result, new MapTypeToken().type);
                        // Gson parses nested objects into generic maps, so the value is written
                        // back to JSON and parsed again with the target type. A missing key gives
                        // toJson "null", fromJson then returns null, and the next map.get throws
                        // the NullPointerException caught below.
                        map = new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("", 90))), new MapTypeToken().type);
                        listmap = new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("", 90))), new ArrayListMapTypeToken().type);
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        binding.rv.setAdapter(new AvatarTwoAdapter(listmap));
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception e) {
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
            // Two characters make one byte, so a trailing odd character is ignored. Input shorter
            // than two characters leaves the array empty, bytes[0] below then throws, and the
            // method returns the empty result.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte key = (byte) (seed ^ 0x15);
            byte value = (byte) (bytes[0] ^ 0x3e);
            bytes[0] = value;
            // Each byte is undone with the previous decoded byte, so decoding runs left to right.
            // Example: seed 90 gives key 90 ^ 0x15 = 0x4F, and input bytes 0x40 0x10 become 0x40 ^
            // 0x3E = 0x7E, then 0x7E ^ 0x10 ^ 0x4F = 0x21.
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
