// Stands in for the Tencent Cloud OCR SDK's package-private helper that OcrDetectFragment names: hands the
// recognition service's answer to the SDK listeners on the main looper and closes the capture page.
package com.tencent.ocr.sdk.fragment;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.tencent.ocr.sdk.common.OcrSdkConfig;
import com.tencent.ocr.sdk.net.ResultUploader;

class DetectResultUploader implements ResultUploader {
    private final OcrDetectFragment fragment;

    DetectResultUploader(OcrDetectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final String response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                finishUpload();
                OcrSdkConfig config = OcrSdkConfig.Holder.INSTANCE;
                if (config.resultListener != null) {
                    config.resultListener.onProcessSucceed(response, fragment.imageBase64, null);
                }
                if (config.entityResultListener != null && config.entityClass != null) {
                    config.entityResultListener.onProcessSucceed(new Gson().fromJson(response, config.entityClass), fragment.imageBase64);
                }
                OcrDetectFragment.finishActivity(fragment);
            }
        });
    }

    @Override
    public void onFailed(final String errorCode, final String message, final String detail) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                finishUpload();
                OcrDetectFragment.notifyProcessFailed(fragment, errorCode, message, detail);
                OcrDetectFragment.finishActivity(fragment);
            }
        });
    }

    private void finishUpload() {
        OcrDetectFragment.setUploading(fragment, false);
        OcrDetectFragment.dismissDialog(fragment, fragment.loadingDialog);
    }
}
