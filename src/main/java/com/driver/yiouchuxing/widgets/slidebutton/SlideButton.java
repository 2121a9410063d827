package com.driver.yiouchuxing.widgets.slidebutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 滑动确认按钮：按住左侧滑块向右拖，拖到最右端时回调 slideOver，并停在末端直到 reset；
 * 没拖到底就松手则滑块回到起点并回调 slideRestart。reset(text) 让滑块回到起点并换上新的文字。
 * 初始文字取布局中的 android:text。自己绘制，不需要图片。
 */
public class SlideButton extends View {

    private static final int COLOR_TRACK = 0xFF2E7CF6;
    private static final int COLOR_THUMB = Color.WHITE;
    private static final int COLOR_ARROW = 0xFF2E7CF6;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private SlideListner slideListner;
    private String text = "";
    /**
     * 滑块左边相对起点移动的距离
     */
    private float offset;
    private float downX;
    private boolean dragging;
    /**
     * 已经滑到底，reset 之前不再响应拖动
     */
    private boolean over;

    public SlideButton(Context context) {
        this(context, null);
    }

    public SlideButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 布局中可用 android:text 给出初始文字
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence initText = a.getText(0);
        a.recycle();
        if (initText != null) {
            text = initText.toString();
        }
    }

    public void setOnSlideListner(SlideListner slideListner) {
        this.slideListner = slideListner;
    }

    /**
     * 滑块回到起点，显示新的文字
     */
    public void reset(String text) {
        this.text = text == null ? "" : text;
        offset = 0;
        over = false;
        dragging = false;
        invalidate();
    }

    private float thumbSize() {
        return getHeight();
    }

    private float maxOffset() {
        return Math.max(0, getWidth() - thumbSize());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (280 * density), widthMeasureSpec);
        int height = resolveSize((int) (50 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || over) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 只有按在滑块上才开始拖动
                dragging = event.getX() <= offset + thumbSize();
                downX = event.getX() - offset;
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    offset = Math.max(0, Math.min(maxOffset(), event.getX() - downX));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                if (maxOffset() > 0 && offset >= maxOffset()) {
                    offset = maxOffset();
                    over = true;
                    invalidate();
                    if (slideListner != null) {
                        slideListner.slideOver();
                    }
                } else {
                    offset = 0;
                    invalidate();
                    if (slideListner != null) {
                        slideListner.slideRestart();
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2f;
        // 轨道
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(COLOR_TRACK);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // 文字
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(h * 0.34f);
        float textY = h / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(text, (w + thumbSize()) / 2f, textY, paint);
        // 滑块
        float inset = h * 0.08f;
        paint.setColor(COLOR_THUMB);
        rect.set(offset + inset, inset, offset + thumbSize() - inset, h - inset);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // 滑块上的箭头 ">"
        paint.setColor(COLOR_ARROW);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(h * 0.07f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        float cx = offset + thumbSize() / 2f;
        float cy = h / 2f;
        float a = h * 0.12f;
        canvas.drawLine(cx - a / 2f, cy - a, cx + a / 2f, cy, paint);
        canvas.drawLine(cx + a / 2f, cy, cx - a / 2f, cy + a, paint);
    }
}
