// Stands in for com.github.yoojia.qrcode.qrcode.QRCodeEncoder (yoojia NextQRCode 2.0, JCenter only),
// on the served zxing core 3.3.3: encodes text into a QR Bitmap of the asked size, with a quiet
// zone of marginPt modules, paddingPx white pixels around it and an optional image in the middle.
package com.github.yoojia.qrcode.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class QRCodeEncoder {
    private final int width;
    private final int height;
    private final int paddingPx;
    private final int marginPt;
    private final Bitmap centerImage;

    private QRCodeEncoder(Builder builder) {
        width = builder.width;
        height = builder.height;
        paddingPx = builder.paddingPx;
        marginPt = builder.marginPt;
        centerImage = builder.centerImage;
    }

    /**
     * 编码失败（如内容过长）时返回 null
     */
    public Bitmap encode(String content) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, marginPt);
        // 中间盖了图片时用最高纠错级别，被遮住的部分仍可识别
        hints.put(EncodeHintType.ERROR_CORRECTION,
                centerImage != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE,
                    Math.max(0, width - paddingPx * 2), Math.max(0, height - paddingPx * 2), hints);
        } catch (WriterException e) {
            Log.e("QRCodeEncoder", "encode failed", e);
            return null;
        }
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int[] pixels = new int[matrixWidth * matrixHeight];
        for (int y = 0; y < matrixHeight; y++) {
            for (int x = 0; x < matrixWidth; x++) {
                pixels[y * matrixWidth + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        int bitmapWidth = matrixWidth + paddingPx * 2;
        int bitmapHeight = matrixHeight + paddingPx * 2;
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        bitmap.setPixels(pixels, 0, matrixWidth, paddingPx, paddingPx, matrixWidth, matrixHeight);
        if (centerImage != null) {
            // 图片边长取二维码的五分之一
            float size = Math.min(matrixWidth, matrixHeight) / 5f;
            float left = (bitmapWidth - size) / 2;
            float top = (bitmapHeight - size) / 2;
            new Canvas(bitmap).drawBitmap(centerImage, null, new RectF(left, top, left + size, top + size), null);
        }
        return bitmap;
    }

    public static class Builder {
        private int width;
        private int height;
        private int paddingPx;
        private int marginPt;
        private Bitmap centerImage;

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder paddingPx(int paddingPx) {
            this.paddingPx = paddingPx;
            return this;
        }

        public Builder marginPt(int marginPt) {
            this.marginPt = marginPt;
            return this;
        }

        public Builder centerImage(Bitmap centerImage) {
            this.centerImage = centerImage;
            return this;
        }

        public QRCodeEncoder build() {
            return new QRCodeEncoder(this);
        }
    }
}
