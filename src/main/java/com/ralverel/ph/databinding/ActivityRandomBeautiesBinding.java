/*
 * Wraps the activity_random_beauties layout so callers reach its bottom bar, two buttons, toolbar
 * and video player through typed final fields instead of repeated view lookups. Callers either
 * inflate the layout through one of the inflate overloads, which both end in bind, or pass an
 * already inflated root straight to bind. bind resolves the five children in a fixed order and
 * builds an instance only once all of them are found. stringDecrypt supplies the text that starts
 * the exception message when a child is missing.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.ralverel.ph.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityRandomBeautiesBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot, typed as the layout's top-level
     * CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayoutCompat bottom;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button2;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final VideoView videoview;

    /**
     * Private, so instances come only from bind, which has already checked that each view is
     * non-null.
     */
    private ActivityRandomBeautiesBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayoutCompat bottom,
            @NonNull MaterialButton button1, @NonNull MaterialButton button2, @NonNull MaterialToolbar toolbar,
            @NonNull VideoView videoview) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.button1 = button1;
        this.button2 = button2;
        this.toolbar = toolbar;
        this.videoview = videoview;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRandomBeautiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false still lets parent supply layout params, and the view is
     * then added by hand; when attachToParent is true, parent must not be null.
     */
    @NonNull
    public static ActivityRandomBeautiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_random_beauties, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRandomBeautiesBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // Each step sets id before searching, so a break leaves id naming the first view not
        // found; a missing button2, for example, stops the chain before toolbar and videoview are
        // searched.
        missingId: {
            id = R.id.bottom;
            LinearLayoutCompat bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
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

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.videoview;
            VideoView videoview = ViewBindings.findChildViewById(rootView, id);
            if (videoview == null) {
                break missingId;
            }

            // The cast needs the bound root to be a CoordinatorLayout; any other root type fails
            // here with ClassCastException.
            return new ActivityRandomBeautiesBinding((CoordinatorLayout) rootView, bottom, button1, button2,
                    toolbar, videoview);
        }
        // getResourceName turns the numeric id into its package:type/entry form, ending for
        // example in id/videoview, so the message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 112).concat(missingId));
    }

    /**
     * Reads the input two characters at a time, and the position of each character in a fixed
     * alphabet gives one 4-bit digit, high then low; an odd trailing character is ignored.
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
            // With key 112 from bind, mask is 66 ^ 112 = 50.
            int mask = 66 ^ key;
            bytes[0] = (byte) (bytes[0] ^ 44);
            for (int i = 1; i < length; i++) {
                // bytes[i - 1] already holds the restored previous byte, so each step chains on
                // output rather than on input.
                bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any failure during decoding is printed and swallowed, so callers get a string back
            // rather than an exception.
            e.printStackTrace();
            return "";
        }
    }
}
