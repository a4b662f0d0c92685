/*
 * Gives typed access to the activity_picture_nine layout. inflate creates the view tree and passes
 * its root to bind. bind finds seventeen descendants by id in a fixed order, including nine
 * separate image views, and builds the binding through the private constructor only if none is
 * null. A missing id ends the lookups at once: the resource name of that id is appended to a
 * prefix produced by stringDecrypt, and a NullPointerException is thrown. The fields are final and
 * public, so activity code reads the views directly after a single bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.ralverel.ph.R;

public final class ActivityPictureNineBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot; it is the same object that bind received, cast
     * to CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final SubtitleCollapsingToolbarLayout ctl;

    /**
     * image1 through image9 are nine independent ImageView fields. Each has its own id and its own
     * null check in bind, so a layout lacking any one of them fails as a whole.
     */
    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final ImageView image4;

    @NonNull
    public final ImageView image5;

    @NonNull
    public final ImageView image6;

    @NonNull
    public final ImageView image7;

    @NonNull
    public final ImageView image8;

    @NonNull
    public final ImageView image9;

    @NonNull
    public final ImageView img;

    /**
     * Bound from the id layout_progress in bind, and layoutResult from layout_result; the field
     * names differ from the id names.
     */
    @NonNull
    public final LinearLayoutCompat layoutProgress;

    @NonNull
    public final LinearLayoutCompat layoutResult;

    @NonNull
    public final LinearLayoutCompat linear;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so bind is the only way to obtain an instance. Arguments arrive in the same order
     * as the lookups, apart from the root, which comes first.
     */
    private ActivityPictureNineBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull MaterialButton button1, @NonNull SubtitleCollapsingToolbarLayout ctl,
            @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
            @NonNull ImageView image4, @NonNull ImageView image5, @NonNull ImageView image6,
            @NonNull ImageView image7, @NonNull ImageView image8, @NonNull ImageView image9,
            @NonNull ImageView img, @NonNull LinearLayoutCompat layoutProgress,
            @NonNull LinearLayoutCompat layoutResult, @NonNull LinearLayoutCompat linear,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.button1 = button1;
        this.ctl = ctl;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.image7 = image7;
        this.image8 = image8;
        this.image9 = image9;
        this.img = img;
        this.layoutProgress = layoutProgress;
        this.layoutResult = layoutResult;
        this.linear = linear;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPictureNineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller usually passes getRoot to
        // setContentView or adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPictureNineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed even when attachToParent is true. This way the inflater returns the
        // layout root itself, not the parent, and bind can search and cast it; the parent only
        // shapes the layout params.
        View root = inflater.inflate(R.layout.activity_picture_nine, parent, false);
        // Attaching is done by hand, which means parent must not be null whenever this flag is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPictureNineBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // The first null result breaks out with id still set to that view's id. For example, if
        // image5 and toolbar are both absent, the exception names image5, because image5 is
        // checked earlier.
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

            id = R.id.ctl;
            SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.image1;
            ImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.image2;
            ImageView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.image3;
            ImageView image3 = ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = R.id.image4;
            ImageView image4 = ViewBindings.findChildViewById(rootView, id);
            if (image4 == null) {
                break missingId;
            }

            id = R.id.image5;
            ImageView image5 = ViewBindings.findChildViewById(rootView, id);
            if (image5 == null) {
                break missingId;
            }

            id = R.id.image6;
            ImageView image6 = ViewBindings.findChildViewById(rootView, id);
            if (image6 == null) {
                break missingId;
            }

            id = R.id.image7;
            ImageView image7 = ViewBindings.findChildViewById(rootView, id);
            if (image7 == null) {
                break missingId;
            }

            id = R.id.image8;
            ImageView image8 = ViewBindings.findChildViewById(rootView, id);
            if (image8 == null) {
                break missingId;
            }

            id = R.id.image9;
            ImageView image9 = ViewBindings.findChildViewById(rootView, id);
            if (image9 == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.layout_progress;
            // findChildViewById returns the view typed as the variable. A view with this id but of
            // another class fails with a ClassCastException rather than reaching the null check.
            LinearLayoutCompat layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }

            id = R.id.layout_result;
            LinearLayoutCompat layoutResult = ViewBindings.findChildViewById(rootView, id);
            if (layoutResult == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a CoordinatorLayout; otherwise a
            // ClassCastException is thrown here after all seventeen lookups pass.
            return new ActivityPictureNineBinding((CoordinatorLayout) rootView, appbar, button1, ctl, image1,
                    image2, image3, image4, image5, image6, image7, image8, image9, img, layoutProgress,
                    layoutResult, linear, toolbar);
        }
        // Converts the numeric id of the failed lookup into its full resource name for the error
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 23).concat(missingId));
    }

    /**
     * Converts pairs of characters into bytes by their positions in an alphabet string. It then
     * reverses a running XOR in which every byte after the first is combined with the byte decoded
     * just before it and with mask, and finally decodes the bytes into a String.
     */
    public static String stringDecrypt(String encryptedStr, int key) {
        try {
            int length = encryptedStr.length() / 2;
            byte[] bytes = new byte[length];
            char[] charArray = encryptedStr.toCharArray();
            for (int i = 0; i < length; i++) {
                // The first character of a pair is the high nibble and the second is the low
                // nibble, so positions 1 and 15 give (1 << 4) | 15 = 31.
                int high = "".indexOf(charArray[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(charArray[(i * 2) + 1]) | high);
            }
            // bind passes key 23, so mask is 20 ^ 23 = 3.
            int mask = 20 ^ key;
            // Only the first byte uses 81; every later byte uses mask together with its
            // predecessor.
            bytes[0] = (byte) (bytes[0] ^ 81);
            for (int i = 1; i < length; i++) {
                // Because bytes[i - 1] is already decoded when step i runs, changing the loop
                // direction or order would change every byte after the first.
                bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any exception is printed and replaced by an empty result, so this method itself
            // never throws to bind.
            e.printStackTrace();
            return "";
        }
    }
}
