/*
 * Binds the item_sgame layout, whose image and text children are a plain ImageView and TextView.
 * inflate builds the tree and calls bind. bind checks image before text and throws a
 * NullPointerException naming the first missing id; otherwise it wraps both views with the root
 * card.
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
import com.ralverel.ph.R;

/**
 * The constructor is private, so bind is the only place instances are made, and every field is set
 * from a view bind found.
 */
public final class ItemSgameBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    private ItemSgameBinding(@NonNull MaterialCardView rootView, @NonNull ImageView image,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSgameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSgameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used here only to resolve layout parameters; adding the root to it happens
        // in the next step when asked.
        View root = inflater.inflate(R.layout.item_sgame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSgameBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new ItemSgameBinding((MaterialCardView) rootView, image, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the decoded prefix followed by the full resource name of the missing id,
        // in package:type/entry form.
        throw new NullPointerException(stringDecrypt("", 53).concat(missingId));
    }

    /**
     * Decodes two characters per byte and XORs the first byte with 42. Every later byte is then
     * XORed with its decoded predecessor and the mask.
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
            // bind passes key 53, giving a mask of 71 ^ 53 = 114.
            int mask = 71 ^ key;
            bytes[0] = (byte) (bytes[0] ^ 42);
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions are printed rather than thrown, so one yields an empty string instead of
            // reaching the caller.
            return "";
        }
    }
}
