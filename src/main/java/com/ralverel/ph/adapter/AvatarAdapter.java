/*
 * Binds each row of a list of string-keyed maps to an avatar item: an image loaded through Glide,
 * a caption, and two more texts cut from a map value. That value is split on a decoded separator.
 * The first and second pieces then each go through AppUtils.substringBetween with decoded
 * delimiters. All keys and delimiters come from stringDecrypt with key 5.
 */
package com.ralverel.ph.adapter;

import android.view.ViewGroup;

import androidx.activity.result.GlideTransitions;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ItemAvatarBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.common.AppUtils;

public class AvatarAdapter extends BaseAdapter<HashMap<String, Object>> {

  @Override
  public int getItemViewType(int position, HashMap<String, Object> _data) {
    return 0;
  }

  @Override
  public Class<? extends ViewBinding> onCreateView(ViewGroup _parent, int viewType) {
    return ItemAvatarBinding.class;
  }

  @Override
  public void onBindView(
      ViewBinding _binding,
      HashMap<String, Object> _data,
      final int _position,
      int viewType,
      ArrayList<HashMap<String, Object>> _list) {
    final ItemAvatarBinding binding = (ItemAvatarBinding) _binding;

    // Integer.MIN_VALUE keeps the image's original size
    GlideTransitions.crossFade(
            300,
            true,
            Glide.with(context)
                .load(String.valueOf(_data.get(stringDecrypt("", 5))))
                .centerCrop()
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .priority(Priority.IMMEDIATE))
        .into(binding.image);
    // String.valueOf makes a missing value show as "null".
    binding.txt1.setText(String.valueOf(_data.get(stringDecrypt("", 5))));
    // String.split treats its argument as a regular expression, so the decoded separator is
    // matched as a pattern, not as literal text.
    binding.txt2.setText(
        AppUtils.substringBetween(
            String.valueOf(_data.get(stringDecrypt("", 5)))
                .split(stringDecrypt("", 5))[0],
            stringDecrypt("", 5),
            stringDecrypt("", 5)));
    // Index [1] needs the split to produce at least two pieces. A value without the separator
    // throws ArrayIndexOutOfBoundsException here, and nothing in this method catches it.
    binding.txt3.setText(
        AppUtils.substringBetween(
            String.valueOf(_data.get(stringDecrypt("", 5)))
                .split(stringDecrypt("", 5))[1],
            stringDecrypt("", 5),
            stringDecrypt("", 5)));
  }

  // Decodes an encoded string constant with a rolling XOR.
  public static String stringDecrypt(String encoded, int key) {
    try {
      int len = encoded.length() / 2;
      char[] chars = encoded.toCharArray();
      byte[] bytes = new byte[len];
      for (int i = 0; i < len; i++) {
        int high = "".indexOf(chars[2 * i]) << 4;
        int low = "".indexOf(chars[2 * i + 1]);
        bytes[i] = (byte) (high | low);
      }
      // Key 5 gives a mask of 5 ^ 43 = 46, while the first byte is XORed with 80 alone.
      byte k = (byte) (key ^ 43);
      bytes[0] ^= 80;
      for (int i = 1; i < len; i++) {
        bytes[i] ^= bytes[i - 1] ^ k;
      }
      return new String(bytes, "");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  public AvatarAdapter(ArrayList<HashMap<String, Object>> _arr) {
    super(_arr);
  }
}
