package camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Opens the back camera and shows its preview on a surface. One instance is shared through
 * instance; close stops the preview, and the owner releases camera itself.
 */
public final class CameraManager {
    public static CameraManager instance;

    public final Context context;
    public Camera camera;
    public boolean previewing;

    public CameraManager(Context context) {
        this.context = context;
    }

    // Opens the camera on first use, then starts its preview on the holder's surface.
    public void setPreviewDisplay(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Opened once and kept; later calls only rebind the preview surface.
            camera = Camera.open();
        }
        camera.setPreviewDisplay(holder);
        // The screens are portrait; the back camera's sensor is landscape.
        camera.setDisplayOrientation(90);
        camera.startPreview();
        // close stops the preview only while this flag is set, so stopPreview is not called twice.
        previewing = true;
    }

    public void close() {
        // A missing camera or stopped preview is a no-op; the camera itself stays open.
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }
}
