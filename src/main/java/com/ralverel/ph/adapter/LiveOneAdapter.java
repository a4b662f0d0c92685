/*
 * Binds map-based rows to an ItemLiveOneBinding, filling a text field, a position label and an
 * image from the row map. Each lookup key is rebuilt on every bind by calling stringDecrypt with
 * the row's literal and the fixed value 95. The image is loaded through Glide with center crop, no
 * animation, original size and immediate priority. That request is passed to
 * GlideTransitions.crossFade with 300 and true.
 */
package com.ralverel.ph.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.activity.result.GlideTransitions;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ItemLiveOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class LiveOneAdapter extends BaseAdapter<HashMap<String,Object>> {

	@Override
	public int getItemViewType(int position, HashMap<String, Object> _data) {
		// All rows report type 0, and onCreateView ignores the type anyway.
		return 0;
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemLiveOneBinding.class;
	}

	@Override
	@SuppressLint("")
	public void onBindView(ViewBinding _viewBinding, HashMap<String, Object> _data, int _position, int _itemCount, ArrayList<HashMap<String, Object>> _dataList) { ItemLiveOneBinding binding = (ItemLiveOneBinding) _viewBinding;
		// The label joins the looked-up value and a second decoded string by concatenation. A
		// missing key shows as the text null instead of failing.
		binding.text.setText(String.valueOf(_data.get(stringDecrypt(("" ), 95)))); binding.position.setText(_data.get(stringDecrypt(("" ), 95))+stringDecrypt(("" ), 95));
		GlideTransitions.crossFade(300,true,Glide.with(context).load(String.valueOf(_data.get(stringDecrypt(("" ), 95)))).centerCrop().dontAnimate().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE)).into(binding.image);
	}
	public LiveOneAdapter(ArrayList<HashMap<String,Object>> dataList) {
		super(dataList);
	}

	// Decodes the hex text and undoes the chained XOR; returns "" on any failure
	public static String stringDecrypt(String securityByteArray, int keyVal) {
		try {
			// Reads the input two characters at a time. The first character's index in the
			// alphabet string gives the high four bits and the second's gives the low four, so an
			// odd final character is dropped.
			int length=securityByteArray.length(); char[] cs = securityByteArray.toCharArray(); byte[] b=new byte[length/2]; for (int i = 0; i < length/2; i++) {b[i] = (byte) (((("").indexOf(cs[i*2])) << 4) |  ("").indexOf(cs[i*2+1]));}
			// Here key is 95 XOR 0x4c = 0x13. Byte 0 is XORed with 0x4d alone. Each later byte is
			// XORed with the previous decoded byte and the key, so decoding must run front to
			// back.
			byte key = (byte) (keyVal ^ 0x4c); byte val = (byte) (b[0] ^ 0x4d); b[0] = val; for (int u = 1; u < length/2; u++) {val = (byte) (val ^ b[u] ^ key); b[u] = val;}
			return new String(b, "");
		} catch (Exception e) {e.printStackTrace(); return "";}
	}
}
