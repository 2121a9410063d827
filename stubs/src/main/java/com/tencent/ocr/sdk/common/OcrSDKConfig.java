// Stands in for com.tencent.ocr.sdk.common.OcrSDKConfig (Tencent Cloud OCR SDK): keys and default
// settings given to OcrSDKKit.initWithConfig.
package com.tencent.ocr.sdk.common;

import com.tencent.ocr.sdk.entity.OcrSetting;

public class OcrSDKConfig {
    public final String secretId;
    public final String secretKey;
    public final String tempToken;
    public final OcrSetting ocrSetting = new OcrSetting();

    private OcrSDKConfig(String secretId, String secretKey, String tempToken) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.tempToken = tempToken;
    }

    public static Builder newBuilder(String secretId, String secretKey, String tempToken) {
        return new Builder(new OcrSDKConfig(secretId, secretKey, tempToken));
    }

    public static class Builder {
        private final OcrSDKConfig config;

        Builder(OcrSDKConfig config) {
            this.config = config;
        }

        public Builder setModeType(OcrModeType modeType) {
            config.ocrSetting.setModeType(modeType.getValue());
            return this;
        }

        public OcrSDKConfig build() {
            return config;
        }
    }
}
