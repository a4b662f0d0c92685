/*
 * Binds the activity_app_detail layout to typed fields. bind finds five required children by id
 * under the root, in the order content, ctl, image, name, toolbar, and hands them with the root to
 * the private constructor; inflate only builds the tree and delegates to bind. On the first
 * missing id, bind throws a NullPointerException whose message ends with that id's resource name,
 * and stringDecrypt builds the part before it.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.ralverel.ph.R;

public final class ActivityAppDetailBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final SubtitleCollapsingToolbarLayout ctl;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityAppDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatTextView content,
            @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull AppCompatImageView image,
            @NonNull AppCompatTextView name, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.ctl = ctl;
        this.image = image;
        this.name = name;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent works here only because attachToParent is false; the three-argument form
        // calls addView on the parent when that flag is true.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_app_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppDetailBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // A null lookup breaks to the code after this block, skipping the return. If image and
        // name are both absent, only image is reported.
        missingId: {
            id = R.id.content;
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.ctl;
            SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout or this cast throws ClassCastException, though
            // only after all five lookups succeed.
            return new ActivityAppDetailBinding((CoordinatorLayout) rootView, content, ctl, image, name, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Prefix from stringDecrypt, then the resource name from the line above.
        throw new NullPointerException(stringDecrypt("", 85).concat(missingId));
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the seed.
    public static String stringDecrypt(String str, int seed) {
        try {
            // An odd trailing character is ignored. Fewer than two characters leave bytes empty,
            // so bytes[0] throws and the catch returns "".
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | high);
            }
            // Seed 85 gives the key 85 ^ 99 = 54.
            byte key = (byte) (seed ^ 99);
            // The first byte has no predecessor to chain from, so it is unmasked with a fixed
            // constant rather than the key.
            byte value = (byte) (bytes[0] ^ 43);
            bytes[0] = value;
            for (int i = 1; i < length; i++) {
                // Decoded byte i depends on decoded byte i-1, so the loop must run forward. For
                // example, previous 0x20, raw 0x00 and key 54 (0x36) give 0x16.
                value = (byte) (value ^ bytes[i] ^ key);
                bytes[i] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any Exception is printed and becomes an empty result rather than reaching the
            // caller.
            e.printStackTrace();
            return "";
        }
    }
}
