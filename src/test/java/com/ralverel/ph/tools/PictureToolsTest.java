package com.ralverel.ph.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralverel.ph.IconMakerActivity;
import com.ralverel.ph.TestSupport;
import com.ralverel.ph.activity.PictureColorActivity;
import com.ralverel.ph.activity.PictureGreyActivity;
import com.ralverel.ph.activity.PictureHideActivity;
import com.ralverel.ph.activity.PictureNineActivity;
import com.ralverel.ph.activity.PictureSketchActivity;
import com.ralverel.ph.activity.PictureTextActivity;
import com.ralverel.ph.activity.PictureWaterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

/** The picture tools, fed through their pickers' results. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureToolsTest {

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** The typed text is drawn over the picked picture. */
    @Test
    public void watermark() throws Exception {
        PictureWaterActivity activity = Robolectric.buildActivity(PictureWaterActivity.class).setup().get();
        activity.binding.button1.performClick();
        Pictures.pick(activity, Pictures.write(activity, "black", 300, 200, Pictures.fill(300, 200, Color.BLACK)));
        activity.binding.textInputEditText.setText("MARK");
        Bitmap result = shown(activity.binding.img);
        int lit = 0;
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 300; x++) {
                lit += Color.red(result.getPixel(x, y)) > 0 ? 1 : 0;
            }
        }
        // White text at the opacity slider's 128 over black, tiled over the picture
        assertTrue(lit > 1000);
    }

    /** The picked picture opens the result card; the sketch filter itself needs OpenGL, which Robolectric lacks. */
    @Test
    public void sketch() throws Exception {
        PictureSketchActivity activity = Robolectric.buildActivity(PictureSketchActivity.class).setup().get();
        activity.binding.button1.performClick();
        Pictures.pick(activity, Pictures.write(activity, "grey", 64, 64, Pictures.fill(64, 64, Color.GRAY)));
        assertEquals(View.VISIBLE, activity.binding.card.getVisibility());
        // BaseActivity sets AppCompat up before it inflates the screen, so the layout's views are AppCompat's.
        assertTrue(activity.binding.img instanceof AppCompatImageView);
    }

    /** A picked file that is no picture leaves the sketch and watermark screens as they were. */
    @Test
    public void pickedFileThatIsNoPictureIsIgnored() throws Exception {
        PictureSketchActivity sketch = Robolectric.buildActivity(PictureSketchActivity.class).setup().get();
        File notes = new File(sketch.getCacheDir(), "notes.txt");
        Files.writeString(notes.toPath(), "not a picture");
        sketch.binding.button1.performClick();
        Pictures.pick(sketch, Uri.fromFile(notes));
        assertEquals(View.GONE, sketch.binding.card.getVisibility());

        PictureWaterActivity water = Robolectric.buildActivity(PictureWaterActivity.class).setup().get();
        water.binding.button1.performClick();
        Pictures.pick(water, Uri.fromFile(notes));
        assertEquals(View.GONE, water.binding.constraint.getVisibility());
    }

    /** The centred square is cut into nine pieces, shown in the grid. */
    @Test
    public void nineGrid() throws Exception {
        PictureNineActivity activity = Robolectric.buildActivity(PictureNineActivity.class).setup().get();
        activity.binding.button1.performClick();
        Pictures.pick(activity, Pictures.write(activity, "wide", 400, 300, Pictures.fill(400, 300, Color.RED)));
        assertTrue(TestSupport.idleUntil(() -> activity.binding.image9.getVisibility() == View.VISIBLE));
        assertEquals(100, shown(activity.binding.image1).getWidth());
        assertEquals(View.GONE, activity.binding.layoutProgress.getVisibility());
    }

    /** A red picture gives red as HEX; the dialog's first item copies it. */
    @Test
    public void pictureColour() throws Exception {
        PictureColorActivity activity = Robolectric.buildActivity(PictureColorActivity.class).setup().get();
        activity.binding.button1.performClick();
        Pictures.pick(activity, Pictures.write(activity, "red", 50, 50, Pictures.fill(50, 50, Color.RED)));
        String hex = activity.binding.textview.getText().toString().split("\n")[0];
        // Palette keeps five bits a channel, so pure red comes back as red within 8 steps.
        int colour = Color.parseColor(hex);
        assertTrue(Color.red(colour) >= 0xF0 && Color.green(colour) < 8 && Color.blue(colour) < 8);
        PictureColorActivity.onDialogClick(activity, null, 0);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(hex, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The two pickers give the two pictures; over white the hidden picture shows the first lightened, over black the second darkened. */
    @Test
    public void hiddenPicture() throws Exception {
        PictureHideActivity activity = Robolectric.buildActivity(PictureHideActivity.class).setup().get();
        activity.binding.button1.performClick();
        Pictures.pick(activity, Pictures.write(activity, "white", 4, 4, Pictures.fill(4, 4, Color.WHITE)));
        activity.binding.button2.performClick();
        Pictures.pick(activity, Pictures.write(activity, "black", 4, 4, Pictures.fill(4, 4, Color.BLACK)));
        activity.binding.button3.performClick();
        assertTrue(TestSupport.idleUntil(() -> activity.binding.img.getDrawable() != null));
        int pixel = shown(activity.binding.img).getPixel(1, 1);
        int alpha = Color.alpha(pixel);
        int grey = Color.red(pixel);
        assertEquals(255, grey * alpha / 255f + 255 * (1 - alpha / 255f), 1);
        assertEquals(0, grey * alpha / 255f, 1);
        Bitmap white = Bitmap.createBitmap(Pictures.fill(4, 4, Color.WHITE), 4, 4, Bitmap.Config.ARGB_8888);
        Bitmap black = Bitmap.createBitmap(Pictures.fill(4, 4, Color.BLACK), 4, 4, Bitmap.Config.ARGB_8888);
        pixel = PictureHideActivity.hide(black, white, null).getPixel(1, 1);
        alpha = Color.alpha(pixel);
        grey = Color.red(pixel);
        assertEquals(128, grey * alpha / 255f + 255 * (1 - alpha / 255f), 1);
        assertEquals(127, grey * alpha / 255f, 1);
    }

    /** Every pixel becomes the mean of its channels. */
    @Test
    public void greyPicture() throws Exception {
        PictureGreyActivity activity = Robolectric.buildActivity(PictureGreyActivity.class).setup().get();
        activity.binding.button1.performClick();
        Pictures.pick(activity, Pictures.write(activity, "colour", 8, 8, Pictures.fill(8, 8, Color.rgb(30, 60, 90))));
        int pixel = shown(activity.binding.img).getPixel(3, 3);
        assertEquals(Color.rgb(60, 60, 60), pixel);
    }

    /** Dark parts become dense characters, light parts blanks. */
    @Test
    public void pictureText() throws Exception {
        PictureTextActivity activity = Robolectric.buildActivity(PictureTextActivity.class).setup().get();
        int[] pixels = Pictures.fill(120, 120, Color.WHITE);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = (i % 120) < 60 ? Color.BLACK : Color.WHITE;
        }
        activity.binding.button1.performClick();
        Pictures.pick(activity, Pictures.write(activity, "half", 120, 120, pixels));
        String firstLine = activity.binding.textview.getText().toString().split("\n")[0];
        assertEquals(60, firstLine.length());
        assertEquals('@', firstLine.charAt(0));
        assertEquals(' ', firstLine.charAt(59));
    }

    /** The handed SVG is drawn on the chosen background. */
    @Test
    public void iconMaker() {
        String svg = "<svg xmlns='http://www.w3.org/2000/svg' viewBox='0 0 10 10'><rect width='10' height='10' fill='#000000'/></svg>";
        // The extra's key is a hidden string (blank), as it is for the senders.
        Intent intent = new Intent().putExtra("", svg);
        IconMakerActivity activity = Robolectric.buildActivity(IconMakerActivity.class, intent).setup().get();
        Bitmap icon = shown(activity.binding.img);
        assertEquals(512, icon.getWidth());
        assertEquals(0xFF2196F3, icon.getPixel(5, 5));
        assertEquals(Color.BLACK, icon.getPixel(256, 256));
    }
}
