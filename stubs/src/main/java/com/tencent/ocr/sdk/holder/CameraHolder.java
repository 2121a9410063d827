// Stands in for com.tencent.ocr.sdk.holder.CameraHolder (Tencent Cloud OCR SDK internals): opens the
// camera when the preview surface exists, starts the preview and focusing, and releases the camera when
// the surface goes. A camera that cannot be opened ends the capture through the failure callback.
package com.tencent.ocr.sdk.holder;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.tencent.ocr.sdk.fragment.OcrDetectFragment;

public class CameraHolder implements SurfaceHolder.Callback {
    public SurfaceHolder surfaceHolder;
    private final OcrDetectFragment fragment;

    public CameraHolder(OcrDetectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            Camera camera = Camera.open(fragment.cameraId);
            fragment.camera = camera;
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            fragment.startFocus(camera.getParameters());
        } catch (Exception e) {
            OcrDetectFragment.notifyProcessFailed(fragment, "OcrSdk.CameraError", "相机打开失败", String.valueOf(e.getMessage()));
            OcrDetectFragment.finishActivity(fragment);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Camera camera = fragment.camera;
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            fragment.camera = null;
        }
    }
}
