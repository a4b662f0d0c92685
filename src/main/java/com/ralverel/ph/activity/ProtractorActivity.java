/*
 * Shows a full-screen camera preview behind the protractor screen and lets a two-button toggle
 * turn it on and off. initActivity sets up the shared CameraManager singleton, wires the toggle,
 * and opens a permission dialog when the permission check fails. startPreview attaches the camera
 * to the surface right away when one exists; otherwise it registers this activity as the
 * SurfaceHolder callback so surfaceCreated attaches it later, and hasSurface records which case
 * applies. stopPreview releases the camera, and onPause and onResume pair release with re-attach
 * across the lifecycle.
 */
package com.ralverel.ph.activity;

import android.app.Application;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.ph.R;
import com.ralverel.ph.base.BaseActivity;
import com.ralverel.ph.databinding.ActivityProtractorBinding;

import callback.ActivityClickListener;
import camera.CameraManager;
import camera.ReflectionHelper;
import permission.PermissionHelper;
import permission.PermissionRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ProtractorActivity extends BaseActivity<ActivityProtractorBinding> implements SurfaceHolder.Callback {

	private AlertDialog mAlertDialog;
	
	private Camera camera;
	/**
	 * True between surfaceCreated and surfaceDestroyed; startPreview reads it to choose between
	 * attaching now and waiting for the callback, and initView resets it to false.
	 */
	private boolean hasSurface;
	/**
	 * Pixel size of the default display, captured once in initView.
	 */
	private int screenWidth;
	private int screenHeight;
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The guard lets surfaceCreated attach the camera only once per surface lifetime, so a
		// repeated callback does not call setPreviewDisplay twice.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing the flag makes the next startPreview register the callback again instead of
		// attaching to a surface that is gone.
		hasSurface = false;
	}
    private boolean checkPermission() {
        ArrayList<String> permission = new ArrayList<>();
        // A one-entry list, so the result is whether that single permission is granted.
        permission.add(stringDecrypt("", 32));
        return PermissionHelper.isGranted(this, permission);
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            // I/O and runtime failures are printed and swallowed, so the preview just stays blank
            // instead of crashing the screen.
            CameraManager.instance.setPreviewDisplay(surfaceHolder);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

	private void initView() {
		// 初始化 Preview
		Application application = getApplication();
		// The singleton is created only on the first visit, from the application context, and
		// reused afterwards.
		if (CameraManager.instance == null) {
			CameraManager.instance = new CameraManager(application);
		}
		hasSurface = false;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// Only "checked" events act: checking button2 shows the surface and starts the preview,
		// checking button3 hides it and stops the preview, and the matching uncheck events are
		// ignored.
		binding.toggle.addOnButtonCheckedListener((MaterialButtonToggleGroup.OnButtonCheckedListener) (toggleButton, checkedId, isChecked) -> {
				if (checkedId == R.id.button2 && isChecked) {
					if (binding.surface != null) {
						binding.surface.setVisibility(View.VISIBLE);
					}
					startPreview();
				}
				if (checkedId == R.id.button3 && isChecked) {
					if (binding.surface != null) {
						binding.surface.setVisibility(View.INVISIBLE);
					}
					stopPreview();
				}
			});
	}

	private void stopPreview() {
		CameraManager.instance.close();
		// After close, a camera still held by the manager is shut down by hand: first the
		// reflected method is called with FALSE, then the camera is released and nulled so a later
		// start has to open a new one.
		CameraManager cameraManager = CameraManager.instance;
		if (cameraManager.camera != null) {
			Object target = ReflectionHelper.target;
			if (target != null) {
				try {
					ReflectionHelper.invoke(target, ReflectionHelper.method, Boolean.FALSE);
				} catch (Exception e) {
					// A failure in the reflected call is only printed, so release still happens.
					e.printStackTrace();
				}
			}
			cameraManager.camera.release();
			cameraManager.camera = null;
		}
	}

	@Override
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar immersionBar = ImmersionBar.with(this)
			.transparentStatusBar();
		// The fullScreen flag is set on the bar params before init() so init applies it.
		immersionBar.getBarParams().fullScreen = true;
		immersionBar.init();
		initView();
		// The check runs after initView, so the toggle is wired even while the dialog is showing.
		if (!checkPermission()) {
			requestPermission();
		}
	}

	@Override
	public void onDestroy() {
		// Closes the camera but keeps the CameraManager instance for the next visit.
		CameraManager.instance.close();
		super.onDestroy();
	}

    private void requestPermission() {
        // The dialog is built once and reused; the isShowing check stops a second copy from
        // stacking when this method is called again.
        if (mAlertDialog == null) {
            mAlertDialog = new MaterialAlertDialogBuilder(this)
                    .setTitle(stringDecrypt("", 32))
                    .setMessage(stringDecrypt("", 32))
                    .setPositiveButton(stringDecrypt("", 32), (dialog, which) -> {
                        dialog.dismiss();
                        PermissionRequest request = new PermissionRequest(this);
                        request.permission(stringDecrypt("", 32));
                        request.setCallback(new ActivityClickListener(11, this));
                    })
                    .setNegativeButton(stringDecrypt("", 32), (dialog, which) -> {
                        dialog.dismiss();
                        // Declining the permission leaves the screen, using the activity's exit
                        // transition.
                        supportFinishAfterTransition();
                    })
                    .create();
        }
        if (!mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }
    }

    private void onPermissionResult(List<String> names, boolean success) {
        // On a grant the preview starts at once; on a denial only a toast appears and the preview
        // stays off.
        if (success) {
            Toast.makeText(context, stringDecrypt("", 32), Toast.LENGTH_SHORT).show();
            startPreview();
        } else {
            Toast.makeText(context, stringDecrypt("", 32), Toast.LENGTH_SHORT).show();
        }
    }
	  
	private void startPreview() {
		SurfaceHolder surfaceHolder = binding.surface.getHolder();
        if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
	}
	
    /**
     * Turns a hex string into text: each character pair is mapped through a lookup alphabet into
     * one byte, the first byte is XORed with 19, and each later byte is XORed with the already
     * decoded previous byte and a key from stringKeyId.
     */
    public static String stringDecrypt(String encrypted, int stringKeyId) {
        try {
            String hex = encrypted;
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] data = new byte[len];
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                data[i] = (byte) ((("").indexOf(chars[pos]) << 4) | ("").indexOf(chars[pos + 1]));
            }
            // For example, id 32 gives key 32 ^ 70 = 102.
            int key = stringKeyId ^ 70;
            data[0] = (byte) (data[0] ^ 19);
            for (int i = 1; i < data.length; i++) {
                // Chaining on the decoded previous byte means one wrong input byte corrupts every
                // byte after it.
                data[i] = (byte) (data[i] ^ data[i - 1] ^ key);
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            // Input shorter than two characters leaves data empty, so data[0] throws and the
            // method returns an empty string.
            return "";
        }
    }

    // Entry point for the permission callback
    public static void dispatchPermissionResult(ProtractorActivity activity, ArrayList list, boolean granted) {
        // A public static bridge into the private result handler.
        activity.onPermissionResult(list, granted);
    }

    @Override
    public void onPause() {
		super.onPause();
        try {
			// Exceptions from a missing or half-closed camera are caught so leaving the screen
			// never crashes.
			stopPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	@Override
	public void onResume() {
		super.onResume();
        try {
			// Re-attaches the preview each time the activity returns to the foreground, matching
			// the stopPreview in onPause.
			startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

   
}
