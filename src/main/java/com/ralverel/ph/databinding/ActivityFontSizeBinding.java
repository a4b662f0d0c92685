/*
 * Binds the font-size screen's layout to typed fields. The layout includes seven numbered buttons,
 * a button toggle group, a card with its button, and a collapsing toolbar. inflate builds the view
 * tree from R.layout.activity_font_size and hands its root to bind. bind finds thirteen views by
 * id, takes the coordinator from the root, and fails fast with a NullPointerException naming the
 * first missing id. stringDecrypt decodes the opening of that message by XOR-chaining bytes built
 * from character pairs.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.ralverel.ph.R;

public final class ActivityFontSizeBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button10;

    @NonNull
    public final MaterialButton button11;

    @NonNull
    public final MaterialButton button12;

    @NonNull
    public final MaterialButton button13;

    @NonNull
    public final MaterialButton button2;

    /**
     * button9 is declared after button2, and bind checks ids in this same declaration order.
     */
    @NonNull
    public final MaterialButton button9;

    /**
     * This is the root view itself, not a separate child, so it is the same object getRoot()
     * returns.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final SubtitleCollapsingToolbarLayout ctl;

    @NonNull
    public final LinearLayoutCompat linear;

    @NonNull
    public final MaterialButton qx;

    @NonNull
    public final MaterialCardView qxCard;

    /**
     * This is the MaterialButtonToggleGroup in the layout; the lookup casts to this type, so a
     * view of another type with this id throws ClassCastException.
     */
    @NonNull
    public final MaterialButtonToggleGroup toggle;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so every instance comes from bind with all sixteen views found.
     */
    private ActivityFontSizeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull MaterialButton button1, @NonNull MaterialButton button10,
            @NonNull MaterialButton button11, @NonNull MaterialButton button12,
            @NonNull MaterialButton button13, @NonNull MaterialButton button2,
            @NonNull MaterialButton button9, @NonNull CoordinatorLayout coordinator,
            @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull LinearLayoutCompat linear,
            @NonNull MaterialButton qx, @NonNull MaterialCardView qxCard,
            @NonNull MaterialButtonToggleGroup toggle, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.button1 = button1;
        this.button10 = button10;
        this.button11 = button11;
        this.button12 = button12;
        this.button13 = button13;
        this.button2 = button2;
        this.button9 = button9;
        this.coordinator = coordinator;
        this.ctl = ctl;
        this.linear = linear;
        this.qx = qx;
        this.qxCard = qxCard;
        this.toggle = toggle;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFontSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached so that bind receives its root; the parent, when
        // given, only shapes layout params.
        View root = inflater.inflate(R.layout.activity_font_size, parent, false);
        // Attaching requires a non-null parent, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a CoordinatorLayout, because it is cast both for coordinator and for the
     * root field.
     */
    @NonNull
    public static ActivityFontSizeBinding bind(@NonNull View rootView) {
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

            // Lookups follow string order, so button10 through button13 are checked before button2
            // and button9; if both button2 and button12 are missing, the message names button12.
            id = R.id.button10;
            MaterialButton button10 = ViewBindings.findChildViewById(rootView, id);
            if (button10 == null) {
                break missingId;
            }

            id = R.id.button11;
            MaterialButton button11 = ViewBindings.findChildViewById(rootView, id);
            if (button11 == null) {
                break missingId;
            }

            id = R.id.button12;
            MaterialButton button12 = ViewBindings.findChildViewById(rootView, id);
            if (button12 == null) {
                break missingId;
            }

            id = R.id.button13;
            MaterialButton button13 = ViewBindings.findChildViewById(rootView, id);
            if (button13 == null) {
                break missingId;
            }

            id = R.id.button2;
            MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.button9;
            MaterialButton button9 = ViewBindings.findChildViewById(rootView, id);
            if (button9 == null) {
                break missingId;
            }

            // Taken from the root with no lookup, so id keeps R.id.button9 and can never point at
            // the coordinator.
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

            id = R.id.qx;
            MaterialButton qx = ViewBindings.findChildViewById(rootView, id);
            if (qx == null) {
                break missingId;
            }

            id = R.id.qx_card;
            MaterialCardView qxCard = ViewBindings.findChildViewById(rootView, id);
            if (qxCard == null) {
                break missingId;
            }

            id = R.id.toggle;
            MaterialButtonToggleGroup toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups return views; rootView fills both the root
            // and coordinator slots.
            return new ActivityFontSizeBinding((CoordinatorLayout) rootView, appbar, button1, button10, button11, button12, button13, button2, button9, coordinator, ctl, linear, qx, qxCard, toggle, toolbar);
        }
        // id is the failed lookup; for example, a missing toggle leaves id as R.id.toggle, and its
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 27).concat(missingId));
    }

    public static String stringDecrypt(String encryptedStr, int key) {
        try {
            int length = encryptedStr.length() / 2;
            byte[] bytes = new byte[length];
            char[] charArray = encryptedStr.toCharArray();
            for (int i = 0; i < length; i++) {
                // The first character's index in the lookup string becomes the high four bits and
                // the second's the low four; a character not found gives -1 and sets the upper
                // bits.
                int high = "".indexOf(charArray[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(charArray[(i * 2) + 1]) | high);
            }
            // For the call in bind, mask is 90 ^ 27 = 65.
            int mask = 90 ^ key;
            // Only the first byte uses the fixed 79; later bytes are XORed with their decoded
            // predecessor and mask, so the loop must run from index 1 upward.
            bytes[0] = (byte) (bytes[0] ^ 79);
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any exception, for example from input shorter than two characters, is printed and an
            // empty String is returned, so callers always get a non-null result.
            e.printStackTrace();
            return "";
        }
    }
}
