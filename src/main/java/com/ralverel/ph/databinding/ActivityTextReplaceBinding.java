/*
 * Gives typed access to the views of the activity_text_replace layout. inflate builds the view
 * tree and hands its root to bind. bind finds each required child by id and passes them to the
 * private constructor. If a child is absent, bind throws a NullPointerException naming that
 * child's resource, so any binding it returns has every field set. stringDecrypt turns an encoded
 * string into text and supplies the prefix of that error message.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ralverel.ph.R;

/**
 * Instances are immutable, and each public field refers to a view inside the tree whose root
 * getRoot() returns.
 */
public final class ActivityTextReplaceBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot(), typed as the layout's root
     * CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final SubtitleCollapsingToolbarLayout ctl;

    @NonNull
    public final ExtendedFloatingActionButton fab;

    @NonNull
    public final LinearLayoutCompat linear;

    @NonNull
    public final TextInputEditText textInputEditText1;

    @NonNull
    public final TextInputEditText textInputEditText2;

    @NonNull
    public final TextInputEditText textInputEditText3;

    @NonNull
    public final TextView textview;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private so that bind is the only way to build one, and bind calls it only after every lookup
     * has returned a non-null view.
     */
    private ActivityTextReplaceBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull ExtendedFloatingActionButton fab,
            @NonNull LinearLayoutCompat linear, @NonNull TextInputEditText textInputEditText1,
            @NonNull TextInputEditText textInputEditText2, @NonNull TextInputEditText textInputEditText3,
            @NonNull TextView textview, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.ctl = ctl;
        this.fab = fab;
        this.linear = linear;
        this.textInputEditText1 = textInputEditText1;
        this.textInputEditText2 = textInputEditText2;
        this.textInputEditText3 = textInputEditText3;
        this.textview = textview;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the layout is inflated with no parent and left
     * detached.
     */
    @NonNull
    public static ActivityTextReplaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it
     * directly below.
     */
    @NonNull
    public static ActivityTextReplaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false so the call returns the layout's own root instead of
        // parent; a non-null parent is still used by the inflater for the root's layout params.
        View root = inflater.inflate(R.layout.activity_text_replace, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up children in a fixed order, from appbar to toolbar, and stops at the first missing
     * one, so only that one is reported even when several are absent.
     */
    @NonNull
    public static ActivityTextReplaceBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // Any break leaves this block before the constructor call and falls through to the error
        // path, with id still holding the id that failed.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.ctl;
            SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.fab;
            ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            id = R.id.text_input_editText1;
            TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditText1 == null) {
                break missingId;
            }

            id = R.id.text_input_editText2;
            TextInputEditText textInputEditText2 = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditText2 == null) {
                break missingId;
            }

            id = R.id.text_input_editText3;
            TextInputEditText textInputEditText3 = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditText3 == null) {
                break missingId;
            }

            id = R.id.textview;
            TextView textview = ViewBindings.findChildViewById(rootView, id);
            if (textview == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast needs the root view to be a CoordinatorLayout; any other root type fails
            // here with a ClassCastException.
            return new ActivityTextReplaceBinding((CoordinatorLayout) rootView, appbar, ctl, fab, linear,
                    textInputEditText1, textInputEditText2, textInputEditText3, textview, toolbar);
        }
        // Turns the numeric id into its full resource name for the message;
        // Resources.getResourceName throws NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 94).concat(missingId));
    }

    /**
     * Reads the input as pairs of characters, one byte per pair, then undoes a chained XOR over
     * those bytes and decodes the result as text.
     */
    public static String stringDecrypt(String encryptedStr, int key) {
        try {
            // A trailing unpaired character is dropped by the integer division: 7 characters give
            // 3 bytes.
            int length = encryptedStr.length() / 2;
            byte[] bytes = new byte[length];
            char[] charArray = encryptedStr.toCharArray();
            for (int i = 0; i < length; i++) {
                // The first character of a pair gives the high four bits and the second the low
                // four, each taken as that character's index in the lookup string.
                int high = "".indexOf(charArray[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(charArray[(i * 2) + 1]) | high);
            }
            // With key 94, as bind passes it, mask is 10 ^ 94 = 84.
            int mask = 10 ^ key;
            // Byte 0 is XORed with a fixed constant only; every later byte also depends on the
            // byte before it.
            bytes[0] = (byte) (bytes[0] ^ 54);
            for (int i = 1; i < length; i++) {
                // The loop must run in ascending order, because bytes[i - 1] has to be decoded
                // already when byte i is processed.
                bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
