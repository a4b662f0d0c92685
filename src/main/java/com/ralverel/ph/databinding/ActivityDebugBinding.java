/*
 * Binds the views of the activity_debug layout: a collapsing toolbar layout, a floating action
 * button, a linear container, a text view and a toolbar under a CoordinatorLayout root. The
 * inflate overloads create the view tree and call bind, which looks up the five views by id in
 * order. Bind returns them in one object whose fields never change, or throws a
 * NullPointerException naming the first id it could not find. That message begins with a string
 * from stringDecrypt, which turns character pairs into bytes and reverses an XOR chain.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralverel.ph.R;

public final class ActivityDebugBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final SubtitleCollapsingToolbarLayout ctl;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final LinearLayoutCompat linear;

    @NonNull
    public final TextView text;

    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityDebugBinding(@NonNull CoordinatorLayout rootView,
            @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull FloatingActionButton fab,
            @NonNull LinearLayoutCompat linear, @NonNull TextView text, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.ctl = ctl;
        this.fab = fab;
        this.linear = linear;
        this.text = text;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach the view; the following branch adds it to parent when
        // asked, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDebugBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        missingId: {
            id = R.id.ctl;
            // Lookups stop at the first miss, so later views are not searched once one is absent.
            SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout; a layout whose root has another type throws
            // ClassCastException here.
            return new ActivityDebugBinding((CoordinatorLayout) rootView, ctl, fab, linear, text, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Password 64 selects keyb for the prefix, and the missing view's resource name is
        // appended to it.
        throw new NullPointerException(stringDecrypt("", 64).concat(missingId));
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from password.
    public static String stringDecrypt(String str, int password) {
        try {
            // Two characters form one byte, so an odd trailing character is not used.
            int length = str.length() / 2;
            char[] sourceChar = str.toCharArray();
            byte[] newBytes = new byte[length];
            for (int i = 0; i < length; i++) {
                // The first character's position in the lookup string becomes the high four bits
                // and the second's the low four; for example, 3 and 10 give 58.
                newBytes[i] = (byte) (("".indexOf(sourceChar[i * 2]) << 4) | ("".indexOf(sourceChar[i * 2 + 1])));
            }
            // With bind's value 64, keyb is 64 ^ 71 = 7.
            byte keyb = (byte) (password ^ 71);
            // The first byte is unmasked with the fixed 22 only, and key then holds it as the
            // first link of the chain.
            byte key = (byte) (newBytes[0] ^ 22);
            newBytes[0] = key;
            for (int i = 1; i < length; i++) {
                // key is the previously decoded byte, updated on the next line, so each byte is
                // unchained against its decoded predecessor and keyb.
                newBytes[i] = (byte) (key ^ newBytes[i] ^ keyb);
                key = newBytes[i];
            }
            return new String(newBytes, "");
        } catch (Exception e) {
            // A failure prints its trace and yields an empty string rather than propagating.
            e.printStackTrace();
            return "";
        }
    }
}
