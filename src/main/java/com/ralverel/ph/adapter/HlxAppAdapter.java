/*
 * Binds app rows from string-keyed maps. An icon value goes through a Glide request with a
 * cross-fade into the image view, one value becomes the name, and two values joined with fixed
 * suffixes form the content line. All keys and suffixes come from the static stringDecrypt helper.
 */
package com.ralverel.ph.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.activity.result.GlideTransitions;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ItemVxatApkBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class HlxAppAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Returning the position gives every row its own type number, but onCreateView ignores
        // that type and returns the same binding class each time.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemVxatApkBinding.class;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> map, int p3, int itemViewType, ArrayList<HashMap<String, Object>> list) {
        // The request is center-cropped and given immediate priority, then wrapped by
        // GlideTransitions.crossFade before into() starts it on the image view.
        final var itemBinding = (ItemVxatApkBinding) binding;
        // 以原始尺寸加载图标
        GlideTransitions.crossFade(300, true, Glide.with(context)
                .load(String.valueOf(map.get(stringDecrypt("", 39))))
                .centerCrop()
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE))
                .into(itemBinding.image);
        itemBinding.name.setText(String.valueOf(map.get(stringDecrypt("", 39))));
        // String concatenation prints an absent map value as "null" instead of throwing.
        itemBinding.content.setText(map.get(stringDecrypt("", 39)) + stringDecrypt("", 39) + map.get(stringDecrypt("", 39)) + stringDecrypt("", 39));
    }

    public HlxAppAdapter(ArrayList<HashMap<String, Object>> _arr) {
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
            byte keyByte = (byte) (sIdx ^ 0x26);

            // 链式异或解码
            byte prevByte = (byte) (data[0] ^ 0x6C);
            // Only the first byte uses the fixed 0x6C; the later bytes chain on it with keyByte,
            // which for sIdx 39 is 0x27 ^ 0x26 = 0x01.
            data[0] = prevByte;
            for (int i = 1; i < totalLen; i++) {
                prevByte = (byte) (prevByte ^ data[i] ^ keyByte);
                data[i] = prevByte;
            }

            return new String(data, "");
        } catch (Exception e) {
            // Any exception while decoding is printed, and the method returns an empty string
            // rather than propagating it.
            e.printStackTrace();
            return "";
        }
    }

}
