// Stands in for com.tencent.ocr.sdk.entity.OcrSetting (Tencent Cloud OCR SDK): what to recognise and how
// to capture it; handed to the detection framework as JSON.
package com.tencent.ocr.sdk.entity;

public class OcrSetting {
    private String ocrType = "";
    private int cardType;
    private int modeType;

    public String getOcrType() {
        return ocrType;
    }

    public void setOcrType(String ocrType) {
        this.ocrType = ocrType;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public int getModeType() {
        return modeType;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }
}
