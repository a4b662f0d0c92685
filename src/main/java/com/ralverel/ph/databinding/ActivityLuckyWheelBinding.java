/*
 * Links the activity_lucky_wheel layout to a typed holder whose fields point at the seven views it
 * needs, among them the LuckPanLayout and RotatePan widgets, next to the CoordinatorLayout root.
 * inflate creates the tree and always passes it to bind. bind looks up each id in a fixed order
 * and stops at the first one that cannot be found, throwing a NullPointerException with that id's
 * resource name. A binding object exists only when every lookup has succeeded, which is why every
 * field can be final and non-null.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ralverel.ph.R;
import com.ralverel.ph.widget.LuckPanLayout;
import com.ralverel.ph.widget.RotatePan;

public final class ActivityLuckyWheelBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ExtendedFloatingActionButton fab;

    @NonNull
    public final MaterialButton go;

    @NonNull
    public final LinearLayoutCompat linear;

    @NonNull
    public final LuckPanLayout luckPanLayout;

    @NonNull
    public final RotatePan rotatePan;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private; bind is its only caller and passes only views it has already checked against null.
     */
    private ActivityLuckyWheelBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull ExtendedFloatingActionButton fab, @NonNull MaterialButton go,
            @NonNull LinearLayoutCompat linear, @NonNull LuckPanLayout luckPanLayout,
            @NonNull RotatePan rotatePan, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.fab = fab;
        this.go = go;
        this.linear = linear;
        this.luckPanLayout = luckPanLayout;
        this.rotatePan = rotatePan;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLuckyWheelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a parent and stays
        // detached until the caller adds it, for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLuckyWheelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater receives the parent only to build layout parameters; attaching is done by
        // the addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_lucky_wheel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLuckyWheelBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was looked up last.
        int id;
        // Each failed lookup breaks out of this labeled block and skips the constructor. Because
        // the checks run in order, when several views are absent only the first is reported: with
        // both fab and toolbar missing, the message names fab.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.fab;
            ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.go;
            MaterialButton go = ViewBindings.findChildViewById(rootView, id);
            if (go == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            id = R.id.luck_pan_layout;
            LuckPanLayout luckPanLayout = ViewBindings.findChildViewById(rootView, id);
            if (luckPanLayout == null) {
                break missingId;
            }

            id = R.id.rotate_pan;
            RotatePan rotatePan = ViewBindings.findChildViewById(rootView, id);
            if (rotatePan == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast runs only after all seven views are found, so a root that is not a
            // CoordinatorLayout raises ClassCastException rather than the NullPointerException
            // below.
            return new ActivityLuckyWheelBinding((CoordinatorLayout) rootView, appbar, fab, go, linear,
                    luckPanLayout, rotatePan, toolbar);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // and itself throws NotFoundException if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 53).concat(missingId));
    }

    public static String stringDecrypt(String encryptedStr, int key) {
        try {
            // Two characters map to one byte, first as the high four bits and second as the low
            // four, so the byte count is half the string length.
            int length = encryptedStr.length() / 2;
            byte[] bytes = new byte[length];
            char[] charArray = encryptedStr.toCharArray();
            for (int i = 0; i < length; i++) {
                int high = "".indexOf(charArray[i * 2]) << 4;
                bytes[i] = (byte) ("".indexOf(charArray[(i * 2) + 1]) | high);
            }
            // bind passes 53, giving a mask of 42 ^ 53 = 31; only the first byte skips the mask
            // and is XORed with 14 alone.
            int mask = 42 ^ key;
            bytes[0] = (byte) (bytes[0] ^ 14);
            for (int i = 1; i < length; i++) {
                // bytes[i - 1] has already been decoded by the previous pass, so the chain runs
                // strictly left to right and cannot be parallelised or reordered.
                bytes[i] = (byte) ((bytes[i] ^ bytes[i - 1]) ^ mask);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            // Errors such as an unsupported charset name are printed and converted into an empty
            // return value.
            return "";
        }
    }
}
