/*
 * Switches the phone's torch on and off through the camera service. The constructor keeps the id
 * of the first camera whose characteristics report a flash, and open and close set torch mode on
 * that camera. If no such camera is found, or the camera list can't be read, both calls do
 * nothing.
 */
package com.daltenix.eleven.utils;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/** The torch of the first camera that has a flash, switched through CameraManager. */
public class FlashUtils {
    private final CameraManager manager;
    private String cameraId;

    public FlashUtils(Context context) {
        manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : manager.getCameraIdList()) {
                // Boolean.TRUE.equals counts a missing flash entry as no flash.
                if (Boolean.TRUE.equals(manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    cameraId = id;
                    break;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public void open() {
        setTorch(true);
    }

    public void close() {
        setTorch(false);
    }

    private void setTorch(boolean on) {
        // No camera with a flash was found, so there is nothing to switch.
        if (cameraId == null) return;
        try {
            manager.setTorchMode(cameraId, on);
        } catch (CameraAccessException e) {
            // Failures are printed and otherwise ignored, so the torch may keep its old state.
            e.printStackTrace();
        }
    }
}
