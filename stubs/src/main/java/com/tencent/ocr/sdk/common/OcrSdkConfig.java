// Stands in for com.tencent.ocr.sdk.common.OcrSdkConfig (Tencent Cloud OCR SDK internals): the SDK-wide
// state that OcrSDKKit fills and the capture page reads (context, config, UI overrides, listeners).
package com.tencent.ocr.sdk.common;

import android.content.Context;

import com.tencent.youtu.ytframework.framework.YtSDKKitFramework;

import java.lang.ref.WeakReference;

public class OcrSdkConfig {
    public WeakReference<Context> contextReference;
    public OcrSDKConfig sdkOcrConfig;
    public CustomConfigUi customConfigUi;
    public ISDKKitResultListener resultListener;
    public ISdkOcrEntityResultListener entityResultListener;
    public Class<?> entityClass;
    public YtSDKKitFramework.YtSDKKitFrameworkWorkMode workMode = YtSDKKitFramework.YtSDKKitFrameworkWorkMode.YT_FW_OCR_TYPE;

    public static class Holder {
        public static final OcrSdkConfig INSTANCE = new OcrSdkConfig();
    }
}
