/*
 * Loads a JSON list of pictures whenever the refresh layout refreshes, which autoRefresh triggers
 * once at start. refreshData enqueues the request with an anonymous PictureBingActivity$1. On
 * success it stops the refresh, parses the body into map, pulls the list under a decoded key into
 * listmap and sets a new adapter. On failure it only marks the refresh as failed.
 */
package com.ralverel.ph.activity;

import android.os.Bundle;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.adapter.PictureBingAdapter;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityPictureBingBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.common.AppUtils;
import http.RequestBuilder;

/**
 * The picture list: a refresh loads the pictures; a picture's dialog (kind 9 of the item click
 * dispatcher) offers its link and the download through Aria.
 */
public class PictureBingActivity extends BaseActivity<ActivityPictureBingBinding> {

    /**
     * The whole parsed response of the last successful refresh; listmap holds the list taken from
     * it.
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
        binding.ctl.setTitle(stringDecrypt("", 51));
        binding.ctl.setSubtitle(stringDecrypt("", 51));
        binding.toolbar.setNavigationOnClickListener(view -> onBackClick(view));
        AppUtils.expandTouchArea(binding.rv, 10);
        binding.rv.setItemViewCacheSize(999);
        binding.srl.setOnRefreshListener(refreshLayout -> refreshData(refreshLayout));
        // Starts the first load without a pull from the user, going through the refresh listener
        // above.
        binding.srl.autoRefresh();
    }

    private void refreshData(RefreshLayout refreshLayout) {
        // When AppUtils.hasActiveInterface() is true, no request is made and finishRefresh is not
        // called from here.
        if (!AppUtils.hasActiveInterface()) {
            RequestBuilder request = new RequestBuilder();
            request.url = stringDecrypt("", 51);
            request.build().enqueue(new PictureBingActivity$1(this) {
                @Override
                public void onSuccess(Object result) {
                    // The refresh is finished before parsing, so the spinner stops even when the
                    // body fails to parse.
                    binding.srl.finishRefresh(true);
                    try {
                        map = new Gson().fromJson((String) result, new MapTypeToken().type);
                        // Gson returns the nested value as its own generic types. Writing it back
                        // to JSON and parsing it again with the list type yields a list of
                        // HashMaps.
                        listmap = new Gson().fromJson(new Gson().toJson(map.get(decodeText(""))), new ArrayListMapTypeToken().type);
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        PictureBingAdapter adapter = new PictureBingAdapter(listmap);
                        // Here this is the callback, not the screen; its outer field leads back to
                        // the activity.
                        adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.ItemClickDispatcher(9, this));
                        binding.rv.setAdapter(adapter);
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    binding.srl.finishRefresh(false);
                }
            });
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the seed.
    public static String stringDecrypt(String encoded, int seed) {
        // Each pair of characters maps to one byte through a lookup string before the chaining.
        // Any exception is printed and gives an empty string.
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte key = (byte) (seed ^ 0x47);
            byte value = (byte) (bytes[0] ^ 0x1d);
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
