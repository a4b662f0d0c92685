/*
 * Shows a list of audio entries, each a map from string keys to values. onCreateView names the row
 * binding class, and onBindView casts the binding to it and fills in the name, a fixed content
 * label and a formatted size. Every key and fixed text comes from stringDecrypt with key 66.
 */
package com.ralverel.ph.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.common.AppUtils;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ItemSniffAudioBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class SniffAudioAdapter extends BaseAdapter<HashMap<String, Object>> {

	@Override
	@SuppressLint("CheckResult")
	public void onBindView(ViewBinding viewBinding, HashMap<String, Object> _data, int _position, int _viewType, ArrayList<HashMap<String, Object>> _list) {
		ItemSniffAudioBinding binding = (ItemSniffAudioBinding) viewBinding;
		binding.name.setText(String.valueOf(_data.get(stringDecrypt("", 66))));
		binding.content.setText(stringDecrypt("", 66));
		// The size is read as text, one substring is replaced by another, and the result is parsed
		// as a double and rounded to a long before formatting. A missing entry becomes the text
		// null, so parseDouble throws during binding.
		binding.size.setText(AppUtils.formatFileSize(Math.round(Double.parseDouble(String.valueOf(_data.get(stringDecrypt("", 66))).replace(stringDecrypt("", 66), stringDecrypt("", 66))))));
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemSniffAudioBinding.class;
	}

	public SniffAudioAdapter(ArrayList<HashMap<String, Object>> data) {
		super(data);
	}

	@Override
	public int getItemViewType(int position, HashMap<String, Object> _data) {
		// The row index is the view type, so each position reports its own type.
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
				// The first character's position in the lookup string gives the high four bits and
				// the second's the low four bits; a second character that is not found yields -1
				// and turns the whole byte into 0xff.
				int high = "".indexOf(chars[offset]) << 4;
				bytes[i] = (byte) ("".indexOf(chars[offset + 1]) | high);
			}
			// With key 66 (0x42) the mask is 0x42 ^ 0x2d = 0x6f.
			byte mask = (byte) (key ^ 0x2d);
			byte last = (byte) (bytes[0] ^ 0);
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
