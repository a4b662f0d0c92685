package com.ralverel.ph.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.ralverel.ph.TestSupport;
import com.ralverel.ph.activity.PlacardActivity;
import com.ralverel.ph.activity.QqBindActivity;
import com.ralverel.ph.activity.RubbishActivity;
import com.ralverel.ph.activity.TranslationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.common.AppUtils;
import app.common.ResponseCallback;

/**
 * The lookups whose address ends with what the user types: the hidden prefix is blank, so a typed
 * number or picture address is the address, served here on loopback; typed words go encoded, and
 * their reply is handed to the screen's callback. The reply's keys are hidden strings too (blank).
 */
@RunWith(RobolectricTestRunner.class)
public class LookupScreensTest {

    /** An empty number is refused; a number's reply is shown in the result line. */
    @Test
    public void qqBindShowsTheReply() throws Exception {
        String base = TestSupport.serve(Map.of("/bind", "{\"\":\"123\"}"));
        QqBindActivity activity = Robolectric.buildActivity(QqBindActivity.class).setup().get();
        activity.binding.fab.performClick();
        assertTrue(activity.binding.textInputLayout.isErrorEnabled());
        activity.binding.textInputEditText.setText(base + "/bind");
        activity.binding.fab.performClick();
        assertTrue(TestSupport.idleUntil(() -> activity.binding.textview.length() > 0));
        // The hidden marker is blank, which every field contains: the two-field form is shown.
        assertEquals("123123", activity.binding.textview.getText().toString());
    }

    /** A search from the keyboard sends the encoded words and shows the waste class in the card. */
    @Test
    @Config(shadows = TestSupport.ShadowRequestCall.class, instrumentedPackages = "call")
    public void rubbishShowsTheClass() throws Exception {
        RubbishActivity activity = Robolectric.buildActivity(RubbishActivity.class).setup().get();
        activity.binding.textInputEditText.setText("egg shell");
        activity.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(TestSupport.ShadowRequestCall.answer(ResponseCallback.class, "egg%20shellegg%20shell", "{\"\":{\"\":\"recyclable\"}}"));
        assertTrue(TestSupport.idleUntil(() -> activity.binding.textview1.length() > 0));
        assertEquals("recyclable", activity.binding.textview1.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.cardview.getVisibility());
    }

    /** An empty text is refused with a toast; a picture that can't be had ends the wait; a text gives the placard picture. */
    @Test
    public void placardLoadsThePicture() throws Exception {
        String picture = Pictures.servePng();
        PlacardActivity activity = Robolectric.buildActivity(PlacardActivity.class).setup().get();
        activity.binding.button1.performClick();
        assertNotNull(ShadowToast.getLatestToast());
        activity.binding.textInputEditText.setText("http://127.0.0.1:9/none.png");
        activity.binding.button1.performClick();
        assertTrue(AppUtils.dialog.isShowing());
        assertTrue(TestSupport.idleUntil(() -> !AppUtils.dialog.isShowing()));
        assertNull(activity.binding.img.getDrawable());
        activity.binding.textInputEditText.setText(picture);
        activity.binding.button1.performClick();
        assertTrue(TestSupport.idleUntil(() -> activity.binding.img.getDrawable() != null));
    }

    /** The typed text is sent encoded and translated, the result shown and copied. */
    @Test
    @Config(shadows = TestSupport.ShadowRequestCall.class, instrumentedPackages = "call")
    public void translationShowsAndCopiesTheResult() throws Exception {
        TranslationActivity activity = Robolectric.buildActivity(TranslationActivity.class).setup().get();
        activity.binding.textInputEditText.setText("salt & pepper");
        activity.binding.translate.performClick();
        assertTrue(TestSupport.ShadowRequestCall.answer(ResponseCallback.class, "salt%20%26%20pepper", "{\"\":\"hello\"}"));
        assertTrue(TestSupport.idleUntil(() -> activity.binding.textview.length() > 0));
        assertEquals("hello", activity.binding.textview.getText().toString());
        activity.binding.copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
