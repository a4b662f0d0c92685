/*
 * Binds the item_home_two layout, a card root exposed also as cardview, with a chip group, an
 * inner card, two images and three text views, to typed final fields. Both inflate overloads end
 * in bind. bind checks seven children in a fixed order and returns a binding only if every one is
 * found; otherwise it throws a NullPointerException with the missing id's resource name.
 * stringDecrypt builds that message's prefix from character pairs by chained XOR.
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
import com.google.android.material.chip.ChipGroup;
import com.ralverel.ph.R;

public final class ItemHomeTwoBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * cardview is the root card itself, while groupCard is a child card found by id.
     */
    @NonNull
    public final MaterialCardView cardview;

    /**
     * Typed as Material's ChipGroup, so the layout must declare that class under this id.
     */
    @NonNull
    public final ChipGroup group;

    @NonNull
    public final MaterialCardView groupCard;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView title;

    private ItemHomeTwoBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardview,
            @NonNull ChipGroup group, @NonNull MaterialCardView groupCard, @NonNull ImageView icon,
            @NonNull ImageView img, @NonNull TextView subTitle, @NonNull TextView text,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.cardview = cardview;
        this.group = group;
        this.groupCard = groupCard;
        this.icon = icon;
        this.img = img;
        this.subTitle = subTitle;
        this.text = text;
        this.title = title;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters here. When attachToParent is true, addView
        // attaches the root and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_home_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeTwoBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        missingId: {
            // Lookups run in the order group, groupCard, icon, img, subTitle, text, title, which
            // decides the reported id when several are missing.
            id = R.id.group;
            ChipGroup group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.groupCard;
            MaterialCardView groupCard = ViewBindings.findChildViewById(rootView, id);
            if (groupCard == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.subTitle;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast only after all seven lookups succeed, so a root of the wrong type
            // throws ClassCastException at this point.
            MaterialCardView cardview = (MaterialCardView) rootView;

            return new ItemHomeTwoBinding((MaterialCardView) rootView, cardview, group, groupCard, icon, img,
                    subTitle, text, title);
        }
        // Reached only through a break. getResourceName gives the readable name of the first
        // missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 31).concat(missingId));
    }

    public static String stringDecrypt(String encryptedStr, int key) {
        try {
            // Two characters make each byte, so an odd final character is dropped.
            int length = encryptedStr.length() / 2;
            byte[] bytes = new byte[length];
            char[] charArray = encryptedStr.toCharArray();
            for (int i = 0; i < length; i++) {
                // The first character of a pair gives the high four bits: indices 3 and 10 give
                // 58.
                int high = "".indexOf(charArray[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(charArray[(i * 2) + 1]) | high);
            }
            // For key 31 from bind, mask is 87 ^ 31 = 72.
            int mask = 87 ^ key;
            // XOR with 0 keeps the first byte unchanged as the start of the chain.
            bytes[0] = (byte) (bytes[0] ^ 0);
            for (int i = 1; i < length; i++) {
                // Each byte is combined with the preceding decoded byte and mask, so the order of
                // steps cannot change.
                bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any failure is printed and an empty result returned.
            e.printStackTrace();
            return "";
        }
    }
}
