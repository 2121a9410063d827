// Stands in for com.tencent.ocr.sdk.common.OcrModeType (Tencent Cloud OCR SDK): the capture mode. Auto +
// manual (2) detects the card by itself and offers manual capture when detection times out.
package com.tencent.ocr.sdk.common;

public enum OcrModeType {
    OCR_DETECT_AUTO_MANUAL(2);

    private final int value;

    OcrModeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
