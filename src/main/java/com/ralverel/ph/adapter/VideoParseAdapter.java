/*
 * Shows a list of entries with a title and an image, each a map from string keys to values. The
 * values are read with keys from stringDecrypt with key 69.
 */
package com.ralverel.ph.adapter;

import android.view.ViewGroup;

import androidx.activity.result.GlideTransitions;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ItemImageOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoParseAdapter extends BaseAdapter<HashMap<String, Object>> {

	@Override
	public void onBindView(ViewBinding viewBinding, HashMap<String, Object> _data, int _position, int _viewType, ArrayList<HashMap<String, Object>> _list) {
		ItemImageOneBinding binding = (ItemImageOneBinding) viewBinding;
		binding.title.setText(String.valueOf(_data.get(stringDecrypt("", 69))));
		// Glide loads the address into the image view with no size override, cropping it to fill
		// the view.
		GlideTransitions.crossFade(300, true, Glide.with(context).load(String.valueOf(_data.get(stringDecrypt("", 69)))).centerCrop().priority(Priority.IMMEDIATE)).into(binding.image);
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemImageOneBinding.class;
	}

	public VideoParseAdapter(ArrayList<HashMap<String, Object>> data) {
		super(data);
	}

	@Override
	public int getItemViewType(int position, HashMap<String, Object> _data) {
		// Every row reports type 0, so all rows share one view type and its binding class.
		return 0;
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
			// Key 69 (0x45) gives mask 0x45 ^ 0x25 = 0x60, and the first byte is XORed with 1.
			byte mask = (byte) (key ^ 0x25);
			byte last = (byte) (bytes[0] ^ 1);
			bytes[0] = last;
			for (int i = 1; i < length; i++) {
				last = (byte) (last ^ bytes[i] ^ mask);
				bytes[i] = last;
			}
			// The bytes are turned into text with the named charset; an unknown charset or any
			// earlier failure lands in the catch.
			return new String(bytes, "");
		} catch (Exception ex) {
			ex.printStackTrace();
			return "";
		}
	}
}
