/*
 * Binds a list of string-keyed maps to cells that each show one image, using ItemWallTwoBinding as
 * the item layout. For each item, onBindView reads one map value, appends a second decoded string,
 * and passes the Glide request through GlideTransitions.crossFade into the image view. The key and
 * the suffix both come from stringDecrypt, which runs again on every bind instead of being cached.
 */
package com.ralverel.ph.adapter;

import android.view.ViewGroup;

import androidx.activity.result.GlideTransitions;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ItemWallTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class WallTwoAdapter extends BaseAdapter<HashMap<String, Object>> {

    public WallTwoAdapter(ArrayList<HashMap<String, Object>> array) {
        super(array);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemWallTwoBinding.class;
    }

    @Override
    public void onBindView(ViewBinding Viewbind, HashMap<String, Object> _data, int _position, int viewType, ArrayList<HashMap<String, Object>> _array) {
        ItemWallTwoBinding binding = (ItemWallTwoBinding) Viewbind;
        // The value and suffix are joined by string concatenation, so a missing key yields "null"
        // plus the suffix, not an exception. SIZE_ORIGINAL for both dimensions asks Glide for the
        // full-size image, and fitCenter keeps the whole picture visible.
        GlideTransitions.crossFade(300, true, Glide.with(context).load(_data.get(stringDecrypt("", 96)) + stringDecrypt("", 96)).fitCenter().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE)).into(binding.image);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> _data) {
        // Returning the position gives every item its own view type number, whereas
        // WallpaperThreeAdapter and WallpaperTwoAdapter return 0 for all items.
        return position;
    }

    // Decodes an obfuscated string constant; returns "" on failure.
    public static String stringDecrypt(String stringArray, int hashcode) {
        try {
            // Each pair of input characters becomes one byte, with the first character's index in
            // the lookup string as the high nibble and the second's as the low nibble, so an odd
            // trailing character is ignored.
            int length = stringArray.length() / 2;
            final char[] hexChars = stringArray.toCharArray();
            byte[] dataBytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int k = i * 2;
                int high = "".indexOf(hexChars[k]) << 4;
                dataBytes[i] = (byte) ("".indexOf(hexChars[k + 1]) | high);
            }
            // The key byte is hashcode XOR 0x68 (for 96: 0x60 ^ 0x68 = 0x08). Each later byte is
            // XORed with the previous decoded byte and this key, so decoding must run front to
            // back.
            byte byteHashCode = (byte) (hashcode ^ 0x68);
            byte previous = (byte) (dataBytes[0] ^ 0x15);
            dataBytes[0] = previous;
            for (int i = 1; i < length; i++) {
                previous = (byte) (previous ^ dataBytes[i] ^ byteHashCode);
                dataBytes[i] = previous;
            }
            return new String(dataBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
