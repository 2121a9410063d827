package com.driver.yiouchuxing.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 导航下一个路口的转向箭头，按高德 NaviInfo.getIconType() 的转向类型自己绘制。
 * 2 左转，3 右转，4 左前，5 右前，6 左后，7 右后，8 左转掉头，9 直行，10 到达途经点，
 * 11 进入环岛，12 驶出环岛，15 到达目的地；其余类型按直行画。
 */
public class NextTurnTipView extends View {

    private int iconType = 9;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public NextTurnTipView(Context context) {
        this(context, null);
    }

    public NextTurnTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NextTurnTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0xFFFFFFFF);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setIconType(int iconType) {
        if (this.iconType != iconType) {
            this.iconType = iconType;
            invalidate();
        }
    }

    /**
     * 箭头相对正上方的转角（度），顺时针为正
     */
    private float angleForType(int type) {
        switch (type) {
            case 2:
                return -90;
            case 3:
                return 90;
            case 4:
                return -45;
            case 5:
                return 45;
            case 6:
                return -135;
            case 7:
                return 135;
            case 8:
                return 180;
            default:
                return 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float size = Math.min(w, h);
        if (size <= 0) {
            return;
        }
        float cx = w / 2f;
        float cy = h / 2f;
        paint.setStrokeWidth(size / 10f);
        if (iconType == 10 || iconType == 15) {
            // 到达：实心圆点
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, size / 4f, paint);
            return;
        }
        if (iconType == 11 || iconType == 12) {
            // 环岛：圆环
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(cx, cy + size / 8f, size / 5f, paint);
        }
        canvas.save();
        // 竖直的竖线加箭头，旋转到转向方向
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(cx, cy + size * 0.4f, cx, cy, paint);
        canvas.rotate(angleForType(iconType), cx, cy);
        canvas.drawLine(cx, cy, cx, cy - size * 0.25f, paint);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(cx, cy - size * 0.45f);
        path.lineTo(cx - size * 0.18f, cy - size * 0.22f);
        path.lineTo(cx + size * 0.18f, cy - size * 0.22f);
        path.close();
        canvas.drawPath(path, paint);
        canvas.restore();
    }
}
