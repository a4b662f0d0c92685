/*
 * Binds music search results from string-keyed maps into a card layout and marks one chosen row.
 * The selected field links setSelection to onBindView: setting it refreshes every row, and each
 * bind compares its position against it to choose the card color through ThemeColors. The keys for
 * the name and content values come from the static stringDecrypt.
 */
package com.ralverel.ph.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ItemMusicKwBinding;

import java.util.ArrayList;
import java.util.HashMap;

import theme.ThemeColors;

public class HomeMusicSearchAdapter extends BaseAdapter<HashMap<String, Object>> {

    /**
     * Creates a new adapter with the given data.
     *
     * @param arr default data list.
     */
    public HomeMusicSearchAdapter(ArrayList<HashMap<String, Object>> arr) {
        super(arr);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Every position is its own type number, and onCreateView answers all of them with one
        // binding class.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicKwBinding.class;
    }

    /**
     * With the starting value -1, no position can match, so the list first appears with no
     * highlighted card.
     */
    private int selected = -1;

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> map, int position, int itemViewType, ArrayList<HashMap<String, Object>> list) {
        final var itemBinding = (ItemMusicKwBinding) binding;
        itemBinding.name.setText(String.valueOf(map.get(stringDecrypt("", 56))));
        // String.valueOf shows an absent key as the text "null" rather than failing.
        itemBinding.content.setText(String.valueOf(map.get(stringDecrypt("", 56))));
        // 选中项与普通项使用不同的卡片背景色
        if (selected == position) {
            itemBinding.getRoot().setCardBackgroundColor(ThemeColors.getColor(context, 2130903350, 2131035134));
        } else {
            itemBinding.getRoot().setCardBackgroundColor(ThemeColors.getColor(context, 2130903363, 2131035139));
        }
        itemBinding.name.setTextColor(ThemeColors.getColor(context, 2130903318, 2131035067));
        // Both text colors are reset on each bind, so they stay the same whether or not the card
        // is highlighted.
        itemBinding.content.setTextColor(ThemeColors.getColor(context, 2130903318, 2131035067));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int pos) {
        selected = pos;
        // Every row must be rebound so that the card that lost the selection returns to the normal
        // color.
        notifyDataSetChanged();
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
            byte keyByte = (byte) (sIdx ^ 0x1D);

            // 链式异或解码
            byte prevByte = (byte) (data[0] ^ 0x0D);
            data[0] = prevByte;
            for (int i = 1; i < totalLen; i++) {
                // The chain runs forward from the first decoded byte; for sIdx 56, keyByte is 0x38
                // ^ 0x1D = 0x25.
                prevByte = (byte) (prevByte ^ data[i] ^ keyByte);
                data[i] = prevByte;
            }

            return new String(data, "");
        } catch (Exception e) {
            // Decoding errors are printed and the method returns an empty string, so a caller
            // never sees the exception.
            e.printStackTrace();
            return "";
        }
    }

}
