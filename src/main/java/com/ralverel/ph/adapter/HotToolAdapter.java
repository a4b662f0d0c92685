/*
 * Binds tool cards that show a title and subtitle, load a bitmap with Glide and pass it to a
 * Palette generator together with the binding. The root view reports mask changes, which slide and
 * fade the text layout so it follows the visible edge of the mask. Map keys are decoded again on
 * every bind.
 */
package com.ralverel.ph.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ItemHotToolBinding;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.android.material.animation.AnimationUtils;

import app.callback2.FabClickListener;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public class HotToolAdapter extends BaseAdapter<HashMap<String, Object>> {
    public HotToolAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // The type is the position, but every type maps to the same layout in onCreateView, so the
        // only effect is that holders are not shared between positions.
        return position;
    }

    // Decodes the hex input and undoes the chained XOR applied to each byte.
    public static String stringDecrypt(String encryptedHex, int key) {
        try {
            int length = encryptedHex.length() / 2;
            char[] chars = encryptedHex.toCharArray();
            byte[] encryptedBytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int index = i * 2;
                encryptedBytes[i] = (byte) ((("".indexOf(chars[index]) << 4) | (((byte) "".indexOf(chars[index + 1])) & 0xFF)));
            }
            // For key 105 this gives 0x69 ^ 0x56 = 0x3F.
            byte keyByte = (byte) (key ^ 0x56);
            byte previousByte = (byte) (encryptedBytes[0] ^ 0x18);
            encryptedBytes[0] = previousByte;
            for (int j = 1; j < length; j++) {
                // This is a chained XOR: undoing byte j needs the already decoded byte j-1.
                previousByte = (byte) (previousByte ^ encryptedBytes[j] ^ keyByte);
                encryptedBytes[j] = previousByte;
            }
            return new String(encryptedBytes, "");
        } catch (Exception e) {
            // Failures give an empty string instead of an exception, so a bad input leads to a
            // lookup of a missing key rather than a crash.
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHotToolBinding.class;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int viewType, int position, ArrayList<HashMap<String, Object>> me) {
        ItemHotToolBinding binding = (ItemHotToolBinding) viewBinding;

        binding.title.setText(String.valueOf(data.get(stringDecrypt("", 105))));
        binding.subTitle.setText(String.valueOf(data.get(stringDecrypt("", 105))));
        // A missing URL value becomes the string "null", which Glide is then asked to load.
        RequestBuilder<Bitmap> builder = Glide.with(context)
                .asBitmap()
                .load(String.valueOf(data.get(stringDecrypt("", 105))));
        builder.into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The bitmap arrives asynchronously, so on a fast scroll it can be set on a holder
                // that has since been bound to another row.
                binding.image.setImageBitmap(resource);
                // Palette generation runs in the background and calls its listener with the result
                // when it finishes.
                Palette.from(resource).generate(new FabClickListener(12, binding));
            }
        });

        // Each mask change on the root calls applyTitleTranslation with the new mask rectangle.
        binding.getRoot().setOnMaskChangedListener(maskRect -> applyTitleTranslation(binding, maskRect));
    }

    /**
     * The layout moves right by the mask's left edge and fades out linearly over the first 80
     * pixels of that edge. A left of 0 gives alpha 1, a left of 40 gives 0.5, and a left of 80 or
     * more gives 0; lerp clamps to 1 for values below 0.
     */
    private static void applyTitleTranslation(ItemHotToolBinding binding, RectF transition) {
        binding.layout.setTranslationX(transition.left);
        binding.layout.setAlpha(AnimationUtils.lerp(1.0F, 0.0F, 0.0F, 80.0F, transition.left));
    }
}
