/*
 * Checks that the compass and level screens follow orientation-sensor events. Before each test, an
 * orientation sensor is added to the application's shadow SensorManager. After an activity is
 * built, tilt sends one event with azimuth, pitch and roll to every listener registered with the
 * shadow manager. The tests then read the resulting heading, bubble position and angle label from
 * the activity's bindings.
 */
package com.ralverel.ph.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.ralverel.ph.activity.CompassActivity;
import com.ralverel.ph.activity.LevelActivity;
import com.ralverel.ph.widget.LevelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class SensorScreensTest {

    private ShadowSensorManager sensors;
    private Sensor orientation;

    @Before
    public void addOrientationSensor() {
        // The shadow of the application's SensorManager lets the test add sensors and deliver
        // events itself.
        sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));
        orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        // The sensor is added in @Before, before any activity is built, so each activity's setup
        // can find it and listen to it.
        sensors.addSensor(orientation);
    }

    private void tilt(float azimuth, float pitch, float roll) {
        // The values array follows TYPE_ORIENTATION's order: azimuth, pitch, roll.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[]{azimuth, pitch, roll}).build());
    }

    /** The azimuth the sensor reports is the compass's heading. */
    @Test
    public void compassTakesTheAzimuth() {
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        tilt(123.5f, 0f, 0f);
        // A delta of 0 means the heading must equal the azimuth exactly.
        assertEquals(123.5f, activity.binding.compass.directionAngle, 0f);
    }

    /** Pitch and roll move the bubble to the raised side, never past the outer circle, and show as text. */
    @Test
    public void levelMovesTheBubble() {
        LevelActivity activity = Robolectric.buildActivity(LevelActivity.class).setup().get();
        LevelView level = activity.binding.level;
        tilt(0f, 10f, -20f);
        assertEquals(10, level.getPitchAngle(), 1e-6);
        assertEquals(-20, level.getRollAngle(), 1e-6);
        // Pitch 10 and roll -20 put the bubble's target at a larger x and a larger y than the
        // centre in view coordinates.
        assertTrue(level.target.x > level.center.x && level.target.y > level.center.y);
        // The label shows whole degrees as "pitch° / roll°", so 10 and -20 give "10° / -20°".
        assertEquals("10° / -20°", activity.binding.angle.getText().toString());

        // A pitch of 170 would carry the bubble far out. Its distance from the centre must equal
        // outerRadius - targetRadius within 0.01, so it stops on the outer circle's inner edge.
        tilt(0f, 170f, 0f);
        float limit = level.outerRadius - level.targetRadius;
        assertEquals(limit, Math.hypot(level.target.x - level.center.x, level.target.y - level.center.y), 0.01);
    }
}
