package com.ralverel.ph.activity;

import android.content.Context;
import android.graphics.PointF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.R;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityLevelBinding;
import com.ralverel.ph.widget.LevelView;

/**
 * Bubble level: the orientation sensor's pitch and roll move the bubble of the level view, and
 * the two angles are shown under it.
 */
public class LevelActivity extends BaseActivity<ActivityLevelBinding> implements SensorEventListener {

    // The tilt, in degrees, that puts the bubble on the outer circle.
    private static final double MAX_ANGLE = 90;

    private SensorManager sensorManager;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this)
                .transparentStatusBar();
        immersionBar.getBarParams().fullScreen = true;
        immersionBar.init();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered in onResume and dropped in onPause, so sensor updates arrive
        // only while the screen is in front.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[1] is the pitch (positive when the bottom edge is raised), values[2] the roll
        // (positive when the left edge is raised).
        onAngleChanged(event.values[1], event.values[2]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    // The bubble goes to the raised side, as far from the center as the tilt is steep, and no
    // further than the outer circle.
    private void onAngleChanged(double pitch, double roll) {
        LevelView level = binding.level;
        level.pitchAngle = pitch;
        level.rollAngle = roll;
        // The bubble's center may move at most this far, which keeps the whole bubble inside the
        // outer circle.
        float limit = level.outerRadius - level.targetRadius;
        // Roll is negated so that a raised left edge moves the bubble left. For example, roll 45
        // with limit 100 gives dx = -50.
        float dx = (float) (-roll / MAX_ANGLE * limit);
        // Screen y grows downward, so a raised bottom edge moves the bubble down. For example,
        // pitch 90 with limit 100 gives dy = 100.
        float dy = (float) (pitch / MAX_ANGLE * limit);
        PointF target = new PointF(level.center.x + dx, level.center.y + dy);
        if (level.isOutsideCircle(target, limit)) {
            // The offset is shrunk along the same direction to length limit. For example, dx 60
            // and dy 80 with limit 50 give hypot 100 and scale 0.5, which lands at (30, 40).
            float scale = (float) (limit / Math.hypot(dx, dy));
            target.set(level.center.x + dx * scale, level.center.y + dy * scale);
        }
        level.target = target;
        level.invalidate();
        // Both angles are rounded to whole degrees for the text.
        binding.angle.setText(getString(R.string.level_angle, Math.round(level.getPitchAngle()), Math.round(level.getRollAngle())));
    }
}
