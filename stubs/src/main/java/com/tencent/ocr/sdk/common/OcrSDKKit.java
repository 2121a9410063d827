// Stands in for com.tencent.ocr.sdk.common.OcrSDKKit (Tencent Cloud OCR SDK, not on Maven Central). A started
// recognition opens the SDK's capture page (OcrDetectActivity with the project's OcrDetectFragment), which
// answers through the listener; before initWithConfig it answers, on the main looper, through the
// listener's failure callback.
package com.tencent.ocr.sdk.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.ocr.sdk.activity.OcrDetectActivity;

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
        if (sdk.sdkOcrConfig == null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onProcessFailed("OcrSdk.NotInit", "OCR SDK 未初始化", ocrType.name());
                }
            });
            return;
        }
        sdk.sdkOcrConfig.ocrSetting.setOcrType(ocrType.getType());
        sdk.sdkOcrConfig.ocrSetting.setCardType(ocrType.getCardType());
        activity.startActivity(new Intent(activity, OcrDetectActivity.class));
    }

    public void release() {
        OcrSdkConfig sdk = OcrSdkConfig.Holder.INSTANCE;
        sdk.resultListener = null;
        sdk.entityResultListener = null;
        sdk.entityClass = null;
        sdk.customConfigUi = null;
    }
}
