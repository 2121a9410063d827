// Stands in for com.tencent.ocr.sdk.component.CameraMaskView (Tencent Cloud OCR SDK internals): the mask
// over the camera preview. It dims everything but a card-shaped frame in the middle and writes the tip
// under the frame.
package com.tencent.ocr.sdk.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class CameraMaskView extends View {
    // 证件宽高比 85.6 : 54
    private static final float CARD_RATIO = 54f / 85.6f;

    public int cardFrameColor = Color.WHITE;
    public Paint framePaint;
    private final Paint shadePaint = new Paint();
    private final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maskViewType;
    private String maskTips = "";

    public CameraMaskView(Context context) {
        this(context, null);
    }

    public CameraMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        framePaint.setColor(cardFrameColor);
        shadePaint.setColor(0x99000000);
        tipPaint.setColor(Color.WHITE);
        tipPaint.setTextAlign(Paint.Align.CENTER);
        tipPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * 识别框：宽为视图宽的 85%，按证件比例定高，居中
     */
    public Rect getCenterMarkRect() {
        int frameWidth = (int) (getWidth() * 0.85f);
        int frameHeight = (int) (frameWidth * CARD_RATIO);
        int left = (getWidth() - frameWidth) / 2;
        int top = (getHeight() - frameHeight) / 2;
        return new Rect(left, top, left + frameWidth, top + frameHeight);
    }

    /**
     * 0 其他证件，1 身份证人像面，2 身份证国徽面
     */
    public void setMaskViewType(int type) {
        maskViewType = type;
        invalidate();
    }

    public int getMaskViewType() {
        return maskViewType;
    }

    public void setMaskTips(String tips) {
        maskTips = tips == null ? "" : tips;
        invalidate();
    }

    public String getMaskTips() {
        return maskTips;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect frame = getCenterMarkRect();
        canvas.drawRect(0, 0, getWidth(), frame.top, shadePaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shadePaint);
        canvas.drawRect(frame, framePaint);
        canvas.drawText(maskTips, getWidth() / 2f, frame.bottom + tipPaint.getTextSize() * 2, tipPaint);
    }
}
