// Stands in for the Tencent Cloud OCR SDK's package-private helper that OcrDetectFragment names: shows a
// detection framework event on the page; a "ui_tips" text replaces the tip under the frame.
package com.tencent.ocr.sdk.fragment;

import java.util.HashMap;

class FrameworkEventRunnable implements Runnable {
    private final OcrDetectFragment fragment;
    private final HashMap<String, Object> paraMap;

    FrameworkEventRunnable(OcrDetectFragment fragment, HashMap<String, Object> paraMap) {
        this.fragment = fragment;
        this.paraMap = paraMap;
    }

    @Override
    public void run() {
        Object tips = paraMap.get("ui_tips");
        if (tips != null && fragment.getActivity() != null && fragment.maskView != null) {
            fragment.maskView.setMaskTips(String.valueOf(tips));
        }
    }
}
