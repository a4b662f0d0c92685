/*
 * Shows each map as an image-only ItemWallpaperThreeBinding row. A map value is loaded with Glide,
 * center-cropped at the original size and IMMEDIATE priority. There is one view type, 0, and one
 * binding class.
 */
package com.ralverel.ph.adapter;

import android.view.ViewGroup;

import androidx.activity.result.GlideTransitions;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ItemWallpaperThreeBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class SgameImageAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public void onBindView(ViewBinding bindView, HashMap<String, Object> _data, int _position, int _viewType, ArrayList<HashMap<String, Object>> list) {
        final ItemWallpaperThreeBinding binding = (ItemWallpaperThreeBinding) bindView;
        // String.valueOf means a missing key reaches Glide as the string "null" rather than null.
        GlideTransitions.crossFade(300,true,Glide.with(context).load(String.valueOf(_data.get(stringDecrypt("",104)))).centerCrop().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE)).into(binding.image);
    }
    
  

    public SgameImageAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }



    public static String stringDecrypt(String str, int key) {
        try {
            key = key ^ 98;
            int len = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                // Each output byte packs two lookup-string indexes, high four bits first and then
                // low, so the input needs an even length for every character to be used.
                int k = i * 2;
                bytes[i] = (byte) (("".indexOf(chars[k]) << 4) | "".indexOf(chars[k + 1]));
            }
            // The first byte is unmasked with 19, and every later byte with the previous result
            // and the key 104 ^ 98 = 10.
            byte b = (byte) (bytes[0] ^ 19);
            bytes[0] = b;
            for (int i = 1; i < len; i++) {
                b = (byte) ((bytes[i] ^ b) ^ key);
                bytes[i] = b;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    
    @Override
    public int getItemViewType(int _position, HashMap<String, Object> _data) {
        return 0;
    }
    
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup p1, int p2) {
        return ItemWallpaperThreeBinding.class;
    }
    
    
}
