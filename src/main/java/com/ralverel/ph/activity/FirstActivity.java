/*
 * Startup screen that, unless AppUtils reports an active interface, shows a loading dialog,
 * fetches a remote configuration and opens MainActivity. On success the response becomes one
 * config map, and several of its entries are parsed again into the public static lists, which act
 * as shared state for other screens. If the network call fails, the whole task is closed; if
 * parsing fails, DebugActivity is opened with one extra. All request and key strings pass through
 * stringDecrypt or decryptText, which share one algorithm and differ only in their keys.
 */
package com.ralverel.ph.activity;

import android.content.Intent;
import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.MainActivity;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityFirstBinding;

import app.common.AppUtils;
import app.common.ResponseCallback;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import http.RequestBuilder;
import app.util.UrlBuilder;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

public class FirstActivity extends BaseActivity<ActivityFirstBinding> {
    /**
     * The whole parsed configuration; each list below is one of its entries parsed again.
     */
    public static HashMap<String, Object> config = new HashMap<>();
    /**
     * Each list is replaced, not appended to, after a successful load, so readers should read the
     * field again after loading rather than keep an earlier reference.
     */
    public static ArrayList<HashMap<String, Object>> movies = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> ralverelVideo = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> movies_api = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> shortvideo_api = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> atlas_api = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> hotTools = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> hideTools = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> task = new ArrayList<>();

    // Decodes a hex string and undoes the chained XOR obfuscation.
    public static String stringDecrypt(String hexStr, int dynamicKey) {
        try {
            int len = hexStr.length() / 2;
            byte[] result = new byte[len];
            final String hexChars = "";
            char[] the_hex_chars_array = hexStr.toCharArray();
            for (int i = 0; i < len; i++) {
                result[i] = (byte) ((hexChars.indexOf(the_hex_chars_array[i * 2]) << 4) | hexChars.indexOf(the_hex_chars_array[i * 2 + 1]));
            }
            // For the 116 used below, the key byte is 116 ^ 98 = 22.
            byte dynamicKeyByte = (byte) (dynamicKey ^ 98);
            result[0] = (byte) (result[0] ^ 55);
            for (int i = 1; i < len; i++) {
                result[i] = (byte) (result[i] ^ result[i - 1] ^ dynamicKeyByte);
            }
            return new String(result, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .fitsSystemWindows(true)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        // When an active interface is reported, this method sends no request and opens no screen.
        if (!AppUtils.hasActiveInterface()) {
            AppUtils.showLoadingDialog(context);
            try {
                RequestBuilder builder = new RequestBuilder();
                // The request URL is put together from three decoded parts.
                builder.url = UrlBuilder.build(stringDecrypt("", 116), stringDecrypt("", 116), stringDecrypt("", 116));
                builder.build().enqueue(new ResponseCallback(2) {
                    @Override
                    public void onSuccess(Object response) {
                        String result = (String) response;
                        // The dialog is closed before parsing, so it closes whether parsing
                        // succeeds or fails.
                        AppUtils.dialog.dismiss();
                        try {
                            // The response goes through UrlBuilder.build with two decoded
                            // arguments before parsing, which is why UnsupportedEncodingException
                            // is caught here.
                            config = new Gson().fromJson(UrlBuilder.build(result, decryptText(""), decryptText("")), new MapTypeToken().type);
                            // Writing the entry back to JSON and reading it with a list-of-maps
                            // token turns Gson's generic value into a typed list; a missing key
                            // gives a null list rather than an exception.
                            hotTools = new Gson().fromJson(new Gson().toJson(config.get(decryptText(""))), new ArrayListMapTypeToken().type);
                            hideTools = new Gson().fromJson(new Gson().toJson(config.get(decryptText(""))), new ArrayListMapTypeToken().type);
                            shortvideo_api = new Gson().fromJson(new Gson().toJson(config.get(decryptText(""))), new ArrayListMapTypeToken().type);
                            atlas_api = new Gson().fromJson(new Gson().toJson(config.get(decryptText(""))), new ArrayListMapTypeToken().type);
                            movies = new Gson().fromJson(new Gson().toJson(config.get(decryptText(""))), new ArrayListMapTypeToken().type);
                            movies_api = new Gson().fromJson(new Gson().toJson(config.get(decryptText(""))), new ArrayListMapTypeToken().type);
                            task = new Gson().fromJson(new Gson().toJson(config.get(decryptText(""))), new ArrayListMapTypeToken().type);
                            ralverelVideo = new Gson().fromJson(new Gson().toJson(config.get(decryptText(""))), new ArrayListMapTypeToken().type);
                            // MainActivity is started only after every list is assigned; this
                            // activity itself is not finished here.
                            startActivity(new Intent(context, MainActivity.class));
                        } catch (JsonParseException | NullPointerException | UnsupportedEncodingException e) {
                            e.printStackTrace();
                            Intent intent = new Intent(getApplicationContext(), DebugActivity.class);
                            intent.putExtra(decryptText(""), decryptText(""));
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(Exception error) {
                        AppUtils.dialog.dismiss();
                        // finishAffinity closes this activity and the ones below it in the task,
                        // so a failed fetch ends the visible app.
                        finishAffinity();
                    }

                    // Decodes a hex string and undoes the chained XOR obfuscation.
                    public static String decryptText(String hexStr) {
                        try {
                            int len = hexStr.length() / 2;
                            byte[] result = new byte[len];
                            final String hexChars = "";
                            char[] the_hex_chars_array = hexStr.toCharArray();
                            for (int i = 0; i < len; i++) {
                                result[i] = (byte) ((hexChars.indexOf(the_hex_chars_array[i * 2]) << 4) | hexChars.indexOf(the_hex_chars_array[i * 2 + 1]));
                            }
                            // The key byte is fixed at 115 and is not taken from a parameter.
                            byte dynamicKeyByte = (byte) 115;
                            // XOR with 0 leaves the first byte unchanged.
                            result[0] = (byte) (result[0] ^ 0);
                            for (int i = 1; i < len; i++) {
                                result[i] = (byte) (result[i] ^ result[i - 1] ^ dynamicKeyByte);
                            }
                            return new String(result, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return "";
                    }
                });
            } catch (UnsupportedEncodingException e) {
                // This is reached when building the URL throws; in that case no request is sent.
                e.printStackTrace();
            }
        }
    }
}
