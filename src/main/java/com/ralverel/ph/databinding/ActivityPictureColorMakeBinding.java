/*
 * Binds the views of the activity_picture_color_make layout, including two Slider controls and a
 * selectable colour card, to public typed fields. inflate, with or without a parent, inflates the
 * layout and forwards its root to bind; bind can also be called on any root inflated elsewhere.
 * bind checks ten children in a fixed order and throws with the first missing id's resource name,
 * so a constructed binding never holds null fields. stringDecrypt decodes a chained byte encoding
 * and supplies the prefix of that exception message.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.ralverel.ph.R;

/**
 * Fields are fixed at construction, and the private constructor runs only from bind once all ten
 * lookups have succeeded.
 */
public final class ActivityPictureColorMakeBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final MaterialButton button1;

    /**
     * Plain View type: any widget bearing this id is accepted, and callers must cast it themselves
     * if they need a narrower type.
     */
    @NonNull
    public final View color;

    @NonNull
    public final SubtitleCollapsingToolbarLayout ctl;

    @NonNull
    public final ImageView img;

    @NonNull
    public final LinearLayoutCompat linear;

    /**
     * seekbar1 and seekbar2 are both Material Slider widgets despite their names, so their values
     * come from the Slider API rather than a SeekBar's.
     */
    @NonNull
    public final Slider seekbar1;

    @NonNull
    public final Slider seekbar2;

    /**
     * Bound from the layout id select_color; the field name is that id converted to camel case.
     */
    @NonNull
    public final MaterialCardView selectColor;

    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityPictureColorMakeBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull MaterialButton button1, @NonNull View color,
            @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull ImageView img,
            @NonNull LinearLayoutCompat linear, @NonNull Slider seekbar1, @NonNull Slider seekbar2,
            @NonNull MaterialCardView selectColor, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.button1 = button1;
        this.color = color;
        this.ctl = ctl;
        this.img = img;
        this.linear = linear;
        this.seekbar1 = seekbar1;
        this.seekbar2 = seekbar2;
        this.selectColor = selectColor;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPictureColorMakeBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent, leaving attachment, for example through
        // setContentView, to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPictureColorMakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only informs layout params here; the explicit addView below does the
        // attaching, so attachToParent true with a null parent throws there.
        View root = inflater.inflate(R.layout.activity_picture_color_make, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPictureColorMakeBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // Lookups run one by one and the first failure breaks out, skipping the rest and the
        // constructor, so only the earliest missing id is reported.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.button1;
            MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.color;
            View color = ViewBindings.findChildViewById(rootView, id);
            if (color == null) {
                break missingId;
            }

            id = R.id.ctl;
            SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            id = R.id.seekbar1;
            Slider seekbar1 = ViewBindings.findChildViewById(rootView, id);
            if (seekbar1 == null) {
                break missingId;
            }

            id = R.id.seekbar2;
            Slider seekbar2 = ViewBindings.findChildViewById(rootView, id);
            if (seekbar2 == null) {
                break missingId;
            }

            // The snake-case resource id is used for the lookup, so renaming the field does not
            // change which view is found.
            id = R.id.select_color;
            MaterialCardView selectColor = ViewBindings.findChildViewById(rootView, id);
            if (selectColor == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast of the root happens here, only after every child was found, so a
            // non-CoordinatorLayout root fails with ClassCastException at this point.
            return new ActivityPictureColorMakeBinding((CoordinatorLayout) rootView, appbar, button1, color,
                    ctl, img, linear, seekbar1, seekbar2, selectColor, toolbar);
        }
        // Turns the numeric id into its package:type/entry name so the exception message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 41).concat(missingId));
    }

    public static String stringDecrypt(String encryptedStr, int key) {
        try {
            int length = encryptedStr.length() / 2;
            byte[] bytes = new byte[length];
            char[] charArray = encryptedStr.toCharArray();
            // Each output byte comes from two input characters, the first shifted into the high
            // four bits; an odd trailing character is discarded by the integer division.
            for (int i = 0; i < length; i++) {
                int high = "".indexOf(charArray[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(charArray[(i * 2) + 1]) | high);
            }
            // Key 41 from bind gives mask 78 ^ 41 = 103; the first byte is unmasked with the
            // separate constant 30 rather than with the mask.
            int mask = 78 ^ key;
            bytes[0] = (byte) (bytes[0] ^ 30);
            for (int i = 1; i < length; i++) {
                // In-place update: bytes[i - 1] is already decoded, so every output byte depends
                // on all earlier ones and one altered input byte changes the whole tail.
                bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any exception thrown while decoding is printed here and turned into an empty-string
            // result instead of propagating.
            e.printStackTrace();
            return "";
        }
    }
}
