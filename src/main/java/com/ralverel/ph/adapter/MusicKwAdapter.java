/*
 * Binds map-based rows to an ItemMusicKwBinding, putting two values from the row map into the name
 * and content fields. Their keys are rebuilt by stringDecrypt with the value 19 on every bind.
 * Every row reports its position as its view type, while all rows share one binding class.
 */
package com.ralverel.ph.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ItemMusicKwBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class MusicKwAdapter extends BaseAdapter<HashMap<String,Object>> {

	@Override
	public int getItemViewType(int position, HashMap<String, Object> _data) {
		// Returns the position itself, so row 3 reports type 3, even though onCreateView ignores
		// viewType.
		return position;
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
		return ItemMusicKwBinding.class;
	}

	@Override
	public void onBindView(ViewBinding _viewBinding, HashMap<String, Object> _data, int _position, int _itemCount, ArrayList<HashMap<String, Object>> _dataList) { ItemMusicKwBinding binding = (ItemMusicKwBinding) _viewBinding;
		// Both fields go through String.valueOf, so a missing key displays null.
		binding.name.setText(String.valueOf(_data.get(stringDecrypt(("" ), 19)))); binding.content.setText(String.valueOf(_data.get(stringDecrypt(("" ), 19))));
	}
	public MusicKwAdapter(ArrayList<HashMap<String,Object>> dataList) {
		super(dataList);
	}

	// Decodes the hex text and undoes the chained XOR; returns "" on any failure
	public static String stringDecrypt(String securityByteArray, int keyVal) {
		try {
			// Character pairs map through the alphabet string to bytes, high nibble first.
			int length=securityByteArray.length(); char[] cs = securityByteArray.toCharArray(); byte[] b=new byte[length/2]; for (int i = 0; i < length/2; i++) {b[i] = (byte) (((("").indexOf(cs[i*2])) << 4) |  ("").indexOf(cs[i*2+1]));}
			// 19 is 0x13, so key is 0x13 XOR 0x48 = 0x5b. Byte 0 is XORed with 0x33, and each
			// later byte with the previous result and the key.
			byte key = (byte) (keyVal ^ 0x48); byte val = (byte) (b[0] ^ 0x33); b[0] = val; for (int u = 1; u < length/2; u++) {val = (byte) (val ^ b[u] ^ key); b[u] = val;}
			return new String(b, "");
		} catch (Exception e) {e.printStackTrace(); return "";}
	}
}
