package com.ralverel.ph.search;

import com.ralverel.ph.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralverel.ph.activity.DiskSearchActivity;
import com.ralverel.ph.base.BaseFragment;
import com.ralverel.ph.databinding.FragmentPanBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DiskSearchActivityTest {

    // J49: the words go to the three result tabs; their addresses start with the hidden parts and
    // the page, so each tab's request fails and its refresh ends without a list.
    @Test
    public void wordsGoToTheThreeTabsWhoseRequestsFail() {
        DiskSearchActivity activity = Robolectric.buildActivity(DiskSearchActivity.class, new Intent()).setup().get();
        assertEquals(3, activity.binding.tab.getTabCount());
        activity.binding.fab.performClick();
        assertTrue(activity.binding.textInputLayout.isErrorEnabled());

        List<Boolean> finished = new ArrayList<>();
        List<RecyclerView> lists = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            FragmentPanBinding binding = (FragmentPanBinding) ((BaseFragment<?>) fragment).binding;
            TestSupport.recordFinishes(binding.srl, finished);
            lists.add(binding.rv);
        }
        assertEquals(3, lists.size());
        activity.binding.textInputEditText.setText("manual");
        activity.binding.fab.performClick();
        assertFalse(activity.binding.textInputLayout.isErrorEnabled());
        assertTrue(TestSupport.idleUntil(() -> finished.size() == 3));
        assertFalse(finished.contains(true));
        for (RecyclerView list : lists) {
            assertNull(list.getAdapter());
        }
    }
}
