package com.github.obsessive.library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.github.obsessive.library.R;

/**
 * 底部选择框：拍照 / 从相册选择 / 取消。未设置取消监听时，点取消关闭对话框
 */
public class BottomPhotoDialog extends Dialog {

    private TextView tvMiddle;
    private TextView tvDelete;
    private TextView tvCancel;

    public BottomPhotoDialog(Context context) {
        super(context);
        init();
    }

    /**
     * 自定义中间项和取消项的文字；hideDelete 为 true 时不显示“从相册选择”
     */
    public BottomPhotoDialog(Context context, String middleText, String cancelText, boolean hideDelete) {
        super(context);
        init();
        tvMiddle.setText(middleText);
        tvCancel.setText(cancelText);
        if (hideDelete) {
            tvDelete.setVisibility(View.GONE);
            findViewById(R.id.library_photo_delete_line).setVisibility(View.GONE);
        }
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.library_dialog_bottom_photo);
        tvMiddle = (TextView) findViewById(R.id.library_photo_middle);
        tvDelete = (TextView) findViewById(R.id.library_photo_delete);
        tvCancel = (TextView) findViewById(R.id.library_photo_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    /**
     * 中间项（拍照）
     */
    public void setMiddleListener(View.OnClickListener listener) {
        tvMiddle.setOnClickListener(listener);
    }

    /**
     * “从相册选择”
     */
    public void setDeleteListener(View.OnClickListener listener) {
        tvDelete.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        tvCancel.setOnClickListener(listener);
    }
}
