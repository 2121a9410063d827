// Stands in for com.tencent.ocr.sdk.net.ResultUploader (Tencent Cloud OCR SDK internals): receives the
// answer of the recognition service to an uploaded picture.
package com.tencent.ocr.sdk.net;

public interface ResultUploader {
    void onSuccess(String response);

    void onFailed(String errorCode, String message, String detail);
}
