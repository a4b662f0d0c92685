/*
 * Gives typed access to the card root, icon and three text views of the item_app_manager layout,
 * so callers reach them without repeated id lookups. Both inflate overloads build the view tree
 * and pass it to bind. bind finds each child by id, stops at the first one not found and throws
 * with that id's resource name; otherwise the private constructor stores the views in final
 * fields. stringDecrypt turns a string of character pairs into text and supplies the prefix of
 * that failure message.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralverel.ph.R;

public final class ItemAppManagerBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatImageView imgIcon;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final AppCompatTextView size;

    @NonNull
    public final AppCompatTextView versionName;

    private ItemAppManagerBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatImageView imgIcon,
            @NonNull AppCompatTextView name, @NonNull AppCompatTextView size,
            @NonNull AppCompatTextView versionName) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.name = name;
        this.size = size;
        this.versionName = versionName;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAppManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so that its layout parameters shape the root, but attaching is left
        // false and done by addView below. With attachToParent true the parent must be non-null,
        // or addView throws.
        View root = inflater.inflate(R.layout.item_app_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppManagerBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        missingId: {
            id = R.id.img_icon;
            AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.size;
            AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            id = R.id.version_name;
            AppCompatTextView versionName = ViewBindings.findChildViewById(rootView, id);
            if (versionName == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a MaterialCardView; any other root type throws
            // ClassCastException here, after all four lookups have succeeded.
            return new ItemAppManagerBinding((MaterialCardView) rootView, imgIcon, name, size, versionName);
        }
        // Reached only through a break. getResourceName turns the integer id into its
        // package:type/name form, so the message names the first child, in lookup order, that was
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 71).concat(missingId));
    }

    public static String stringDecrypt(String encryptedStr, int key) {
        try {
            // Two input characters make one byte, so an odd trailing character is dropped.
            int length = encryptedStr.length() / 2;
            byte[] bytes = new byte[length];
            char[] charArray = encryptedStr.toCharArray();
            for (int i = 0; i < length; i++) {
                // A character's position in the lookup string gives a four-bit value, and the
                // first of each pair becomes the high half: indices 3 and 10 give (3 << 4) | 10 =
                // 58.
                int high = "".indexOf(charArray[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(charArray[(i * 2) + 1]) | high);
            }
            // With the key 71 passed from bind, mask is 25 ^ 71 = 94.
            int mask = 25 ^ key;
            bytes[0] = (byte) (bytes[0] ^ 22);
            for (int i = 1; i < length; i++) {
                // Each byte is XORed with the byte before it, which has already been decoded in
                // place, and with mask, so decoding must run left to right.
                bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
