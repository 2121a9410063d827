/*
 * Shows a permission prompt on the same dialog_transfer_remark layout, with its title row hidden
 * and both buttons relabelled. Each constructor calls init, so the views are built at
 * construction. Each button calls the RemindOnClick given to setListener and then dismisses the
 * dialog.
 */
package com.driver.yiouchuxing.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.driver.yiouchuxing.R;

public class OverLayRemindDialog extends Dialog {

    /**
     * Read only when a button is tapped, so it must be set before the dialog is shown, because the
     * handlers call it without a null check.
     */
    private RemindOnClick listener;

    public void setListener(RemindOnClick listener) {
        this.listener = listener;
    }

    public OverLayRemindDialog(Context context) {
        super(context);
        init(context);
    }

    public OverLayRemindDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected OverLayRemindDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_transfer_remark, null, false);
        setContentView(view);
        LinearLayout titleLayout = view.findViewById(R.id.ll_title);
        TextView conetentTextView = view.findViewById(R.id.txt_remind_content);
        TextView leftBtn = view.findViewById(R.id.left_btn);
        TextView rightBtn = view.findViewById(R.id.right_btn);

        // Hiding the whole ll_title row, not just a text view, removes the title area, so only the
        // message and the two buttons remain.
        titleLayout.setVisibility(View.GONE);
        conetentTextView.setText("为方便您快捷出收车，建议您开启悬浮窗权限");
        leftBtn.setText("取消");
        rightBtn.setText("去设置");

        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified before dismiss, so its work runs while the dialog is
                // still on screen.
                listener.leftOnClick();
                dismiss();
            }
        });

        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.rightOnclick();
                dismiss();
            }
        });
    }


    public interface RemindOnClick {
        void leftOnClick();

        void rightOnclick();
    }

}
