/*
 * Fetches one app's details from the address passed in the intent and shows its name, HTML
 * description and icon. initActivity hands the extra to loadDetail. loadDetail's callback parses
 * the reply as a map, re-reads one nested field as a second map and fills the three views from it.
 * Every key, including the intent extra's, comes from stringDecrypt with seed 29.
 */
package com.ralverel.ph.activity;

import android.os.Bundle;

import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.R;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityAppDetailBinding;

import app.common.ResponseCallback;
import http.RequestBuilder;

import java.util.HashMap;

/**
 * The details of one app of the app search: the address it is handed is fetched, and the reply's
 * icon, name and description are shown.
 */
public class AppDetailActivity extends BaseActivity<ActivityAppDetailBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getString(R.string.app_detail_title));
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // The request starts once setup is done, and nothing retries it later.
        loadDetail(getIntent().getStringExtra(stringDecrypt("", 29)));
    }

    private void loadDetail(String url) {
        RequestBuilder request = new RequestBuilder();
        request.url = url;
        request.build().enqueue(new ResponseCallback(2) {
            @Override
            public void onSuccess(Object result) {
                try {
                    // The nested object is turned back into JSON and parsed again so it reads as a
                    // HashMap. If the field is missing, data is null, and the first data.get
                    // throws NullPointerException, which the catch takes.
                    HashMap<String, Object> map = new Gson().fromJson((String) result, new MapTypeToken().type);
                    HashMap<String, Object> data = new Gson().fromJson(new Gson().toJson(map.get(stringDecrypt("", 29))), new MapTypeToken().type);
                    // String.valueOf shows a missing name as the text null instead of failing.
                    binding.name.setText(String.valueOf(data.get(stringDecrypt("", 29))));
                    // 63 is HtmlCompat.FROM_HTML_MODE_COMPACT, so block elements are separated by
                    // single line breaks.
                    binding.content.setText(HtmlCompat.fromHtml(String.valueOf(data.get(stringDecrypt("", 29))), 63));
                    // Glide loads the icon asynchronously and center-crops it to fill the view.
                    Glide.with(context).load(String.valueOf(data.get(stringDecrypt("", 29)))).centerCrop().into(binding.image);
                } catch (JsonParseException | NullPointerException e) {
                    // A parse error leaves the views as they were before the reply.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the seed.
    public static String stringDecrypt(String str, int seed) {
        // Pairs of characters become bytes through their positions in the alphabet string. The
        // first byte is XORed with 0x63, and each later one with the previous decoded byte and
        // seed ^ 0x2e. For seed 29 that key is 0x1d ^ 0x2e = 0x33. Exceptions print their trace
        // and give an empty string.
        try {
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | high);
            }
            byte key = (byte) (seed ^ 0x2e);
            byte value = (byte) (bytes[0] ^ 0x63);
            bytes[0] = value;
            for (int i = 1; i < length; i++) {
                value = (byte) (value ^ bytes[i] ^ key);
                bytes[i] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
