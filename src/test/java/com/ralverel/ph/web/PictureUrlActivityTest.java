/*
 * A Robolectric test for the picture address screen. A file is handed in through a faked picker
 * result, and the test checks that its card appears with the path. It then presses upload and
 * waits for the error dialog.
 */
package com.ralverel.ph.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ralverel.ph.TestSupport;
import com.ralverel.ph.activity.PictureUrlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PictureUrlActivityTest {

    // The picked file is shown; its upload goes to the image host, whose address is a hidden
    // string (blank), so the request fails and the error is shown
    @Test
    public void pickedFileIsUploadedAndTheFailureShown() throws Exception {
        PictureUrlActivity activity = Robolectric.buildActivity(PictureUrlActivity.class).setup().get();
        File picture = new File(activity.getCacheDir(), "cat.png");
        // Three bytes, not a real image. The test asserts only the card and the path, not any
        // decoding of the picture.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});

        activity.binding.button1.performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(View.VISIBLE, activity.binding.card.getVisibility());
        // A file URI shows as the file's absolute path.
        assertEquals(picture.getAbsolutePath(), activity.binding.path.getText().toString());

        activity.binding.button2.performClick();
        // Each step null-checks the latest dialog and its message view before reading its text, so
        // the condition can be evaluated before any dialog exists. An empty address makes
        // java.net.URL throw MalformedURLException, and that name must appear in the message.
        assertTrue(TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()
                        .toString().contains("MalformedURLException")));
        Dialog message = ShadowDialog.getLatestDialog();
        assertTrue(message.isShowing());
    }
}
