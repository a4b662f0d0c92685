package app.callback;

import android.view.View;

import com.ralverel.ph.activity.HomeMusicCallback;
import com.ralverel.ph.activity.MusicSearchActivity;
import com.ralverel.ph.activity.MusicSearchCallback;
import com.ralverel.ph.adapter.HomeMusicAdapter;
import com.ralverel.ph.base.BaseAdapter;

import java.util.HashMap;

import app.common.AppUtils;
import http.RequestBuilder;

/**
 * Item click of the music list that HomeMusicCallback fills: marks the clicked song, then asks for
 * its play address, which MusicSearchCallback hands to the screen.
 */
public final class MusicItemClickListener implements BaseAdapter.OnItemClickListener {
    public final HomeMusicCallback callback;
    public final BaseAdapter adapter;

    public MusicItemClickListener(HomeMusicCallback callback, BaseAdapter adapter) {
        this.callback = callback;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(View view, int position, Object data) {
        // data must be the row's HashMap; another type throws ClassCastException.
        HashMap map = (HashMap) data;
        // The selection is updated before the request, so the list shows the tap even if it fails.
        ((HomeMusicAdapter) adapter).setSelection(position);
        MusicSearchActivity activity = callback.searchActivity;
        // The loading dialog opens before the request is built; MusicSearchCallback receives the
        // outcome.
        AppUtils.showLoadingDialog(activity.context);
        RequestBuilder request = new RequestBuilder();
        // The address comes from one map entry cut between two markers; a missing entry becomes
        // the text null through String.valueOf.
        request.url = HomeMusicCallback.decryptString("") +
                AppUtils.substringBetween(String.valueOf(map.get(HomeMusicCallback.decryptString(""))), HomeMusicCallback.decryptString(""), "") +
                HomeMusicCallback.decryptString("");
        request.build().execute(new MusicSearchCallback(activity, map));
    }
}
