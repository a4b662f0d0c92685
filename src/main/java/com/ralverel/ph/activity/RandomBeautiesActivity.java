/*
 * Plays one video whose address comes from a remote JSON reply and lets the user fetch another or
 * download the current one. initActivity sets up an ExoPlayer-backed player with a standard
 * controller and its components, then calls getVideo, whose callback parses the reply, keeps the
 * address in url and starts playback. onDownloadClick hands that same url to the Aria downloader
 * and offers a snackbar action that opens DownloadActivity. Lifecycle overrides pause, resume and
 * release the player, and back leaves full screen before closing.
 */
package com.ralverel.ph.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityRandomBeautiesBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import com.google.gson.JsonParseException;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.util.PlayerUtils;

import app.common.AppUtils;
import app.common.ResponseCallback;
import app.common.StoragePaths;
import http.RequestBuilder;
import theme.ThemeColors;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;

public class RandomBeautiesActivity extends BaseActivity<ActivityRandomBeautiesBinding> {

  /**
   * Address of the video last loaded by getVideo, shared with onDownloadClick; it is only set
   * after a successful reply.
   */
  private String url;
  private StandardVideoController controller;

  public void getVideo() {
    // No request is made while AppUtils reports an active interface; otherwise current playback is
    // released before the new address arrives.
    if (!AppUtils.hasActiveInterface()) {
      binding.videoview.release();
      RequestBuilder request = androidx.appcompat.graphics.drawable.RequestFactory.newRequest(context);
      request.url = stringDecrypt("", 8);
      request.build()
          .execute(
              new ResponseCallback(2) {
                @Override
                public final void onSuccess(Object o) {
                  String data = (String) o;
                  // Both the success and error paths dismiss the shared AppUtils dialog.
                  AppUtils.dialog.dismiss();
                  try {
                    // The reply is read as a flat map; a missing field becomes the text null
                    // through String.valueOf, while a null map throws the NullPointerException
                    // caught below.
                    HashMap map =
                        new com.google.gson.Gson()
                            .fromJson(
                                data,
                                new ObjectMapTypeToken2()
                                    .type);
                    // Stored before playback so the download button uses the address now playing.
                    url = String.valueOf(map.get(urlKey()));
                    binding.videoview.setUrl(String.valueOf(map.get(urlKey())));
                    binding.videoview.start();
                  } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                  }
                }

                // Decodes the map key under which the response holds the video address.
                private String urlKey() {
                  // Same scheme as stringDecrypt but on a fixed eight-character input giving four
                  // bytes, with the first byte XORed by 0x4a and the chain mask fixed at 17.
                  try {
                    char[] chars = "".toCharArray();
                    byte[] bytes = new byte[4];
                    for (int index = 0; index < 4; index++) {
                      int pos = index * 2;
                      int high = "".indexOf(chars[pos]) << 4;
                      bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    byte mask = (byte) 17;
                    byte current = (byte) (bytes[0] ^ 0x4a);
                    bytes[0] = current;
                    for (int index = 1; index < 4; index++) {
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
                public final void onError(Exception exception) {
                  AppUtils.dialog.dismiss();
                }
              });
    }
  }

  public void onCloseClick(View view) {
    finish();
  }

  private void onDownloadClick(View view) {
    // Queues a download of url, skipping Aria's permission check and its check for a path already
    // in use; the file path joins the external storage root, a string resource and the current
    // time formatted by a decoded pattern.
    Aria.download(context)
        .load(url) // 获取地址
        .ignoreCheckPermissions()
        .ignoreFilePathOccupy()
        .setExtendField(stringDecrypt("", 8))
        .setFilePath(StoragePaths.getExternalStoragePath() + stringDecrypt("", 8)
                + getString(2131820599)
                + stringDecrypt("", 8)
                + new SimpleDateFormat(stringDecrypt("", 8))
                    .format(new Date())
                + stringDecrypt("", 8))
        .create();
    // A duration of 0 equals Snackbar.LENGTH_LONG; anchoring to the bottom bar keeps the snackbar
    // above it.
    Snackbar snackbar = Snackbar.make(binding.getRoot(), stringDecrypt("", 8), 0);
    snackbar.setAnchorView(binding.bottom);
    snackbar.setAction(
        stringDecrypt("", 8),
        this::openDownloadPage);
    snackbar.show();
  }

  private void openDownloadPage(View view) {
    // The tapped action view is shared with DownloadActivity under a decoded transition name,
    // which the target must use for the animation to match.
    final ActivityOptions activityOptions =
        ActivityOptions.makeSceneTransitionAnimation(
            (Activity) context, view, stringDecrypt("", 8));
    final Intent intent = new Intent(context, DownloadActivity.class);
    startActivity(intent, activityOptions.toBundle());
  }

  // Decodes a hex string and undoes the chained XOR encoding.
  public static String stringDecrypt(String data, int key) {
    // Two characters form one byte through their positions in a lookup alphabet; the first byte is
    // XORed with 0x79 and each later one with the previous decoded byte and key ^ 0x6d, which is
    // 0x65 for key 8. Failures print and return an empty string.
    try {
      int length = data.length() / 2;
      char[] chars = data.toCharArray();
      byte[] bytes = new byte[length];
      for (int index = 0; index < length; index++) {
        int pos = index * 2;
        int high = "".indexOf(chars[pos]) << 4;
        bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
      }
      byte mask = (byte) (key ^ 0x6d);
      byte current = (byte) (bytes[0] ^ 0x79);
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
  @SuppressLint({"ResourceAsColor", "SimpleDateFormat"})
  public void initActivity(Bundle savedInstanceState) {
    com.gyf.immersionbar.ImmersionBar.with(this)
        .transparentBar()
        .titleBar(binding.toolbar)
        .statusBarDarkFont(!(getResources().getConfiguration().uiMode == 33))
        .navigationBarDarkIcon(!(getResources().getConfiguration().uiMode == 33))
        .init();
    binding.toolbar.setTitle(stringDecrypt("", 8));
    binding.toolbar.setSubtitle(stringDecrypt("", 8));
    setSupportActionBar(binding.toolbar);
    ActionBar supportActionBar = getSupportActionBar();
    // Fails with a NullPointerException if the theme supplies no action bar, before the up button
    // is enabled.
    Objects.requireNonNull(supportActionBar);
    supportActionBar.setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
    binding.toolbar.setNavigationOnClickListener(this::onCloseClick);
    Context context = this.context;
    // Paints the bottom bar with a rounded background in the theme's colorBackground.
    AppUtils.setRoundedBackground(
        context,
        binding.bottom,
        ThemeColors.getColor(
            context, android.R.attr.colorBackground, 2131034801),
        3,
        0,
        0);
    AppUtils.expandTouchArea(binding.bottom, 10);
    // Set before getVideo so the first video already plays through ExoPlayer.
    binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
    controller = new StandardVideoController(this);
    controller.addControlComponent(
        new CompleteView(
            this));
    controller.addControlComponent(
        new ErrorView(
            this));
    controller.addControlComponent(
        new PrepareView(
            this));
    controller.addControlComponent(
        new TitleView(this));
    controller.addControlComponent(
        new VodControlView(
            this));
    controller.addControlComponent(
        new GestureView(
            this));
    binding.videoview.setVideoController(controller);
    // Loads a first video at once; button1 fetches a new one on each tap.
    getVideo();
    binding.button1.setOnClickListener(
        view -> getVideo());
    binding.button2.setOnClickListener(
        this::onDownloadClick);
  }

  @SuppressLint("SourceLockedOrientationActivity")
  @Override
  public void onBackPressed() {
    // In full screen, back forces portrait and leaves full screen instead of closing; otherwise
    // the activity finishes, running any shared-element return transition.
    if (!binding.videoview.isFullScreen()) {
      supportFinishAfterTransition();
    } else {
      Activity activity =
          PlayerUtils.scanForActivity(context);
      if (activity != null && binding.videoview.isFullScreen()) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding.videoview.stopFullScreen();
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Releasing the player on destroy frees it along with the activity.
    binding.videoview.release();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pausing here and resuming below tie playback to whether the activity is in the foreground.
    binding.videoview.pause();
  }

  @Override
  public void onResume() {
    super.onResume();
    binding.videoview.resume();
  }
}
