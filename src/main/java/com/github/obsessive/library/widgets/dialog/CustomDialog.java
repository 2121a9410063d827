package com.github.obsessive.library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.github.obsessive.library.R;

/**
 * 提示对话框：一段文字（可含换行）加一个或两个按钮。
 * 点击按钮只调用对应的监听，不会自动关闭对话框；监听为 null 的按钮点击后关闭对话框。
 */
public class CustomDialog extends Dialog {

    private TextView tvMessage;
    private TextView tvLeft;
    private TextView tvRight;
    private View divider;

    /**
     * 单个按钮
     */
    public CustomDialog(Context context, String message, String buttonText, View.OnClickListener listener) {
        super(context);
        init(message);
        tvLeft.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        setButton(tvRight, buttonText, listener);
    }

    /**
     * 两个按钮：左边“取消”，右边“确定”
     */
    public CustomDialog(Context context, String message, View.OnClickListener confirmListener,
                        View.OnClickListener cancelListener) {
        this(context, message, context.getString(R.string.library_cancel), cancelListener,
                context.getString(R.string.library_confirm), confirmListener);
    }

    /**
     * 两个按钮：左边“取消”，右边为 confirmText
     */
    public CustomDialog(Context context, String message, View.OnClickListener confirmListener, String confirmText,
                        View.OnClickListener cancelListener) {
        this(context, message, context.getString(R.string.library_cancel), cancelListener, confirmText, confirmListener);
    }

    /**
     * 两个按钮，按参数顺序从左到右
     */
    public CustomDialog(Context context, String message, String leftText, View.OnClickListener leftListener,
                        String rightText, View.OnClickListener rightListener) {
        super(context);
        init(message);
        setButton(tvLeft, leftText, leftListener);
        setButton(tvRight, rightText, rightListener);
    }

    private void init(String message) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.library_dialog_custom);
        tvMessage = (TextView) findViewById(R.id.library_dialog_message);
        tvLeft = (TextView) findViewById(R.id.library_dialog_left);
        tvRight = (TextView) findViewById(R.id.library_dialog_right);
        divider = findViewById(R.id.library_dialog_divider);
        tvMessage.setText(message);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setAttributes(lp);
        }
    }

    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
    }
}
