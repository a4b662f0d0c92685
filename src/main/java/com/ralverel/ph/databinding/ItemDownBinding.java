/*
 * Binds the item_down layout, a card root with a button, two cards, an image, three text views and
 * a linear progress indicator, to typed final fields. inflate builds the tree and delegates to
 * bind. bind checks seven children in a fixed order and stops at the first one missing, throwing
 * with its resource name. The root is also exposed as cardview. stringDecrypt supplies the failure
 * message prefix.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ralverel.ph.R;

public final class ItemDownBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialButton button;

    /**
     * cardview holds the root itself and is never looked up as a child.
     */
    @NonNull
    public final MaterialCardView cardview;

    @NonNull
    public final TextView fileSize;

    /**
     * iconCard is a separate child card found by id, distinct from the root.
     */
    @NonNull
    public final MaterialCardView iconCard;

    @NonNull
    public final ImageView imageview1;

    @NonNull
    public final TextView name;

    /**
     * Typed as Material's LinearProgressIndicator, so the layout must declare that class under
     * this id.
     */
    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final TextView speed;

    private ItemDownBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton button,
            @NonNull MaterialCardView cardview, @NonNull TextView fileSize, @NonNull MaterialCardView iconCard,
            @NonNull ImageView imageview1, @NonNull TextView name,
            @NonNull LinearProgressIndicator progressBar, @NonNull TextView speed) {
        this.rootView = rootView;
        this.button = button;
        this.cardview = cardview;
        this.fileSize = fileSize;
        this.iconCard = iconCard;
        this.imageview1 = imageview1;
        this.name = name;
        this.progressBar = progressBar;
        this.speed = speed;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout parameters only. addView below attaches when asked, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDownBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        missingId: {
            // The lookup order button, fileSize, icon_card, imageview1, name, progressBar, speed
            // decides which id is reported when several are missing.
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.fileSize;
            TextView fileSize = ViewBindings.findChildViewById(rootView, id);
            if (fileSize == null) {
                break missingId;
            }

            id = R.id.icon_card;
            MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
            if (iconCard == null) {
                break missingId;
            }

            id = R.id.imageview1;
            ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
            if (imageview1 == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.progressBar;
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.speed;
            TextView speed = ViewBindings.findChildViewById(rootView, id);
            if (speed == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a root of the wrong type throws
            // ClassCastException only when all seven lookups have passed.
            MaterialCardView cardview = (MaterialCardView) rootView;

            return new ItemDownBinding((MaterialCardView) rootView, button, cardview, fileSize, iconCard,
                    imageview1, name, progressBar, speed);
        }
        // Reached only via a break. The resource name identifies the first missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 99).concat(missingId));
    }

    public static String stringDecrypt(String encryptedStr, int key) {
        try {
            // Two characters form each byte, so an odd trailing character is dropped.
            int length = encryptedStr.length() / 2;
            byte[] bytes = new byte[length];
            char[] charArray = encryptedStr.toCharArray();
            for (int i = 0; i < length; i++) {
                int high = "".indexOf(charArray[i * 2]) << 4;
                // High nibble from the first character's index, low from the second: 3 and 10 give
                // 58.
                bytes[i] = (byte) ("".indexOf(charArray[(i * 2) + 1]) | high);
            }
            // For key 99 from bind, mask is 79 ^ 99 = 44.
            int mask = 79 ^ key;
            // XOR with 0 leaves the first byte as read, so it starts the chain unchanged.
            bytes[0] = (byte) (bytes[0] ^ 0);
            for (int i = 1; i < length; i++) {
                // Each byte mixes in the already decoded byte before it, so decoding must proceed
                // left to right.
                bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any failure is printed and turns into an empty result.
            e.printStackTrace();
            return "";
        }
    }
}
