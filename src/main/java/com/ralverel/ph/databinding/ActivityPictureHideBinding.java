/*
 * Binds the activity_picture_hide layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up eleven child views by id, one after another,
 * and passes them with the root to the private constructor, so an instance exists only when every
 * view was found. When a lookup returns null, bind stops at that id and throws a
 * NullPointerException whose message ends with that id's resource name. stringDecrypt turns a
 * string of character pairs into text and supplies the message prefix.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.ralverel.ph.R;

public final class ActivityPictureHideBinding implements ViewBinding {
    /**
     * The layout's top view. bind casts it to CoordinatorLayout, so getRoot can return that type
     * without a further check.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button2;

    @NonNull
    public final MaterialButton button3;

    @NonNull
    public final SubtitleCollapsingToolbarLayout ctl;

    @NonNull
    public final ImageView img;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView img2;

    @NonNull
    public final LinearLayoutCompat linear;

    @NonNull
    public final ContentLoadingProgressBar progress;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each stored argument is
     * non-null.
     */
    private ActivityPictureHideBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull MaterialButton button1, @NonNull MaterialButton button2,
            @NonNull MaterialButton button3, @NonNull SubtitleCollapsingToolbarLayout ctl,
            @NonNull ImageView img, @NonNull ImageView img1, @NonNull ImageView img2,
            @NonNull LinearLayoutCompat linear, @NonNull ContentLoadingProgressBar progress,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.ctl = ctl;
        this.img = img;
        this.img1 = img1;
        this.img2 = img2;
        this.linear = linear;
        this.progress = progress;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPictureHideBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is not
        // attached; the caller places getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPictureHideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent here only supplies layout params, and false is passed even when attaching is
        // wanted. The inflater therefore returns the layout's own root rather than the parent, and
        // that root is what bind needs. Attaching happens separately below.
        View root = inflater.inflate(R.layout.activity_picture_hide, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPictureHideBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // Lookups run in this fixed order and each one sets id before it searches. If button2 and
        // img are both missing, the break happens at button2, and the message names button2 only.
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

            id = R.id.button2;
            MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.button3;
            MaterialButton button3 = ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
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

            id = R.id.img1;
            ImageView img1 = ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.img2;
            ImageView img2 = ViewBindings.findChildViewById(rootView, id);
            if (img2 == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            id = R.id.progress;
            ContentLoadingProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The inflated root must be a CoordinatorLayout. Any other root type fails here with a
            // ClassCastException, even when all the children were found.
            return new ActivityPictureHideBinding((CoordinatorLayout) rootView, appbar, button1, button2,
                    button3, ctl, img, img1, img2, linear, progress, toolbar);
        }
        // This is reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 54).concat(missingId));
    }

    /**
     * Reads encryptedStr as pairs of characters, each pair giving one byte, then undoes a chained
     * XOR and decodes the bytes as text. The last character of an odd-length input is dropped, so
     * 5 characters give 2 bytes.
     */
    public static String stringDecrypt(String encryptedStr, int key) {
        try {
            int length = encryptedStr.length() / 2;
            byte[] bytes = new byte[length];
            char[] charArray = encryptedStr.toCharArray();
            for (int i = 0; i < length; i++) {
                // Each character's position in the alphabet string gives one nibble, and the first
                // character of a pair becomes the high half. For example, positions 3 and 10 give
                // (3 << 4) | 10 = 58.
                int high = "".indexOf(charArray[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(charArray[(i * 2) + 1]) | high);
            }
            // bind passes key 54, so mask here is 44 ^ 54 = 26.
            int mask = 44 ^ key;
            // The first byte has no earlier byte to chain from, so it gets its own fixed XOR
            // instead of the mask.
            bytes[0] = (byte) (bytes[0] ^ 1);
            // bytes[i - 1] has already been rewritten by the previous step, so each output byte
            // depends on every byte decoded before it. The loop must run from low to high index.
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
