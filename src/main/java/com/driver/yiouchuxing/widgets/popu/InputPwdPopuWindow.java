/*
 * Asks for a payment password in a bottom sheet. The mode passed to the constructor decides
 * whether the amount and service-charge rows appear. Once the password widget reports that input
 * is complete, its content goes to listener.inputComplete. The back icon and any dismissal call
 * dismissPop, and the forget link opens LoginContainerActivity. init copies the field values into
 * the views while they still hold defaults. The setters then write straight to the text views, so
 * they only work after construction.
 */
package com.driver.yiouchuxing.widgets.popu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.widgets.PayForEdit;
import com.driver.yiouchuxing.widgets.SetPayForEdit;

public class InputPwdPopuWindow extends PopupWindow {

    private Context mContext;
    /**
     * Value 0 hides the amount and charge rows and shows the plain prompt. Any other value does
     * the reverse. It is read only in init.
     */
    private int type;
    private String title;
    private InputPwdListener listener;
    private String serviceCharge;
    private double wdAmount;
    private TextView remind;
    /**
     * Remaining attempts as text. When set, it is shown in remind.
     */
    private String canInputSize;
    private TextView txt_wd_amount;
    private TextView txt_service_charge;

    public InputPwdPopuWindow(Context context,int _type,String _title) {
        super(context);
        mContext = context;
        type = _type;
        title = _title;
        init();
    }

    public InputPwdPopuWindow(Context context, AttributeSet attrs,int _type,String _title){
        super(context,attrs);
        mContext = context;
        type = _type;
        title = _title;
        init();
    }

    public InputPwdPopuWindow(Context context, AttributeSet attrs, int defStyleAttr,int _type,String _title){
        super(context,attrs,defStyleAttr);
        mContext = context;
        type = _type;
        title = _title;
        init();
    }


    public void setListener(InputPwdListener listener) {
        this.listener = listener;
    }

    public void setWdAmount(double wdAmount) {
        this.wdAmount = wdAmount;
        // Appending to "" uses Double's string form, so 100 shows as "100.0" and 12.5 as "12.5".
        txt_wd_amount.setText(wdAmount + "");
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
        txt_service_charge.setText(serviceCharge);
    }

    public void setCanInputSize(String canInputSize) {
        this.canInputSize = canInputSize;
        // The remind line starts hidden, so it is made visible here. update() then reapplies the
        // popup's state if it is already showing.
        remind.setVisibility(View.VISIBLE);
        remind.setText("您还有" + canInputSize + "次机会，如果错误本周将不能提现");
        update();
    }

    private void init() {
        final View view = View.inflate(mContext, R.layout.dialog_input_pwd, null);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.info_upload_photo_popu_anim);
        setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.radius_white_top_15));

        ImageView returnImg = view.findViewById(R.id.return_input_pwd);
        TextView titleTxt = view.findViewById(R.id.input_pwd_title);
        LinearLayout wdAmountLayout = view.findViewById(R.id.ll_input_pwd_wd_amount);
        txt_wd_amount = view.findViewById(R.id.txt_input_pwd_wd_amount);
        LinearLayout serriveChargeLayout = view.findViewById(R.id.ll_input_pwd_service_charge);
        txt_service_charge = view.findViewById(R.id.txt_input_pwd_service_charge);
        TextView inputPwdTxt = view.findViewById(R.id.txt_input_pwd);
        final PayForEdit payForEdit = view.findViewById(R.id.et_pay_pwd);
        TextView forgetTxt = view.findViewById(R.id.txt_input_pwd_forget);
        remind= view.findViewById(R.id.txt_input_pwd_remind);
        if (type == 0){
            wdAmountLayout.setVisibility(View.GONE);
            serriveChargeLayout.setVisibility(View.GONE);
            inputPwdTxt.setVisibility(View.VISIBLE);
        }else {
            wdAmountLayout.setVisibility(View.VISIBLE);
            serriveChargeLayout.setVisibility(View.VISIBLE);
            inputPwdTxt.setVisibility(View.GONE);
        }
        titleTxt.setText(title);
        // During construction wdAmount is still 0.0 and serviceCharge is null, so these rows show
        // "0.0" and nothing until the setters run.
        txt_wd_amount.setText(wdAmount + "");
        txt_service_charge.setText(serviceCharge);
        // canInputSize is always null while the constructor runs, so remind always starts GONE.
        // setCanInputSize reveals it later.
        if (!TextUtils.isEmpty(canInputSize)){
            remind.setVisibility(View.VISIBLE);
            remind.setText("您还有" + canInputSize + "次机会，如果错误本周将不能提现");
        }else {
            remind.setVisibility(View.GONE);
        }

        // Like the dismiss listener, this calls listener without checking it, so setListener must
        // come first.
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.dismissPop();
            }
        });
        forgetTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToSetPayPwd();
            }
        });

        // Runs on every close of the window, including the back key.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.dismissPop();
            }
        });

        // Called by the widget once the full password has been typed. Deletion events are ignored.
        payForEdit.setInputCompleteListener(new SetPayForEdit.InputCompleteListener() {
            @Override
            public void inputComplete() {
                listener.inputComplete(payForEdit.getEditContent());
            }

            @Override
            public void deleteContent(boolean isDelete) {

            }
        });
    }

    public void show(View parent){
        showAtLocation(parent, Gravity.BOTTOM,0,0);
    }

    public interface InputPwdListener{
        void inputComplete(String pwd);
        void dismissPop();
    }

    /**
     * Puts 65 under "key" and starts LoginContainerActivity through mContext. The popup is left
     * open.
     */
    private void goToSetPayPwd() {
        Bundle mBundle = new Bundle();
        mBundle.putInt("key", 65);
        Intent intent = new Intent();
        intent.putExtras(mBundle);
        intent.setClass(mContext,LoginContainerActivity.class);
        mContext.startActivity(intent);
    }
}
