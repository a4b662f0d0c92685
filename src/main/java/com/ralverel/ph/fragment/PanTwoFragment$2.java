/*
 * Handles the reply to a first-page list request. On success it stops the refresh indicator,
 * rebuilds the fragment's row list from the reply text and sets a new adapter over that same list.
 * On error it stops the indicator with a failure flag. The list is reached through
 * PanTwoFragment.getListmap, so pages the fragment appends later land in the list this adapter
 * shows.
 */
package com.ralverel.ph.fragment;

import androidx.constraintlayout.core.state.ItemClickDispatcher;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.ralverel.ph.adapter.PanTwoAdapter;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.FragmentPanBinding;

import java.util.HashMap;

import app.common.AppUtils;
import app.common.ResponseCallback;
import com.google.gson.JsonParseException;

public final class PanTwoFragment$2 extends ResponseCallback {
    public final PanTwoFragment fragment;
    /**
     * Supplies the root layout's refresh indicator and the rv list that gets the new adapter.
     */
    public final FragmentPanBinding binding;

    @Override
    public final void onSuccess(Object data) {
        String data2 = (String) data;
        PanTwoFragment fragment = this.fragment;
        FragmentPanBinding binding2 = this.binding;
        // Stops the indicator before parsing, so it is dismissed even when parsing throws.
        binding2.getRoot().finishRefresh(true);
        try {
            // Clearing first makes a refresh replace rows instead of adding to them.
            PanTwoFragment.getListmap(fragment).clear();
            FragmentActivity activity = fragment.context;
            activity = fragment.context;
            // The reply is narrowed twice with substringBetween, and the rest is split into one
            // piece per row.
            String datas = AppUtils.substringBetween(AppUtils.substringBetween(data2, decryptString(""), decryptString("")), decryptString(""), "");
            String[] dasf = datas.split(decryptString(""));
            if (dasf.length != 0) {
                for (String string : dasf) {
                    // Each row map gets four entries: a fixed prefix joined to extracted text,
                    // extracted text with a replacement applied, and two values stored as
                    // extracted.
                    HashMap hashMap = new HashMap();
                    String key = decryptString("");
                    String prefix = decryptString("");
                    activity = fragment.context;
                    String value = AppUtils.substringBetween(string, decryptString(""), decryptString(""));
                    hashMap.put(key, prefix + value);
                    key = decryptString("");
                    String text = AppUtils.substringBetween(string, decryptString(""), decryptString(""));
                    activity = fragment.context;
                    value = text.replace(decryptString(""), decryptString(""));
                    hashMap.put(key, value);
                    key = decryptString("");
                    String size = AppUtils.substringBetween(string, decryptString(""), decryptString(""));
                    activity = fragment.context;
                    hashMap.put(key, size);
                    key = decryptString("");
                    text = AppUtils.substringBetween(string, decryptString(""), decryptString(""));
                    activity = fragment.context;
                    hashMap.put(key, text);
                    PanTwoFragment.getListmap(fragment).add(hashMap);
                }

                // The new adapter wraps the shared list object, so rows that doLoadMore appends
                // show through it.
                TransitionManager.beginDelayedTransition(binding2.rv, new AutoTransition());
                BaseAdapter adapter = new PanTwoAdapter(PanTwoFragment.getListmap(fragment));
                adapter.setOnItemClickListener(new ItemClickDispatcher(12, this));
                binding2.rv.setAdapter(adapter);
            }
        } catch (JsonParseException | NullPointerException e) {
            // Only parse and null-pointer failures are caught, and rows added before the failure
            // stay in the list.
            e.printStackTrace();
        }
    }

    public PanTwoFragment$2(PanTwoFragment fragment, FragmentPanBinding binding) {
        super(2);
        this.fragment = fragment;
        this.binding = binding;
    }

    // Decodes an obfuscated string constant; returns an empty string on failure.
    public static String decryptString(String encoded) {
        // Each pair of input characters makes one byte: the first character's index in the lookup
        // string gives the high four bits and the second's the low four. An odd trailing character
        // is dropped because the length is halved.
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // Each later byte is XORed with the previous decoded byte and 17, e.g. previous 0x41
            // and raw 0x20 give 0x41 ^ 0x20 ^ 0x11 = 0x70.
            byte mask = (byte) 17;
            byte value = (byte) (bytes[0] ^ 0x1e);
            bytes[0] = value;
            for (int index = 1; index < length; index++) {
                value = (byte) (value ^ bytes[index] ^ mask);
                bytes[index] = value;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onError(Exception e) {
        // Reports failure to the indicator and leaves the rows and adapter as they were.
        binding.getRoot().finishRefresh(false);
    }
}
