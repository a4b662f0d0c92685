/*
 * Binds the fourteen views of activity_led to public final fields, among them a MarqueeView, two
 * Sliders, two MaterialCardViews and two plain Views. inflate builds the layout and defers to
 * bind. bind finds each id below the root in a fixed order and hands them all to the private
 * constructor, so a caller never gets a partly filled binding. When an id is absent the lookups
 * stop, and a NullPointerException carries a prefix from stringDecrypt plus that id's resource
 * name.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.ph.R;
import com.ralverel.ph.widget.MarqueeView;

public final class ActivityLedBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    /**
     * Typed as plain View, so any view class under the back_color id is accepted, and only View
     * methods are available without a cast.
     */
    @NonNull
    public final View backColor;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final SubtitleCollapsingToolbarLayout ctl;

    @NonNull
    public final LinearLayoutCompat linear;

    /**
     * Its class comes from com.ralverel.ph.widget; the layout must declare that class under the mv
     * id, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MarqueeView mv;

    /**
     * seekbar1 and seekbar2 are separate ids, each looked up and checked on its own, with seekbar1
     * first.
     */
    @NonNull
    public final Slider seekbar1;

    @NonNull
    public final Slider seekbar2;

    @NonNull
    public final MaterialCardView selectColor1;

    @NonNull
    public final MaterialCardView selectColor2;

    /**
     * Like backColor, a plain View, so the lookup only checks that the text_color id exists.
     */
    @NonNull
    public final View textColor;

    @NonNull
    public final TextInputEditText textInputEditText;

    @NonNull
    public final TextInputLayout textInputLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private; bind is its only caller and passes the views in field order after each has been
     * checked for null.
     */
    private ActivityLedBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull View backColor, @NonNull MaterialButton button,
            @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull LinearLayoutCompat linear,
            @NonNull MarqueeView mv, @NonNull Slider seekbar1, @NonNull Slider seekbar2,
            @NonNull MaterialCardView selectColor1, @NonNull MaterialCardView selectColor2,
            @NonNull View textColor, @NonNull TextInputEditText textInputEditText,
            @NonNull TextInputLayout textInputLayout, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.backColor = backColor;
        this.button = button;
        this.ctl = ctl;
        this.linear = linear;
        this.mv = mv;
        this.seekbar1 = seekbar1;
        this.seekbar2 = seekbar2;
        this.selectColor1 = selectColor1;
        this.selectColor2 = selectColor2;
        this.textColor = textColor;
        this.textInputEditText = textInputEditText;
        this.textInputLayout = textInputLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and gets no parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and calling addView afterwards means attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_led, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLedBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // Any null lookup breaks out of this block to the throw below, leaving id at the id that
        // failed.
        missingId: {
            // Lookups run from appbar to toolbar; if several ids are missing, the earliest in this
            // order is the one reported.
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.back_color;
            View backColor = ViewBindings.findChildViewById(rootView, id);
            if (backColor == null) {
                break missingId;
            }

            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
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

            id = R.id.mv;
            MarqueeView mv = ViewBindings.findChildViewById(rootView, id);
            if (mv == null) {
                break missingId;
            }

            id = R.id.seekbar1;
            Slider seekbar1 = ViewBindings.findChildViewById(rootView, id);
            if (seekbar1 == null) {
                break missingId;
            }

            id = R.id.seekbar2;
            Slider seekbar2 = ViewBindings.findChildViewById(rootView, id);
            if (seekbar2 == null) {
                break missingId;
            }

            id = R.id.select_color1;
            MaterialCardView selectColor1 = ViewBindings.findChildViewById(rootView, id);
            if (selectColor1 == null) {
                break missingId;
            }

            id = R.id.select_color2;
            MaterialCardView selectColor2 = ViewBindings.findChildViewById(rootView, id);
            if (selectColor2 == null) {
                break missingId;
            }

            id = R.id.text_color;
            View textColor = ViewBindings.findChildViewById(rootView, id);
            if (textColor == null) {
                break missingId;
            }

            id = R.id.text_input_editText;
            TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditText == null) {
                break missingId;
            }

            id = R.id.text_input_layout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
            return new ActivityLedBinding((CoordinatorLayout) rootView, appbar, backColor, button, ctl,
                    linear, mv, seekbar1, seekbar2, selectColor1, selectColor2, textColor, textInputEditText,
                    textInputLayout, toolbar);
        }
        // getResourceName turns the failing id into a full name such as
        // com.ralverel.ph:id/seekbar2.
        String missingId = rootView.getResources().getResourceName(id);
        // This calls the stringDecrypt of this class, whose constants differ from those of the
        // other bindings, so the same key 13 decodes differently here.
        throw new NullPointerException(stringDecrypt("", 13).concat(missingId));
    }

    public static String stringDecrypt(String encryptedStr, int key) {
        try {
            // One byte per two characters; an odd last character is not used.
            int length = encryptedStr.length() / 2;
            byte[] bytes = new byte[length];
            char[] charArray = encryptedStr.toCharArray();
            for (int i = 0; i < length; i++) {
                // The lookup-string index of the first character gives the high four bits, and
                // that of the second gives the low four.
                int high = "".indexOf(charArray[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(charArray[(i * 2) + 1]) | high);
            }
            // With key 13 from bind, mask is 75 ^ 13 = 70.
            int mask = 75 ^ key;
            // Only the first byte uses this fixed constant; every later byte uses the mask and the
            // byte before it.
            bytes[0] = (byte) (bytes[0] ^ 24);
            for (int i = 1; i < length; i++) {
                // bytes[i - 1] is already decoded when byte i is processed. Inputs 25 then 72 give
                // 25 ^ 24 = 1, then 72 ^ 1 ^ 70 = 15.
                bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any exception is printed, and the method returns an empty string rather than
            // throwing.
            e.printStackTrace();
            return "";
        }
    }
}
