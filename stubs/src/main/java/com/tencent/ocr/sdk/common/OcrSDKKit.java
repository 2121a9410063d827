// Stands in for com.tencent.ocr.sdk.common.OcrSDKKit (Tencent Cloud OCR SDK, not on Maven Central). The
// SDK's capture page needs a camera and its native card detector (opencv_world and the YouTu framework),
// and recognition runs on Tencent Cloud; none of these is available here, so a started recognition
// answers, on the main looper, through the listener's failure callback with the reason that applies.
package com.tencent.ocr.sdk.common;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

public class OcrSDKKit {
    private static final OcrSDKKit instance = new OcrSDKKit();

    public static OcrSDKKit getInstance() {
        return instance;
    }

    public void initWithConfig(Context context, OcrSDKConfig config) {
        OcrSdkConfig sdk = OcrSdkConfig.Holder.INSTANCE;
        sdk.contextReference = new WeakReference<>(context.getApplicationContext());
        sdk.sdkOcrConfig = config;
    }

    public <T> void startProcessOcrResultEntity(Activity activity, OcrType ocrType, CustomConfigUi customConfigUi,
                                                Class<T> clazz, final ISdkOcrEntityResultListener<T> listener) {
        OcrSdkConfig sdk = OcrSdkConfig.Holder.INSTANCE;
        sdk.customConfigUi = customConfigUi;
        sdk.entityClass = clazz;
        sdk.entityResultListener = listener;
        final String code;
        final String message;
        if (sdk.sdkOcrConfig == null) {
            code = "OcrSdk.NotInit";
            message = "OCR SDK 未初始化";
        } else {
            sdk.sdkOcrConfig.ocrSetting.setOcrType(ocrType.getType());
            sdk.sdkOcrConfig.ocrSetting.setCardType(ocrType.getCardType());
            if (Camera.getNumberOfCameras() == 0) {
                code = "OcrSdk.CameraError";
                message = "没有可用的相机";
            } else {
                code = "OcrSdk.EngineError";
                message = "证件检测引擎不可用";
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onProcessFailed(code, message, ocrType.name());
            }
        });
    }

    public void release() {
        OcrSdkConfig sdk = OcrSdkConfig.Holder.INSTANCE;
        sdk.resultListener = null;
        sdk.entityResultListener = null;
        sdk.entityClass = null;
        sdk.customConfigUi = null;
    }
}
