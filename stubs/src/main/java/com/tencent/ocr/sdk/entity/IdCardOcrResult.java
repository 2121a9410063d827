// Stands in for com.tencent.ocr.sdk.entity.IdCardOcrResult (Tencent Cloud OCR SDK): an ID card result,
// with the field names of the IDCardOCR reply.
package com.tencent.ocr.sdk.entity;

import com.google.gson.annotations.SerializedName;

public class IdCardOcrResult {
    @SerializedName("Name")
    private String name;
    @SerializedName("Sex")
    private String sex;
    @SerializedName("IdNum")
    private String idNum;
    @SerializedName("ValidDate")
    private String validDate;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getIdNum() {
        return idNum;
    }

    public String getValidDate() {
        return validDate;
    }

    @Override
    public String toString() {
        return "IdCardOcrResult{name='" + name + "', sex='" + sex + "', idNum='" + idNum + "', validDate='" + validDate + "'}";
    }
}
