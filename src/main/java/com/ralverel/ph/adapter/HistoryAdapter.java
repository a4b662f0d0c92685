/*
 * Binds history rows, each a string-keyed map, into one item layout. An image value is loaded as a
 * bitmap into a Glide view target, and two more values fill the time and name text. The map keys
 * are built at bind time by the static stringDecrypt, which hex-decodes a key string and then
 * undoes a chained XOR.
 */
package com.ralverel.ph.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.palette.graphics.Palette;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ItemHistoryBinding;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;

public class HistoryAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Every row reports type 0, so all rows share the single binding class returned below.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHistoryBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> map, int p3, int itemViewType, ArrayList<HashMap<String, Object>> list) {
        final var itemBinding = (ItemHistoryBinding) binding;
        // String.valueOf turns an absent key into the text "null", and Glide then receives that
        // text as the load source; the time and name views show "null" the same way.
        var requestBuilder = Glide.with(context).asBitmap().load(String.valueOf(map.get(stringDecrypt("", 85))));
        // A view target, so that binding the recycled row again cancels the load it had.
        requestBuilder.into(new CustomViewTarget<AppCompatImageView, Bitmap>(itemBinding.image) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                itemBinding.image.setImageBitmap(resource);
                Palette.from(resource).generate(palette -> {
                });
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                // Glide calls this when the request is cleared, for example when the row is bound
                // again, and it may reuse the old bitmap afterwards, so the view must stop showing
                // it here.
                itemBinding.image.setImageDrawable(placeholder);
            }
        });
        itemBinding.time.setText(String.valueOf(map.get(stringDecrypt("", 85))));
        itemBinding.name.setText(String.valueOf(map.get(stringDecrypt("", 85))));
    }

    public HistoryAdapter(ArrayList<HashMap<String, Object>> _arr) {
        super(_arr);
    }

    public static String stringDecrypt(String fullKey, int sIdx) {
        try {
            // Two characters make one byte, so a 7-character key gives 3 bytes and its last
            // character is ignored.
            int totalLen = fullKey.length() / 2;

            // 解码Hex字符串
            byte[] data = new byte[totalLen];
            char[] fullChars = fullKey.toCharArray();
            for (int i = 0; i < totalLen; i++) {
                data[i] = (byte) (("".indexOf(fullChars[i * 2]) << 4)
                        | "".indexOf(fullChars[i * 2 + 1]));
            }

            // 生成实际密钥
            byte keyByte = (byte) (sIdx ^ 0x5A);

            // 链式异或解码
            byte prevByte = (byte) (data[0] ^ 0x39);
            data[0] = prevByte;
            for (int i = 1; i < totalLen; i++) {
                // Each byte is XORed with the byte decoded just before it and with keyByte; for
                // sIdx 85, keyByte is 0x55 ^ 0x5A = 0x0F.
                prevByte = (byte) (prevByte ^ data[i] ^ keyByte);
                data[i] = prevByte;
            }

            return new String(data, "");
        } catch (Exception e) {
            // A one-character key leaves data empty, so data[0] throws; that and any other failure
            // is printed, and the method returns an empty string.
            e.printStackTrace();
            return "";
        }
    }

}
