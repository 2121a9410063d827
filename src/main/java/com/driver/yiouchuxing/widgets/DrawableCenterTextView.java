/*
 * A TextView that centres its left compound drawable and its text as one block by shifting the
 * canvas sideways before TextView draws.
 */
package com.driver.yiouchuxing.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawableCenterTextView extends TextView {

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if(drawables != null){
            // Index 0 is the left drawable, and only it triggers the shift; with no left drawable
            // the view draws unchanged.
            Drawable drawable = drawables[0];
            if(drawable != null){
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = 0;
                drawableWidth = drawable.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                // For example, a 300 px wide view with 100 px of text, a 24 px drawable and 8 px
                // padding gives a body of 132 and a shift of 84.
                float tranx =  (getWidth() - bodyWidth)/2;
                canvas.translate(tranx,0);
            }
        }

        super.onDraw(canvas);
    }
}
