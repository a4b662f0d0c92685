/*
 * Shows one icon per item: a title, and an SVG parsed from a markup string in the item map and set
 * on the image view. Every row shares one layout, and parse errors are printed without changing
 * the image.
 */
package com.ralverel.ph.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ItemIconBinding;

import java.util.ArrayList;
import java.util.HashMap;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

public class IconAdapter extends BaseAdapter<HashMap<String, Object>> {
    public IconAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // A single view type lets every holder be reused at any position.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemIconBinding.class;
    }

    // Decodes the hex input and undoes the chained XOR applied to each byte.
    public static String stringDecrypt(String encryptedHex, int key) {
        try {
            // Two input characters make one byte, for example 10 characters give 5 bytes.
            int length = encryptedHex.length() / 2;
            char[] chars = encryptedHex.toCharArray();
            byte[] encryptedBytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int index = i * 2;
                encryptedBytes[i] = (byte) ((("".indexOf(chars[index]) << 4) | (((byte) "".indexOf(chars[index + 1])) & 0xFF)));
            }
            // For key 18 this gives 0x12 ^ 0x45 = 0x57.
            byte keyByte = (byte) (key ^ 0x45);
            byte previousByte = (byte) (encryptedBytes[0] ^ 0xe);
            encryptedBytes[0] = previousByte;
            for (int j = 1; j < length; j++) {
                // Byte j becomes byte j-1 decoded, XOR raw byte j, XOR the key byte.
                previousByte = (byte) (previousByte ^ encryptedBytes[j] ^ keyByte);
                encryptedBytes[j] = previousByte;
            }
            return new String(encryptedBytes, "");
        } catch (Exception e) {
            // The empty fallback means a failed decode quietly looks up a key that is probably not
            // in the map.
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int viewType, int position, ArrayList<HashMap<String, Object>> list) {
        ItemIconBinding binding = (ItemIconBinding) viewBinding;
        binding.title.setText(String.valueOf(data.get(stringDecrypt("", 18))));
        try {
            // The SVG is parsed from a string on every bind, on the calling thread; a missing
            // value becomes the text "null" and fails to parse.
            SVG from = SVG.getFromString(String.valueOf(data.get(stringDecrypt("", 18))));
            binding.img.setSVG(from);
        } catch (SVGParseException e) {
            // After a parse error the image view is left untouched, so a recycled holder keeps the
            // icon from its previous row.
            e.printStackTrace();
        }
    }
}
