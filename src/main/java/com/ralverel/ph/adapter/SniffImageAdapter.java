/*
 * Shows a list of image entries, each a map from string keys to values. onBindView loads the
 * picture into the row's image view through Glide and fills in the name, a fixed content label and
 * a formatted size. Keys and labels come from stringDecrypt with key 34.
 */
package com.ralverel.ph.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.activity.result.GlideTransitions;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import app.common.AppUtils;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ItemSniffImageBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class SniffImageAdapter extends BaseAdapter<HashMap<String, Object>> {

	@Override
	@SuppressLint("CheckResult")
	public void onBindView(ViewBinding viewBinding, HashMap<String, Object> _data, int _position, int _viewType, ArrayList<HashMap<String, Object>> _list) {
		ItemSniffImageBinding binding = (ItemSniffImageBinding) viewBinding;
		// Integer.MIN_VALUE in override is Glide's original-size value, so the image is decoded at
		// its own dimensions before centerCrop fills the view. IMMEDIATE priority puts this
		// request ahead of lower-priority loads.
		GlideTransitions.crossFade(300, true, Glide.with(context).asDrawable().load(String.valueOf(_data.get(stringDecrypt("", 34)))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(binding.image);
		binding.name.setText(String.valueOf(_data.get(stringDecrypt("", 34))));
		binding.content.setText(stringDecrypt("", 34));
		// A stored size such as 2048.6 rounds to 2049 before formatting; a missing or non-numeric
		// value makes parseDouble throw.
		binding.size.setText(AppUtils.formatFileSize(Math.round(Double.parseDouble(String.valueOf(_data.get(stringDecrypt("", 34))).replace(stringDecrypt("", 34), stringDecrypt("", 34))))));
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemSniffImageBinding.class;
	}

	public SniffImageAdapter(ArrayList<HashMap<String, Object>> data) {
		super(data);
	}

	@Override
	public int getItemViewType(int position, HashMap<String, Object> _data) {
		return position;
	}

	// Turns character pairs into bytes, then unchains them with a running XOR against the key.
	public static String stringDecrypt(String encoded, int key) {
		try {
			// Input shorter than two characters gives length 0, so bytes[0] below throws and the
			// catch returns its fallback.
			int length = encoded.length() / 2;
			char[] chars = encoded.toCharArray();
			byte[] bytes = new byte[length];
			for (int i = 0; i < length; i++) {
				int offset = i * 2;
				int high = "".indexOf(chars[offset]) << 4;
				bytes[i] = (byte) ("".indexOf(chars[offset + 1]) | high);
			}
			// Key 34 (0x22) gives mask 0x22 ^ 0x25 = 0x07, and the first byte alone is XORed with
			// 0x47 instead of being chained.
			byte mask = (byte) (key ^ 0x25);
			byte last = (byte) (bytes[0] ^ 0x47);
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
