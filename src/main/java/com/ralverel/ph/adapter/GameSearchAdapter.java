/*
 * Shows search results held as maps of values. Each row loads an image through Glide at original
 * size with immediate priority, passed through GlideTransitions.crossFade, and sets a text label;
 * both values are read from the map under keys produced by stringDecrypt.
 */
package com.ralverel.ph.adapter;

import android.view.ViewGroup;

import androidx.activity.result.GlideTransitions;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ItemSgameBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class GameSearchAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        var _binder = ((ItemSgameBinding) binding);
        HashMap<String, Object> _item = item;

        // String.valueOf turns a missing key into the text "null" rather than throwing, so Glide
        // then receives that string as its source.
        GlideTransitions.crossFade(300, true, Glide.with(context)
                        .load(String.valueOf(_item.get(stringDecrypt("", 53)))).centerCrop()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE))
                .into(_binder.image);

        // A missing value likewise shows as the text "null".
        _binder.text.setText(String.valueOf(_item.get(stringDecrypt("", 53))));
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(android.view.ViewGroup parent, int viewType) {
        return ItemSgameBinding.class;
    }

    public GameSearchAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    // Decodes a hex-encoded string obfuscated with a chained XOR.
    public static String stringDecrypt(String s, int key) {
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | high);
            }
            byte mask = (byte) (key ^ 0x23);
            byte prev = (byte) (bytes[0] ^ 0x51);
            bytes[0] = prev;
            for (int i = 1; i < length; i++) {
                prev = (byte) (prev ^ bytes[i] ^ mask);
                bytes[i] = prev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    
}
