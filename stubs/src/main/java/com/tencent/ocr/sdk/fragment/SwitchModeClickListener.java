// Stands in for the Tencent Cloud OCR SDK's package-private helper that OcrDetectFragment names: after an
// auto-detect timeout, "切换模式" switches to manual capture (mode 0) and shows the shutter button.
package com.tencent.ocr.sdk.fragment;

import android.content.DialogInterface;
import android.view.View;

class SwitchModeClickListener implements DialogInterface.OnClickListener {
    private final OcrDetectFragment fragment;

    SwitchModeClickListener(OcrDetectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        OcrDetectFragment.setDetecting(fragment, false);
        fragment.modeType = 0;
        if (fragment.takePictureButton != null) {
            fragment.takePictureButton.setVisibility(View.VISIBLE);
        }
    }
}
