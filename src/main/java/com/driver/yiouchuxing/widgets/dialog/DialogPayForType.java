/*
 * Payment-method picker with WeChat and Alipay options that act as a radio pair through their
 * selected state, WeChat selected at start. Confirm reports the choice to the PayForTypeListener
 * as 1 for Alipay or 0 for WeChat and closes the dialog. The close icon closes it without
 * reporting.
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
import com.driver.yiouchuxing.utils.ToastUtil;

/**
 * 说明：选择支付方式dialog
 */
public class DialogPayForType extends Dialog {
    private Context context;

    public DialogPayForType(Context context) {
        // Theme 0 makes Dialog use the context's default dialog theme.
        this(context, 0);
        this.context = context;
    }

    public DialogPayForType(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init(context);
    }

    protected DialogPayForType(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_pay_type, null, false);
        this.setContentView(rootView);
        txtWeChat = (TextView) rootView.findViewById(R.id.txt_choose_weChat);
        txtAliPay = (TextView) rootView.findViewById(R.id.txt_choose_alipay);
        ImageView close = (ImageView) rootView.findViewById(R.id.iv_pay_type_close);
        TextView sure = (TextView) rootView.findViewById(R.id.txt_pay_type_sure);
        // One listener serves all four views and dispatches on view id.
        txtWeChat.setOnClickListener(listener);
        txtAliPay.setOnClickListener(listener);
        close.setOnClickListener(listener);
        sure.setOnClickListener(listener);
        txtWeChat.setSelected(true);
    }

    private TextView txtWeChat,txtAliPay;
    /**
     * Field initializers run before constructor bodies, so listener already exists when init
     * attaches it.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.iv_pay_type_close:
                    dismiss();
                    break;
                case R.id.txt_choose_alipay:
                    txtWeChat.setSelected(false);
                    txtAliPay.setSelected(true);
                    break;
                case R.id.txt_choose_weChat:
                    txtWeChat.setSelected(true);
                    txtAliPay.setSelected(false);
                    break;
                case R.id.txt_pay_type_sure:
                    // With neither option selected, a toast is shown and the dialog stays open.
                    if (!txtWeChat.isSelected() && !txtAliPay.isSelected()){
                        ToastUtil.show(context,"请选择其中一种支付方式");
                        return;
                    }
                    // 1: Alipay, 0: WeChat
                    if (txtAliPay.isSelected()){
                        // The code goes to the listener given through setListener.
                        payForTypeListener.payForType(1);
                    }else if (txtWeChat.isSelected()){
                        payForTypeListener.payForType(0);
                    }
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    };
    public interface PayForTypeListener{
        void payForType(int payForType);
    }
    private PayForTypeListener payForTypeListener;
    public void setListener(PayForTypeListener payForTypeListener){
        this.payForTypeListener = payForTypeListener;
    }
}
