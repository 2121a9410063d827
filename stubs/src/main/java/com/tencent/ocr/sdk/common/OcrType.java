// Stands in for com.tencent.ocr.sdk.common.OcrType (Tencent Cloud OCR SDK, not on Maven Central): the
// card to recognise, with the SDK's type name and card side (0 front, 1 back).
package com.tencent.ocr.sdk.common;

public enum OcrType {
    IDCardOCR_FRONT("id_card", 0),
    IDCardOCR_BACK("id_card", 1),
    BankCardOCR("bank_card", 0);

    private final String type;
    private final int cardType;

    OcrType(String type, int cardType) {
        this.type = type;
        this.cardType = cardType;
    }

    public String getType() {
        return type;
    }

    public int getCardType() {
        return cardType;
    }
}
