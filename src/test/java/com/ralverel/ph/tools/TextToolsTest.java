package com.ralverel.ph.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ralverel.ph.activity.Base64Activity;
import com.ralverel.ph.activity.MiniEnglishActivity;
import com.ralverel.ph.activity.MorseActivity;
import com.ralverel.ph.activity.Rc4Activity;
import com.ralverel.ph.activity.TextReplaceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.common.MorseCode;

/** The text tools compute on what is typed and show it. */
@RunWith(RobolectricTestRunner.class)
public class TextToolsTest {

    /** Empty input only warns; typed text goes through the screen's Base64 coding (its charset is a hidden string). */
    @Test
    public void base64() {
        Base64Activity activity = Robolectric.buildActivity(Base64Activity.class).setup().get();
        activity.binding.textview.setText("before");
        // With nothing typed the click only shows a toast; the output keeps its earlier text.
        activity.binding.button2.performClick();
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals("before", activity.binding.textview.getText().toString());
        activity.binding.textInputEditText.setText("hello");
        activity.binding.button2.performClick();
        // The charset name is hidden, so the encoder's own failure path gives the blank result.
        assertEquals("", activity.binding.textview.getText().toString());
    }

    /** RC4 of "Plaintext" under "Key", as hex and as Base64 text. */
    @Test
    public void rc4() {
        Rc4Activity activity = Robolectric.buildActivity(Rc4Activity.class).setup().get();
        activity.binding.textInputEditText.setText("Plaintext");
        activity.binding.textInputEditText2.setText("Key");
        activity.binding.button2.performClick();
        // Nine input bytes give nine cipher bytes, written as 18 lower-case hex digits.
        assertEquals("bbf316e8d940af0ad3", activity.binding.textview.getText().toString());
        activity.binding.button1.performClick();
        // The same nine bytes in Base64: three groups of three bytes make 12 characters and need
        // no padding.
        assertEquals("u/MW6NlArwrT", activity.binding.textview.getText().toString());
    }

    /** The second button encodes through MorseCode, the first decodes the code back to the text. */
    @Test
    public void morse() {
        MorseActivity activity = Robolectric.buildActivity(MorseActivity.class).setup().get();
        activity.binding.textInputEditText.setText("SOS");
        activity.binding.button2.performClick();
        String code = activity.binding.textview.getText().toString();
        // The expected code comes from MorseCode itself, so the screen is held to the library, not
        // to a fixed string.
        assertEquals(new MorseCode().encode("SOS"), code);
        // Feeding the screen's own output back must return the typed text.
        activity.binding.textInputEditText.setText(code);
        activity.binding.button1.performClick();
        assertEquals("SOS", activity.binding.textview.getText().toString());
        // A newline has no symbol; its binary fallback must not read back as the letter of the same code.
        MorseCode morse = new MorseCode();
        assertEquals("A\nB", morse.decode(morse.encode("A\nB")));
    }

    /** The styler upper-cases (its 26 substitutions are hidden strings and change nothing); clear empties the input. */
    @Test
    public void miniEnglish() {
        MiniEnglishActivity activity = Robolectric.buildActivity(MiniEnglishActivity.class).setup().get();
        activity.binding.textInputEditText.setText("Hello world");
        activity.binding.button2.performClick();
        // Only the case changes; the space and every letter's position stay.
        assertEquals("HELLO WORLD", activity.binding.textview.getText().toString());
        activity.binding.button1.performClick();
        // The first button clears the input field, not the output.
        assertEquals("", activity.binding.textInputEditText.getText().toString());
    }

    /** Every occurrence of the second text is replaced by the third. */
    @Test
    public void textReplace() {
        TextReplaceActivity activity = Robolectric.buildActivity(TextReplaceActivity.class).setup().get();
        activity.binding.textInputEditText1.setText("a cat and a cat");
        activity.binding.textInputEditText2.setText("cat");
        activity.binding.textInputEditText3.setText("dog");
        // Both occurrences change, so the replacement covers every match, not only the first.
        activity.binding.fab.performClick();
        assertEquals("a dog and a dog", activity.binding.textview.getText().toString());
    }
}
