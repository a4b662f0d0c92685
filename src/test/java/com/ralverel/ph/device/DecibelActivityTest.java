package com.ralverel.ph.device;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;

import com.ralverel.ph.activity.DecibelActivity;
import com.ralverel.ph.widget.CompassServant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.time.Duration;

/**
 * This shadow replaces every MediaRecorder in this class's tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DecibelActivityTest.SteadyMicrophone.class)
public class DecibelActivityTest {

    /** A microphone whose loudest sample is always 1000, i.e. 60 dB. */
    @Implements(MediaRecorder.class)
    public static class SteadyMicrophone extends ShadowMediaRecorder {
        @Implementation
        protected int getMaxAmplitude() {
            // 20·log10(1000) = 60, which is where the dial should settle.
            return 1000;
        }
    }

    /** With its permissions granted the screen records, leaving the shared Music folder alone, and the dial climbs to the level heard. */
    @Test
    public void dialFollowsTheMicrophone() {
        // The two permissions the screen asks for; their names are hidden strings.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(DecibelActivity.stringDecrypt("", 8));
        // The folder is read before the screen starts, so the check after setup shows it was not
        // removed.
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        DecibelActivity activity = Robolectric.buildActivity(DecibelActivity.class).setup().get();
        assertTrue(music.isDirectory());
        CompassServant dial = activity.binding.compassServant;

        // After 300 ms of looper time the dial has started to move. Three seconds more must take
        // it higher.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        int early = dial.pointerDecibel;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(early > 0 && early < dial.pointerDecibel);
        // A range of 55..60 allows for a dial still approaching the steady 60 dB.
        assertTrue(dial.pointerDecibel >= 55 && dial.pointerDecibel <= 60);
    }
}
