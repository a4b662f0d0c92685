/*
 * Binds the download screen's layout to typed fields. inflate builds the view tree from
 * R.layout.activity_download and hands its root to bind. bind finds the collapsing toolbar, list
 * and toolbar by id and keeps them, with the root, in one instance whose fields never change. If a
 * view cannot be found, bind throws a NullPointerException whose message starts with text produced
 * by stringDecrypt.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.ralverel.ph.R;

public final class ActivityDownloadBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final SubtitleCollapsingToolbarLayout ctl;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityDownloadBinding(@NonNull CoordinatorLayout rootView,
            @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull RecyclerView rv,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.ctl = ctl;
        this.rv = rv;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing attachToRoot false makes inflate return the layout's own root rather than the
        // parent, which bind needs; the parent only supplies layout params here.
        View root = inflater.inflate(R.layout.activity_download, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDownloadBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        missingId: {
            id = R.id.ctl;
            SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityDownloadBinding((CoordinatorLayout) rootView, ctl, rv, toolbar);
        }
        // id still holds the id whose lookup failed; for example, a layout without R.id.rv breaks
        // out at the second lookup, and getResourceName turns that id into its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 21).concat(missingId));
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from password.
    public static String stringDecrypt(String str, int password) {
        try {
            int length = str.length() / 2;
            char[] sourceChar = str.toCharArray();
            byte[] newBytes = new byte[length];
            for (int i = 0; i < length; i++) {
                // Two input characters make one byte: the position of the first in the lookup
                // string gives the high four bits, the second the low four; a character not found
                // gives indexOf -1, which fills at least the top bits with ones.
                newBytes[i] = (byte) (("".indexOf(sourceChar[i * 2]) << 4) | ("".indexOf(sourceChar[i * 2 + 1])));
            }
            // For the call in bind, keyb is 21 ^ 35 = 54.
            byte keyb = (byte) (password ^ 35);
            byte key = (byte) (newBytes[0] ^ 88);
            newBytes[0] = key;
            // Each byte is XORed with the decoded byte before it and with keyb, so decoding must
            // run left to right; only the first byte uses the fixed 88 instead.
            for (int i = 1; i < length; i++) {
                newBytes[i] = (byte) (key ^ newBytes[i] ^ keyb);
                key = newBytes[i];
            }
            return new String(newBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
