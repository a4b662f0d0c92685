/*
 * Wraps the activity_random layout, which holds an app bar with a collapsing toolbar, a list, a
 * slider, two text fields with their input layouts and two buttons, and exposes each as a typed
 * final field. Both inflate overloads inflate the layout and hand the root to bind, and bind can
 * also be called on a root inflated elsewhere. bind looks up all twelve children one after
 * another, and any single miss ends the lookup with a NullPointerException naming that view's
 * resource. The message prefix for that exception comes from stringDecrypt, which restores text
 * from hex-like pairs through an XOR chain.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.ph.R;

public final class ActivityRandomBinding implements ViewBinding {
    /**
     * The layout's top-level view; it stays private and is returned by getRoot so the binding can
     * be used wherever a ViewBinding is expected.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button2;

    /**
     * The collapsing toolbar layout that supports a subtitle, as distinct from the plain
     * MaterialToolbar held in toolbar.
     */
    @NonNull
    public final SubtitleCollapsingToolbarLayout ctl;

    @NonNull
    public final LinearLayoutCompat linear;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final Slider seekbar1;

    /**
     * The editable field inside textInputLayout1; the two are looked up and stored separately even
     * though one is nested in the other.
     */
    @NonNull
    public final TextInputEditText textInputEditText1;

    @NonNull
    public final TextInputEditText textInputEditText2;

    @NonNull
    public final TextInputLayout textInputLayout1;

    @NonNull
    public final TextInputLayout textInputLayout2;

    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityRandomBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull MaterialButton button1, @NonNull MaterialButton button2,
            @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull LinearLayoutCompat linear,
            @NonNull RecyclerView rv, @NonNull Slider seekbar1,
            @NonNull TextInputEditText textInputEditText1, @NonNull TextInputEditText textInputEditText2,
            @NonNull TextInputLayout textInputLayout1, @NonNull TextInputLayout textInputLayout2,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.button1 = button1;
        this.button2 = button2;
        this.ctl = ctl;
        this.linear = linear;
        this.rv = rv;
        this.seekbar1 = seekbar1;
        this.textInputEditText1 = textInputEditText1;
        this.textInputEditText2 = textInputEditText2;
        this.textInputLayout1 = textInputLayout1;
        this.textInputLayout2 = textInputLayout2;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRandomBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent, so the inflated root gets no layout params from a container and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRandomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build layout params for
        // parent without adding the view yet; the addView below does that only when asked, and it
        // requires parent to be non-null then.
        View root = inflater.inflate(R.layout.activity_random, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRandomBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // Lookups run in a fixed order, from appbar through toolbar, and id is overwritten before
        // each one; if rv is missing, for instance, id still equals R.id.rv when control leaves
        // the block, and seekbar1 onward are never searched.
        missingId: {
            id = R.id.appbar;
            // ViewBindings.findChildViewById searches the views under rootView, so a view with
            // this id must sit inside the layout for binding to succeed.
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

            id = R.id.ctl;
            SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.seekbar1;
            Slider seekbar1 = ViewBindings.findChildViewById(rootView, id);
            if (seekbar1 == null) {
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

            id = R.id.text_input_layout1;
            TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout1 == null) {
                break missingId;
            }

            id = R.id.text_input_layout2;
            TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout2 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the root must be a CoordinatorLayout
            // or this cast throws ClassCastException.
            return new ActivityRandomBinding((CoordinatorLayout) rootView, appbar, button1, button2, ctl,
                    linear, rv, seekbar1, textInputEditText1, textInputEditText2, textInputLayout1,
                    textInputLayout2, toolbar);
        }
        // Converts the last looked-up id into its full resource name, for example one ending in
        // id/text_input_layout2, to append to the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown NullPointerException carries the restored prefix followed by the resource
        // name, so the log shows which id the layout lacks.
        throw new NullPointerException(stringDecrypt("", 91).concat(missingId));
    }

    /**
     * Turns pairs of characters into bytes by taking each character's index in a fixed alphabet as
     * a 4-bit digit, high digit first; length is half the input length rounded down.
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
            // bind passes key 91, which gives mask 59 ^ 91 = 96, applied to every byte after the
            // first.
            int mask = 59 ^ key;
            // The first byte has no predecessor, so it is unmasked with a separate constant before
            // the chain starts.
            bytes[0] = (byte) (bytes[0] ^ 54);
            for (int i = 1; i < length; i++) {
                // Each output byte depends on the restored byte before it, so a wrong byte early
                // on corrupts every later one.
                bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ mask);
            }
            // The bytes are read back into text through the named charset; an unknown charset name
            // throws and is handled by the catch below.
            return new String(bytes, "");
        } catch (Exception e) {
            // Errors are printed to the log and an empty string is returned, so bind still throws
            // its NullPointerException, with only the resource name in the message.
            e.printStackTrace();
            return "";
        }
    }
}
