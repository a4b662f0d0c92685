/*
 * Gives typed access to the views of the activity_time layout, whose root is a ConstraintLayout.
 * inflate builds the tree and passes its root to bind. bind resolves each child by id before
 * calling the private constructor, or throws a NullPointerException naming the first child it
 * cannot find. stringDecrypt supplies the prefix of that message.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ralverel.ph.R;
import com.robinhood.ticker.TickerView;

/**
 * Immutable after construction; every public field, including the TickerView, points into the tree
 * returned by getRoot().
 */
public final class ActivityTimeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton add;

    @NonNull
    public final MaterialCardView color;

    @NonNull
    public final ImageView colorImg;

    @NonNull
    public final LinearLayoutCompat layout;

    @NonNull
    public final MaterialButton minus;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TickerView tickerView;

    /**
     * Only bind calls this, and only once all seven lookups have succeeded, so no field is ever
     * null.
     */
    private ActivityTimeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton add,
            @NonNull MaterialCardView color, @NonNull ImageView colorImg, @NonNull LinearLayoutCompat layout,
            @NonNull MaterialButton minus, @NonNull TextView textView, @NonNull TickerView tickerView) {
        this.rootView = rootView;
        this.add = add;
        this.color = color;
        this.colorImg = colorImg;
        this.layout = layout;
        this.minus = minus;
        this.textView = textView;
        this.tickerView = tickerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, returning a detached tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here makes inflate return the layout root itself; parent only informs the
        // root's layout params.
        View root = inflater.inflate(R.layout.activity_time, parent, false);
        // When this flag is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks children from add to tickerView in a fixed order, and the first absent one decides
     * which name the exception reports.
     */
    @NonNull
    public static ActivityTimeBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        missingId: {
            id = R.id.add;
            MaterialButton add = ViewBindings.findChildViewById(rootView, id);
            if (add == null) {
                break missingId;
            }

            id = R.id.color;
            MaterialCardView color = ViewBindings.findChildViewById(rootView, id);
            if (color == null) {
                break missingId;
            }

            id = R.id.color_img;
            ImageView colorImg = ViewBindings.findChildViewById(rootView, id);
            if (colorImg == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.minus;
            MaterialButton minus = ViewBindings.findChildViewById(rootView, id);
            if (minus == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.ticker_view;
            TickerView tickerView = ViewBindings.findChildViewById(rootView, id);
            if (tickerView == null) {
                break missingId;
            }

            // Requires the given root to be a ConstraintLayout, or a ClassCastException is thrown
            // here.
            return new ActivityTimeBinding((ConstraintLayout) rootView, add, color, colorImg, layout, minus,
                    textView, tickerView);
        }
        // getResourceName maps the failed id to its full name and throws NotFoundException if the
        // id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 20).concat(missingId));
    }

    /**
     * Converts each pair of input characters into one byte, reverses a chained XOR, and builds a
     * string from the bytes.
     */
    public static String stringDecrypt(String encryptedStr, int key) {
        try {
            // An odd trailing character is ignored, so 5 characters yield 2 bytes.
            int length = encryptedStr.length() / 2;
            byte[] bytes = new byte[length];
            char[] charArray = encryptedStr.toCharArray();
            for (int i = 0; i < length; i++) {
                int high = "".indexOf(charArray[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(charArray[(i * 2) + 1]) | high);
            }
            // For key 20, as bind passes it, mask is 75 ^ 20 = 95.
            int mask = 75 ^ key;
            bytes[0] = (byte) (bytes[0] ^ 69);
            for (int i = 1; i < length; i++) {
                // bytes[i - 1] already holds the decoded previous byte, so each output depends on
                // every byte before it and the loop must go forward.
                bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
