package com.driver.yiouchuxing.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 支付密码输入框，与 SetPayForEdit 是同一个控件。
 */
public class PayForEdit extends SetPayForEdit {

    public PayForEdit(Context context) {
        super(context);
    }

    public PayForEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayForEdit(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
