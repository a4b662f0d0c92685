/*
 * Binds one inflated list-item layout to typed references for a nested card, an image and two text
 * views; the layout's root is a MaterialCardView. Callers either use an inflate overload, which
 * ends in bind, or pass an already inflated root straight to bind. bind looks up each child by id
 * in a fixed order and throws as soon as one is absent, so any returned binding holds all four
 * views. stringDecrypt builds the prefix of that failure message from its two arguments.
 */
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

import com.google.android.material.card.MaterialCardView;
import com.yalantis.ucrop.R;

public final class ItemMovieOneBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView position;

  @NonNull
  public final AppCompatTextView text;

  private ItemMovieOneBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView position, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.position = position;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so parent only supplies layout params and adding stays under
    // the caller's control; when attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(2131427564, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieOneBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it still holds the id of the view
    // that was missing; the lookup order decides which absent view gets reported first.
    missingId: {
      id = 2131230868;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = androidx.constraintlayout.widget.R.id.position;
      AppCompatTextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = androidx.loader.R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a MaterialCardView fails
      // here with ClassCastException; cardView, by contrast, is a separate child found by id.
      return new ItemMovieOneBinding((MaterialCardView) rootView, cardView, image, position, text);
    }
    // The failing id is resolved to its resource name, which is appended to the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 0).concat(missingId));
  }
  public static String stringDecrypt(String s, int c) {

    try {
        // Two input characters make one byte: the first gives the high nibble and the second the
        // low one, each taken as the character's position in the lookup string; an odd trailing
        // character is dropped by the division.
        int len = s.length() / 2;
        byte[] src = new byte[len];

        for (int i = 0; i < len; i++) {
            byte high = (byte) "".indexOf(s.charAt(i * 2));
            byte low = (byte) "".indexOf(s.charAt(i * 2 + 1));
            src[i] = (byte) (high << 4 | low);
        }

        // The key mixes c with a constant of this class; for example, c = 0 gives 0x50.
        byte d = (byte) (c ^ 0x50);

        src[0] = (byte) (src[0] ^ 0x55);

        for (int i = 1; i < len; i++) {

            // Each byte is XORed with the key and with the byte before it, already transformed, so
            // the loop must run left to right.
            src[i] = (byte) (src[i] ^ d ^ src[i - 1]);
        }

        return new String(src, "");

    } catch (Exception e) {
       // Any exception, including one for an unsupported charset name, is printed, and the method
       // then returns an empty string.
       e.printStackTrace();
    }

    return "";
}
}
