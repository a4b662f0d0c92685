/*
 * Shows the details of one item taken from Intent extras and lists its entries as buttons.
 * initActivity fills the header views from the extras, then splits one extra into pieces and
 * appends a map for each piece to listmap, which backs a MovieButtonAdapter. Tapping an entry
 * opens a dialog with three buttons. Their listeners are attached in handleDialogShow after the
 * dialog is shown, and the handlers either start PlayerActivity, fire an implicit intent with a
 * value from the map, or copy a value to the clipboard. Keys, titles and messages all come from
 * stringDecrypt.
 */
package com.ralverel.ph.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.adapter.MovieButtonAdapter;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ActivityMovieDetailsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import callback.ItemClickRouter;
import app.common.AppUtils;
import listener.ActivityClickRouter;
import listener.BaseActivityClickRouter;
import com.ralverel.ph.activity.DialogActionListener2;
import listener.DialogShowRouter;

public class MovieDetailsActivity extends BaseActivity<ActivityMovieDetailsBinding> {

    /**
     * Filled only in initActivity, with one map per split piece in the order the pieces appear,
     * and never cleared in this class.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState){
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(this.binding.toolbar);
        immersionBar.statusBarDarkFont(this.getResources().getConfiguration().uiMode != 33); 
		immersionBar.navigationBarDarkIcon(this.getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		this.binding.toolbar.setTitle(stringDecrypt("", 106));
		setSupportActionBar(this.binding.toolbar);
		// This must follow setSupportActionBar, because before that getSupportActionBar can return
		// null and requireNonNull would throw.
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		this.binding.toolbar.setNavigationOnClickListener(new ActivityClickRouter(7, this));
		AppUtils.expandTouchArea(this.binding.rv, 10);
		// A cache of 9999 keeps almost every item view held instead of recycled, so views are not
		// rebound while scrolling.
		this.binding.rv.setItemViewCacheSize(9999);
		this.binding.appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			// Hides the header layout once the app bar has scrolled 60 px or more.
			@Override
			public void onOffsetChanged(AppBarLayout layout, int offset) {
				TransitionManager.beginDelayedTransition(binding.appbar, new AutoTransition().addTarget(binding.layout));
				// The offset is 0 when the bar is fully expanded and goes negative as it
				// collapses, so the absolute value is compared.
				if (Math.abs(offset) >= 60) {
					binding.layout.setVisibility(View.INVISIBLE);
				} else {
					binding.layout.setVisibility(View.VISIBLE);
				}
			}
		});
		// The image URL comes from an extra and is loaded at IMMEDIATE priority. Integer.MIN_VALUE
		// is Glide's original-size marker, so no resize is requested, and dontAnimate turns off
		// Glide's own animation. The casts are needed because each builder call returns a raw
		// type.
		androidx.activity.result.GlideTransitions.crossFade(300, true, (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context).load(getIntent().getStringExtra(stringDecrypt("", 106))).centerCrop()).dontAnimate()).override(Integer.MIN_VALUE, Integer.MIN_VALUE)).priority(Priority.IMMEDIATE)).into(this.binding.image);
        this.binding.name.setText(getIntent().getStringExtra(stringDecrypt("", 106)));
        // One substring is removed before parsing, and flags 63 is
        // HtmlCompat.FROM_HTML_MODE_COMPACT. requireNonNull throws if the extra is missing.
        this.binding.content.setText(HtmlCompat.fromHtml(Objects.requireNonNull(getIntent().getStringExtra(stringDecrypt("", 106))).replace(stringDecrypt("", 106), ""), 63));
        this.binding.remarks.setText(getIntent().getStringExtra(stringDecrypt("", 106)));
        this.binding.pubdate.setText(getIntent().getStringExtra(stringDecrypt("", 106)));
        // split takes a regular expression. Each piece gives one map filled with two values cut
        // from it by AppUtils.substringBetween.
        String[] row = Objects.requireNonNull(getIntent().getStringExtra(stringDecrypt("", 106))).split(stringDecrypt("", 106));
        for (String item : row) {
            HashMap<String, Object> itemMap = new HashMap<>();
            itemMap.put(stringDecrypt("", 106), AppUtils.substringBetween(item, "", stringDecrypt("", 106)));
            itemMap.put(stringDecrypt("", 106), AppUtils.substringBetween(item, stringDecrypt("", 106), ""));
            listmap.add(itemMap);
        }
		// The transition starts before the adapter is set so that the list appears animated.
		TransitionManager.beginDelayedTransition(this.binding.rv, new AutoTransition());
		BaseAdapter adapter = new MovieButtonAdapter(listmap);
		adapter.setOnItemClickListener(new ItemClickRouter(6, this));
		this.binding.rv.setAdapter(adapter);
    }

    /**
     * Builds the dialog with null button listeners and leaves the clicks to handleDialogShow. The
     * message shows one value from the tapped entry's map. The pos argument is not used here.
     */
    public static void showItemDialog(MovieDetailsActivity activity, View view, HashMap itemMap, int pos) {
        AlertDialog listViewDialog = new MaterialAlertDialogBuilder(activity.context).setNeutralButton(stringDecrypt("", 106), null).setNegativeButton(stringDecrypt("", 106), null).setPositiveButton(stringDecrypt("", 106), null).create();
        listViewDialog.setTitle(stringDecrypt("", 106));
        listViewDialog.setMessage(String.valueOf(itemMap.get(stringDecrypt("", 106))));
        // Buttons are fetched and wired only after the dialog is shown, because getButton returns
        // null before then. A listener set straight on the Button also stops AlertDialog from
        // closing by itself, so each handler decides whether to dismiss.
        listViewDialog.setOnShowListener(new DialogShowRouter(2, listViewDialog, activity, itemMap));
        listViewDialog.show();
    }

