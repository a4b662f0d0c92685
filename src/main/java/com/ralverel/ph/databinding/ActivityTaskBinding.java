/*
 * Binds the task screen layout: a CoordinatorLayout root with two MaterialButtons, a collapsing
 * toolbar, an ImageView, a LinearLayoutCompat, a RecyclerView, a search edit text and a toolbar.
 * inflate produces the root and always finishes in bind. bind resolves the eight ids in sequence,
 * and the first one missing ends the process with a NullPointerException carrying that id's
 * resource name. stringDecrypt decodes the text placed before that name by turning character pairs
 * into bytes and unwinding an XOR chain.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ralverel.ph.R;

/**
 * Every field is set exactly once, by the private constructor that only bind calls after all
 * lookups succeed.
 */
public final class ActivityTaskBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton button;

    /**
     * button and button1 are distinct views with separate ids; both must be present in the layout.
     */
    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final SubtitleCollapsingToolbarLayout ctl;

    @NonNull
    public final ImageView img;

    @NonNull
    public final LinearLayoutCompat linear;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextInputEditText searchEdit;

    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityTaskBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton button,
            @NonNull MaterialButton button1, @NonNull SubtitleCollapsingToolbarLayout ctl,
            @NonNull ImageView img, @NonNull LinearLayoutCompat linear, @NonNull RecyclerView rv,
            @NonNull TextInputEditText searchEdit, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.button = button;
        this.button1 = button1;
        this.ctl = ctl;
        this.img = img;
        this.linear = linear;
        this.rv = rv;
        this.searchEdit = searchEdit;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent lends its layout params during inflation. The explicit addView requires a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaskBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // id is reassigned before each lookup, so after a break it names the first view in this
        // order that was not found. The later lookups are never tried.
        missingId: {
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.button1;
            MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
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

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.searchEdit;
            TextInputEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Only reachable when all eight children exist; the root must be a CoordinatorLayout
            // or the cast fails.
            return new ActivityTaskBinding((CoordinatorLayout) rootView, button, button1, ctl, img, linear, rv,
                    searchEdit, toolbar);
        }
        // Converts the failing numeric id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 58).concat(missingId));
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from password.
    public static String stringDecrypt(String str, int password) {
        try {
            int length = str.length() / 2;
            // Each output byte combines the lookup-string positions of two input characters, the
            // first shifted into the high nibble.
            char[] sourceChar = str.toCharArray();
            byte[] newBytes = new byte[length];
            for (int i = 0; i < length; i++) {
                newBytes[i] = (byte) (("".indexOf(sourceChar[i * 2]) << 4) | ("".indexOf(sourceChar[i * 2 + 1])));
            }
            // keyb is derived from password and reused for every byte. key starts as the first
            // stored byte XOR a constant and is then the decoded byte carried into the next step.
            byte keyb = (byte) (password ^ 93);
            byte key = (byte) (newBytes[0] ^ 40);
            newBytes[0] = key;
            for (int i = 1; i < length; i++) {
                // Each byte depends on the one decoded before it. Example: key 0x41, stored 0x10
                // and keyb 0x22 give 0x73, which becomes the new key.
                newBytes[i] = (byte) (key ^ newBytes[i] ^ keyb);
                key = newBytes[i];
            }
            return new String(newBytes, "");
        } catch (Exception e) {
            // Failures are printed and replaced by an empty string, so the caller's concat still
            // works.
            e.printStackTrace();
            return "";
        }
    }
}
