/*
 * Takes a search response string, pulls a nested object out of it with three Gson passes, starts
 * playback with it and wires two click listeners on the activity binding to it. Hex-encoded keys
 * are turned into text by stringDecrypt before each lookup. onError dismisses the shared loading
 * dialog, while parse failures in onSuccess are only printed.
 */
package com.ralverel.ph.activity;

import app.common.AppUtils;
import app.common.ResponseCallback;


import java.util.HashMap;

import com.google.gson.JsonParseException;
import com.google.gson.Gson;

public final class MusicSearchCallback extends ResponseCallback {
    public final MusicSearchActivity owner;
    public final HashMap map;


    public MusicSearchCallback(MusicSearchActivity owner, HashMap map) {
        super(2);
        this.owner = owner;
        this.map = map;
    }

    @Override
    public final void onSuccess(Object obj) {
        String lanzouUrl = (String) obj;
        try {
            HashMap jsonMap = new Gson().fromJson(lanzouUrl, new MapTypeToken1().type);
            // Each nested value is serialized back to JSON and parsed again to get a HashMap; a
            // missing key gives null, which ends in a NullPointerException caught below, so play
            // is not reached.
            HashMap result = new Gson().fromJson(new Gson().toJson(jsonMap.get(stringDecrypt("4b7d6d6d"))), new HashMapTypeToken6().type);
            HashMap parsedJson = new Gson().fromJson(new Gson().toJson(result.get(stringDecrypt("5c647971767f7071"))), new MapTypeTokenTwo().type);
            MusicSearchActivity activity = owner;
            activity.play(parsedJson);
            activity.binding.downCard.setOnClickListener(new LanzouOrMusicClickListener(this, map, parsedJson, 1));
            activity.binding.playLayout.setOnClickListener(new DialogActionClickListener(this, result, parsedJson));
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    // Decodes a hex string whose bytes are chained together with XOR
    public static String stringDecrypt(String s) {
        try {
            // A trailing odd character is dropped by the integer division; only lowercase hex
            // digits are matched, because indexOf returns -1 for any other character.
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
            }
            // Example: for "4f58" the bytes are 0x4f and 0x58; the first becomes 0x4f^0x2f = 0x60,
            // the second 0x60^0x58^0x78 = 0x40.
            byte key = (byte) 120;
            byte current = (byte) (bytes[0] ^ 0x2f);
            bytes[0] = current;
            for (int i = 1; i < length; i++) {
                current = (byte) (current ^ bytes[i] ^ key);
                bytes[i] = current;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            // An empty input throws at bytes[0] and ends here, giving back an empty string.
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onError(Exception e) {
        AppUtils.dialog.dismiss();
    }

}
