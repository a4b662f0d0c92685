package com.ralverel.ph.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralverel.ph.R;
import com.ralverel.ph.TestSupport;
import com.ralverel.ph.activity.ExtractAudioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import app.common.AppUtils;
import app.common.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class ExtractAudioActivityTest {

    /**
     * The picked video's path shows as it is, '+' and all, and extracting starts with the loading
     * dialog and the app's folder. The output's file name is a hidden string, so the file itself
     * isn't checked.
     * The picked file holds no audio track, so the extraction fails and the wait ends.
     */
    @Test
    public void picksAVideoAndStartsTheExtraction() throws Exception {
        ExtractAudioActivity activity = Robolectric.buildActivity(ExtractAudioActivity.class).setup().get();
        activity.binding.button1.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File video = new File(activity.getCacheDir(), "clip+1.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        assertEquals(View.VISIBLE, activity.binding.card.getVisibility());
        assertEquals(video.getPath(), activity.binding.path.getText().toString());

        activity.binding.button2.performClick();
        assertTrue(AppUtils.dialog.isShowing());
        // The folder's separators are the screen's hidden strings too.
        String separator = ExtractAudioActivity.stringDecrypt("", 122);
        String folder = StoragePaths.getExternalStoragePath() + separator + activity.getString(R.string.app_name) + separator;
        assertTrue(new File(folder).isDirectory());
        assertTrue(TestSupport.idleUntil(() -> !AppUtils.dialog.isShowing()));
    }
}
