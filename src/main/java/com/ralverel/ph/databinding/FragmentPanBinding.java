/*
 * Builds and binds the fragment_pan layout. Each inflate path produces a root view and calls bind,
 * which requires a RecyclerView with id rv among the root's descendants. The root serves both as
 * the binding's root and as srl. When the list is missing, bind throws a NullPointerException
 * built from stringDecrypt's output and the id's resource name.
 */
package com.ralverel.ph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralverel.ph.R;

public final class FragmentPanBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  private FragmentPanBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pan, parent, false);
    if (attachToParent) {
      // With attachToParent true a non-null parent is required, because the view is added to it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPanBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.rv;
      // The search covers the root's descendants; a null result jumps to the error path with id
      // still holding R.id.rv.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // rootView and srl refer to one SmartRefreshLayout; another root type throws
      // ClassCastException.
      SmartRefreshLayout srl = (SmartRefreshLayout) rootView;

      return new FragmentPanBinding((SmartRefreshLayout) rootView, rv, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 27).concat(missingId));
  }

  // Decodes hex digit pairs, then undoes a chained XOR over the bytes.
  public static String stringDecrypt(String keyCode, int digit) {
    try {
      // Integer division drops a lone final character, so only complete character pairs become
      // bytes.
      int length = keyCode.length() / 2;
      char[] chars = keyCode.toCharArray();
      byte[] key = new byte[length];
      for (int i = 0; i < length; i++) {
        int j = i * 2;
        int high = "".indexOf(chars[j]) << 4;
        key[i] = (byte) ("".indexOf(chars[j + 1]) | high);
      }
      // Digit 27 gives mask 0x1b ^ 0x0c = 0x17; the first byte is only XORed with 0x3e, and every
      // later byte also with the previous output and 0x17.
      byte mask = (byte) (digit ^ 0xc);
      byte previous = (byte) (key[0] ^ 0x3e);
      key[0] = previous;
      for (int i = 1; i < length; i++) {
        previous = (byte) (previous ^ key[i] ^ mask);
        key[i] = previous;
      }
      return new String(key, "");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }
}
