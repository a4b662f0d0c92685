/*
 * Shows a list of entries with an icon, a name and a description, each a map from string keys to
 * values. onBindView loads the icon through Glide at original size. It renders the name and
 * description as HTML, so markup in the values becomes styled text. Keys come from stringDecrypt
 * with key 96.
 */
package com.ralverel.ph.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.activity.result.GlideTransitions;
import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ItemVxatApkBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class VxatApkAdapter extends BaseAdapter<HashMap<String, Object>> {

	@Override
	@SuppressLint("CheckResult")
	public void onBindView(ViewBinding viewBinding, HashMap<String, Object> _data, int _position, int _viewType, ArrayList<HashMap<String, Object>> _list) {
		ItemVxatApkBinding binding = (ItemVxatApkBinding) viewBinding;
		GlideTransitions.crossFade(300, true, Glide.with(context).load(String.valueOf(_data.get(stringDecrypt("", 96)))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(binding.image);
		// FROM_HTML_MODE_COMPACT separates block elements with single line breaks instead of blank
		// lines. A missing value is rendered as the text null.
		binding.name.setText(HtmlCompat.fromHtml(String.valueOf(_data.get(stringDecrypt("", 96))), HtmlCompat.FROM_HTML_MODE_COMPACT));
		binding.content.setText(HtmlCompat.fromHtml(String.valueOf(_data.get(stringDecrypt("", 96))), HtmlCompat.FROM_HTML_MODE_COMPACT));
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemVxatApkBinding.class;
	}

	public VxatApkAdapter(ArrayList<HashMap<String, Object>> data) {
		super(data);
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
			// Key 96 (0x60) gives mask 0x60 ^ 0x61 = 0x01. For example, last 0x41 with input 0x00
			// gives 0x41 ^ 0x00 ^ 0x01 = 0x40.
			byte mask = (byte) (key ^ 0x61);
			byte last = (byte) (bytes[0] ^ 0x43);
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
