// Stands in for the Tencent Cloud OCR SDK's package-private helper that OcrDetectFragment names: a tap on
// the preview focuses the camera again, unless it is already focusing.
package com.tencent.ocr.sdk.fragment;

import android.view.View;

class MaskClickListener implements View.OnClickListener {
    private final OcrDetectFragment fragment;

    MaskClickListener(OcrDetectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.camera != null && !fragment.isFocusing) {
            OcrDetectFragment.startAutoFocus(fragment);
        }
    }
}
