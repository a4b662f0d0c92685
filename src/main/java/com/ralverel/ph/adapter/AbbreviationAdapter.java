/*
 * Binds each row of a list of string-keyed maps to a button-style item and shows one map value as
 * the button text. The map key is built at bind time by the static stringDecrypt, which turns
 * pairs of characters into bytes and then undoes a chained XOR using this class's own constants.
 */
package com.ralverel.ph.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ItemButtonBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class AbbreviationAdapter extends BaseAdapter<HashMap<String, Object>> {

  @Override
  public int getItemViewType(int position, HashMap<String, Object> _data) {
    // Every row reports view type 0, so all rows share the one binding class returned below.
    return 0;
  }

  @Override
  public Class<? extends ViewBinding> onCreateView(ViewGroup _parent, int viewType) {
    return ItemButtonBinding.class;
  }

  @Override
  public void onBindView(
      ViewBinding _binding,
      HashMap<String, Object> _data,
      final int _position,
      int viewType,
      ArrayList<HashMap<String, Object>> _list) {
    final ItemButtonBinding binding = (ItemButtonBinding) _binding;

    // String.valueOf turns a missing key or a null value into the text "null" instead of throwing.
    binding.text.setText(String.valueOf(_data.get(stringDecrypt("", 49))));
  }

  // Decodes an encoded string constant with a rolling XOR.
  public static String stringDecrypt(String encoded, int key) {
    try {
      // Two characters make one byte, so an odd trailing character is ignored.
      int len = encoded.length() / 2;
      char[] chars = encoded.toCharArray();
      byte[] bytes = new byte[len];
      for (int i = 0; i < len; i++) {
        int high = "".indexOf(chars[2 * i]) << 4;
        int low = "".indexOf(chars[2 * i + 1]);
        bytes[i] = (byte) (high | low);
      }
      // With key 49 the per-byte mask is 49 ^ 55 = 6.
      byte k = (byte) (key ^ 55);
      bytes[0] ^= 84;
      for (int i = 1; i < len; i++) {
        // bytes[i - 1] was already decoded on the previous pass, so each byte depends on the plain
        // byte before it and the loop must run front to back.
        bytes[i] ^= bytes[i - 1] ^ k;
      }
      return new String(bytes, "");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  public AbbreviationAdapter(ArrayList<HashMap<String, Object>> _arr) {
    super(_arr);
  }
}
