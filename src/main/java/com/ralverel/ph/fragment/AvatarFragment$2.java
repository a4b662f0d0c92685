/*
 * Handles the reply to the first-page request made by AvatarFragment.refreshData. It ends the
 * refresh animation, cuts the reply text into entries and builds a four-key map for each one. It
 * then sets a new AvatarAdapter over the owner's item list. That item list is shared with the
 * load-more callback in AvatarFragment, which appends to it later, so this callback has to set the
 * adapter before any page can be appended.
 */
package com.ralverel.ph.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.ralverel.ph.adapter.AvatarAdapter;
import com.ralverel.ph.databinding.FragmentAvatarBinding;

import app.common.AppUtils;
import app.common.ResponseCallback;
import listener.ItemClickHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class AvatarFragment$2 extends ResponseCallback {
    public final AvatarFragment owner;
    public final FragmentAvatarBinding viewBinding;

    @Override
    public final void onFailure(Exception e) {
        // Passing false ends the refresh as failed, and the lists and adapter stay as they were.
        this.viewBinding.srl.finishRefresh(false);
    }

    @Override
    public final void onSuccess(Object result) {
        String response = (String) result;
        // The refresh is reported as a success before parsing, so a parse error below still ends
        // the spinner as a success.
        this.viewBinding.srl.finishRefresh(true);
        try {
            // The item list object is refilled in place rather than replaced, so the adapter built
            // below and the load-more callback work on the same list.
            AvatarFragment.getRawEntries(this.owner).clear();
            AvatarFragment.getItems(this.owner).clear();
            // The reply is cut to the text between two markers and then split on a separator,
            // giving one raw entry per piece.
            String[] splits = AppUtils.substringBetween(response, decryptString(""), decryptString("")).split(decryptString(""));
            // Copying into an ArrayList gives a resizable list, so the clear() on the next refresh
            // works; the fixed-size Arrays.asList view would throw UnsupportedOperationException.
            AvatarFragment.setRawEntries(this.owner, new ArrayList<>(Arrays.asList(splits)));
            for (int i = 0; i < AvatarFragment.getRawEntries(this.owner).size(); i++) {
                HashMap<String, Object> item = new HashMap<>();
                String firstKey = decryptString("");
                String firstPrefix = decryptString("");
                // Each entry yields four values, each cut between its own pair of markers; the
                // first and fourth get a constant prefix, and the third is trimmed.
                item.put(firstKey, firstPrefix + AppUtils.substringBetween((String) AvatarFragment.getRawEntries(this.owner).get(i), decryptString(""), decryptString("")));
                String secondKey = decryptString("");
                item.put(secondKey, AppUtils.substringBetween((String) AvatarFragment.getRawEntries(this.owner).get(i), decryptString(""), decryptString("")));
                String thirdKey = decryptString("");
                item.put(thirdKey, AppUtils.substringBetween((String) AvatarFragment.getRawEntries(this.owner).get(i), decryptString(""), decryptString("")).trim());
                String fourthKey = decryptString("");
                String fourthPrefix = decryptString("");
                item.put(fourthKey, fourthPrefix + AppUtils.substringBetween((String) AvatarFragment.getRawEntries(this.owner).get(i), decryptString(""), decryptString("")));
                AvatarFragment.getItems(this.owner).add(item);
            }
            AvatarAdapter adapter = new AvatarAdapter(AvatarFragment.getItems(this.owner));
            adapter.setOnItemClickListener(new ItemClickHandler(11, this));
            // Starting the transition before the adapter is swapped lets the layout change
            // animate.
            TransitionManager.beginDelayedTransition(this.viewBinding.getRoot(), new AutoTransition());
            this.viewBinding.rv.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AvatarFragment$2(AvatarFragment fragment, FragmentAvatarBinding fragmentAvatarBinding) {
        super(2);
        this.owner = fragment;
        this.viewBinding = fragmentAvatarBinding;
    }

    /**
     * Reads the input two characters at a time, each character's position in an alphabet string
     * giving the high and low four bits of one byte. The first byte is XORed with a constant, and
     * each later byte with the already decoded byte before it and a fixed key, so bytes must be
     * done in order. An odd trailing character is dropped: 7 characters give 3 bytes. Any
     * exception is printed and "" is returned.
     */
    public static String decryptString(String encryptedString) {
        try {
            int byteLength = encryptedString.length() / 2;
            char[] encryptedChars = encryptedString.toCharArray();
            byte[] bytes = new byte[byteLength];
            for (int i = 0; i < byteLength; i++) {
                int index = i * 2;
                bytes[i] = (byte) (("".indexOf(encryptedChars[index]) << 4) | "".indexOf(encryptedChars[index + 1]));
            }
            byte key = 49;
            bytes[0] = (byte) (bytes[0] ^ 117);
            for (int i2 = 1; i2 < byteLength; i2++) {
                bytes[i2] = (byte) ((bytes[i2] ^ bytes[i2 - 1]) ^ key);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
