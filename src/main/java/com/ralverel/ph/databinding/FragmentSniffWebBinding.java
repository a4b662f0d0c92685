/*
 * Builds and binds the fragment_sniff_web layout, whose root is a LinearLayoutCompat with no child
 * views bound. The inflate overloads create the root and pass it to bind, which checks for null
 * and wraps the root in the binding. A null root throws a NullPointerException whose message comes
 * from stringDecrypt.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ralverel.ph.R;

public final class FragmentSniffWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private FragmentSniffWebBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSniffWebBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view stays detached and receives no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSniffWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sniff_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSniffWebBinding bind(@NonNull View rootView) {
    // No child lookup takes place here; null is the only input this method rejects before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException(stringDecrypt("", 101));
    }

    // The root must be a LinearLayoutCompat, or the cast throws ClassCastException.
    return new FragmentSniffWebBinding((LinearLayoutCompat) rootView);
  }

  // Decodes hex digit pairs, then undoes a chained XOR over the bytes.
  public static String stringDecrypt(String keyCode, int digit) {
    try {
      int length = keyCode.length() / 2;
      char[] chars = keyCode.toCharArray();
      byte[] key = new byte[length];
      for (int i = 0; i < length; i++) {
        int j = i * 2;
        int high = "".indexOf(chars[j]) << 4;
        key[i] = (byte) ("".indexOf(chars[j + 1]) | high);
      }
      // Digit 101 gives mask 0x65 ^ 0x07 = 0x62, the same value XORed into the first byte, so
      // every output byte involves 0x62.
      byte mask = (byte) (digit ^ 7);
      byte previous = (byte) (key[0] ^ 0x62);
      key[0] = previous;
      for (int i = 1; i < length; i++) {
        previous = (byte) (previous ^ key[i] ^ mask);
        key[i] = previous;
      }
      return new String(key, "");
    } catch (Exception e) {
      // Failures are printed and swallowed, returning a fixed fallback.
      e.printStackTrace();
      return "";
    }
  }
}
