/*
 * Gives an activity direct, typed access to the fourteen named views of the activity_news layout:
 * two buttons and their toggle group, the collapsing toolbar and toolbar, three text fields plus
 * weiyu, two image views and three linear layouts. inflate builds the tree and calls bind. bind
 * looks up each id in declaration order and builds the instance only if every lookup succeeds;
 * otherwise it throws a NullPointerException ending in the resource name of the first missing id.
 * The root must be a CoordinatorLayout for bind's cast to succeed.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ralverel.ph.R;

public final class ActivityNewsBinding implements ViewBinding {
    /**
     * Top-level CoordinatorLayout of the layout, handed out through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * No public field is ever null on a constructed instance, because the constructor runs only
     * after bind has found every view.
     */
    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button2;

    @NonNull
    public final SubtitleCollapsingToolbarLayout ctl;

    @NonNull
    public final AppCompatTextView date;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatImageView img;

    @NonNull
    public final LinearLayoutCompat linear;

    @NonNull
    public final LinearLayoutCompat linear1;

    @NonNull
    public final LinearLayoutCompat linear2;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final AppCompatTextView news;

    @NonNull
    public final MaterialButtonToggleGroup toggle;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final AppCompatTextView weiyu;

    /**
     * Takes the root plus fourteen views in the order the fields are declared, which is also
     * bind's lookup order.
     */
    private ActivityNewsBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton button1,
            @NonNull MaterialButton button2, @NonNull SubtitleCollapsingToolbarLayout ctl,
            @NonNull AppCompatTextView date, @NonNull AppCompatImageView image,
            @NonNull AppCompatImageView img, @NonNull LinearLayoutCompat linear,
            @NonNull LinearLayoutCompat linear1, @NonNull LinearLayoutCompat linear2,
            @NonNull AppCompatTextView name, @NonNull AppCompatTextView news,
            @NonNull MaterialButtonToggleGroup toggle, @NonNull MaterialToolbar toolbar,
            @NonNull AppCompatTextView weiyu) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.ctl = ctl;
        this.date = date;
        this.image = image;
        this.img = img;
        this.linear = linear;
        this.linear1 = linear1;
        this.linear2 = linear2;
        this.name = name;
        this.news = news;
        this.toggle = toggle;
        this.toolbar = toolbar;
        this.weiyu = weiyu;
    }

    /**
     * Overrides the ViewBinding method with the narrower CoordinatorLayout return type.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the result detached, for callers that set it as
        // content themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never forwarded to the inflater, so the returned view is always the
        // inflated root and not the parent.
        View root = inflater.inflate(R.layout.activity_news, parent, false);
        if (attachToParent) {
            // When attaching is asked for, parent must be non-null here, or the call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fourteen lookups run in order, and the first failure ends the search. For example, a tree
     * with button1 and button2 but no ctl reports ctl, and the remaining eleven ids are never
     * looked up.
     */
    @NonNull
    public static ActivityNewsBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // Each failed check leaves this block with one break, bypassing the constructor call and
        // falling into the error lines.
        missingId: {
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

            id = R.id.date;
            AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.img;
            AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            id = R.id.linear1;
            LinearLayoutCompat linear1 = ViewBindings.findChildViewById(rootView, id);
            if (linear1 == null) {
                break missingId;
            }

            id = R.id.linear2;
            LinearLayoutCompat linear2 = ViewBindings.findChildViewById(rootView, id);
            if (linear2 == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.news;
            AppCompatTextView news = ViewBindings.findChildViewById(rootView, id);
            if (news == null) {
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

            id = R.id.weiyu;
            AppCompatTextView weiyu = ViewBindings.findChildViewById(rootView, id);
            if (weiyu == null) {
                break missingId;
            }

            // Runs only after all fourteen checks pass; the cast fails with ClassCastException if
            // the layout root is another type.
            return new ActivityNewsBinding((CoordinatorLayout) rootView, button1, button2, ctl, date, image, img, linear, linear1, linear2, name, news, toggle, toolbar, weiyu);
        }
        // The id's full resource name, in package:type/entry form, makes the message point at the
        // exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 43).concat(missingId));
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the seed.
    public static String stringDecrypt(String str, int seed) {
        // On any exception the stack trace is printed and an empty string is returned instead of
        // the exception propagating.
        try {
            // Each byte takes two characters, so an odd final character is left out.
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | high);
            }
            // With seed 43 from bind, key is 43 XOR 21 = 62.
            byte key = (byte) (seed ^ 21);
            // The first byte is XORed with a fixed constant alone, since no earlier decoded byte
            // exists yet.
            byte value = (byte) (bytes[0] ^ 58);
            bytes[0] = value;
            for (int i = 1; i < length; i++) {
                // Chains through value, the previous decoded byte, so altering one input byte
                // changes every output byte after it.
                value = (byte) (value ^ bytes[i] ^ key);
                bytes[i] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
