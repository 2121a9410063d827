package com.driver.yiouchuxing.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 只读的星级显示：共 5 颗星，前 star 颗点亮。自己绘制，不需要图片。
 */
public class MyRatingBar extends View {

    private static final int MAX_STAR = 5;
    private static final int COLOR_ON = 0xFFFFA000;
    private static final int COLOR_OFF = 0xFFDDDDDD;

    private int star;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 设置点亮的星数，超出 0~5 时取边界值
     */
    public void setStar(int star) {
        this.star = Math.max(0, Math.min(MAX_STAR, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (16 * density);
        int gap = (int) (4 * density);
        int width = resolveSize(MAX_STAR * size + (MAX_STAR - 1) * gap + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float cell = contentWidth / MAX_STAR;
        float radius = Math.min(cell * 0.8f, contentHeight) / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;
        for (int i = 0; i < MAX_STAR; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2f;
            paint.setColor(i < star ? COLOR_ON : COLOR_OFF);
            drawStar(canvas, cx, cy, radius);
        }
    }

    private void drawStar(Canvas canvas, float cx, float cy, float outer) {
        float inner = outer * 0.4f;
        path.reset();
        for (int i = 0; i < 10; i++) {
            float r = i % 2 == 0 ? outer : inner;
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
