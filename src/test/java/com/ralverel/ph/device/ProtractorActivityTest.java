/*
 * Runs the protractor screen's camera preview under Robolectric and toggles it off and back on.
 * The test grants a permission, builds the activity and calls surfaceCreated by hand on the
 * surface view's holder, which opens the camera. It then clicks one button to hide the surface and
 * release the camera, and another to bring a previewing camera back. Each step is checked through
 * the shared CameraManager.instance.
 */
package com.ralverel.ph.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.View;

import com.ralverel.ph.activity.ProtractorActivity;
import com.ralverel.ph.databinding.ActivityProtractorBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

import camera.CameraManager;

@RunWith(RobolectricTestRunner.class)
public class ProtractorActivityTest {

    @Before
    public void freshCamera() {
        // CameraManager.instance is static and shared across tests, so clearing it keeps one
        // test's camera state out of the next.
        CameraManager.instance = null;
    }

    /** The camera preview runs behind the protractor, and the toggle turns it off and on. */
    @Test
    public void toggleStartsAndStopsThePreview() {
        // The permission name comes from the activity's own stringDecrypt call. It is granted
        // before the activity is built, so setup already finds it held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ProtractorActivity.stringDecrypt("", 32));
        ProtractorActivity activity = Robolectric.buildActivity(ProtractorActivity.class).setup().get();
        ActivityProtractorBinding binding = activity.binding;
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(binding.surface).getFakeSurfaceHolder();
        // Robolectric never creates a real surface, so each registered callback is told
        // surfaceCreated directly; the assertions that follow show this starts the preview.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Camera camera = CameraManager.instance.camera;
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(90, shadowOf(camera).getDisplayOrientation());

        // Toggling off hides the surface, releases the camera and sets the manager's camera field
        // to null. The restart therefore has to open a new Camera.
        binding.button3.performClick();
        assertEquals(View.INVISIBLE, binding.surface.getVisibility());
        assertTrue(shadowOf(camera).isReleased());
        assertNull(CameraManager.instance.camera);

        binding.button2.performClick();
        assertEquals(View.VISIBLE, binding.surface.getVisibility());
        // The camera is read from the manager again, because the earlier instance was released.
        assertTrue(shadowOf(CameraManager.instance.camera).isPreviewing());
    }
}
