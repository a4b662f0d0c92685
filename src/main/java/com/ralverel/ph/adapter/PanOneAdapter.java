/*
 * Binds map-based rows to an ItemPanOneBinding. The name is a field of the first entry in a nested
 * list of maps. The content is one row value passed through three successive string replacements,
 * then joined by a separator to a second row value. Gson round-trips the nested value through a
 * JSON tree into ArrayList<HashMap<String,Object>> so it can be indexed. Every key, search text,
 * replacement and separator comes from stringDecrypt with the value 42.
 */
package com.ralverel.ph.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ItemPanOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;
import types.TypeHolder;

public class PanOneAdapter extends BaseAdapter<HashMap<String,Object>> {

	@Override
	public int getItemViewType(int position, HashMap<String, Object> _data) {
		return position;
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemPanOneBinding.class;
	}

	@Override
	@SuppressLint("")
	public void onBindView(ViewBinding _viewBinding, HashMap<String, Object> _data, int _position, int _itemCount, ArrayList<HashMap<String, Object>> _dataList) { ItemPanOneBinding binding = (ItemPanOneBinding) _viewBinding;
		// With a null or empty list the name is not set at all, so a reused holder keeps the name
		// from the row it showed before.
		ArrayList<HashMap<String, Object>> keys = new Gson().fromJson(new Gson().toJsonTree(_data.get(stringDecrypt(("" ), 42))), new TypeHolder<ArrayList<HashMap<String, Object>>>(){}.type); if (keys != null && !keys.isEmpty()) binding.name.setText(String.valueOf(keys.get(0).get(stringDecrypt(("" ), 42))));
		// The replacements run left to right, each on the previous result, so a later one can also
		// rewrite text an earlier one produced. String.valueOf turns a missing value into the text
		// null before any replacing.
		binding.content.setText(String.valueOf(_data.get(stringDecrypt(("" ), 42))).replace(stringDecrypt(("" ), 42), stringDecrypt(("" ), 42)).replace(stringDecrypt(("" ), 42), stringDecrypt(("" ), 42)).replace(stringDecrypt(("" ), 42), stringDecrypt(("" ), 42)) +stringDecrypt(("" ), 42) + String.valueOf(_data.get(stringDecrypt(("" ), 42))));
	}
	public PanOneAdapter(ArrayList<HashMap<String,Object>> dataList) {
		super(dataList);
	}

	// Decodes the hex text and undoes the chained XOR; returns "" on any failure
	public static String stringDecrypt(String securityByteArray, int keyVal) {
		try {
			// Each pair of characters becomes one byte, the first giving the high four bits
			// through its alphabet index.
			int length=securityByteArray.length(); char[] cs = securityByteArray.toCharArray(); byte[] b=new byte[length/2]; for (int i = 0; i < length/2; i++) {b[i] = (byte) (((("").indexOf(cs[i*2])) << 4) |  ("").indexOf(cs[i*2+1]));}
			// 42 is 0x2a, so key is 0x2a XOR 0x37 = 0x1d. Byte 0 is XORed with 0x72, then each
			// later byte with the previous decoded byte and the key.
			byte key = (byte) (keyVal ^ 0x37); byte val = (byte) (b[0] ^ 0x72); b[0] = val; for (int u = 1; u < length/2; u++) {val = (byte) (val ^ b[u] ^ key); b[u] = val;}
			// The bytes become text through the charset named by the literal. An unknown name
			// throws and ends in the catch.
			return new String(b, "");
		} catch (Exception e) {e.printStackTrace(); return "";}
	}
}
