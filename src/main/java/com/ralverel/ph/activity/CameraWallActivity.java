/*
 * Shows a camera preview on a surface and ties the camera to both the surface's life and the
 * screen's. startPreview is called from three places: surface creation, resume and a granted
 * permission. It goes ahead only once hasSurface is set and the camera permission is held, so
 * whichever of those comes last starts the preview. stopPreview runs on pause and on surface loss,
 * closing the shared CameraManager and releasing its camera. CameraManager.instance is a
 * process-wide singleton that this screen builds on first use.
 */
package com.ralverel.ph.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityCameraWallBinding;

import java.io.IOException;

import camera.CameraManager;
import permission.PermissionHelper;
import permission.PermissionIntents;
import permission.PermissionRequest;

/**
 * Camera wall: the back camera's preview fills the screen, so that the phone seems to show what is
 * behind it. The camera permission is asked for when it is missing.
 */
public class CameraWallActivity extends BaseActivity<ActivityCameraWallBinding> implements SurfaceHolder.Callback {

    /**
     * True between surfaceCreated and surfaceDestroyed; startPreview checks it because the holder
     * cannot take a preview before its surface exists.
     */
    private boolean hasSurface;

    public static void onBackClick(CameraWallActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this)
                .transparentStatusBar();
        immersionBar.getBarParams().fullScreen = true;
        immersionBar.init();
        // Built only when no instance exists yet, and from the Application rather than from this
        // activity.
        if (CameraManager.instance == null) {
            CameraManager.instance = new CameraManager(getApplication());
        }
        binding.toolbar.setNavigationOnClickListener(view -> onBackClick(this, view));
        binding.surface.getHolder().addCallback(this);
        // When the permission is missing, a request for it is set up; its callback starts the
        // preview only if every permission asked for was granted, so a refusal leaves the surface
        // empty.
        if (!checkPermission()) {
            PermissionRequest request = new PermissionRequest(this);
            request.permission(Manifest.permission.CAMERA);
            request.setCallback((granted, allGranted) -> {
                if (allGranted) {
                    startPreview();
                }
            });
        }
    }

    private boolean checkPermission() {
        return PermissionHelper.isGranted(this, PermissionIntents.asPermissionList(new String[]{Manifest.permission.CAMERA}));
    }

    private void startPreview() {
        if (hasSurface && checkPermission()) {
            try {
                // Any IOException or RuntimeException from handing the holder to the camera is
                // printed, and the screen stays without a preview.
                CameraManager.instance.setPreviewDisplay(binding.surface.getHolder());
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    private void stopPreview() {
        CameraManager cameraManager = CameraManager.instance;
        // The camera is released and then the field is cleared, so the second of pause and surface
        // loss skips the release instead of repeating it on the same camera.
        cameraManager.close();
        if (cameraManager.camera != null) {
            cameraManager.camera.release();
            cameraManager.camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared before stopping, so no later startPreview uses a destroyed surface.
        hasSurface = false;
        stopPreview();
    }

    @Override
    public void onResume() {
        super.onResume();
        startPreview();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPreview();
    }
}
