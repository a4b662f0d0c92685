/*
 * Handles the response of a music search for the search activity. On success it dismisses the
 * shared progress dialog, parses the JSON into a map, pulls out the list under one key and shows
 * it with HomeMusicSearchAdapter in a two-column staggered grid, animating the change.
 * decryptString builds that key from a hex-like string with a chained XOR, and onError only closes
 * the dialog.
 */
package com.ralverel.ph.activity;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.ralverel.ph.adapter.HomeMusicSearchAdapter;
import com.ralverel.ph.base.BaseAdapter;

import app.callback.MultiTypeListener;
import app.common.AppUtils;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import app.common.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;

public final class HomeMusicSearchCallback extends ResponseCallback {
    public final MusicSearchActivity searchActivity;
    public HomeMusicSearchCallback(MusicSearchActivity musicSearchActivity) {
        super(2);
        this.searchActivity = musicSearchActivity;
    }

    @Override
    public final void onSuccess(Object result) {
        String json = (String) result;
        MusicSearchActivity musicSearchActivity = searchActivity;
        // Closing the dialog first means a parse failure below still leaves the screen usable.
        AppUtils.dialog.dismiss();
        try {
            HashMap<String,Object> hashMap = new Gson().fromJson(json, new MapTypeTokenThree().type);
            // A JSON round trip converts the loosely typed nested value into a list whose elements
            // are string-keyed maps.
            ArrayList<HashMap<String,Object>> arrayList = new Gson().fromJson(new Gson().toJson(hashMap.get(decryptString(""))), new ArrayListMapTypeToken().type);
            // Begins a transition on the list before its layout manager and adapter change, so the
            // swap to results is animated.
            TransitionManager.beginDelayedTransition(musicSearchActivity.binding.rv, new AutoTransition());
            musicSearchActivity.binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
            BaseAdapter adapter = new HomeMusicSearchAdapter(arrayList);
            adapter.setOnItemClickListener(new MultiTypeListener(2, this, adapter));
            musicSearchActivity.binding.rv.setAdapter(adapter);
        } catch (JsonParseException | NullPointerException e) {
            // Bad JSON or a null along the way is caught here and logged; the previous results
            // stay in place.
            e.printStackTrace();
        }
    }

    /**
     * Two characters form one byte through their nibble indexes in a lookup string. The first byte
     * is XORed with one constant, and each later byte is XORed with the decoded byte before it and
     * a second constant. Any failure, including empty input or a bad charset name, returns an
     * empty string.
     */
    public static String decryptString(String decrpt) {
        try {
            int len = decrpt.length() / 2;
            char[] decryptChars = decrpt.toCharArray();
            byte xor = (byte) 68;
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++)
                bytes[i] = (byte) ("".indexOf(decryptChars[i * 2]) << 4 | "".indexOf(decryptChars[i * 2 + 1]));
            bytes[0] = (byte) (bytes[0] ^ 0x39);
            for (int i = 1; i < len; i++) {
                // bytes[i - 1] has already been decoded at this point, so each byte depends on the
                // whole chain before it.
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ xor);
            }
            String result = new String(bytes, "");
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onError(Exception exception) {
        // A failed request just dismisses the dialog without touching the list.
        AppUtils.dialog.dismiss();
    }
}
