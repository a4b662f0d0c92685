/*
 * Shows a list of sticker images, each a map from string keys to values. onBindView builds the
 * image address from a fixed prefix plus a map value. It then asks Glide to load it at a width and
 * height also read from the map. The keys and the prefix come from stringDecrypt with key 60.
 */
package com.ralverel.ph.adapter;

import android.view.ViewGroup;

import androidx.activity.result.GlideTransitions;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ItemImageStickerBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class StickerAdapter extends BaseAdapter<HashMap<String, Object>> {

	@Override
	public void onBindView(ViewBinding viewBinding, HashMap<String, Object> _data, int _position, int _viewType, ArrayList<HashMap<String, Object>> _list) {
		ItemImageStickerBinding binding = (ItemImageStickerBinding) viewBinding;
		// Width and height are stored as numbers in text form and rounded, so 120.6 becomes 121. A
		// missing value makes parseDouble throw during binding.
		GlideTransitions.crossFade(300, true, Glide.with(context).load(stringDecrypt("", 60) + _data.get(stringDecrypt("", 60))).centerCrop().override((int) Math.round(Double.parseDouble(String.valueOf(_data.get(stringDecrypt("", 60))))), (int) Math.round(Double.parseDouble(String.valueOf(_data.get(stringDecrypt("", 60))))))
		.priority(Priority.IMMEDIATE)).into(binding.image);
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemImageStickerBinding.class;
	}

	public StickerAdapter(ArrayList<HashMap<String, Object>> data) {
		super(data);
	}

	@Override
	public int getItemViewType(int position, HashMap<String, Object> _data) {
		return position;
	}

	// Turns character pairs into bytes, then unchains them with a running XOR against the key.
	public static String stringDecrypt(String encoded, int key) {
		try {
			// An input shorter than two characters leaves the array empty, so bytes[0] throws and
			// the catch returns its fallback.
			int length = encoded.length() / 2;
			char[] chars = encoded.toCharArray();
			byte[] bytes = new byte[length];
			for (int i = 0; i < length; i++) {
				int offset = i * 2;
				int high = "".indexOf(chars[offset]) << 4;
				bytes[i] = (byte) ("".indexOf(chars[offset + 1]) | high);
			}
			// Key 60 (0x3c) gives mask 0x3c ^ 0x35 = 0x09.
			byte mask = (byte) (key ^ 0x35);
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
