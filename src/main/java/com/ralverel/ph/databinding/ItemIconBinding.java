/*
 * Binds the item_icon layout to typed fields. The layout is a card holding an SVGImageView from
 * the AndroidSVG library and a title. The inflate overloads inflate the layout and delegate to
 * bind, which requires both children. When one is absent, bind throws a NullPointerException
 * naming the first missing child, with a message prefix from stringDecrypt.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caverock.androidsvg.SVGImageView;
import com.google.android.material.card.MaterialCardView;
import com.ralverel.ph.R;

public final class ItemIconBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * If the view carrying this id has another class, the assignment in bind fails with
     * ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final SVGImageView img;

    @NonNull
    public final AppCompatTextView title;

    private ItemIconBinding(@NonNull MaterialCardView rootView, @NonNull SVGImageView img,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.img = img;
        this.title = title;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIconBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so nothing is attached and no container supplies layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_icon, parent, false);
        // Attaching is manual here, so passing true with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIconBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // There are two lookups, img then title. The first null leaves id at that child's id when
        // the block is exited.
        missingId: {
            id = R.id.img;
            SVGImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to MaterialCardView only after both children were found.
            return new ItemIconBinding((MaterialCardView) rootView, img, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the decoded prefix plus the full package:type/name of the missing id.
        throw new NullPointerException(stringDecrypt("", 17).concat(missingId));
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the seed.
    public static String stringDecrypt(String str, int seed) {
        try {
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | high);
            }
            // bind passes 17, so key is 17 ^ 3 = 18.
            byte key = (byte) (seed ^ 3);
            // The first byte is only XORed with 27. Every later byte also folds in the byte
            // decoded before it.
            byte value = (byte) (bytes[0] ^ 27);
            bytes[0] = value;
            for (int i = 1; i < length; i++) {
                value = (byte) (value ^ bytes[i] ^ key);
                bytes[i] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any exception is printed and turned into an empty result.
            e.printStackTrace();
            return "";
        }
    }
}
