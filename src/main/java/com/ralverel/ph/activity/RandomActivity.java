/*
 * Lets the user set a minimum, a maximum and a count on a slider, then fills a two-column grid
 * with that many random integers from the inclusive range; tapping one copies it to the clipboard.
 * generateNumbers validates the two fields, rebuilds the shared listmap and attaches a fresh
 * adapter, while resetInputs empties the fields and that same list. Text watchers set up in
 * initActivity clear a field's error as soon as the user edits it.
 */
package com.ralverel.ph.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.ralverel.ph.adapter.AbbreviationAdapter;
import com.ralverel.ph.adapter.IptvAdapter;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityRandomBinding;

import app.common.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class RandomActivity extends BaseActivity<ActivityRandomBinding> {

  /**
   * Scratch map: generateNumbers clears it, then reassigns a new map for each number, so after a
   * run it refers to the last row added.
   */
  private HashMap<String, Object> map = new HashMap<>();
  /**
   * Backing list for whichever adapter is on the grid; it is final and cleared in place, so
   * resetting or regenerating also changes what the current adapter holds.
   */
  private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

  public void resetInputs(View view) {
    androidx.constraintlayout.core.AutoTransitions.begin(binding.getRoot());
    binding.textInputEditText1.setText("");
    binding.textInputEditText2.setText("");
    listmap.clear();
    // An adapter over the now-empty list leaves the grid with no rows.
    binding.rv.setAdapter(new IptvAdapter(listmap));
  }

  private void navigateBack(View view) {
    onBackPressed();
  }

  /**
   * Slider label formatter that truncates toward zero, so 7.9f shows as 7 and -2.5f as -2.
   */
  private static String formatFloatAsInt(float number) {
    int intValue = (int) number;
    String stringValue = String.valueOf(intValue);
    return stringValue;
  }

  // 处理列表项点击事件
  private void copyItemToClipboard(View view, View itemView, HashMap item, int position) {
    // Copies the row's number, read under the same decoded key generateNumbers used to build each
    // row, as plain text and confirms with a toast.
    ClipboardManager cmb = (ClipboardManager) view.getContext().getSystemService(stringDecrypt("", 124));
    cmb.setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 124), (CharSequence) item.get(stringDecrypt("", 124))));
    Toast.makeText(context, stringDecrypt("", 124), Toast.LENGTH_SHORT).show();
  }

  /**
   * Checks stop at the first failure: empty minimum, empty maximum, then minimum above maximum,
   * which flags the maximum field. Comparing as doubles makes 2 and 10 compare by value, not as
   * text.
   */
  public void generateNumbers(View view) {
  if (TextUtils.isEmpty(binding.textInputEditText1.getText())) {
    binding.textInputLayout1.setError(stringDecrypt("", 124));
    binding.textInputLayout1.setErrorEnabled(true);
  } else if (TextUtils.isEmpty(binding.textInputEditText2.getText())) {
    binding.textInputLayout2.setError(stringDecrypt("", 124));
    binding.textInputLayout2.setErrorEnabled(true);
  } else if (Double.parseDouble(String.valueOf(binding.textInputEditText1.getText()))
      > Double.parseDouble(String.valueOf(binding.textInputEditText2.getText()))) {
    binding.textInputLayout2.setError(stringDecrypt("", 124));
    binding.textInputLayout2.setErrorEnabled(true);
  } else {
    try {
      map.clear();
      listmap.clear();
      // The slider value is a float; the cast truncates, so 5.0 sizes the array for five numbers.
      int count = (int) binding.seekbar1.getValue(); // 将float转换为int
      String[] numbers = new String[count];
      for (int i = 0; i < (int) binding.seekbar1.getValue(); i++) {
        // Integer parsing rejects decimals such as 3.5 that passed the double check; the catch
        // then leaves listmap cleared without attaching a new adapter.
        int tomax = Integer.parseInt(
            String.valueOf(binding.textInputEditText2.getText()));
        int fromMin = Integer.parseInt(
            String.valueOf(binding.textInputEditText1.getText()));

        // 生成指定范围内的整数随机数
        int range = tomax - fromMin + 1;
        // The +1 makes the maximum reachable: min 3, max 7 gives range 5, nextInt(5) returns 0 to
        // 4, so results run 3 to 7.
        int randomNumber = fromMin + new Random().nextInt(range);
        numbers[i] = String.valueOf(randomNumber);
      }
      for (String url : numbers) {
        // A fresh map per row is needed; reusing one instance would make every row show the last
        // number.
        map = new HashMap<>();
        map.put(stringDecrypt("", 124), url);
        listmap.add(map);
      }
      TransitionManager.beginDelayedTransition(
          binding.getRoot(), new AutoTransition());
      binding.rv.setVisibility(View.VISIBLE);
      binding
          .rv.setLayoutManager(
              new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
      AbbreviationAdapter mAdapter = new AbbreviationAdapter(listmap);
      // The button's view supplies the context used for the clipboard service.
      mAdapter.setOnItemClickListener(
          (itemView, item, position) -> copyItemToClipboard(view, itemView, item, position));
      binding.rv.setAdapter(mAdapter);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
  }
}

  // Decodes a hex string and undoes the chained XOR encoding.
  public static String stringDecrypt(String data, int key) {
    // Each pair of characters becomes one byte, their positions in a lookup alphabet giving the
    // high and low nibble; an odd trailing character is ignored. The first byte is XORed with
    // 0x1d, each later byte with the previous decoded byte and key ^ 0x1d. For key 124 the mask is
    // 0x61, so raw 0x20, 0x41 decode to 0x3d, then 0x3d ^ 0x41 ^ 0x61 = 0x1d. Any exception is
    // printed and yields an empty string.
    try {
      int length = data.length() / 2;
      char[] chars = data.toCharArray();
      byte[] bytes = new byte[length];
      for (int index = 0; index < length; index++) {
        int pos = index * 2;
        int high = "".indexOf(chars[pos]) << 4;
        bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
      }
      byte mask = (byte) (key ^ 0x1d);
      byte current = (byte) (bytes[0] ^ 0x1d);
      bytes[0] = current;
      for (int index = 1; index < length; index++) {
        current = (byte) (current ^ bytes[index] ^ mask);
        bytes[index] = current;
      }
      return new String(bytes, "");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  @Override
  public void initActivity(Bundle savedInstanceState) {
    com.gyf.immersionbar.ImmersionBar.with(this)
        .transparentBar()
        .titleBar(binding.toolbar)
        .statusBarDarkFont(!(getResources().getConfiguration().uiMode == 33))
        .navigationBarDarkIcon(!(getResources().getConfiguration().uiMode == 33))
        .init();
    setSupportActionBar(binding.toolbar);
    binding.ctl.setTitle(stringDecrypt("", 124));
    binding.ctl.setSubtitle(stringDecrypt("", 124));
    binding.toolbar.setNavigationOnClickListener(this::navigateBack);

    AppUtils.expandTouchArea(binding.linear, 10);

    // Keeps up to 9999 off-screen row views cached instead of recycling them.
    binding.rv.setItemViewCacheSize(9999);

    binding.seekbar1.setLabelFormatter(RandomActivity::formatFloatAsInt);
    // Editing either field hides the error generateNumbers may have set on its layout.
    binding.textInputEditText1.addTextChangedListener(
        new TextWatcher() {

          @Override
          public final void beforeTextChanged(
              CharSequence charSequence, int i, int i2, int i3) {}

          @Override
          public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            binding.textInputLayout1.setErrorEnabled(false);
          }

          @Override
          public final void afterTextChanged(Editable editable) {}
        });

    binding.textInputEditText2.addTextChangedListener(
        new TextWatcher() {

          @Override
          public final void beforeTextChanged(
              CharSequence charSequence, int i, int i2, int i3) {}

          @Override
          public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            binding.textInputLayout2.setErrorEnabled(false);
          }

          @Override
          public final void afterTextChanged(Editable editable) {}
        });

    binding.button1.setOnClickListener(this::resetInputs);

    binding.button2.setOnClickListener(this::generateNumbers);
  }
}
