/*
 * Appends the next page of app entries to the list that is already shown. On success it parses the
 * response into the fragment's map1 and takes one keyed array into listmap1. It then appends those
 * entries to listmap and tells the adapter which range was inserted. On failure it ends load-more
 * as unsuccessful and lowers the page counter pg by one. The binding and the fragment come from
 * the shared AppListRefreshState.
 */
package com.ralverel.ph.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.ralverel.ph.databinding.FragmentAppListBinding;
import app.common.ResponseCallback;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.Objects;

public final class AppListLoadMoreCallback extends ResponseCallback {
    public final AppListRefreshState owner;
    public AppListLoadMoreCallback(AppListRefreshState _owner) {
        super(2);
        this.owner = _owner;
    }

    @Override
    public final void onSuccess(Object response) {
        String apkInfo = (String) response;
        FragmentAppListBinding binding = this.owner.binding;
        AppListFragment fragment = this.owner.fragment;
        try {
            // Load-more is first marked successful; if parsing then throws, the catch marks it as
            // failed.
            binding.srl.finishLoadMore(true);
            AppListFragment.setMap1(fragment, new Gson().fromJson(apkInfo, new StringObjectMapTypeToken().type));
            // The value is written back to JSON and parsed again so it becomes a list of HashMaps.
            // If the key is missing, listmap1 becomes null and addAll throws a
            // NullPointerException, which the catch handles.
            AppListFragment.setListmap1(fragment, new Gson().fromJson(new Gson().toJson(AppListFragment.getMap1(fragment).get(decodeXorHex())), new StringObjectMapListTypeToken().type));
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            // listmap is the list filled by the refresh callback, so a refresh has to have run
            // before this.
            AppListFragment.getListmap(fragment).addAll(AppListFragment.getListmap1(fragment));
            // The start index is the new size minus the added count. For example, with 20 entries
            // and 10 added, the size is 30, so the insert starts at 20 with a count of 10.
            Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(AppListFragment.getListmap(fragment).size() - AppListFragment.getListmap1(fragment).size(), AppListFragment.getListmap1(fragment).size());
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
            this.owner.binding.srl.finishLoadMore(false);
        }
    }

    // Decodes a fixed hex string whose bytes are chained together with XOR.
    public static String decodeXorHex() {
        try {
            String c = "0123456789abcdef";
            byte k = 41;
            byte i = 3;
            int l = "77383425".length() / 2;
            char[] chars = "77383425".toCharArray();
            byte[] result = new byte[l];
            for (int idx = 0; idx < l; idx++) {
                int high = c.indexOf(chars[idx * 2]) << 4;
                int low = c.indexOf(chars[idx * 2 + 1]);
                result[idx] = (byte)(high | low);
            }
            result[0] = (byte)(result[0] ^ i);
            for (int idx = 1; idx < result.length; ++idx) {
                result[idx] = (byte)(result[idx] ^ result[idx - 1] ^ k);
            }
            return new String(result, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public final void onFailure(Exception e) {
        AppListRefreshState appListLoadState = this.owner;
        // A failed request ends load-more as unsuccessful, leaves the list unchanged and steps the
        // page back, so the next load asks for it again.
        appListLoadState.binding.srl.finishLoadMore(false);
        // pg is kept as a String, so "3" becomes "2". A value that is not a number throws
        // NumberFormatException, which is not caught here.
        AppListFragment.setPg(appListLoadState.fragment, String.valueOf(Integer.parseInt(AppListFragment.getPg(appListLoadState.fragment)) - 1));
    }
}
