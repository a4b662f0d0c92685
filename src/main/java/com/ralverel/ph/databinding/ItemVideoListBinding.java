package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.yalantis.ucrop.R;

public final class ItemVideoListBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView cardview;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final MaterialCardView iconCard;

    @NonNull
    public final AppCompatImageView imageview1;

    @NonNull
    public final MaterialButton materialbutton1;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final AppCompatTextView size;

    @NonNull
    private final MaterialCardView rootView;

    private ItemVideoListBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardview,
            @NonNull AppCompatTextView content, @NonNull MaterialCardView iconCard,
            @NonNull AppCompatImageView imageview1, @NonNull MaterialButton materialbutton1,
            @NonNull AppCompatTextView name, @NonNull AppCompatTextView size) {
        this.rootView = rootView;
        this.cardview = cardview;
        this.content = content;
        this.iconCard = iconCard;
        this.imageview1 = imageview1;
        this.materialbutton1 = materialbutton1;
        this.name = name;
        this.size = size;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131427576, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoListBinding bind(@NonNull View rootView) {
        MaterialCardView cardview = (MaterialCardView) rootView;

        int id = R.id.content;
        missingId: {
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = 2131231046;
            MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
            if (iconCard == null) {
                break missingId;
            }

            id = 2131231068;
            AppCompatImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
            if (imageview1 == null) {
                break missingId;
            }

            id = 2131231194;
            MaterialButton materialbutton1 = ViewBindings.findChildViewById(rootView, id);
            if (materialbutton1 == null) {
                break missingId;
            }

            id = 2131231246;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = 2131231420;
            AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            return new ItemVideoListBinding((MaterialCardView) rootView, cardview, content, iconCard, imageview1,
                    materialbutton1, name, size);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("", 69).concat(resourceName));
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from password.
    public static String stringDecrypt(String str, int password) {
        try {
            int length = str.length() / 2;
            char[] sourceChar = str.toCharArray();
            byte[] newBytes = new byte[length];
            for (int i = 0; i < length; i++) {
                newBytes[i] = (byte) (("".indexOf(sourceChar[i * 2]) << 4) | ("".indexOf(sourceChar[i * 2 + 1])));
            }
            byte keyb = (byte) (password ^ 29);
            byte key = (byte) (newBytes[0] ^ 107);
            newBytes[0] = key;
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
