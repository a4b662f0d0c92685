package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.yalantis.ucrop.R;

public final class ItemPanOneBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView name;

  private ItemPanOneBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull AppCompatTextView content,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.content = content;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPanOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPanOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true, it must be non-null
    // for addView.
    View root = inflater.inflate(2131427568, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPanOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardview is the root itself, not a child; a root that is not a MaterialCardView throws
      // ClassCastException here.
      MaterialCardView cardview = (MaterialCardView) rootView;

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // id is overwritten before each lookup so the error path reports the view that failed.
      id = 2131231246;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemPanOneBinding((MaterialCardView) rootView, cardview, content, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its resource name for the message.
    throw new NullPointerException(stringDecrypt("", 99).concat(missingId));
  }
  public static String stringDecrypt(String s, int c) {

    try {
        int len = s.length() / 2;
        byte[] src = new byte[len];

        for (int i = 0; i < len; i++) {
            byte high = (byte) "".indexOf(s.charAt(i * 2));
            byte low = (byte) "".indexOf(s.charAt(i * 2 + 1));
            src[i] = (byte) (high << 4 | low);
        }

        // With c = 99 (0x63), the key is 0x63 ^ 0x7a = 0x19.
        byte d = (byte) (c ^ 0x7a);

        src[0] = (byte) (src[0] ^ 0x66);

        for (int i = 1; i < len; i++) {

            // Each step XORs in the key and the previous, already rewritten byte, chaining left to
            // right.
            src[i] = (byte) (src[i] ^ d ^ src[i - 1]);
        }

        return new String(src, "");

    } catch (Exception e) {
       // Exceptions are printed, and the method returns an empty string.
       e.printStackTrace();
    }

    return "";
}
}
