package com.ralverel.ph.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralverel.ph.TestSupport;
import com.ralverel.ph.activity.AppDetailActivity;
import com.ralverel.ph.activity.AppSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppSearchActivityTest {

    // J48: the address is the hidden prefix and the words, so words that are an address are asked;
    // the reply's apps are listed and a click opens the app's details.
    @Test
    public void foundAppsAreListedAndOpenTheirDetails() throws Exception {
        String base = TestSupport.serve(Map.of("/apps", "{\"\":[{\"\":\"Notes\"},{\"\":\"Clock\"}]}"));
        AppSearchActivity activity = Robolectric.buildActivity(AppSearchActivity.class, new Intent()).setup().get();
        activity.binding.fab.performClick();
        assertTrue(activity.binding.textInputLayout.isErrorEnabled());

        activity.binding.textInputEditText.setText(base + "/apps");
        activity.binding.fab.performClick();
        assertTrue(TestSupport.idleUntil(() -> activity.binding.rv.findViewHolderForAdapterPosition(1) != null));
        assertEquals(2, activity.binding.rv.getAdapter().getItemCount());
        activity.binding.rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
