/*
 * Handles the response of a music request for the search activity. On success it closes the shared
 * progress dialog, parses the JSON text into a map and takes the list stored under one key. It
 * then fills the activity's list with a two-column staggered grid using HomeMusicAdapter and a
 * click listener. decryptString turns a hex-like string into text for that key, and onError only
 * closes the dialog.
 */
package com.ralverel.ph.activity;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ralverel.ph.adapter.HomeMusicAdapter;
import com.ralverel.ph.base.BaseAdapter;

import app.callback.MusicItemClickListener;
import app.common.AppUtils;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import app.common.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;

public final class HomeMusicCallback extends ResponseCallback {

    public final MusicSearchActivity searchActivity;
    public HomeMusicCallback(MusicSearchActivity musicSearchActivity) {
        super(2);
        this.searchActivity = musicSearchActivity;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public final void onSuccess(Object result) {
        String json = (String) result;
        MusicSearchActivity musicSearchActivity = searchActivity;
        // The dialog is dismissed before parsing, so it closes even when the JSON below fails.
        AppUtils.dialog.dismiss();
        try {
            HashMap hashMap = new Gson().fromJson(json, new ObjectMapTokenB().type);
            // The nested value is written back to JSON and parsed again with a list-of-maps token,
            // so every element gets that declared type rather than whatever generic type Gson
            // chose for the outer map.
            ArrayList arrayList = (ArrayList) new Gson().fromJson(new Gson().toJson(hashMap.get(decryptString(""))), new ArrayListMapTypeToken6().type);
            // Two spans with orientation 1, which is vertical, giving two columns that scroll
            // down.
            musicSearchActivity.binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
            BaseAdapter adapter = new HomeMusicAdapter(arrayList);
            adapter.setOnItemClickListener(new MusicItemClickListener(this, adapter));
            musicSearchActivity.binding.rv.setAdapter(adapter);
        } catch (JsonParseException | NullPointerException e) {
            // Malformed JSON or a missing value ends here; the adapter is not replaced and only
            // the stack trace is printed.
            e.printStackTrace();
        }
    }

    /**
     * Reads the input two characters per byte, each character mapped to a nibble by its index in a
     * lookup string. The first byte is XORed with a fixed constant and every later byte with the
     * already decoded byte before it and the key. An odd trailing character is ignored, and any
     * exception yields an empty result.
     */
    public static String decryptString(String decrpt) {
        try {
            int len = decrpt.length() / 2;
            char[] decryptChars = decrpt.toCharArray();
            byte xor = (byte) 107;
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++)
                bytes[i] = (byte) ("".indexOf(decryptChars[i * 2]) << 4 | "".indexOf(decryptChars[i * 2 + 1]));
            // With zero bytes this index fails, and the catch returns the empty result.
            bytes[0] = (byte) (bytes[0] ^ 0x3e);
            for (int i = 1; i < len; i++) {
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
        // Only the dialog is closed; the list keeps its current adapter.
        AppUtils.dialog.dismiss();
    }
}
