// Stands in for the Tencent Cloud OCR SDK's package-private helper that OcrDetectFragment names: ends a
// tap-to-focus.
package com.tencent.ocr.sdk.fragment;

import android.hardware.Camera;

import com.tencent.could.component.common.utils.LogUtils;

class FocusCallback implements Camera.AutoFocusCallback {
    private final OcrDetectFragment fragment;

    FocusCallback(OcrDetectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        OcrDetectFragment.setFocusing(fragment, false);
        LogUtils.getInstance().logInfo("OcrDetectFragment", "manual focus: " + success);
    }
}
