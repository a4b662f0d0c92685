/*
 * Binds the item_hot_tool layout to fields for an image, a card and two text views. The layout's
 * root is a MaskableFrameLayout from the Material carousel package. Inflation always ends in bind,
 * which finds image, layout, subTitle and title in that order and casts the root only when
 * constructing the binding. A missing child stops the lookups and becomes a NullPointerException
 * naming its resource. stringDecrypt produces that message's prefix.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.ralverel.ph.R;

public final class ItemHotToolBinding implements ViewBinding {
    @NonNull
    private final MaskableFrameLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final MaterialCardView layout;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    private ItemHotToolBinding(@NonNull MaskableFrameLayout rootView, @NonNull ImageView image,
            @NonNull MaterialCardView layout, @NonNull TextView subTitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.layout = layout;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public MaskableFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotToolBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container layout parameters apply and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied by addView below rather than by the inflater. A true value
        // with a null parent therefore throws there.
        View root = inflater.inflate(R.layout.item_hot_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotToolBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // Lookups run image, layout, subTitle, title. A null from any of them breaks out with id
        // still set to that child's id.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.layout;
            MaterialCardView layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.subTitle;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Because the cast comes last, a missing child is reported before a wrong root type
            // would be.
            return new ItemHotToolBinding((MaskableFrameLayout) rootView, image, layout, subTitle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 19).concat(missingId));
    }

    /**
     * Turns pairs of characters into bytes, then undoes a chained XOR in place. Every byte after
     * the first is XORed with the already decoded byte before it and with mask.
     */
    public static String stringDecrypt(String encryptedStr, int key) {
        try {
            int length = encryptedStr.length() / 2;
            byte[] bytes = new byte[length];
            char[] charArray = encryptedStr.toCharArray();
            for (int i = 0; i < length; i++) {
                int high = "".indexOf(charArray[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(charArray[(i * 2) + 1]) | high);
            }
            // With the key 19 passed by bind, mask is 55 ^ 19 = 36 (0x24).
            int mask = 55 ^ key;
            // XOR with 0 leaves the first byte as it was read.
            bytes[0] = (byte) (bytes[0] ^ 0);
            for (int i = 1; i < length; i++) {
                // bytes[i - 1] was already decoded on the previous pass, so the chain runs on
                // output bytes. For example, 0x41 ^ 0x10 ^ 0x24 = 0x75.
                bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Errors are printed and swallowed, and the method returns an empty string.
            e.printStackTrace();
            return "";
        }
    }
}
