/*
 * Shows groups of channels, each with a title and a nested RecyclerView whose ButtonAdapter gets
 * the group's own list of channel maps. That list is converted through a Gson round trip into
 * ArrayList<HashMap<String, Object>>, and each bind builds a new nested adapter whose item clicks
 * do nothing.
 */
package com.ralverel.ph.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.ItemIptvBinding;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;

import types.TypeHolder;

public class IptvAdapter extends BaseAdapter<HashMap<String, Object>> {
    public IptvAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // Using the position as the type stops holders from being shared between positions, even
        // though every type gets the same layout.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemIptvBinding.class;
    }

    // Decodes the hex input and undoes the chained XOR applied to each byte.
    public static String stringDecrypt(String encryptedHex, int key) {
        try {
            // Two input characters make one byte, and any odd last character is dropped.
            int length = encryptedHex.length() / 2;
            char[] chars = encryptedHex.toCharArray();
            byte[] encryptedBytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int index = i * 2;
                encryptedBytes[i] = (byte) ((("".indexOf(chars[index]) << 4) | (((byte) "".indexOf(chars[index + 1])) & 0xFF)));
            }
            // For key 105 this gives 0x69 ^ 0x0F = 0x66.
            byte keyByte = (byte) (key ^ 0xf);
            byte previousByte = (byte) (encryptedBytes[0] ^ 0x72);
            encryptedBytes[0] = previousByte;
            for (int j = 1; j < length; j++) {
                // Each decoded byte feeds the next step, so the loop must run forward from index
                // 1.
                previousByte = (byte) (previousByte ^ encryptedBytes[j] ^ keyByte);
                encryptedBytes[j] = previousByte;
            }
            return new String(encryptedBytes, "");
        } catch (Exception e) {
            // A failed decode returns an empty string, which is then used as the lookup key.
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int viewType, int position, ArrayList<HashMap<String, Object>> list) {
        ItemIptvBinding binding = (ItemIptvBinding) viewBinding;
        binding.title.setText(String.valueOf(data.get(stringDecrypt("", 105))));

        // The value is written to JSON and read back so that whatever list or map types it holds
        // become the declared ArrayList of HashMap. A missing value becomes JSON null, which makes
        // mList null.
        ArrayList<HashMap<String, Object>> mList = new Gson().fromJson(new Gson().toJson(data.get(stringDecrypt("", 105))), new TypeHolder<ArrayList<HashMap<String, Object>>>() {
        }.type);
        BaseAdapter adapter = new ButtonAdapter(mList);
        adapter.setOnItemClickListener((view, item, itemPosition) -> {
        });
        // A cache size of 999 keeps nearly every nested button view attached instead of recycling
        // it.
        binding.rv.setItemViewCacheSize(999);
        // A new nested adapter is set on every bind, which replaces whatever the recycled holder
        // showed before.
        binding.rv.setAdapter(adapter);
    }

    // The channel buttons' click, which does nothing (the dispatcher's kind for this adapter calls it).
    public static void invokeBindNoop(android.view.View view, HashMap<String, Object> item, int position) {
    }
}
