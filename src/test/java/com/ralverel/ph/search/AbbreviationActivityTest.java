/*
 * Drives the abbreviation screen under Robolectric. With the field empty, the search key only
 * raises the field's error. Typed words start a request, and the test supplies its reply through
 * the shadowed request call. The parsed reply then appears as rows of the list.
 */
package com.ralverel.ph.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ralverel.ph.R;
import com.ralverel.ph.TestSupport;
import com.ralverel.ph.activity.AbbreviationActivity;
import com.ralverel.ph.activity.AbbreviationActivity$1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Instrumenting the call package lets the request-call shadow take the place of real requests in
 * every test of this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.ShadowRequestCall.class, instrumentedPackages = "call")
public class AbbreviationActivityTest {

    // The search key sends the encoded words (after the hidden prefix) and lists what they
    // stand for; an empty field shows its error instead.
    @Test
    public void searchListsTheMeanings() throws Exception {
        AbbreviationActivity activity = Robolectric.buildActivity(AbbreviationActivity.class, new Intent()).setup().get();
        // Nothing has been typed yet, so this takes the empty-field branch and sends no request.
        activity.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(activity.binding.textInputLayout.isErrorEnabled());

        activity.binding.textInputEditText.setText("R&D");
        activity.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The ampersand is percent-encoded, so R&D appears in the address as R%26D. A true result
        // means a pending request of this callback class matched that text.
        assertTrue(TestSupport.ShadowRequestCall.answer(AbbreviationActivity$1.class, "R%26D", "{\"\":[{\"\":\"as soon as possible\"}]}"));
        // Rows are bound only after layout, so the looper runs until row 0 exists before its text
        // is read.
        assertTrue(TestSupport.idleUntil(() -> activity.binding.rv.findViewHolderForAdapterPosition(0) != null));
        TextView text = activity.binding.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text);
        assertEquals("as soon as possible", text.getText().toString());
    }
}
