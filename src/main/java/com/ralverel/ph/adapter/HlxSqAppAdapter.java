/*
 * Binds rows whose maps hold a name and a numeric timestamp. The name fills one text view, and the
 * timestamp is rounded to epoch milliseconds and formatted with a pattern that stringDecrypt
 * supplies.
 */
package com.ralverel.ph.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ItemMusicKwBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class HlxSqAppAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Each row reports its position as its type, while the layout class is the same for all
        // rows.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicKwBinding.class;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> map, int p3, int itemViewType, ArrayList<HashMap<String, Object>> list) {
        final var itemBinding = (ItemMusicKwBinding) binding;
        itemBinding.name.setText(String.valueOf(map.get(stringDecrypt("", 83))));
        Date date = new Date();
        // The value is parsed as a double and Math.round returns a long, so "1234.6" becomes 1235
        // ms. An absent key reaches parseDouble as "null" and throws NumberFormatException, which
        // this method does not catch.
        date.setTime(Math.round(Double.parseDouble(String.valueOf(map.get(stringDecrypt("", 83))))));
        // A new formatter is built on every bind, and it uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(stringDecrypt("", 83));
        itemBinding.content.setText(sdf.format(date));
    }

    public HlxSqAppAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }

    public static String stringDecrypt(String fullKey, int sIdx) {
        try {
            int totalLen = fullKey.length() / 2;

            // 解码Hex字符串
            byte[] data = new byte[totalLen];
            char[] fullChars = fullKey.toCharArray();
            for (int i = 0; i < totalLen; i++) {
                data[i] = (byte) (("".indexOf(fullChars[i * 2]) << 4)
                        | "".indexOf(fullChars[i * 2 + 1]));
            }

            // 生成实际密钥
            byte keyByte = (byte) (sIdx ^ 0x55);

            // 链式异或解码
            byte prevByte = (byte) (data[0] ^ 0x27);
            // The later bytes chain on this first one with keyByte, which for sIdx 83 is 0x53 ^
            // 0x55 = 0x06.
            data[0] = prevByte;
            for (int i = 1; i < totalLen; i++) {
                prevByte = (byte) (prevByte ^ data[i] ^ keyByte);
                data[i] = prevByte;
            }

            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