    public static void handleDialogShow(MovieDetailsActivity activity, AlertDialog listViewDialog, HashMap itemMap, DialogInterface dialogInterface) {
        // -1, -2 and -3 are DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and BUTTON_NEUTRAL.
        Button positiveButton = listViewDialog.getButton(-1);
        Button negativeButton = listViewDialog.getButton(-2);
        Button neutralButton = listViewDialog.getButton(-3);
        positiveButton.setOnClickListener(new MapActionClickListener(activity, listViewDialog, itemMap, 1));
        negativeButton.setOnClickListener(new BaseActivityClickRouter(activity, itemMap, 1));
        neutralButton.setOnClickListener(new DialogActionListener2(0, listViewDialog, activity, itemMap));
    }

    public static void handlePlayClick(MovieDetailsActivity activity, AlertDialog listViewDialog, HashMap itemMap, View view) {
        listViewDialog.dismiss();
        // An explicit intent to PlayerActivity carries two string values from the map and a false
        // flag. String.valueOf turns a missing value into the text "null" rather than failing.
        Intent locationIntent = new Intent();
        locationIntent.putExtra(stringDecrypt("", 106), String.valueOf(itemMap.get(stringDecrypt("", 106))));
        locationIntent.putExtra(stringDecrypt("", 106), String.valueOf(itemMap.get(stringDecrypt("", 106))));
        locationIntent.putExtra(stringDecrypt("", 106), false);
        locationIntent.setClass(activity.context, PlayerActivity.class);
        activity.startActivity(locationIntent);
    }

    public static void handleBackClick(MovieDetailsActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void handleOpenExternalClick(MovieDetailsActivity activity, HashMap itemMap, View view) {
        try {
            Intent intent = new Intent();
            intent.setAction(stringDecrypt("", 106));
            // Any exception, such as having no app that can handle the action and type, is caught
            // and logged. This handler does not dismiss a dialog.
            intent.setDataAndType(Uri.parse(String.valueOf(itemMap.get(stringDecrypt("", 106)))), stringDecrypt("", 106));
            activity.startActivity(intent);
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog first, then copies one map value as plain text and confirms it with a
     * toast.
     */
    public static void handleCopyLinkClick(MovieDetailsActivity activity, AlertDialog listViewDialog, HashMap itemMap, View view) {
        listViewDialog.dismiss();
        ((ClipboardManager) activity.context.getSystemService(stringDecrypt("", 106))).setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 106), String.valueOf(itemMap.get(stringDecrypt("", 106)))));
        Toast.makeText(activity.context, stringDecrypt("", 106), Toast.LENGTH_SHORT).show();
    }

    // Decodes an obfuscated string literal: two characters per byte, then a chained XOR.
    public static String stringDecrypt(String text, int k) {
        try {
            String alphabet = "";
            int bLen = text.length() / 2;
            char[] chars = text.toCharArray();
            byte[] data = new byte[bLen];
            for (int i = 0; i < bLen; i++) {
                // Each pair of characters gives one byte, with the index of the first character as
                // the high nibble and the index of the second as the low nibble.
                data[i] = (byte) ((alphabet.indexOf(chars[i * 2]) << 4) | alphabet.indexOf(chars[(i * 2) + 1]));
            }
            // Example with k = 106 (0x6A): kk = 0x6A ^ 0x17 = 0x7D. The first byte is XORed with
            // 0x11 and every later byte with the previous result and kk, the same chain as in
            // MorseActivity but with different constants.
            byte kk = (byte) (k ^ 0x17);
            byte value = (byte) (data[0] ^ 0x11);
            data[0] = value;
            for (int i2 = 1; i2 < bLen; i2++) {
                value = (byte) ((value ^ data[i2]) ^ kk);
                data[i2] = value;
            }
            return new String(data, "");
        } catch (Exception error) {
            error.printStackTrace();
            return "";
        }
    }
}
