/*
 * Shows one image per row, loaded by Glide from the map-backed data set handed to BaseAdapter. The
 * base calls getItemViewType, then onCreateView to choose ItemAvatarTwoBinding, then onBindView,
 * which reads the row's image source under a key made by stringDecrypt.
 */
package com.ralverel.ph.adapter;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

import android.view.ViewGroup;

import androidx.activity.result.GlideTransitions;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ItemAvatarTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class AvatarTwoAdapter extends BaseAdapter<HashMap<String, Object>> {

    public AvatarTwoAdapter(ArrayList<HashMap<String, Object>> dataSet) {
        super(dataSet);
    }

    // Decodes an obfuscated string literal; returns an empty string on failure.
    public static String stringDecrypt(String encoded, int key) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            // Each output byte comes from two input characters: the first gives the high four bits
            // and the second the low four, so an odd trailing character is ignored.
            for (int index = 0; index < length; index++) {
                int charIndex = index * 2;
                int high = "".indexOf(chars[charIndex]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
            }
            byte mask = (byte) (key ^ 0x20);
            byte previous = (byte) (bytes[0] ^ 0x17);
            bytes[0] = previous;
            // Chained XOR: each byte is mixed with the byte decoded before it and the mask, so the
            // loop must run in order. With key 61 the mask is 0x3D ^ 0x20 = 0x1D.
            for (int index = 1; index < length; index++) {
                previous = (byte) (previous ^ bytes[index] ^ mask);
                bytes[index] = previous;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public int getItemViewType(int i, HashMap<String, Object> _data) {
        // Returns the index argument itself, so each distinct index counts as its own view type.
        return i;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int i) {
        return ItemAvatarTwoBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> _data, int _position, int viewType, ArrayList<HashMap<String, Object>> dataSet) {
        ItemAvatarTwoBinding binding = (ItemAvatarTwoBinding) viewBinding;

        // String.valueOf turns a missing entry into the text "null", which Glide then tries to
        // load. The request keeps the full source size before center cropping and runs at
        // immediate priority.
        GlideTransitions.crossFade(300, true, Glide.with(context).load(String.valueOf(_data.get(stringDecrypt("", 61)))).centerCrop().override(SIZE_ORIGINAL, SIZE_ORIGINAL).priority(Priority.IMMEDIATE)).into(binding.image);
    }
}
