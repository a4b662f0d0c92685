/*
 * Takes a title typed or pasted by the user and sends it, with the currently chosen parsing API,
 * through a shared VideoParseRequest. The returned video URL plays in an embedded player made of a
 * StandardVideoController and its control components. The API list and the movie list come from
 * static lists on FirstActivity, and the options menu switches between API entries by storing both
 * the API string and its index. Two right-side drawers, opened from buttons on the
 * ParseControlView, change playback speed and screen scale type. Each drawer records its choice in
 * an activity field so a reopened drawer can highlight it. The player pauses, resumes and is
 * released with the activity, and Back leaves fullscreen before finishing.
 */
package com.ralverel.ph.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.ParseUrlBuilder;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.ralverel.ph.R;
import com.ralverel.ph.adapter.VideoParseAdapter;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ActivityVideoParsseBinding;
import com.ralverel.ph.widget.ParseControlView;

import java.util.ArrayList;
import java.util.HashMap;

import component.BatteryControlView;
import media.VideoItem;
import parser.VideoParseRequest;
import enums.PopupPosition;
import app.common.AppUtils;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class VideoParseActivity extends BaseActivity<ActivityVideoParsseBinding> {
	/**
	 * API string passed to getVideoUrl. initActivity sets it from the first movies_api entry and
	 * the options dialog replaces it; it stays null if movies_api is empty, because the
	 * IndexOutOfBoundsException is caught.
	 */
	private String api;
	private StandardVideoController controller;
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	/**
	 * Index of the API chosen in the options dialog; it preselects that row the next time the
	 * dialog opens, so it must change together with api.
	 */
	private int position = 0;
	/**
	 * Label of the current speed choice, written by the speed drawer's row clicks and compared in
	 * its onCreate; it lives in the activity so it outlives each drawer instance.
	 */
	private String speed = stringDecrypt("", 35);
	/**
	 * Plays the same role as speed, for the scale drawer.
	 */
	private String proportion = stringDecrypt("", 35);
	
	/**
	 * Starts a parse for one title against one API; the previous playback is released first so
	 * nothing keeps playing while the new request runs.
	 */
	private void getVideoUrl(String videoApi, String title) {
		AppUtils.showLoadingDialog(context);
		binding.videoview.release();
		Toast.makeText(context, stringDecrypt("", 35), Toast.LENGTH_SHORT).show();
		Activity activity = (Activity) context;
		// VideoParseRequest.instance is a static shared slot: it is created once from this
		// activity and reused while it stays non-null, so every call must reconfigure it fully.
		if (VideoParseRequest.instance == null) {
			VideoParseRequest.instance = new VideoParseRequest(activity);
		}
		VideoParseRequest request = VideoParseRequest.instance;
		// Both timeouts are set on every call because the shared instance keeps whatever the last
		// caller set; the connect allowance is over three times the read allowance.
		request.connectTimeout = 50000L;
		request.readTimeout = 15000L;
		// userAgent is a static field, so it applies to the whole class and not just this request;
		// it comes from the device's default WebView user agent.
		VideoParseRequest.userAgent = WebSettings.getDefaultUserAgent(context);
		request.listener = new VideoParseRequest.ParseCallback() {
			@Override
			public void onParseSuccess(VideoItem item) {
				// The loading dialog opened at the start of getVideoUrl is held in AppUtils.dialog
				// and is dismissed on both success and failure.
				AppUtils.dialog.dismiss();
				// The delayed transition starts before the result layout becomes visible, so the
				// visibility change is animated.
				TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
				binding.layout.setVisibility(View.VISIBLE);
				Toast.makeText(context, decryptMessage(""), Toast.LENGTH_SHORT).show();
				binding.videoview.setUrl(item.getUrl());
				binding.videoview.start();
				// The copy and browse buttons are rebound on each success and capture this item's
				// URL, so they act on the latest parsed video.
				binding.button1.setOnClickListener(v -> AppUtils.copy(item.getUrl(), context));
				binding.button2.setOnClickListener(v -> AppUtils.browse(item.getUrl(), context));
			}

			@Override
			public void onParseFailed() {
				AppUtils.dialog.dismiss();
				Toast.makeText(context, decryptMessage(""), Toast.LENGTH_SHORT).show();
			}

			// Decodes a hex string with a chained XOR key
			public static String decryptMessage(String encryptedText) {
				// Each pair of characters becomes one byte: the first character's index in the
				// alphabet string gives the high nibble and the second's the low nibble. The first
				// byte is then XORed with a fixed constant, and each later byte with the already
				// decoded byte before it and with k, so every byte depends on the whole prefix.
				// Any exception is printed and an empty string is returned.
				try {
					int len = encryptedText.length() / 2;
					char[] chars = encryptedText.toCharArray();
					byte[] bytes = new byte[len];
					for (int i = 0; i < len; i++) {
						int pos = i * 2;
						bytes[i] = (byte) ("".indexOf(chars[pos]) << 4 | "".indexOf(chars[pos + 1]));
					}
					// This decoder has no key parameter, so k is fixed here rather than derived
					// from an argument.
					byte k = (byte) 5;
					bytes[0] = (byte) (bytes[0] ^ 0x21);
					for (int i = 1; i < len; i++) {
						bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ k);
					}
					return new String(bytes, "");
				} catch (Exception e) {
					e.printStackTrace();
					return "";
				}
			}
		};
		request.loadingStyle = new com.bumptech.glide.manager.LoadingStyle();
		// The title is encoded with Uri.encode before it is combined with the API string, so
		// spaces and reserved characters in the search text stay inside one URL component.
		request.url = ParseUrlBuilder.build(videoApi, Uri.encode(title));
		request.execute();
	}

	/**
	 * Builds a new CustomDrawerPopupView on each call, so its initial highlight comes from the
	 * speed field and not from an earlier drawer.
	 */
	public void showSpeedDrawer(View view) {
		// Drawer sliding in from the right
		PopupInfo popupInfo = new PopupInfo();
		popupInfo.popupPosition = PopupPosition.Right;
		popupInfo.hasStatusBar = true;
		popupInfo.hasNavigationBar = true;
		BasePopupView popupView = new CustomDrawerPopupView(context);
		popupView.popupInfo = popupInfo;
		popupView.show();
	}

	/**
	 * Works like showSpeedDrawer but opens the scale drawer, which reads and writes proportion.
	 */
	private void showScaleDrawer(View view) {
		// Drawer sliding in from the right
		PopupInfo popupInfo = new PopupInfo();
		popupInfo.popupPosition = PopupPosition.Right;
		popupInfo.hasStatusBar = true;
		popupInfo.hasNavigationBar = true;
		BasePopupView popupView = new CustomDrawerPopupView1(context);
		popupView.popupInfo = popupInfo;
		popupView.show();
	}

	/**
	 * The toolbar's navigation button goes through the same path as the system Back key, so
	 * fullscreen is left before the activity finishes.
	 */
	public void onBackClick(View view) {
		onBackPressed();
	}

	/**
	 * Handles only the IME search action and consumes it by returning true; any other action
	 * returns false so default handling runs. Empty text sets an error on the input layout instead
	 * of starting a parse, and the TextWatcher in initActivity clears that error on the next edit.
	 */
	public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
		if (i == EditorInfo.IME_ACTION_SEARCH) {
			if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
				getVideoUrl(api, String.valueOf(binding.textInputEditText.getText()));
			} else {
				binding.textInputLayout.setErrorEnabled(true);
				binding.textInputLayout.setError(stringDecrypt("", 35));
			}
			return true;
		}
		return false;
	}

	/**
	 * Replaces the field's text with the clipboard text from AppUtils; that change also fires the
	 * TextWatcher and clears a shown error.
	 */
	public void pasteFromClipboard(View view) {
		binding.textInputEditText.setText(AppUtils.getClipboardText(context));
	}

	/**
	 * Opens VideoParseBrowserActivity with one string extra read from the clicked row's map; the
	 * view and position arguments are ignored. A missing key gives null, which String.valueOf
	 * turns into the text null.
	 */
	private void onMovieItemClick(View view, HashMap<String, Object> map, int position) {
		Intent intent = new Intent(context, VideoParseBrowserActivity.class);
		intent.putExtra(stringDecrypt("", 35), String.valueOf(map.get(stringDecrypt("", 35))));
		startActivity(intent);
	}

	// Decodes a hex string with a chained XOR key
	public static String stringDecrypt(String encryptedText, int key) {
		// Uses the same scheme as decryptMessage, but the per-byte mask is key ^ 0x49 and the
		// first byte uses 0x55; with key 35 the mask is 0x23 ^ 0x49 = 0x6A. The drawer classes
		// declare their own versions with other constants, and those shadow this one inside them.
		try {
			int len = encryptedText.length() / 2;
			char[] chars = encryptedText.toCharArray();
			byte[] bytes = new byte[len];
			for (int i = 0; i < len; i++) {
				int pos = i * 2;
				bytes[i] = (byte) ("".indexOf(chars[pos]) << 4 | "".indexOf(chars[pos + 1]));
			}
			byte k = (byte) (key ^ 0x49);
			bytes[0] = (byte) (bytes[0] ^ 0x55);
			for (int i = 1; i < len; i++) {
				bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ k);
			}
			return new String(bytes, "");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * ImmersionBar settings take effect only at init(), so every setting on it is applied before
	 * that call.
	 */
	@Override
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.transparentBar();
		immersionBar.titleBar(binding.toolbar);
		// uiMode 33 is UI_MODE_NIGHT_YES combined with UI_MODE_TYPE_NORMAL, so dark icons are used
		// in every other configuration, including night mode with another UI type.
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(stringDecrypt("", 35));
		binding.ctl.setSubtitle(stringDecrypt("", 35));
		binding.toolbar.setNavigationOnClickListener(this::onBackClick);
		AppUtils.expandTouchArea(binding.linear, 0);
		binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
		controller = new StandardVideoController(this);
		controller.addControlComponent(new GestureView(this));
		controller.addControlComponent(new ErrorView(this));
		controller.addControlComponent(new BatteryControlView(this));
		controller.addControlComponent(new VodControlView(this));
		controller.addControlComponent(new TitleView(this));
		// The ParseControlView carries the two buttons that open the speed and scale drawers; it
		// is wired before being added to the controller.
		ParseControlView parseControlView = new ParseControlView(this);
		parseControlView.findViewById(R.id.center_home).setOnClickListener(this::showSpeedDrawer);
		parseControlView.findViewById(R.id.center_change_mode).setOnClickListener(this::showScaleDrawer);
		controller.addControlComponent(parseControlView);
		// The controller is attached only after all its components have been added.
		binding.videoview.setVideoController(controller);
		
		// Defaults to the first API entry; an empty list leaves api null until one is picked from
		// the menu.
		try {
			api = String.valueOf(FirstActivity.movies_api.get(0).get(stringDecrypt("", 35)));
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
		
		// Any edit hides the error that onEditorAction shows for an empty search.
		binding.textInputEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
			}

			@Override
			public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
				binding.textInputLayout.setErrorEnabled(false);
			}

			@Override
			public void afterTextChanged(Editable p1) {
			}
		});
		binding.textInputEditText.setOnEditorActionListener(this::onEditorAction);
		binding.textInputLayout.setEndIconOnClickListener(this::pasteFromClipboard);
		// The transition begins before the adapter is set, so the list's first fill is animated.
		TransitionManager.beginDelayedTransition(binding.moviesRv, new AutoTransition());
		BaseAdapter adapter = new VideoParseAdapter(FirstActivity.movies);
		adapter.setOnItemClickListener(this::onMovieItemClick);
		binding.moviesRv.setAdapter(adapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 0 is the value matched in onOptionsItemSelected; the item always shows as an
		// action icon.
		MenuItem api = menu.add(0, 0, 0, stringDecrypt("", 35));
		api.setIcon(R.drawable.switch_24px);
		api.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only id 0 is handled, and every item, handled or not, still reaches super.
		switch (item.getItemId()) {
			case 0: {
				// One label per movies_api entry, in the same order, so a checked row index is
				// also an index into movies_api.
				String[] items = new String[FirstActivity.movies_api.size()];
				for (int i = 0; i < FirstActivity.movies_api.size(); i++) {
					items[i] = String.valueOf(FirstActivity.movies_api.get(i).get(stringDecrypt("", 35)));
				}
				final AlertDialog api1 = new MaterialAlertDialogBuilder(context)
						.setPositiveButton(stringDecrypt("", 35), (dialog, which) -> {
							ListView listView = ((AlertDialog) dialog).getListView();
							int checkedItemPosition = listView.getCheckedItemPosition();
							if (checkedItemPosition != AdapterView.INVALID_POSITION) {
								api = String.valueOf(FirstActivity.movies_api.get(checkedItemPosition).get(stringDecrypt("", 35)));
								position = checkedItemPosition;
								Toast.makeText(context, stringDecrypt("", 35), Toast.LENGTH_SHORT).show();
							}
						})
						.setNegativeButton(stringDecrypt("", 35), null)
						.setSingleChoiceItems(items, position, null)
						.create();
				api1.setTitle(stringDecrypt("", 35));
				api1.show();
				break;
			}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The player is released after super so its resources do not outlive the activity.
		binding.videoview.release();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The player follows the activity's visible state: it resumes here and pauses in onPause.
		binding.videoview.resume();
	}

	@Override
	public void onPause() {
		super.onPause();
		binding.videoview.pause();
	}

	@Override
	public void onBackPressed() {
		// Outside fullscreen, Back finishes the activity with its exit transition. In fullscreen
		// it only returns to the inline player.
		if (!binding.videoview.isFullScreen()) {
			supportFinishAfterTransition();
			return;
		}

		// scanForActivity finds the Activity behind the context. The orientation is reset to
		// unspecified before fullscreen ends, so the system may rotate freely again.
		Activity activity = PlayerUtils.scanForActivity(context);
		if (activity != null && binding.videoview.isFullScreen()) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
			binding.videoview.stopFullScreen();
		}
	}

	/**
	 * Non-static inner class, so its handlers reach the activity's binding and speed field
	 * directly. Its five rows map to speeds 0.75, 1, 1.25, 1.5 and 2.
	 */
	public class CustomDrawerPopupView extends DrawerPopupView {
		public CustomDrawerPopupView(@NonNull Context context) {
			super(context);
		}

		// Decodes a hex string with a chained XOR key
		public static String stringDecrypt(String encryptedText, int key) {
			// Uses mask key ^ 0x5a and first-byte constant 0x54; every unqualified stringDecrypt
			// call in this class resolves here, not to the activity's method.
			try {
				int len = encryptedText.length() / 2;
				char[] chars = encryptedText.toCharArray();
				byte[] bytes = new byte[len];
				for (int i = 0; i < len; i++) {
					int pos = i * 2;
					bytes[i] = (byte) ("".indexOf(chars[pos]) << 4 | "".indexOf(chars[pos + 1]));
				}
				byte k = (byte) (key ^ 0x5a);
				bytes[0] = (byte) (bytes[0] ^ 0x54);
				for (int i = 1; i < len; i++) {
					bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ k);
				}
				return new String(bytes, "");
			} catch (Exception e) {
				e.printStackTrace();
				return "";
			}
		}

		/**
		 * The inflated layout must contain the five dr_videoN text views and the dr_videoN_click
		 * rows that onCreate looks up.
		 */
		@Override
		public int getImplLayoutId() {
			return R.layout.drawer_view;
		}

		@Override
		public void onCreate() {
			super.onCreate();
			TextView dr_video0 = findViewById(R.id.dr_video0);
			TextView dr_video1 = findViewById(R.id.dr_video1);
			TextView dr_video2 = findViewById(R.id.dr_video2);
			TextView dr_video3 = findViewById(R.id.dr_video3);
			TextView dr_video4 = findViewById(R.id.dr_video4);
			// Each row is compared with the stored speed in its own if, to color the current
			// choice when the drawer opens.
			if (speed.equals(stringDecrypt("", 66))) {
				dr_video0.setTextColor(Color.parseColor(stringDecrypt("", 66)));
			}
			if (speed.equals(stringDecrypt("", 66))) {
				dr_video1.setTextColor(Color.parseColor(stringDecrypt("", 66)));
			}
			if (speed.equals(stringDecrypt("", 66))) {
				dr_video2.setTextColor(Color.parseColor(stringDecrypt("", 66)));
			}
			if (speed.equals(stringDecrypt("", 66))) {
				dr_video3.setTextColor(Color.parseColor(stringDecrypt("", 66)));
			}
			if (speed.equals(stringDecrypt("", 66))) {
				dr_video4.setTextColor(Color.parseColor(stringDecrypt("", 66)));
			}
			// Each row handler sets the player speed, stores its label in speed, then recolors all
			// five rows. For example, tapping the first row calls setSpeed(0.75f), and the next
			// drawer opened highlights that row through speed.
			findViewById(R.id.dr_video0_click).setOnClickListener(v -> {
				binding.videoview.setSpeed(0.75f);
				speed = stringDecrypt("", 66);
				dr_video0.setTextColor(Color.parseColor(stringDecrypt("", 66)));
				dr_video1.setTextColor(Color.parseColor(stringDecrypt("", 66)));
				dr_video2.setTextColor(Color.parseColor(stringDecrypt("", 66)));
				dr_video3.setTextColor(Color.parseColor(stringDecrypt("", 66)));
				dr_video4.setTextColor(Color.parseColor(stringDecrypt("", 66)));
			});
			findViewById(R.id.dr_video1_click).setOnClickListener(v -> {
				binding.videoview.setSpeed(1f);
				speed = stringDecrypt("", 66);
				dr_video1.setTextColor(Color.parseColor(stringDecrypt("", 66)));
				dr_video0.setTextColor(Color.parseColor(stringDecrypt("", 66)));
				dr_video2.setTextColor(Color.parseColor(stringDecrypt("", 66)));
				dr_video3.setTextColor(Color.parseColor(stringDecrypt("", 66)));
				dr_video4.setTextColor(Color.parseColor(stringDecrypt("", 66)));
			});
			findViewById(R.id.dr_video2_click).setOnClickListener(v -> {
				binding.videoview.setSpeed(1.25f);
				speed = stringDecrypt("", 66);
				dr_video2.setTextColor(Color.parseColor(stringDecrypt("", 66)));
				dr_video1.setTextColor(Color.parseColor(stringDecrypt("", 66)));
				dr_video0.setTextColor(Color.parseColor(stringDecrypt("", 66)));
				dr_video3.setTextColor(Color.parseColor(stringDecrypt("", 66)));
				dr_video4.setTextColor(Color.parseColor(stringDecrypt("", 66)));
			});
			findViewById(R.id.dr_video3_click).setOnClickListener(v -> {
				binding.videoview.setSpeed(1.5f);
				speed = stringDecrypt("", 66);
				dr_video3.setTextColor(Color.parseColor(stringDecrypt("", 66)));
				dr_video1.setTextColor(Color.parseColor(stringDecrypt("", 66)));
				dr_video2.setTextColor(Color.parseColor(stringDecrypt("", 66)));
				dr_video0.setTextColor(Color.parseColor(stringDecrypt("", 66)));
				dr_video4.setTextColor(Color.parseColor(stringDecrypt("", 66)));
			});
			findViewById(R.id.dr_video4_click).setOnClickListener(v -> {
				binding.videoview.setSpeed(2f);
				speed = stringDecrypt("", 66);
				dr_video4.setTextColor(Color.parseColor(stringDecrypt("", 66)));
				dr_video1.setTextColor(Color.parseColor(stringDecrypt("", 66)));
				dr_video2.setTextColor(Color.parseColor(stringDecrypt("", 66)));
				dr_video3.setTextColor(Color.parseColor(stringDecrypt("", 66)));
				dr_video0.setTextColor(Color.parseColor(stringDecrypt("", 66)));
			});
		}
	}

	/**
	 * Scale counterpart of CustomDrawerPopupView; it works on proportion and setScreenScaleType
	 * instead of speed.
	 */
	public class CustomDrawerPopupView1 extends DrawerPopupView {
		public CustomDrawerPopupView1(@NonNull Context context) {
			super(context);
		}

		// Decodes a hex string with a chained XOR key
		public static String stringDecrypt(String encryptedText, int key) {
			// Uses mask key ^ 0x25 and XORs the first byte with 3; calls inside this class use it
			// and not the activity's method.
			try {
				int len = encryptedText.length() / 2;
				char[] chars = encryptedText.toCharArray();
				byte[] bytes = new byte[len];
				for (int i = 0; i < len; i++) {
					int pos = i * 2;
					bytes[i] = (byte) ("".indexOf(chars[pos]) << 4 | "".indexOf(chars[pos + 1]));
				}
				byte k = (byte) (key ^ 0x25);
				bytes[0] = (byte) (bytes[0] ^ 3);
				for (int i = 1; i < len; i++) {
					bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ k);
				}
				return new String(bytes, "");
			} catch (Exception e) {
				e.printStackTrace();
				return "";
			}
		}

		@Override
		public int getImplLayoutId() {
			return R.layout.drawer_view1;
		}

		@Override
		public void onCreate() {
			super.onCreate();
			TextView dr_video0 = findViewById(R.id.dr_video0);
			TextView dr_video1 = findViewById(R.id.dr_video1);
			TextView dr_video2 = findViewById(R.id.dr_video2);
			TextView dr_video3 = findViewById(R.id.dr_video3);
			TextView dr_video4 = findViewById(R.id.dr_video4);
			// The current scale choice is highlighted by comparing each row's label with
			// proportion.
			if (proportion.equals(stringDecrypt("", 65))) {
				dr_video0.setTextColor(Color.parseColor(stringDecrypt("", 65)));
			}
			if (proportion.equals(stringDecrypt("", 65))) {
				dr_video1.setTextColor(Color.parseColor(stringDecrypt("", 65)));
			}
			if (proportion.equals(stringDecrypt("", 65))) {
				dr_video2.setTextColor(Color.parseColor(stringDecrypt("", 65)));
			}
			if (proportion.equals(stringDecrypt("", 65))) {
				dr_video3.setTextColor(Color.parseColor(stringDecrypt("", 65)));
			}
			if (proportion.equals(stringDecrypt("", 65))) {
				dr_video4.setTextColor(Color.parseColor(stringDecrypt("", 65)));
			}
			// The rows pass scale types 0, 1, 4, 3 and 5 in that order, so the third and fourth
			// rows' values do not follow their row index, and type 2 is not offered.
			findViewById(R.id.dr_video0_click).setOnClickListener(v -> {
				binding.videoview.setScreenScaleType(0);
				proportion = stringDecrypt("", 65);
				dr_video0.setTextColor(Color.parseColor(stringDecrypt("", 65)));
				dr_video1.setTextColor(Color.parseColor(stringDecrypt("", 65)));
				dr_video2.setTextColor(Color.parseColor(stringDecrypt("", 65)));
				dr_video3.setTextColor(Color.parseColor(stringDecrypt("", 65)));
				dr_video4.setTextColor(Color.parseColor(stringDecrypt("", 65)));
			});
			findViewById(R.id.dr_video1_click).setOnClickListener(v -> {
				binding.videoview.setScreenScaleType(1);
				proportion = stringDecrypt("", 65);
				dr_video1.setTextColor(Color.parseColor(stringDecrypt("", 65)));
				dr_video0.setTextColor(Color.parseColor(stringDecrypt("", 65)));
				dr_video2.setTextColor(Color.parseColor(stringDecrypt("", 65)));
				dr_video3.setTextColor(Color.parseColor(stringDecrypt("", 65)));
				dr_video4.setTextColor(Color.parseColor(stringDecrypt("", 65)));
			});
			findViewById(R.id.dr_video2_click).setOnClickListener(v -> {
				binding.videoview.setScreenScaleType(4);
				proportion = stringDecrypt("", 65);
				dr_video2.setTextColor(Color.parseColor(stringDecrypt("", 65)));
				dr_video1.setTextColor(Color.parseColor(stringDecrypt("", 65)));
				dr_video0.setTextColor(Color.parseColor(stringDecrypt("", 65)));
				dr_video3.setTextColor(Color.parseColor(stringDecrypt("", 65)));
				dr_video4.setTextColor(Color.parseColor(stringDecrypt("", 65)));
			});
			findViewById(R.id.dr_video3_click).setOnClickListener(v -> {
				binding.videoview.setScreenScaleType(3);
				proportion = stringDecrypt("", 65);
				dr_video3.setTextColor(Color.parseColor(stringDecrypt("", 65)));
				dr_video1.setTextColor(Color.parseColor(stringDecrypt("", 65)));
				dr_video2.setTextColor(Color.parseColor(stringDecrypt("", 65)));
				dr_video0.setTextColor(Color.parseColor(stringDecrypt("", 65)));
				dr_video4.setTextColor(Color.parseColor(stringDecrypt("", 65)));
			});
			findViewById(R.id.dr_video4_click).setOnClickListener(v -> {
				binding.videoview.setScreenScaleType(5);
				proportion = stringDecrypt("", 65);
				dr_video4.setTextColor(Color.parseColor(stringDecrypt("", 65)));
				dr_video1.setTextColor(Color.parseColor(stringDecrypt("", 65)));
				dr_video2.setTextColor(Color.parseColor(stringDecrypt("", 65)));
				dr_video3.setTextColor(Color.parseColor(stringDecrypt("", 65)));
				dr_video0.setTextColor(Color.parseColor(stringDecrypt("", 65)));
			});
		}
	}
}
