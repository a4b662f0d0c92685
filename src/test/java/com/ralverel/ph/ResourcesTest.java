/*
 * Robolectric checks that resource ids written as plain numbers still match the resources built
 * into the app. One inflates the ItemVideoListBinding layout and compares its views' ids with
 * fixed values; the other applies six style ids over the app theme and requires six distinct
 * colorPrimary values.
 */
package com.ralverel.ph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import com.ralverel.ph.databinding.ItemVideoListBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /** A binding written with literal ids finds its views in the layout pinned to its literal id. */
    @Test
    public void literalIdsBindTheirLayout() {
        Context context = RuntimeEnvironment.getApplication();
        // Set before inflating so the layout's theme attributes resolve against the app theme.
        context.setTheme(R.style.Theme_Ph);
        ItemVideoListBinding binding = ItemVideoListBinding.inflate(LayoutInflater.from(context));
        assertEquals(2131231420, binding.size.getId());
        assertEquals(2131231194, binding.materialbutton1.getId());
    }

    /** The six theme ids of BaseActivity are styles that each give colorPrimary another value. */
    @Test
    public void themeIdsAreDistinctOverlays() {
        int[] themes = {2131886882, 2131886884, 2131886881, 2131886883, 2131886839, 2131886840};
        java.util.Set<Integer> primaries = new java.util.HashSet<>();
        for (int id : themes) {
            Context context = RuntimeEnvironment.getApplication();
            // A fresh theme each time, so one overlay's values cannot carry into the next check.
            android.content.res.Resources.Theme theme = context.getResources().newTheme();
            theme.applyStyle(R.style.Theme_Ph, true);
            theme.applyStyle(id, true);
            TypedValue value = new TypedValue();
            theme.resolveAttribute(R.attr.colorPrimary, value, true);
            primaries.add(value.data);
        }
        // Six distinct values can only come from six ids that each set colorPrimary differently.
        assertEquals(6, primaries.size());
        // Only the first value the set iterates is checked against zero.
        assertNotEquals(0, (int) primaries.iterator().next());
    }
}
