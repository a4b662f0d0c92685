/*
 * Loads the first page of the app list and replaces whatever is shown. On success it parses the
 * response into the fragment's map and sets listmap to one keyed array from it. It then builds a
 * new AppListAdapter over listmap, with an item click handler, and attaches that adapter to the
 * RecyclerView. The load-more callback later appends to this same listmap. A failed request only
 * ends the refresh as unsuccessful.
 */
package com.ralverel.ph.fragment;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.callback2.ActivityCallbackAdapter;
import com.ralverel.ph.adapter.AppListAdapter;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.databinding.FragmentAppListBinding;
import app.common.ResponseCallback;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public final class AppListRefreshCallback extends ResponseCallback {
    public final AppListRefreshState owner;

    public AppListRefreshCallback(AppListRefreshState owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object response) {
        String apkInfo = (String) response;
        FragmentAppListBinding binding = owner.binding;
        AppListFragment fragment = owner.fragment;
        try {
            // Refresh is marked successful before parsing. If parsing then fails, the catch only
            // logs, so the old adapter stays in place.
            binding.srl.finishRefresh(true);
            AppListFragment.setMap(fragment, new Gson().fromJson(apkInfo, new StringObjectMapTypeToken().type));
            // A JSON round trip turns the keyed value into a list of HashMaps; the key is decoded
            // from hex.
            AppListFragment.setListmap(fragment, new Gson().fromJson(new Gson().toJson(AppListFragment.getMap(fragment).get(decodeXorHex("2e1d1100"))), new StringObjectMapListTypeToken17().type));
            // The transition covers the root view because the whole adapter is replaced, not just
            // a range of items.
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            BaseAdapter appListAdapter = new AppListAdapter(AppListFragment.getListmap(fragment));
            // Item clicks go to an ActivityCallbackAdapter built with this callback.
            appListAdapter.setOnItemClickListener(new ActivityCallbackAdapter(10, this));
            binding.rv.setAdapter(appListAdapter);
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    // Decodes a hex string whose bytes are chained together with XOR.
    public static String decodeXorHex(String d) {
        try {
            String c = "0123456789abcdef";
            byte k = 12;
            byte i = 90;
            int l = d.length() / 2;
            char[] chars = d.toCharArray();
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
        AppListRefreshState appListRefreshState = owner;
        // The page counter stays as it is, unlike the load-more failure path.
        appListRefreshState.binding.srl.finishRefresh(false);
    }
}
