/*
 * Checks the app search screen from start to end. The floating button with an empty field only
 * shows the field error. With words, it sends a request that the shadowed call answers here. The
 * two apps in the reply fill the list, and clicking a row starts the details screen.
 */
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
import org.robolectric.annotation.Config;

import app.common.ResponseCallback;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.ShadowRequestCall.class, instrumentedPackages = "call")
public class AppSearchActivityTest {

    // The address is the hidden prefix and the encoded words; the reply's apps are listed and a
    // click opens the app's details.
    @Test
    public void foundAppsAreListedAndOpenTheirDetails() throws Exception {
        AppSearchActivity activity = Robolectric.buildActivity(AppSearchActivity.class, new Intent()).setup().get();
        // The field is still empty here, so the click must only turn on the error.
        activity.binding.fab.performClick();
        assertTrue(activity.binding.textInputLayout.isErrorEnabled());

        activity.binding.textInputEditText.setText("notes #1");
        activity.binding.fab.performClick();
        // In "notes #1" the space becomes %20 and the hash %23, giving notes%20%231. Each of the
        // reply's two array entries becomes one row.
        assertTrue(TestSupport.ShadowRequestCall.answer(ResponseCallback.class, "notes%20%231", "{\"\":[{\"\":\"Notes\"},{\"\":\"Clock\"}]}"));
        // Waits until position 1, the second row, is bound, because the click below needs its
        // view.
        assertTrue(TestSupport.idleUntil(() -> activity.binding.rv.findViewHolderForAdapterPosition(1) != null));
        assertEquals(2, activity.binding.rv.getAdapter().getItemCount());
        activity.binding.rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The row click is expected to have asked for exactly this activity, which the shadow
        // records as the next started one.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
