package com.ralverel.ph.fragment;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import app.common.AppUtils;
import app.common.ResponseCallback;

/**
 * Reply to a home music row click (MultiFragmentListener kind 4): closes the loading dialog and
 * hands the song's details to the fragment to play, as MusicSearchCallback does for the search
 * screen.
 */
public final class HomeMusicCallback extends ResponseCallback {
    public final HomeMusicFragment$1 file;
    public final HashMap item;
    public final View view;

    public HomeMusicCallback(HomeMusicFragment$1 file, HashMap item, View view) {
        super(2);
        this.file = file;
        this.item = item;
        this.view = view;
    }

    @Override
    public final void onSuccess(Object result) {
        // Closed before parsing, so the dialog goes away even when the reply fails to parse;
        // onError closes it too.
        AppUtils.dialog.dismiss();
        try {
            Gson gson = new Gson();
            HashMap<String, Object> json = gson.fromJson((String) result, new TypeToken<HashMap<String, Object>>() {}.getType());
            // The song value is round-tripped through JSON to get a typed map. A null reply throws
            // NullPointerException, which the catch below takes, and play is not reached.
            HashMap<String, Object> song = gson.fromJson(gson.toJson(json.get(HomeMusicFragment$1.decodeText(""))), new TypeToken<HashMap<String, Object>>() {}.getType());
            this.file.this$0.play(song);
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(Exception e) {
        AppUtils.dialog.dismiss();
    }
}
