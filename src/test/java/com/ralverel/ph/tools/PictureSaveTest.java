/*
 * Robolectric tests of the two picture tools that produce an image. One draws a solid bitmap at
 * the sliders' size; the other compresses a picked picture to a JPEG file. Native graphics mode
 * gives bitmaps real pixel storage, which the getPixel checks and the JPEG encoding rely on here.
 */
package com.ralverel.ph.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;

import com.ralverel.ph.R;
import com.ralverel.ph.activity.PictureColorMakeActivity;
import com.ralverel.ph.activity.PictureCompressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The picture tools that make a file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureSaveTest {

    /** A picture of the sliders' size in the chosen colour. */
    @Test
    public void colourPicture() {
        PictureColorMakeActivity activity = Robolectric.buildActivity(PictureColorMakeActivity.class).setup().get();
        activity.binding.seekbar1.setValue(30);
        activity.binding.seekbar2.setValue(20);
        activity.binding.button1.performClick();
        Bitmap made = ((BitmapDrawable) activity.binding.img.getDrawable()).getBitmap();
        assertEquals(30, made.getWidth());
        assertEquals(20, made.getHeight());
        // No colour is chosen before this check, so 0xFF2196F3 is the tool's starting colour.
        assertEquals(0xFF2196F3, made.getPixel(10, 10));
    }

    /** The picked picture is written as a JPEG at the slider's quality, and the sizes are shown. */
    @Test
    public void compress() throws Exception {
        PictureCompressActivity activity = Robolectric.buildActivity(PictureCompressActivity.class).setup().get();
        int[] pixels = new int[200 * 200];
        for (int i = 0; i < pixels.length; i++) {
            // The channels vary at different rates so the JPEG has detail to compress; worked: i =
            // 1000 gives rgb(232, 142, 76).
            pixels[i] = Color.rgb(i % 256, (i / 7) % 256, (i / 13) % 256);
        }
        activity.binding.button1.performClick();
        Pictures.pick(activity, Pictures.write(activity, "noise", 200, 200, pixels));
        activity.binding.seekbar.setValue(10);
        activity.binding.button2.performClick();
        File dir = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));
        File[] files = dir.listFiles((d, name) -> name.endsWith(".jpg"));
        // Exactly one JPEG is expected, which holds because each Robolectric test starts with
        // fresh storage.
        assertEquals(1, files.length);
        assertTrue(files[0].length() > 0);
        assertTrue(activity.binding.textview.getText().toString().contains("→"));
    }
}
