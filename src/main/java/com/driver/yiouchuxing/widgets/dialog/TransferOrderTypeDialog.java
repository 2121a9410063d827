/*
 * Lets the user pick one of two order types with radio buttons and reports the choice as an int
 * through SelectedTransferTypeListener when the confirm button is tapped. Every constructor runs
 * init, so the views are built at construction.
 */
package com.driver.yiouchuxing.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.TextView;

import com.driver.yiouchuxing.R;

/**
 * @描述: 订单类型
 */

public class TransferOrderTypeDialog extends Dialog {

    private SelectedTransferTypeListener listener;

    public void setListener(SelectedTransferTypeListener listener) {
        this.listener = listener;
    }

    public TransferOrderTypeDialog(Context context) {
        super(context);
        init(context);
    }

    public TransferOrderTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected TransferOrderTypeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_type, null, false);
        setContentView(view);

        Window window = getWindow();
        if (window != null) {
            // A transparent window background means only the inflated layout is drawn, without the
            // theme's window background behind it.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        RadioButton rbPickUp = view.findViewById(R.id.rb_pick_up);
        RadioButton rbSendMachine = view.findViewById(R.id.rb_send_machine);
        TextView transferBtn = view.findViewById(R.id.transfer_type_dialog_btn);

        // Pick-up starts checked, so tapping the button straight away reports type 1.
        rbPickUp.setChecked(true);

        transferBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pick-up maps to 1 and send-machine to 2. If neither is checked, no type is
                // reported, but the dialog still dismisses. The listener must be set first,
                // because it is called without a null check.
                if (rbPickUp.isChecked()) {
                    listener.transferType(1);
                } else if (rbSendMachine.isChecked()) {
                    listener.transferType(2);
                }
                dismiss();
            }
        });
    }

    public interface SelectedTransferTypeListener {
        void transferType(int type);
    }


}
