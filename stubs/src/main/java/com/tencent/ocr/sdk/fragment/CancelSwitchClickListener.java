// Stands in for the Tencent Cloud OCR SDK's package-private helper that OcrDetectFragment names: declining
// the switch to manual capture ends the capture as cancelled by the user.
package com.tencent.ocr.sdk.fragment;

import android.content.DialogInterface;

class CancelSwitchClickListener implements DialogInterface.OnClickListener {
    private final OcrDetectFragment fragment;

    CancelSwitchClickListener(OcrDetectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        OcrDetectFragment.notifyProcessFailed(fragment, "OcrSdk.UserCancelOcr", "用户取消识别", "auto detect timeout");
        OcrDetectFragment.finishActivity(fragment);
    }
}
