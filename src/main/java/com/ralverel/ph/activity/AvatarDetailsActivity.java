/*
 * Fetches a page from a URL passed in the launching intent, cuts entries out of the response text
 * by marker strings, and lists them in a RecyclerView under a collapsing toolbar. initActivity
 * styles the bars and toolbar, then enqueues the request. The success callback fills list, turns
 * each entry into its own map and appends it to listmap, and hands listmap to a new adapter along
 * with a click dispatcher. The title and subtitle are then replaced with text cut from the same
 * response. The three fields can be read and written from outside through static helpers, and the
 * two stringDecrypt overloads supply every key and marker literal.
 */
package com.ralverel.ph.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.adapter.AvatarDetailsAdapter;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ActivityAvatarDetailsBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import app.common.AppUtils;
import app.common.ResponseCallback;
import http.RequestBuilder;
import app.callback2.CallbackDispatcher2;
import navigation.NavigationClickListener;

public class AvatarDetailsActivity extends BaseActivity<ActivityAvatarDetailsBinding> {

  /**
   * Holds the map most recently built in the parsing loop; it is replaced, not cleared, for each
   * entry.
   */
  private HashMap<String, Object> map = new HashMap<>();
  /**
   * Rows handed to the adapter; entries are appended on each successful response and never removed
   * in this class.
   */
  private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
  /**
   * Raw entry strings split from the response; replaced as a whole on success.
   */
  private ArrayList<String> list = new ArrayList<>();

  @Override
  public void initActivity(Bundle savedInstanceState) {
    ImmersionBar immersionBar = ImmersionBar.with(this);
    immersionBar.transparentBar();
    immersionBar.titleBar(binding.toolbar);
    // Dark status and navigation icons are used unless uiMode is exactly 33 (night-yes combined
    // with normal type), so light icons appear only in that mode.
    immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
    immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
    immersionBar.init();
    setSupportActionBar(binding.toolbar);
    // The title first shows the same intent extra that is used below as the request URL, until the
    // response supplies the real title.
    binding.ctl.setTitle(getIntent().getStringExtra(stringDecrypt("",43)));
    binding.ctl.setSubtitle("");
    binding.toolbar.setNavigationOnClickListener(
        new NavigationClickListener(
            2,
            AvatarDetailsActivity.this));
    AppUtils.expandTouchArea(binding.rv, 10);
    // Keeps up to 999 off-screen item views cached, so scrolling back reuses bound views instead
    // of rebinding them.
    binding.rv.setItemViewCacheSize(999);
    RequestBuilder request = androidx.appcompat.graphics.drawable.RequestFactory.newRequest(context);
    // Reads the same extra key as the initial title; if the extra is absent, getStringExtra
    // returns null and url is null.
    request.url = getIntent().getStringExtra(stringDecrypt("",43));
    request
        .execute()
        .enqueue(
            new AvatarDetailsActivity$1(AvatarDetailsActivity.this) {
              // The response arrives as an Object and is cast to String outside the try, so only
              // the parsing steps below are guarded.
              @Override
              @SuppressLint("SimpleDateFormat")
              public final void onSuccess(Object o) {
                String msg = (String) o;
                // The shared dialog is dismissed before parsing starts, so it closes even if
                // parsing fails below.
                AppUtils.dialog.dismiss();
                try {
                  // Takes the text between two markers of the whole response and splits it on a
                  // separator; for example, a section holding three separated entries yields a
                  // list of size three.
                  list =
                      new ArrayList<>(
                          Arrays.asList(
                              AppUtils.substringBetween(
                                      msg,
                                      stringDecrypt(""),
                                      stringDecrypt(""))
                                  .split(stringDecrypt(""))));

                  int index = 0;
                  for (; index < list.size(); ) {
                    // A fresh map is needed for each entry because listmap stores references;
                    // reusing one map would make every row show the last entry.
                    map = new HashMap<>();
                    // Each row has a single key whose value is a fixed prefix joined to the text
                    // cut between two markers inside that entry.
                    map.put(
                        stringDecrypt(""),
                        stringDecrypt("")
                            .concat(
                                AppUtils.substringBetween(
                                    list.get(index),
                                    stringDecrypt(""),
                                    stringDecrypt(""))));
                    listmap.add(map);
                    index += 1;
                  }
                  final BaseAdapter avatarDetailsAdapter = new AvatarDetailsAdapter(listmap);

                  // Inside the anonymous callback, this refers to the callback itself, so the
                  // dispatcher receives the callback instance and not the activity.
                  avatarDetailsAdapter.setOnItemClickListener(
                      new CallbackDispatcher2(
                          6, this));
                  // Started before the subtitle, title and adapter change, so those changes under
                  // the root view are captured and animated.
                  TransitionManager.beginDelayedTransition(
                      binding.getRoot(), new AutoTransition());
                  binding.ctl.setSubtitle(
                      AppUtils.substringBetween(
                          msg,
                          stringDecrypt(""),
                          stringDecrypt("")));
                  binding.ctl.setTitle(
                      AppUtils.substringBetween(
                          msg,
                          stringDecrypt(""),
                          stringDecrypt("")));
                  binding.rv.setAdapter(avatarDetailsAdapter);

                } catch (final Exception e) {
                  e.printStackTrace();
                }
              }

              @Override
              public final void onError(final Exception e) {
                // On a failed request only the dialog is closed; the list stays empty and the
                // title keeps the intent value.
                AppUtils.dialog.dismiss();
              }
            });
  }

