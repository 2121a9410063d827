// Stands in for com.tencent.ocr.sdk.common.ISdkOcrEntityResultListener (Tencent Cloud OCR SDK): the result
// parsed into an entity class.
package com.tencent.ocr.sdk.common;

public interface ISdkOcrEntityResultListener<T> {
    void onProcessSucceed(T result, String srcBase64Image);

    void onProcessFailed(String errorCode, String message, String detail);
}
