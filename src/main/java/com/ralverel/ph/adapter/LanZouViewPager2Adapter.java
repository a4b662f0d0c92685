/*
 * Serves a list of fragments to a ViewPager2 as its pages. Page i shows the list's i-th fragment,
 * and the page count is the list size. Each page's stable id is its fragment's hashCode, and
 * containsItem checks ids against the current list.
 */
package com.ralverel.ph.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class LanZouViewPager2Adapter extends FragmentStateAdapter {
    /**
     * Kept as the caller's own list, so any later change to that list is seen by all four
     * overrides.
     */
    private List<Fragment> mFragments;
    public LanZouViewPager2Adapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        mFragments = fragments;
    }
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragments.get(position);
    }
    @Override
    public int getItemCount() {
        return mFragments.size();
    }
    @Override
    public long getItemId(int position) {
        // Widens the int hash to long, so a hash of -5 gives id -5L. containsItem compares against
        // the same widened values.
        return mFragments.get(position).hashCode();
    }
    // The ids are the fragments' hash codes, so the pager asks here which ids still stand for a page.
    @Override
    public boolean containsItem(long itemId) {
        for (Fragment fragment : mFragments) {
            if (fragment.hashCode() == itemId) {
                return true;
            }
        }
        // No fragment in the current list produced this id, so the pager treats that page as gone.
        return false;
    }
}
