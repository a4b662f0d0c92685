/*
 * Turns the compass view's dial from orientation sensor readings. The sensor manager is fetched
 * once at setup. The listener is registered at SENSOR_DELAY_UI on resume and removed on pause, so
 * readings arrive only while the screen is in front, and each reading goes straight to the view.
 */
package com.ralverel.ph.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityCompassBinding;

/**
 * Compass: the orientation sensor's azimuth turns the dial of the compass view.
 */
public class CompassActivity extends BaseActivity<ActivityCompassBinding> implements SensorEventListener {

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
        // If the device has no orientation sensor, getDefaultSensor gives null and no readings
        // arrive.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0] is the azimuth: degrees from magnetic north, 0 to 359.
        binding.compass.setDirectionAngle(event.values[0]);
    }

    /**
     * Accuracy changes are ignored; every reading is used as it comes.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
