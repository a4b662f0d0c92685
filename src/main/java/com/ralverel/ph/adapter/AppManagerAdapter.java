/*
 * Binds AppInfo entries to app-manager rows that show the name, icon, version name and the size of
 * the file at applicationInfo.sourceDir. From the file length, the size text takes either a
 * formatted megabyte value or a whole kilobyte count. The format string and unit suffixes are
 * decoded by stringDecrypt with key 70.
 */
package com.ralverel.ph.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ItemAppManagerBinding;

import java.io.File;
import java.util.ArrayList;

import model.AppInfo;

public class AppManagerAdapter extends BaseAdapter<AppInfo> {

  @Override
  public int getItemViewType(int position, AppInfo _data) {
    return 0;
  }

  @Override
  public Class<? extends ViewBinding> onCreateView(ViewGroup _parent, int viewType) {
    return ItemAppManagerBinding.class;
  }

  @SuppressLint("DefaultLocale")
  @Override
  public void onBindView(
      ViewBinding _binding,
      AppInfo _data,
      final int _position,
      int viewType,
      ArrayList<AppInfo> _list) {
    final ItemAppManagerBinding binding = (ItemAppManagerBinding) _binding;

    binding.name.setText(_data.name);
    binding.imgIcon.setImageDrawable(_data.icon);
    // File.length() returns 0 when the path does not exist, so a missing source file shows a zero
    // size instead of failing.
    var file = new File(_data.applicationInfo.sourceDir);
    // ext divides by 1000, while the branches below divide by 1048576 and 1024. Example: 2,097,152
    // bytes gives ext 2097 and formats 2.0. 500,000 bytes gives ext 500 and shows 488.
    long ext = (file.length() / (long) 1000);
    // The megabyte branch starts at 1,025,000 bytes, the first length at which ext exceeds 1024.
    if ((ext > 1024)) {
      binding.size.setText(
          String.format(stringDecrypt("", 70), file.length() / 1048576D) + stringDecrypt("", 70));
    } else {
      binding.size.setText((file.length() / (long) 1024) + stringDecrypt("", 70));
    }

    binding.versionName.setText(_data.versionName);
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
      // Key 70 gives a mask of 70 ^ 74 = 12, while the first byte is XORed with 90 alone.
      byte k = (byte) (key ^ 74);
      bytes[0] ^= 90;
      for (int i = 1; i < len; i++) {
        bytes[i] ^= bytes[i - 1] ^ k;
      }
      return new String(bytes, "");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  public AppManagerAdapter(ArrayList<AppInfo> _arr) {
    super(_arr);
  }
}
