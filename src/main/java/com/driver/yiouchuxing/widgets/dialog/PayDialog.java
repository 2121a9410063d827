/*
 * Shows a passenger's pick-up and drop-off addresses and the order amount. On confirm it asks the
 * server, through MainBiz.updatePayAnother, to pay that order on the passenger's behalf. Views are
 * found in onCreate and filled in show once super.show has created them. A successful request
 * hides the loading indicator, announces the result by speech, posts an EventCenter with code 1016
 * carrying the passenger order id, and cancels the dialog. Without a PassengerBean, show leaves
 * the fields as laid out and confirm only dismisses.
 */
package com.driver.yiouchuxing.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.PassengerBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.listener.MyCallBack;
import com.driver.yiouchuxing.utils.TTSUtil;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.github.obsessive.library.eventbus.EventCenter;
import com.tallazo.bean.BaseBean;

import org.greenrobot.eventbus.EventBus;

public class PayDialog extends Dialog implements View.OnClickListener {


    /**
     * Public so that callers can change these texts directly; they stay null until onCreate has
     * run.
     */
    public TextView tv_money, tv_up, tv_down;

    private PassengerBean bean;
    private Context context;
    private TextView tv_content;
    private String number;
    public PayDialog(Context context) {
        super(context, R.style.PayDialog);
    }

    public PayDialog(Context context, int theme, String number) {
        super(context, theme);
        this.context = context;
        this.number = number;

    }

    public PayDialog(Context context, PassengerBean bean) {
        super(context, R.style.PayDialog);
        this.context = context;
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dialog_pay);
        TextView tv_sure = (TextView) findViewById(R.id.tv_dialog_sure);
        TextView tv_cancle = (TextView) findViewById(R.id.tv_dialog_cancle);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_up = (TextView) findViewById(R.id.tv_up);
        tv_down = (TextView) findViewById(R.id.tv_down);
        tv_content = (TextView) findViewById(R.id.tv_customer_srvice);
        tv_sure.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);

    }


    public void show() {
        // super.show must come first: on the first call it triggers onCreate, which assigns the
        // tv_up, tv_down and tv_money views used below.
        super.show();
        if (bean != null) {
            tv_up.setText(bean.up_addr);
            tv_down.setText(bean.down_addr);
            tv_money.setText("￥" + bean.order_money);
        }

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_cancle:
                dismiss();
                break;
            case R.id.tv_dialog_sure:
                // Dismissing first hides the dialog before the request starts; updatePayAnother
                // then shows the loading indicator.
                dismiss();
                updatePayAnother();
                break;
        }
    }

    /**
     * 代替付款
     */
    private void updatePayAnother() {
        if (bean == null) {
            return;
        }
        LoadDialog.show(context);
        MyCallBack callBack = new MyCallBack(context) {
            @Override
            public void onSuccess(int requestCode, Object obj) {
                super.onSuccess(requestCode, obj);
                LoadDialog.dismiss(PayDialog.this.context);
                TTSUtil.getInstance().speech("您帮" + PayDialog.this.bean.nickname + "代付款成功");
                // The order id is boxed as an Integer and posted under code 1016 on the default
                // EventBus.
                EventBus.getDefault().post(new EventCenter<>(1016, (Integer) PayDialog.this.bean.passenger_order_id));
                PayDialog.this.cancel();
            }
        };
        MainBiz.updatePayAnother(callBack, BaseBean.class, 0, "" + bean.passenger_order_id);
    }

    public   TextView getTextView(){
        // Looks the view up again rather than returning tv_content; once onCreate has run, both
        // refer to the same tv_customer_srvice view.
        return  (TextView) findViewById(R.id.tv_customer_srvice);
    }

}
