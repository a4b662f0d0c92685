/*
 * Binds each map to an ItemMusicKwBinding row by copying map values, as text, into the name and
 * content views. The keys are decoded by stringDecrypt on each bind. The view type is the
 * position, and onCreateView returns the same binding class for every type.
 */
package com.ralverel.ph.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ItemMusicKwBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class RalverelVideoAdapter extends BaseAdapter<HashMap<String, Object>> {
    
    
    
    public RalverelVideoAdapter(final ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }
    
    
   public static String stringDecrypt(String str, int key) {
        try {
            key = key ^ 88;
            int len = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int k = i * 2;
                bytes[i] = (byte) (("".indexOf(chars[k]) << 4) | "".indexOf(chars[k + 1]));
            }
            // The key 112 ^ 88 = 40 is XORed into every byte after the first, together with the
            // byte decoded just before it. The first byte only gets ^ 47.
            byte b = (byte) (bytes[0] ^ 47);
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
    
    public int getItemViewType(int _position, final HashMap<String, Object> _data) {
        return _position;
    }
    
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicKwBinding.class;
    }
    
    
    public void onBindView(final ViewBinding bindView, final HashMap<String, Object> _data, final int _position, final int _viewType, final ArrayList< HashMap< String, Object > > list) {
            final ItemMusicKwBinding binding = (ItemMusicKwBinding)(bindView);
            // A missing key shows as the text "null".
            binding.name.setText(String.valueOf(_data.get(stringDecrypt("",112))));
            binding.content.setText(String.valueOf(_data.get(stringDecrypt("",112))));
        }
        
    
}
