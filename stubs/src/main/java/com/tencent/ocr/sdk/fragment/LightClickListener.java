// Stands in for the Tencent Cloud OCR SDK's package-private helper that OcrDetectFragment names: turns the
// torch on when it is off and off when it is on.
package com.tencent.ocr.sdk.fragment;

import android.hardware.Camera;
import android.view.View;
import android.widget.ImageButton;

class LightClickListener implements View.OnClickListener {
    private final OcrDetectFragment fragment;
    private final ImageButton lightButton;

    LightClickListener(OcrDetectFragment fragment, ImageButton lightButton) {
        this.fragment = fragment;
        this.lightButton = lightButton;
    }

    @Override
    public void onClick(View v) {
        if (fragment.camera == null) {
            return;
        }
        boolean on = Camera.Parameters.FLASH_MODE_TORCH.equals(fragment.camera.getParameters().getFlashMode());
        OcrDetectFragment.setFlashState(fragment, lightButton, !on);
    }
}
