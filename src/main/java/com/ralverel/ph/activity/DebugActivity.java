/*
 * Shows a debug screen with a collapsing toolbar, a text view filled from an intent extra, and a
 * floating button whose bottom margin follows the system inset. Listener objects built in
 * initActivity get this activity and reach its private handlers through the static dispatch
 * methods at the end. The title, subtitle, extra key and link target all come from stringDecrypt.
 */
package com.ralverel.ph.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import app.callback2.UiCallbacks;
import app.common.AppUtils;
import listener.ToolClickRouter;

import com.google.android.material.internal.ViewUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityDebugBinding;

public class DebugActivity extends BaseActivity<ActivityDebugBinding> {

  @Override
  @SuppressLint("RestrictedApi")
  public void initActivity(Bundle savedInstanceState) {
    // 初始化状态栏
    ImmersionBar immersionBar = ImmersionBar.with(this);
    immersionBar.transparentBar();
    immersionBar.titleBar(binding.toolbar);
    // Dark status-bar text, and dark navigation icons on the next line, are requested whenever the
    // whole uiMode value differs from 33. Any other combination of mode bits also counts as
    // different.
    immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
    immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
    immersionBar.init();

    // 设置标题
    setSupportActionBar(binding.toolbar);
    binding.ctl.setTitle(stringDecrypt("", 71));
    binding.ctl.setSubtitle(stringDecrypt("", 71));
    binding.toolbar.setNavigationOnClickListener(new ToolClickRouter(1,this));

    AppUtils.expandTouchArea(binding.linear, 10);

    ViewUtils.doOnApplyWindowInsets(binding.fab, new UiCallbacks(4,this));

    // getStringExtra returns null when the extra is absent, and the TextView then shows nothing.
    binding.text.setText(getIntent().getStringExtra(stringDecrypt("", 71)));


    binding.fab.setOnClickListener(new ActivityClickListener2(2,this));
  }

  /**
   * The margins are 20 dp on the left, top and right, and 20 dp plus the system bottom inset at
   * the bottom. At density 2.0 with a 48 px inset this gives 40, 40, 40 and 88 px. The insets are
   * returned unchanged, so they are not consumed.
   */
  private WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
    ((CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams()).setMargins(
        (int) ViewUtils.dpToPx(context, 20),
        (int) ViewUtils.dpToPx(context, 20),
        (int) ViewUtils.dpToPx(context, 20),
        insets.getSystemWindowInsetBottom()+ (int) ViewUtils.dpToPx(context, 20));
    return insets;
  }

  private void onBackClick(View view) {
    onBackPressed();
  }

  /**
   * The action is one decoded string and the URI joins three more in order.
   */
  private void openLink(View view) {
    startActivity(new Intent(stringDecrypt("",71),
        Uri.parse(stringDecrypt("",71)
            .concat(stringDecrypt("",71).concat(stringDecrypt("",71))))));
  }
  /**
   * Each pair of characters becomes one byte, with a character's index in a lookup alphabet giving
   * the high and then the low 4 bits. A trailing odd character is ignored. The first byte is XORed
   * with 33, and each later byte with the already decoded byte before it and with key ^ 111 (40
   * for key 71). Any exception, including str shorter than two characters failing at bytes[0], is
   * printed and yields "".
   */
  public static String stringDecrypt(String str, int key) {
    try {
      int len = str.length() / 2;
      char[] chars = str.toCharArray();
      byte[] bytes = new byte[len];
      for (int i = 0; i < len; i++) {
        int pos = i * 2;
        bytes[i] = (byte) (("".indexOf(chars[pos]) << 4) | "".indexOf(chars[pos + 1]));
      }
      byte keyByte = (byte) (key ^ 111);
      bytes[0] = (byte) (bytes[0] ^ 33);
      for (int i2 = 1; i2 < len; i2++) {
        bytes[i2] = (byte) (bytes[i2] ^ bytes[i2 - 1] ^ keyByte);
      }
      return new String(bytes, "");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  // Entry points used by the shared listener classes.
  public static void dispatchOpenLink(DebugActivity activity, View view) {
    activity.openLink(view);
  }

  public static WindowInsetsCompat dispatchApplyInsets(DebugActivity activity, View view, WindowInsetsCompat insets,
      ViewUtils.RelativePadding initialPadding) {
    return activity.applyInsets(view, insets, initialPadding);
  }

  public static void dispatchBackClick(DebugActivity activity, View view) {
    activity.onBackClick(view);
  }
}
