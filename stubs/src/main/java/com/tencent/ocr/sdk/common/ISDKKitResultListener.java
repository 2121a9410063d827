// Stands in for com.tencent.ocr.sdk.common.ISDKKitResultListener (Tencent Cloud OCR SDK): the result as JSON text.
package com.tencent.ocr.sdk.common;

public interface ISDKKitResultListener {
    void onProcessSucceed(String response, String srcBase64Image, String requestId);

    void onProcessFailed(String errorCode, String message, String requestId);
}
