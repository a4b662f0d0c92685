package com.ralverel.ph.fragment;

import com.ralverel.ph.databinding.FragmentAppListBinding;

/**
 * What the app list's refresh reply works on: the fragment and its binding.
 */
public final class AppListRefreshState {
    /**
     * Both fields are final, so one state always refers to the same fragment and binding.
     */
    public final AppListFragment fragment;
    public final FragmentAppListBinding binding;

    public AppListRefreshState(AppListFragment fragment, FragmentAppListBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }
}
