// Stands in for the Tencent Cloud OCR SDK's package-private helper that OcrDetectFragment names: when
// focusing has not started detection within the timeout, detection starts anyway (once, on the main
// looper) and the timer is stopped.
package com.tencent.ocr.sdk.fragment;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;

class FocusTimeoutTask extends TimerTask {
    private final OcrDetectFragment fragment;
    private final Timer timer;

    FocusTimeoutTask(OcrDetectFragment fragment, Timer timer) {
        this.fragment = fragment;
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.cancel();
        OcrDetectFragment.setFocusing(fragment, false);
        if (!fragment.autoDetect) {
            return;
        }
        OcrDetectFragment.setAutoDetect(fragment, false);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fragment.getActivity() != null) {
                    fragment.initYtSdkFramework();
                }
            }
        });
    }
}
