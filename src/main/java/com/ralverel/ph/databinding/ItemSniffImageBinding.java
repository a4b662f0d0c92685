/*
 * Binds the item_sniff_image layout: a card holding content, name and size text views and an image
 * view. inflate inflates the layout and passes the root to bind. bind fetches content, image, name
 * and size in that order and builds the instance only when all four exist. The first absent view
 * ends the lookup, and its resource name is appended to the NullPointerException message.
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

public final class ItemSniffImageBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView size;

    private ItemSniffImageBinding(@NonNull MaterialCardView rootView, @NonNull TextView content,
            @NonNull ImageView image, @NonNull TextView name, @NonNull TextView size) {
        this.rootView = rootView;
        this.content = content;
        this.image = image;
        this.name = name;
        this.size = size;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSniffImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the result is detached and has no layout
        // parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSniffImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attaching false gives the root its layout parameters. A true flag
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_sniff_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSniffImageBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        missingId: {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.size;
            TextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            // The four views come from the card's subtree, and the card itself is cast; a root
            // that is not a card throws ClassCastException.
            return new ItemSniffImageBinding((MaterialCardView) rootView, content, image, name, size);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 63).concat(missingId));
    }

    /**
     * Takes two input characters per output byte, so a 6-character input gives 3 bytes and an odd
     * trailing character is ignored.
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
            // bind passes 63, so the mask is 44 ^ 63 = 19; the first byte uses its own constant,
            // 117.
            int mask = 44 ^ key;
            bytes[0] = (byte) (bytes[0] ^ 117);
            // Decoding is done in place: bytes[i - 1] already holds its decoded value when byte i
            // is processed.
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
