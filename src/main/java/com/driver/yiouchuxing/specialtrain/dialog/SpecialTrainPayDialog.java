/*
 * Shows a payment summary dialog on a transparent window. onCreate sets the layout and finds the
 * views, show() fills in the start, end and amount from the result bean, and the confirm button
 * only dismisses the dialog. Only the constructor that takes a SpecialTrainPayResult supplies that
 * data.
 */
package com.driver.yiouchuxing.specialtrain.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.specialtrain.entity.SpecialTrainPayResult;

public class SpecialTrainPayDialog extends Dialog implements View.OnClickListener {
    private String number;
    private Context context;
    public TextView tv_money, tv_up, tv_down;
    private SpecialTrainPayResult bean;

    public SpecialTrainPayDialog(Context context) {
        super(context, R.style.PayDialog);

    }

    public SpecialTrainPayDialog(Context context, int themeResId, String number) {
        super(context, themeResId);
        this.context = context;
        this.number = number;
    }

    public SpecialTrainPayDialog(Context context, SpecialTrainPayResult bean) {
        super(context, R.style.PayDialog);
        this.context = context;
        this.bean = bean;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        setContentView(R.layout.dialog_dialog_special_pay);
        TextView tv_dialog_sure = (TextView) findViewById(R.id.tv_dialog_sure);
        this.tv_money = findViewById(R.id.tv_money);
        tv_up = findViewById(R.id.tv_up);
        tv_down = findViewById(R.id.tv_down);
        tv_dialog_sure.setOnClickListener(this);
    }


    public void show() {
        super.show();
        // The text is set after super.show() because onCreate, which assigns these views, first
        // runs inside show(). Without a bean, the layout's default texts stay.
        if (bean != null) {
            tv_up.setText(bean.getStartTitle());
            tv_down.setText(bean.getEndTitle());
            // The amount is joined to the yuan sign by string concatenation, so an amount of 25.5
            // reads ￥25.5.
            tv_money.setText("￥" + bean.getAmount());
        }
    }


    private void updatePayAnother() {

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_sure:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * The view is looked up on every call and not stored in onCreate. It exists only once the
     * layout has been set.
     */
    public TextView getTextView() {
        return findViewById(R.id.tv_customer_srvice);
    }
}
