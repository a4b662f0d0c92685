/*
 * The fragment reads its address back from its arguments in onInitView. lazyLoad then fetches it
 * once when the fragment becomes visible, but only while AppUtils.hasActiveInterface() returns
 * false. The response is parsed in two steps into a list of maps, and a new HotSearchAdapter is
 * set on the list.
 */
package com.ralverel.ph.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ralverel.ph.adapter.HotSearchAdapter;
import com.ralverel.ph.base.BaseAdapter;
import com.ralverel.ph.base.BaseFragment;
import com.ralverel.ph.databinding.FragmentHotSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.common.AppUtils;
import http.RequestBuilder;
import types.TypeHolder;

/**
 * One page of the hot-search screen: loads the ranking at its address and lists it; a row opens
 * its link (the click listener's kind 14).
 */
public class HotSearchFragment extends BaseFragment<FragmentHotSearchBinding> {
    /**
     * Set by the one-argument constructor and re-read from arguments in onInitView, which runs
     * before lazyLoad uses it.
     */
    private String url;

    // The fragment manager recreates a restored fragment with no arguments; the address comes back from its arguments.
    public HotSearchFragment() {
    }

    public HotSearchFragment(String url) {
        this.url = url;
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        setArguments(arguments);
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHotSearchBinding binding, FragmentActivity context) {
        url = requireArguments().getString("url");
        AppUtils.expandTouchArea(binding.rv, 10);
        binding.rv.setItemViewCacheSize(999);
    }

    @Override
    public void lazyLoad() {
        // When hasActiveInterface returns true, nothing is requested and the list stays empty.
        if (!AppUtils.hasActiveInterface()) {
            RequestBuilder request = new RequestBuilder();
            request.url = url;
            request.build().enqueue(new HotSearchFragment$1(this) {
                @Override
                public void onSuccess(Object response) {
                    try {
                        // The same two-step parse as elsewhere: a map first, then the value under
                        // one key is re-serialized and read as a list of maps.
                        HashMap<String, Object> map = new Gson().fromJson((String) response, new TypeHolder<HashMap<String, Object>>() {
                        }.type);
                        ArrayList<HashMap<String, Object>> list = new Gson().fromJson(new Gson().toJson(map.get(decodeText(""))), new TypeHolder<ArrayList<HashMap<String, Object>>>() {
                        }.type);
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        BaseAdapter adapter = new HotSearchAdapter(list);
                        // Each successful load sets a new adapter, replacing any list shown
                        // before.
                        adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.ItemClickDispatcher(14, this));
                        binding.rv.setAdapter(adapter);
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
