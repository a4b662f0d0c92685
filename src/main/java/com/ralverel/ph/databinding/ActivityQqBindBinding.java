/*
 * Binds the activity_qq_bind layout, eight children under a CoordinatorLayout root, to final
 * fields. inflate builds the tree and hands the root to bind, which finds copy, ctl, fab, linear,
 * the two text input views, textview and toolbar in that order. bind returns a complete binding
 * only when all are found. Otherwise it throws a NullPointerException whose message is the result
 * of stringDecrypt for seed 26 joined to the first missing id's resource name.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.ph.R;

public final class ActivityQqBindBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Typed MaterialButton, so the copy view in the layout must be that class or a subclass, or
     * the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final MaterialButton copy;

    @NonNull
    public final SubtitleCollapsingToolbarLayout ctl;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final LinearLayoutCompat linear;

    @NonNull
    public final TextInputEditText textInputEditText;

    @NonNull
    public final TextInputLayout textInputLayout;

    /**
     * Typed AppCompatTextView, with the same class requirement on the layout's textview.
     */
    @NonNull
    public final AppCompatTextView textview;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, and reached only from bind after every argument was found non-null.
     */
    private ActivityQqBindBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton copy,
            @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull FloatingActionButton fab,
            @NonNull LinearLayoutCompat linear, @NonNull TextInputEditText textInputEditText,
            @NonNull TextInputLayout textInputLayout, @NonNull AppCompatTextView textview,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.copy = copy;
        this.ctl = ctl;
        this.fab = fab;
        this.linear = linear;
        this.textInputEditText = textInputEditText;
        this.textInputLayout = textInputLayout;
        this.textview = textview;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQqBindBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the root's layout_ attributes have no parent to
        // resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQqBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, so the returned view is the layout root. When attachToParent is
        // true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_qq_bind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQqBindBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // Each lookup first records its id, and the break on null exits with that id, so it is the
        // id the exception reports.
        missingId: {
            id = R.id.copy;
            MaterialButton copy = ViewBindings.findChildViewById(rootView, id);
            if (copy == null) {
                break missingId;
            }

            id = R.id.ctl;
            SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.fab;
            // findChildViewById searches only the descendants of rootView.
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            id = R.id.textInputEditText;
            TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditText == null) {
                break missingId;
            }

            id = R.id.textInputLayout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            id = R.id.textview;
            AppCompatTextView textview = ViewBindings.findChildViewById(rootView, id);
            if (textview == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Constructed only after all eight lookups succeed; the root must be a
            // CoordinatorLayout for the cast.
            return new ActivityQqBindBinding((CoordinatorLayout) rootView, copy, ctl, fab, linear, textInputEditText, textInputLayout, textview, toolbar);
        }
        // Converts the numeric id into its full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 26).concat(missingId));
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the seed.
    public static String stringDecrypt(String str, int seed) {
        try {
            // Two characters make one byte; an odd final character is skipped.
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                // The high four bits come from the first character's index in the lookup string
                // and the low four bits from the second's.
                int high = "".indexOf(chars[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | high);
            }
            // Seed 26 gives key 26 ^ 114 = 104.
            byte key = (byte) (seed ^ 114);
            byte value = (byte) (bytes[0] ^ 7);
            bytes[0] = value;
            for (int i = 1; i < length; i++) {
                // Chained decoding gives r0 = b0 ^ 7, then r1 = b1 ^ r0 ^ 104, each step using the
                // byte decoded just before it.
                value = (byte) (value ^ bytes[i] ^ key);
                bytes[i] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Errors in parsing, indexing or charset lookup are logged and become an empty string,
            // which leaves only the resource name in the message bind builds.
            e.printStackTrace();
            return "";
        }
    }
}
