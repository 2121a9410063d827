// Stands in for the Tencent Cloud OCR SDK's package-private helper that OcrDetectFragment names: in manual
// mode the shutter takes a picture and uploads it for recognition.
package com.tencent.ocr.sdk.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.View;

import com.tencent.could.component.common.eventreport.utils.CommonUtils;
import com.tencent.could.component.common.utils.LogUtils;
import com.tencent.ocr.sdk.utils.BitmapUtils;

import java.io.IOException;

class TakePictureClickListener implements View.OnClickListener {
    private final OcrDetectFragment fragment;

    TakePictureClickListener(OcrDetectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.camera == null || fragment.isCapturing || fragment.isUploading) {
            return;
        }
        OcrDetectFragment.setCapturing(fragment, true);
        fragment.camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                OcrDetectFragment.setCapturing(fragment, false);
                Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                String base64 = null;
                try {
                    if (bitmap != null) {
                        base64 = BitmapUtils.bitmapToBase64(bitmap);
                    }
                } catch (IOException e) {
                    LogUtils.getInstance().logError("OcrDetectFragment", e.getMessage());
                }
                if (base64 == null) {
                    OcrDetectFragment.notifyProcessFailed(fragment, "OcrSdk.ImageError", "拍照失败", "no picture");
                    OcrDetectFragment.finishActivity(fragment);
                    return;
                }
                fragment.imageBase64 = base64;
                OcrDetectFragment.setUploading(fragment, true);
                if (fragment.loadingDialog != null) {
                    fragment.loadingDialog.show();
                }
                CommonUtils.uploadImage(fragment.imageBase64, fragment.uploader);
            }
        });
    }
}
