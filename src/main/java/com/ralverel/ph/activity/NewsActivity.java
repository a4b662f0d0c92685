/*
 * Shows one news item: it styles the system bars and toolbar, fetches a JSON document, fills two
 * images and several text views from it, switches between two panels, and offers a toolbar action
 * that downloads a file named in that document. The map field is shared state: the network
 * callback writes it and the download action reads it later, so the download has data only after a
 * successful response. Literal texts, keys and URLs pass through one of two chained-XOR decoders
 * before use.
 */
package com.ralverel.ph.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.R;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityNewsBinding;

import app.common.AppUtils;
import app.common.ResponseCallback;
import app.common.StoragePaths;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import http.RequestBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import com.google.gson.JsonParseException;
import com.google.gson.Gson;

public class NewsActivity extends BaseActivity<ActivityNewsBinding> {

    /**
     * Parsed news entries; empty until the response is parsed, replaced on success and reset to
     * empty on a parse failure, so later lookups simply find no entries.
     */
    private HashMap<String, Object> map = new HashMap<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {

        // 设置状态栏
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        // Dark status-bar text and navigation icons are used unless uiMode equals exactly 33; any
        // other flag combination counts as not 33.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        // 初始化view
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(stringDecrypt("", 43));
        binding.ctl.setSubtitle(stringDecrypt("", 43));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        AppUtils.expandTouchArea(binding.linear, 10);
        // The news request is sent only when AppUtils.hasActiveInterface() returns false;
        // otherwise the views keep their layout defaults.
        if (!AppUtils.hasActiveInterface()) {
            RequestBuilder request = androidx.appcompat.graphics.drawable.RequestFactory.newRequest(context);
            request.url = stringDecrypt("", 43);
            request.build().execute(new ResponseCallback(2) {
                @Override
                public void onSuccess(Object o) {
                    String response = (String) o;
                    // The dialog is dismissed before parsing, so it closes even if the JSON turns
                    // out to be malformed.
                    AppUtils.dialog.dismiss();
                    try {
                        map = new Gson().fromJson(response, new MapTypeTokenI().type);
                        // The first parse yields the outer object; one entry is serialized back to
                        // JSON and parsed again as a map, which replaces the outer map.
                        map = new Gson().fromJson(new Gson().toJson(map.get(decryptText("")))
                                , new MapTypeTokenC().type);
                        // Both images load the same kind of entry with a 300 ms cross-fade,
                        // center-cropped at immediate priority.
                        Glide.with(context).asDrawable()
                                .load(map.get(decryptText(""))).centerCrop()
                                .priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.with(
                                        new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                                .into(binding.img);
                        Glide.with(context).asDrawable()
                                .load(map.get(decryptText(""))).centerCrop()
                                .priority(Priority.IMMEDIATE).transition(
                                        DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                                .into(binding.image);
                        // Starting the transition before the text changes below lets those changes
                        // animate as one layout change.
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        // A list entry is turned into a String array, and the loop appends a
                        // decoded separator after every item, including the last.
                        String[] d = ((ArrayList<String>) new Gson().fromJson(new Gson().toJson(map.get(decryptText("")))
                                , new StringListToken2().type)).toArray(new String[0]);
                        StringBuilder x = new StringBuilder();
                        for (String s : d) {
                            x.append(s).append(decryptText(""));
                        }
                        binding.news.setText(x.toString());
                        binding.name.setText(decryptText(""));
                        binding.date.setText((CharSequence) map.get(decryptText("")));
                        binding.weiyu.setText((CharSequence) map.get(decryptText("")));
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                        // A JsonParseException or NullPointerException from a missing entry leaves
                        // the map empty instead of partly filled.
                        map = new HashMap<>();
                    }
                }

                // 解码混淆的十六进制字符串
                public static String decryptText(String s) {
                    try {
                        // Every two input characters make one byte: each character's index in the
                        // lookup alphabet gives the high or low nibble.
                        int i = s.length() / 2;
                        char[] cs = s.toCharArray();
                        byte[] bs = new byte[i];
                        for (int i1 = 0; i1 < i; i1++) {
                            int i2 = i1 * 2;
                            int i3 = "".indexOf(cs[i2]) << 4;
                            bs[i1] = (byte) ("".indexOf(cs[i2 + 1]) | i3);
                        }
                        byte b = (byte) 100;
                        // Chained XOR: the first byte is XORed with 0x39, and each later byte with
                        // the previous decoded byte and 0x64. For bytes 0x41, 0x42 the result is
                        // 0x78, then 0x78^0x42^0x64 = 0x5E. An input shorter than two characters
                        // makes bs[0] throw, and the catch returns an empty string.
                        byte b1 = (byte) (bs[0] ^ 0x39);
                        bs[0] = b1;
                        for (int i1 = 1; i1 < i; i1++) {
                            b1 = (byte) (b1 ^ bs[i1] ^ b);
                            bs[i1] = b1;
                        }
                        return new String(bs, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onError(Exception e) {
                    // On failure only the dialog is closed; the map keeps its earlier contents.
                    AppUtils.dialog.dismiss();
                }
            });
        }
        binding.toggle.addOnButtonCheckedListener(new ToggleCheckListener(this, 1));
    }

    /**
     * Called with the activity because it is static; only checked events act, so an unchecked
     * button changes nothing. Button1 shows linear1 and hides linear2, and button2 does the
     * opposite, each inside an automatic transition.
     */
    public static void handleToggleChecked(NewsActivity activity, MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        ActivityNewsBinding binding = activity.binding;
        if (checkedId == R.id.button1 && isChecked) {
            androidx.constraintlayout.core.AutoTransitions.begin(binding.getRoot());
            binding.linear1.setVisibility(View.VISIBLE);
            binding.linear2.setVisibility(View.GONE);
        }
        if (checkedId == R.id.button2 && isChecked) {
            androidx.constraintlayout.core.AutoTransitions.begin(binding.getRoot());
            binding.linear1.setVisibility(View.GONE);
            binding.linear2.setVisibility(View.VISIBLE);
        }
    }

    // 解码混淆的十六进制字符串
    public static String stringDecrypt(String s, int i) {
        try {
            int i1 = s.length() / 2;
            char[] cs = s.toCharArray();
            byte[] bs = new byte[i1];
            for (int i2 = 0; i2 < i1; i2++) {
                int i3 = i2 * 2;
                int i4 = "".indexOf(cs[i3]) << 4;
                bs[i2] = (byte) ("".indexOf(cs[i3 + 1]) | i4);
            }
            // Same nibble decoding as decryptText, but the running key is derived from i: for i =
            // 43, 0x2B ^ 0x5D = 0x76, and the first byte uses 0x46.
            byte b = (byte) (i ^ 0x5d);
            byte b1 = (byte) (bs[0] ^ 0x46);
            bs[0] = b1;
            for (int i2 = 1; i2 < i1; i2++) {
                b1 = (byte) (b1 ^ bs[i2] ^ b);
                bs[i2] = b1;
            }
            return new String(bs, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is the one handled by case 0 in onOptionsItemSelected; it is always shown as a
        // toolbar action.
        menu.add(0, 0, 0, stringDecrypt("", 43)).setIcon(2131165522).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 0 -> {
                // The download URL and its extend field come from the parsed map, so both depend
                // on a response that has already arrived.
                Aria.download(context).load(String.valueOf(map.get(stringDecrypt("", 43))))
                        .ignoreCheckPermissions().ignoreFilePathOccupy()
                        .setExtendField(String.valueOf(map.get(stringDecrypt("", 43))))
                        .setFilePath(StoragePaths.getExternalStoragePath() + stringDecrypt("", 43)
                                + getString(2131820599) + stringDecrypt("", 43)
                                + new SimpleDateFormat(stringDecrypt("", 43)).format(new Date())
                                + stringDecrypt("", 43)).create();
                // A duration of 0 is Snackbar.LENGTH_LONG; its action opens DownloadActivity.
                Snackbar snackbar = Snackbar.make(binding.getRoot(), stringDecrypt("", 43), 0);
                snackbar.setAction(stringDecrypt("", 43), v -> startActivity(new Intent(context, DownloadActivity.class)));
                snackbar.show();
            }
            default -> {

            }
        }
        // The super call still runs after the download action, so the base class also sees the
        // selection.
        return super.onOptionsItemSelected(item);
    }

}
