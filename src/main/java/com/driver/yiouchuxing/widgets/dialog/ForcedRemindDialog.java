/*
 * Builds a confirmation dialog on the dialog_transfer_remark layout, with a fixed title and
 * warning text, and wires its controls in init. Every constructor calls init right after super, so
 * the views exist as soon as the dialog is constructed, before show. The close icon only
 * dismisses. Each button handler first calls the ForcedRemindOnClick passed to setListener and
 * then dismisses.
 */
package com.driver.yiouchuxing.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.driver.yiouchuxing.R;

public class ForcedRemindDialog extends Dialog {

    /**
     * Read only when a button is tapped, so setListener must run before the user can tap one,
     * because the handlers call it without a null check.
     */
    private ForcedRemindOnClick listener;

    public void setListener(ForcedRemindOnClick listener) {
        this.listener = listener;
    }

    public ForcedRemindDialog(Context context) {
        super(context);
        init(context);
    }

    public ForcedRemindDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected ForcedRemindDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_transfer_remark, null, false);
        setContentView(view);
        ImageView imgClose = view.findViewById(R.id.close);
        TextView titleTextView = view.findViewById(R.id.txt_remind_title);
        TextView conetentTextView = view.findViewById(R.id.txt_remind_content);
        TextView leftBtn = view.findViewById(R.id.left_btn);
        TextView rightBtn = view.findViewById(R.id.right_btn);

        titleTextView.setText("强制发车");
        conetentTextView.setText("当前订单暂未拼满，强制发车可能为您带来损失！");
        // With the left button gone, the right button and the close icon are the only controls the
        // user sees.
        leftBtn.setVisibility(View.GONE);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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


    public interface ForcedRemindOnClick {
        void leftOnClick();

        void rightOnclick();
    }

}
