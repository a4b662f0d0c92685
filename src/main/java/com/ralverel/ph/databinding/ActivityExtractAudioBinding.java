/*
 * Binds the extract-audio screen's layout to typed fields, including a card, two buttons and a
 * text view labelled path. inflate builds the view tree from R.layout.activity_extract_audio and
 * passes its root to bind. bind looks up eight views by id and takes the coordinator directly from
 * the root. It throws a NullPointerException naming the first id it cannot find. stringDecrypt
 * supplies the opening text of that exception's message.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ralverel.ph.R;

public final class ActivityExtractAudioBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button2;

    @NonNull
    public final MaterialCardView card;

    /**
     * This is the same object as rootView, so getRoot() and coordinator always return one view.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final SubtitleCollapsingToolbarLayout ctl;

    @NonNull
    public final LinearLayoutCompat linear;

    @NonNull
    public final AppCompatTextView path;

    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityExtractAudioBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull MaterialButton button1, @NonNull MaterialButton button2,
            @NonNull MaterialCardView card, @NonNull CoordinatorLayout coordinator,
            @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull LinearLayoutCompat linear,
            @NonNull AppCompatTextView path, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.button1 = button1;
        this.button2 = button2;
        this.card = card;
        this.coordinator = coordinator;
        this.ctl = ctl;
        this.linear = linear;
        this.path = path;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExtractAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExtractAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached lets bind receive the layout's root; the parent, if given, only
        // provides layout params.
        View root = inflater.inflate(R.layout.activity_extract_audio, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a CoordinatorLayout, or the cast that creates coordinator throws
     * ClassCastException.
     */
    @NonNull
    public static ActivityExtractAudioBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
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

            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            // No id lookup happens here, so id is left unchanged and a failure message can never
            // name the coordinator.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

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

            id = R.id.path;
            AppCompatTextView path = ViewBindings.findChildViewById(rootView, id);
            if (path == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as coordinator.
            return new ActivityExtractAudioBinding((CoordinatorLayout) rootView, appbar, button1, button2, card, coordinator, ctl, linear, path, toolbar);
        }
        // id is the last id looked up; if path is missing, id is R.id.path and its resource name
        // completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 64).concat(missingId));
    }

    public static String stringDecrypt(String encryptedStr, int key) {
        try {
            int length = encryptedStr.length() / 2;
            byte[] bytes = new byte[length];
            char[] charArray = encryptedStr.toCharArray();
            for (int i = 0; i < length; i++) {
                // The two characters' indexes in the lookup string supply the high and low four
                // bits; the last character of an odd-length input is dropped.
                int high = "".indexOf(charArray[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(charArray[(i * 2) + 1]) | high);
            }
            // For the call in bind, mask is 11 ^ 64 = 75.
            int mask = 11 ^ key;
            // The first byte uses only the fixed 59; each later byte is XORed with the decoded
            // byte before it and with mask.
            bytes[0] = (byte) (bytes[0] ^ 59);
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Failures, such as input shorter than two characters, are printed, and an empty
            // String is returned instead.
            e.printStackTrace();
            return "";
        }
    }
}
