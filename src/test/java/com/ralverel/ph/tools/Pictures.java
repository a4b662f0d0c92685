package com.ralverel.ph.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Hands a picture to a screen's picker the way the picker's result comes back. */
final class Pictures {

    private Pictures() {
    }

    /** A PNG of the given size, filled by the painter, written where the screen can read it. */
    static Uri write(Activity activity, String name, int width, int height, int[] pixels) throws IOException {
        // createBitmap needs at least width * height pixels in row order; fill gives exactly that
        // many, e.g. 4 by 3 gives 12.
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        // The name picks the file in the activity's cache folder, so writing the same name twice
        // replaces the first picture.
        File file = new File(activity.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    static int[] fill(int width, int height, int color) {
        int[] pixels = new int[width * height];
        java.util.Arrays.fill(pixels, color);
        return pixels;
    }

    /** Answers the last picker the screen opened with the picture. */
    static void pick(Activity activity, Uri uri) {
        // This takes the launch off Robolectric's queue, so each pick answers one opened picker
        // and a second pick needs a second launch.
        Intent launched = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(launched, Activity.RESULT_OK, new Intent().setData(uri));
    }
}
