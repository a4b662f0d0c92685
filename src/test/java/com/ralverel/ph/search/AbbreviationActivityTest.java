package com.ralverel.ph.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ralverel.ph.R;
import com.ralverel.ph.TestSupport;
import com.ralverel.ph.activity.AbbreviationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AbbreviationActivityTest {

    // M19: the search key sends the words (after the hidden prefix) and lists what they stand for;
    // an empty field shows its error instead.
    @Test
    public void searchListsTheMeanings() throws Exception {
        String base = TestSupport.serve(Map.of("/abbr", "{\"\":[{\"\":\"as soon as possible\"}]}"));
        AbbreviationActivity activity = Robolectric.buildActivity(AbbreviationActivity.class, new Intent()).setup().get();
        activity.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(activity.binding.textInputLayout.isErrorEnabled());

        activity.binding.textInputEditText.setText(base + "/abbr");
        activity.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(TestSupport.idleUntil(() -> activity.binding.rv.findViewHolderForAdapterPosition(0) != null));
        TextView text = activity.binding.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text);
        assertEquals("as soon as possible", text.getText().toString());
    }
}
