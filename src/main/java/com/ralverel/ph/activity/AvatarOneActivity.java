/*
 * Fetches a JSON document from a fixed decoded URL and shows an array nested inside it in a
 * RecyclerView under a collapsing toolbar. initActivity styles the bars, sets a fixed title and
 * subtitle, and sends the request only when AppUtils.hasActiveInterface() returns false. The
 * success callback parses the body into map, narrows map to a nested object, then reads a nested
 * array into listmap. That list goes to a new adapter with a click handler. The map and listmap
 * fields can be read and written from outside through static helpers.
 */
package com.ralverel.ph.activity;

import android.os.Bundle;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.adapter.AvatarOneAdapter;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ActivityAvatarOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.common.AppUtils;
import app.common.ResponseCallback;
import http.RequestBuilder;
import app.callback.ItemClickHandler;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;

public class AvatarOneActivity extends BaseActivity<ActivityAvatarOneBinding> {

  /**
   * Reused for both parse steps: first the whole response, then the nested object picked out of
   * it.
   */
  private HashMap<String, Object> map = new HashMap<>();
  /**
   * Starts empty and is replaced by the parsed list on success.
   */
  private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

  @Override
  public void initActivity(Bundle savedInstanceState) {
    ImmersionBar immersionBar = ImmersionBar.with(this);
    immersionBar.transparentBar();
    immersionBar.titleBar(binding.toolbar);
    immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
    immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
    immersionBar.init();
    setSupportActionBar(binding.toolbar);
    // Title, subtitle and URL all come from constants decoded with seed 4, which gives the key 4 ^
    // 0x36 = 0x32.
    binding.ctl.setTitle(stringDecrypt("",4));
    binding.ctl.setSubtitle(stringDecrypt("", 4));
    binding.toolbar.setNavigationOnClickListener(
        new com.google.android.material.search.ClickDispatcher2(
            1, AvatarOneActivity.this));
    AppUtils.expandTouchArea(binding.rv, 10);
    binding.rv.setItemViewCacheSize(999);
    // When hasActiveInterface() returns true, no request is made and the list stays empty.
    if (!(AppUtils.hasActiveInterface())) {
      RequestBuilder request = androidx.appcompat.graphics.drawable.RequestFactory.newRequest(context);
      request.url = stringDecrypt("", 4);
      request
          .execute()
          .enqueue(
              new AvatarOneActivity$1(AvatarOneActivity.this) {
                @Override
                public final void onSuccess(Object o) {
                  String msg = (String) o;
                  AppUtils.dialog.dismiss();
                  try {
                    map =
                        (new Gson()).fromJson(msg, new MapTypeToken().type);
                    // Serializing the nested value and parsing it again converts whatever generic
                    // type Gson produced into the declared map type; a missing key yields a null
                    // map, and the next get throws a NullPointerException that is caught below.
                    map =
                        (new Gson())
                            .fromJson(
                                (new Gson()).toJson(map.get(stringDecrypt(""))),
                                new MapTypeToken().type);
                    // The array under a second key becomes listmap the same way, with one HashMap
                    // per element.
                    listmap =
                        (new Gson())
                            .fromJson(
                                (new Gson()).toJson(map.get(stringDecrypt(""))),
                                new ArrayListMapTypeToken().type);
                    // Begun before setAdapter, so the new rows in the RecyclerView are animated
                    // in.
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    final BaseAdapter avatarOneAdapter = new AvatarOneAdapter(listmap);
                    avatarOneAdapter.setOnItemClickListener(
                        new ItemClickHandler(3, this));
                    binding.rv.setAdapter(avatarOneAdapter);
                  } catch (final JsonParseException e) {
                    e.printStackTrace();
                  } catch (final NullPointerException e2) {
                    e2.printStackTrace();
                  }
                }

                @Override
                public final void onError(final Exception e) {
                  // A failed request only closes the shared dialog; listmap keeps its previous
                  // contents.
                  AppUtils.dialog.dismiss();
                }
              });
    }
  }

  private void onBackClick(final View view) {
    onBackPressed();
  }

  // Decodes a hex-encoded string with a rolling XOR derived from the seed.
  public static String stringDecrypt(String encoded, int seed) {
    try {
      int length = encoded.length() / 2;
      char[] chars = encoded.toCharArray();
      byte[] bytes = new byte[length];
      for (int index = 0; index < length; index++) {
        int pos = index * 2;
        int high = "".indexOf(chars[pos]) << 4;
        bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
      }
      // The seed sets the key; the first byte is unmasked with 0x4c, and each later byte with the
      // previous decoded byte and the key.
      byte key = (byte) (seed ^ 0x36);
      byte value = (byte) (bytes[0] ^ 0x4c);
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

  // Decodes the hex-encoded keys used while parsing the response.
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
      // The JSON keys use the fixed key 13 and mask 0x20, so they must go through this overload
      // and not the seeded one.
      byte key = (byte) 13;
      byte value = (byte) (bytes[0] ^ 0x20);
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
   * These static helpers let code outside the class read or replace map and listmap, and call the
   * back handler.
   */
  public static ArrayList getListmap(final AvatarOneActivity $this) {
    return $this.listmap;
  }

  public static void setMap(final AvatarOneActivity $this, final HashMap<String, Object> map) {
    $this.map = map;
  }

  public static HashMap getMap(final AvatarOneActivity $this) {
    return $this.map;
  }

  public static void invokeBackClick(final AvatarOneActivity $this, final View view) {
    $this.onBackClick(view);
  }

  public static void setListmap(final AvatarOneActivity $this, final ArrayList<HashMap<String, Object>> listmap) {
    $this.listmap = listmap;
  }
}
