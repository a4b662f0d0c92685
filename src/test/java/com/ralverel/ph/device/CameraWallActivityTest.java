/*
 * Grants the camera permission, opens CameraWallActivity, and hands the fake surface holder's
 * created event to each registered callback. Through the shared CameraManager it checks that the
 * camera is previewing, that pausing the screen releases it, and that clicking the toolbar's first
 * child finishes the activity.
 */
package com.ralverel.ph.device;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.ralverel.ph.activity.CameraWallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSurfaceView;

import camera.CameraManager;

@RunWith(RobolectricTestRunner.class)
public class CameraWallActivityTest {

    /**
     * CameraManager.instance is static, so it is cleared to keep another test's camera from being
     * reused.
     */
    @Before
    public void freshCamera() {
        CameraManager.instance = null;
    }

    /** The camera's preview fills the screen once its surface is there, stops when the screen pauses; back leaves. */
    @Test
    public void previewRunsWhileTheScreenShows() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<CameraWallActivity> controller = Robolectric.buildActivity(CameraWallActivity.class).setup();
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(controller.get().binding.surface).getFakeSurfaceHolder();
        // Robolectric does not create the surface by itself, so the test calls surfaceCreated on
        // each callback the screen registered.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Camera camera = CameraManager.instance.camera;
        assertTrue(shadowOf(camera).isPreviewing());

        controller.pause();
        assertTrue(shadowOf(camera).isReleased());
        // The toolbar's first child is the view clicked as back.
        controller.get().binding.toolbar.getChildAt(0).performClick();
        assertTrue(controller.get().isFinishing());
    }
}
