/*
 * Robolectric tests for the picture clarity screen. One drives the whole flow through the screen's
 * buttons and a faked picker result, then reads back the shown bitmap and the toast. The other
 * calls the static sharpen directly on a tiny bitmap to check its arithmetic.
 */
package com.ralverel.ph.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.ralverel.ph.activity.PictureClarityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Native graphics mode makes bitmap pixels, PNG encoding and decoding real, so exact pixel values
 * can be asserted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureClarityActivityTest {

    // The picked picture is sharpened, shown and saved
    @Test
    public void pickedPictureIsSharpenedAndSaved() throws Exception {
        PictureClarityActivity activity = Robolectric.buildActivity(PictureClarityActivity.class).setup().get();
        // Worked case: the centre has four neighbours of 50 each, so 5 × 100 − 4 × 50 = 300, which
        // clamps to 255 (white).
        Bitmap soft = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        soft.eraseColor(Color.rgb(50, 50, 50));
        soft.setPixel(1, 1, Color.rgb(100, 100, 100));
        File file = new File(activity.getCacheDir(), "soft.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality argument, so the decoded picture keeps
            // exactly 50 and 100.
            soft.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        activity.binding.button1.performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The intent that button1 started for a result is the key receiveResult uses to find its
        // request code.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        // This feeds the file URI back through onActivityResult, as if the picker had returned it.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        activity.binding.button2.performClick();

        Bitmap shown = ((BitmapDrawable) activity.binding.img.getDrawable()).getBitmap();
        assertEquals(Color.rgb(255, 255, 255), shown.getPixel(1, 1));
        // The toast text must contain "clarity_" after the sharpened picture is saved.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("clarity_"));
    }

    // Each channel is 5 x the pixel less its four neighbours, kept within 0..255; borders stay
    @Test
    public void sharpenRaisesAgainstNeighboursAndClamps() {
        Bitmap source = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.argb(255, 40, 200, 60));
        source.setPixel(1, 1, Color.argb(255, 60, 30, 70));
        // In a 3 × 3 image only the centre has four neighbours, so every other pixel is a border
        // and keeps its source colour.
        Bitmap sharp = PictureClarityActivity.sharpen(source);
        // red 300-160 = 140, green 150-800 clamped to 0, blue 350-240 = 110
        assertEquals(Color.argb(255, 140, 0, 110), sharp.getPixel(1, 1));
        assertEquals(Color.argb(255, 40, 200, 60), sharp.getPixel(0, 0));
        assertEquals(Color.argb(255, 40, 200, 60), sharp.getPixel(2, 1));
    }
}
