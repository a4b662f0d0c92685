/*
 * Shows a text label per row, bound from a map-backed data set through ItemButtonBinding. Every
 * row uses view type 0 and the same layout. onBindView reads the row's value under a key from
 * stringDecrypt and passes it to AppUtils.substringBetween before setting the text.
 */
package com.ralverel.ph.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ItemButtonBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.common.AppUtils;

public class ButtonAdapter extends BaseAdapter<HashMap<String, Object>> {

    public ButtonAdapter(ArrayList<HashMap<String, Object>> dataSet) {
        super(dataSet);
    }

    // Decodes an obfuscated string literal; returns an empty string on failure.
    public static String stringDecrypt(String encoded, int key) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int charIndex = index * 2;
                int high = "".indexOf(chars[charIndex]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
            }
            // With key 84 the mask is 0x54 ^ 0x6F = 0x3B. The first byte instead uses the fixed
            // 0x3A, and each later byte is XORed with the byte decoded just before it.
            byte mask = (byte) (key ^ 0x6f);
            byte previous = (byte) (bytes[0] ^ 0x3a);
            bytes[0] = previous;
            for (int index = 1; index < length; index++) {
                previous = (byte) (previous ^ bytes[index] ^ mask);
                bytes[index] = previous;
            }
            // Any exception in parsing or building the string is printed, and an empty result is
            // returned.
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public int getItemViewType(int i, HashMap<String, Object> _data) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int i) {
        return ItemButtonBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> _data, int _position, int viewType, ArrayList<HashMap<String, Object>> dataSet) {
        ItemButtonBinding binding = (ItemButtonBinding) viewBinding;

        // String.valueOf makes a missing entry the text "null" before extraction. The same decoded
        // string serves both as the map key and as the end marker.
        binding.text.setText(
                AppUtils.substringBetween(String.valueOf(_data.get(stringDecrypt("", 84))), "", stringDecrypt("", 84))
        );
    }
}
