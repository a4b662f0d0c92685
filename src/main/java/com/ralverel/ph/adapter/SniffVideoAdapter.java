/*
 * Shows a list of video entries with a thumbnail taken from the video itself. onBindView sets the
 * name, a fixed content label and a formatted size at once, while a background task reads a frame
 * and posts an ImageSetter back to the UI thread. bindImage and setBitmap put a bitmap into the
 * row's image view. Keys and labels come from stringDecrypt with key 96.
 */
package com.ralverel.ph.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.common.AppUtils;
import app.sniff.ImageSetter;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ItemSniffVideoBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

public class SniffVideoAdapter extends BaseAdapter<HashMap<String, Object>> {

	private static void setBitmap(ItemSniffVideoBinding binding, Bitmap bmp) {
		binding.image.setImageBitmap(bmp);
	}

	@Override
	@SuppressLint("CheckResult")
	public void onBindView(ViewBinding viewBinding, HashMap<String, Object> _data, int _position, int _viewType, ArrayList<HashMap<String, Object>> _list) {
		ItemSniffVideoBinding binding = (ItemSniffVideoBinding) viewBinding;
		// Reading the frame runs off the main thread. The bitmap is handed back with runOnUiThread
		// because views may only be touched on the UI thread, and the cast requires the adapter's
		// context to be an Activity.
		Runnable runnable = () -> {
            Bitmap bmp = AppUtils.getVideoFrame(String.valueOf(_data.get(stringDecrypt("", 96))));
            ((Activity) context).runOnUiThread(new ImageSetter(3, binding, bmp));
        };
		// Each bind creates a new cached thread pool to run this single task.
		Executors.newCachedThreadPool().execute(runnable);
		binding.name.setText(String.valueOf(_data.get(stringDecrypt("", 96))));
		binding.content.setText(stringDecrypt("", 96));
		binding.size.setText(AppUtils.formatFileSize(Math.round(Double.parseDouble(String.valueOf(_data.get(stringDecrypt("", 96))).replace(stringDecrypt("", 96), stringDecrypt("", 96))))));
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemSniffVideoBinding.class;
	}

	public SniffVideoAdapter(ArrayList<HashMap<String, Object>> data) {
		super(data);
	}

	/**
	 * This is a public static entry to setBitmap, so code outside the adapter can set a row's
	 * thumbnail.
	 */
	public static void bindImage(ItemSniffVideoBinding binding, Bitmap bmp) {
		setBitmap(binding, bmp);
	}

	@Override
	public int getItemViewType(int position, HashMap<String, Object> _data) {
		return position;
	}

	// Turns character pairs into bytes, then unchains them with a running XOR against the key.
	public static String stringDecrypt(String encoded, int key) {
		try {
			int length = encoded.length() / 2;
			char[] chars = encoded.toCharArray();
			byte[] bytes = new byte[length];
			for (int i = 0; i < length; i++) {
				int offset = i * 2;
				int high = "".indexOf(chars[offset]) << 4;
				bytes[i] = (byte) ("".indexOf(chars[offset + 1]) | high);
			}
			// Key 96 (0x60) gives mask 0x60 ^ 0x1c = 0x7c, and the first byte is XORed with 0x56.
			byte mask = (byte) (key ^ 0x1c);
			byte last = (byte) (bytes[0] ^ 0x56);
			bytes[0] = last;
			for (int i = 1; i < length; i++) {
				last = (byte) (last ^ bytes[i] ^ mask);
				bytes[i] = last;
			}
			return new String(bytes, "");
		} catch (Exception ex) {
			ex.printStackTrace();
			return "";
		}
	}
}
