/*
 * Binds the item_avatar layout, a card root holding one image and three text views, and exposes
 * them as final fields. Both inflate overloads end in bind. bind looks the children up in a fixed
 * order and returns a binding only when all four exist; otherwise it throws a NullPointerException
 * naming the missing id. The message prefix comes from stringDecrypt, which rebuilds bytes from
 * character pairs and unchains them with a key derived from the seed.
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

public final class ItemAvatarBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView txt1;

    @NonNull
    public final AppCompatTextView txt2;

    @NonNull
    public final AppCompatTextView txt3;

    private ItemAvatarBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatImageView image,
            @NonNull AppCompatTextView txt1, @NonNull AppCompatTextView txt2,
            @NonNull AppCompatTextView txt3) {
        this.rootView = rootView;
        this.image = image;
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.txt3 = txt3;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches by itself. The parent only supplies layout parameters, and
        // attaching happens through addView when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_avatar, parent, false);
        if (attachToParent) {
            // addView is called without an index, so the root becomes the parent's last child.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAvatarBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        missingId: {
            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.txt1;
            AppCompatTextView txt1 = ViewBindings.findChildViewById(rootView, id);
            if (txt1 == null) {
                break missingId;
            }

            id = R.id.txt2;
            AppCompatTextView txt2 = ViewBindings.findChildViewById(rootView, id);
            if (txt2 == null) {
                break missingId;
            }

            id = R.id.txt3;
            AppCompatTextView txt3 = ViewBindings.findChildViewById(rootView, id);
            if (txt3 == null) {
                break missingId;
            }

            // The root must be a MaterialCardView, or this cast throws ClassCastException.
            return new ItemAvatarBinding((MaterialCardView) rootView, image, txt1, txt2, txt3);
        }
        // Only the break paths reach this line. The failure reports the resource name of the first
        // child missing in the order image, txt1, txt2, txt3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 84).concat(missingId));
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the seed.
    public static String stringDecrypt(String str, int seed) {
        try {
            // Each byte comes from two characters, and an odd last character is ignored.
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                // The first character of a pair gives the high four bits and the second the low
                // four: indices 3 and 10 yield 58.
                int high = "".indexOf(chars[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | high);
            }
            // With seed 84 from bind, key is 84 ^ 6 = 82.
            byte key = (byte) (seed ^ 6);
            // The first byte is unchained only with the fixed value 87. Every later byte also
            // depends on value, the byte decoded just before it.
            byte value = (byte) (bytes[0] ^ 87);
            bytes[0] = value;
            for (int i = 1; i < length; i++) {
                // value carries the running result, so each step combines the new raw byte with
                // the previous decoded byte and the key.
                value = (byte) (value ^ bytes[i] ^ key);
                bytes[i] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
