/*
 * A dialog with a close icon and two buttons, built from the dialog_transfer_remark layout by
 * init, which each constructor calls right after super. The close icon only dismisses. Each button
 * first calls its method on the TransferRemarkOnClick set through setListener and then dismisses,
 * so the listener runs before the dialog closes.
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

/**
 * @Description 转单备注dialog
 */
public class TransferRemarkDialog extends Dialog {
    /**
     * Read only inside the two button handlers and called there without a null check, so
     * setListener should be called before the dialog is shown.
     */
    private TransferRemarkOnClick listener;

    public void setListener(TransferRemarkOnClick listener) {
        this.listener = listener;
    }

    public TransferRemarkDialog(Context context) {
        super(context);
        init(context);
    }

    public TransferRemarkDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected TransferRemarkDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * Inflating with a null parent and then calling setContentView makes the dialog's window own
     * the view; the handlers below are bound to views found in that inflated tree.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_transfer_remark, null, false);
        setContentView(view);
        ImageView iv_close = view.findViewById(R.id.close);
        TextView left_btn = view.findViewById(R.id.left_btn);
        TextView right_btn = view.findViewById(R.id.right_btn);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.leftOnClick();
                dismiss();
            }
        });

        right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.rightOnclick();
                dismiss();
            }
        });
    }


    /**
     * Callback for the two action buttons: the left button calls leftOnClick and the right button
     * calls rightOnclick, each exactly once per tap, before dismissal.
     */
    public interface TransferRemarkOnClick {
        void leftOnClick();

        void rightOnclick();
    }
}
