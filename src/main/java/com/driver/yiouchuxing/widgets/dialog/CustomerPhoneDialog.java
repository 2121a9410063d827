/*
 * Dialog that shows a customer-service number given to the themed constructor and dials it on
 * confirm; cancel only closes it.
 */
package com.driver.yiouchuxing.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.driver.yiouchuxing.R;
import com.github.obsessive.library.utils.ActivityUtils;

public class CustomerPhoneDialog extends Dialog implements View.OnClickListener {

    private String number;
    private Activity context;
    private TextView tv_content;

    public CustomerPhoneDialog(Context context) {
        super(context);
    }

    /**
     * The number is kept until onCreate writes it into tv_customer_srvice and onClick dials it.
     */
    public CustomerPhoneDialog(Activity context, int themeResId, String number) {
        super(context, themeResId);
        this.context = context;
        this.number = number;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background leaves only the layout's own background visible.
        if (getWindow()!=null){
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        this.setContentView(R.layout.dialog_call_customer_service);
        TextView tvsure = (TextView) findViewById(R.id.tv_dialog_sure);
        TextView tvcancle = (TextView) findViewById(R.id.tv_dialog_cancle);
        tv_content = (TextView) findViewById(R.id.tv_customer_srvice);
        tv_content.setText(number);
        tvsure.setOnClickListener(this);
        tvcancle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_cancle:
                this.dismiss();
                break;
            case R.id.tv_dialog_sure:
                // Closes the dialog first, then dials through the host activity.
                this.dismiss();
                ActivityUtils.callPhone(context, number);
                break;
        }
    }

    public TextView getTextView() {
        return (TextView) findViewById(R.id.tv_customer_srvice);
    }
}
