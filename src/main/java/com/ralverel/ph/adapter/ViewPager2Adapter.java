package com.ralverel.ph.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * The pages adapter of the home shell and the tabbed screens: one page per fragment of the list,
 * as the tree's LanZouViewPager2Adapter already does it.
 */
public class ViewPager2Adapter extends LanZouViewPager2Adapter {
    /**
     * This adds nothing to LanZouViewPager2Adapter; the fragments list is passed on as given.
     */
    public ViewPager2Adapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity, fragments);
    }
}