  /**
   * Goes back as if the system back button were pressed; code outside the class reaches it through
   * invokeBackClick.
   */
  private void onBackClick(final View view) {
    onBackPressed();
  }

  // Decodes a hex-encoded string with a rolling XOR derived from the seed.
  public static String stringDecrypt(String encoded, int seed) {
    try {
      // Every two characters form one byte, so an odd trailing character is ignored.
      int length = encoded.length() / 2;
      char[] chars = encoded.toCharArray();
      byte[] bytes = new byte[length];
      for (int index = 0; index < length; index++) {
        int pos = index * 2;
        // The first character of each pair gives the high four bits and the second the low four,
        // each taken as its position in the lookup alphabet.
        int high = "".indexOf(chars[pos]) << 4;
        bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
      }
      // With seed 43 the key is 43 ^ 0x64 = 0x4F.
      byte key = (byte) (seed ^ 0x64);
      byte value = (byte) (bytes[0] ^ 0x5d);
      bytes[0] = value;
      // Each byte is XORed with the previous decoded byte and the key, so every output byte
      // depends on all the bytes before it.
      for (int index = 1; index < length; index++) {
        value = (byte) (value ^ bytes[index] ^ key);
        bytes[index] = value;
      }
      return new String(bytes, "");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  // Decodes the hex-encoded strings used while parsing the response.
  static String stringDecrypt(String encoded) {
    try {
      int length = encoded.length() / 2;
      char[] chars = encoded.toCharArray();
      byte[] bytes = new byte[length];
      for (int index = 0; index < length; index++) {
        int pos = index * 2;
        int high = "".indexOf(chars[pos]) << 4;
        bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
      }
      // The fixed key 22 and first-byte mask 0x5c differ from the seeded overload, so each string
      // must be decoded by the overload it was encoded for.
      byte key = (byte) 22;
      byte value = (byte) (bytes[0] ^ 0x5c);
      bytes[0] = value;
      for (int index = 1; index < length; index++) {
        value = (byte) (value ^ bytes[index] ^ key);
        bytes[index] = value;
      }
      return new String(bytes, "");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  /**
   * These static helpers give code outside the class read and write access to the private fields,
   * and a way to call the back handler.
   */
  public static ArrayList getList(final AvatarDetailsActivity $this) {
    return $this.list;
  }

  public static void setList(final AvatarDetailsActivity $this, final ArrayList<String> list) {
    $this.list = list;
  }

  public static ArrayList getListmap(final AvatarDetailsActivity $this) {
    return $this.listmap;
  }

  public static void invokeBackClick(final AvatarDetailsActivity $this, final View view) {
    $this.onBackClick(view);
  }

  public static HashMap getMap(final AvatarDetailsActivity $this) {
    return $this.map;
  }

  public static void setMap(final AvatarDetailsActivity $this, final HashMap<String, Object> map) {
    $this.map = map;
  }
}
