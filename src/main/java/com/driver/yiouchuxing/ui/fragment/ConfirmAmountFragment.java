/*
 * Lets a driver review an order's fare, enter extra fees and submit them by sliding a button. On
 * start, the order id from the activity's intent is used to load the order through SpecialTrainBiz
 * or MainBiz, depending on the current driver's type, and onSuccess shows the amount. Sliding the
 * button submits the four fee inputs through the matching MainBiz call. Flag 0 marks the order
 * load and flag 111 marks the submission. A successful submission opens LoginContainerActivity
 * with the order id and finishes the current activity.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.PaOrderBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.specialtrain.biz.SpecialTrainBiz;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.widgets.slidebutton.SlideButton;
import com.driver.yiouchuxing.widgets.slidebutton.SlideListner;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.TLog;
import com.tallazo.bean.BaseBean;

public class ConfirmAmountFragment extends BaseFragment {

    TextView txtAmount;
    EditText editHighwayToll;
    EditText editTollCharge;
    EditText editParkingFee;
    EditText editOtherFee;
    SlideButton slideButton;
    View trans_view;

    private String orderId;
    private String driverId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_confirm_amount;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        // The base class's loading indicator is placed over trans_view rather than over the form.
        return trans_view;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black,
                "确认费用",-1, "", "");

        registerBack();

        // Without a hosting activity there is no intent to read, so loading the order and setting
        // up the slide listener are both skipped.
        if (getActivity() == null) {
            return;
        }

        orderId = getActivity().getIntent().getStringExtra("orderId");
        getOrderInfo(orderId);

        slideButton.setOnSlideListner(new SlideListner() {
            @Override
            public void slideOver() {
                //发起收款
                confirmFee(orderId);
                // The slider is reset as soon as the request is sent, without waiting for its
                // result.
                slideButton.reset("发起收款");
            }

            @Override
            public void slideRestart() {

            }
        });
    }

    private void confirmFee(String orderId) {
        // Driver type 2 uses specialConfirmFee and type 1 uses spellConfirmFee. The driver id is
        // sent as a decimal string, so employee_id 42 becomes "42". The fee texts are trimmed but
        // not parsed, so empty inputs are sent as empty strings.
        if (DriverApp.mCurrentDriver.driverType == 2) {
            toggleShowLoading(true, getString(R.string.ing_working));
            int driverId = DriverApp.mCurrentDriver.employee_id;
            MainBiz.specialConfirmFee(this, BaseBean.class, 111, "" + driverId, orderId, editHighwayToll.getText().toString().trim(),
                    editTollCharge.getText().toString().trim(), editParkingFee.getText().toString().trim(), editOtherFee.getText().toString().trim());
        } else if (DriverApp.mCurrentDriver.driverType == 1) {
            toggleShowLoading(true, getString(R.string.ing_working));
            int driverId = DriverApp.mCurrentDriver.employee_id;
            MainBiz.spellConfirmFee(this, BaseBean.class, 111, "" + driverId, orderId, editHighwayToll.getText().toString().trim(),
                    editTollCharge.getText().toString().trim(), editParkingFee.getText().toString().trim(), editOtherFee.getText().toString().trim());
        } else {
            tip("当前司机类型不是城际或市内司机");
        }
    }

    private void getOrderInfo(String orderId) {
        // The type 2 lookup also sends the driver id, while the type 1 lookup sends only the order
        // id. Any other type shows a tip and starts no loading indicator.
        if (DriverApp.mCurrentDriver.driverType == 2) {
            toggleShowLoading(true, getString(R.string.ing_working));
            int driverId = DriverApp.mCurrentDriver.employee_id;
            SpecialTrainBiz.getCkOrderInfo(this, PaOrderBean.class, 0, null, "" + driverId, orderId);
        } else if (DriverApp.mCurrentDriver.driverType == 1) {
            toggleShowLoading(true, getString(R.string.ing_working));
            MainBiz.getCkOrderInfo(this, PaOrderBean.class, 0, orderId);
        } else {
            tip("当前司机类型不是城际或市内司机");
        }
    }

    @Override
    public void onSuccess(int flag, Object data) {
        super.onSuccess(flag, data);
        if (flag == 0) {
            toggleShowLoading(false, getString(R.string.ing_working));
            PaOrderBean paOrderBean = (PaOrderBean) data;
            if (paOrderBean != null) {
                // Which field is shown depends on the driver type: amount for type 2 and
                // driver_money for type 1. A null bean leaves the text unchanged.
                if (DriverApp.mCurrentDriver.driverType == 2) {
                    txtAmount.setText(paOrderBean.amount + "");
                } else if (DriverApp.mCurrentDriver.driverType == 1) {
                    txtAmount.setText(paOrderBean.driver_money + "");
                }
            }
        } else if (flag == 111) {
            toggleShowLoading(false, getString(R.string.ing_working));
            toOverOrderFragment();
        }
    }

    @Override
    public void onFail(int flag, String msg) {
        super.onFail(flag, msg);
        // Failures show the returned message to the user, whereas onError only logs it.
        toggleShowLoading(false, getString(R.string.ing_working));
        tip(msg);
    }

    @Override
    public void onError(int flag, String msg) {
        super.onError(flag, msg);
        toggleShowLoading(false, getString(R.string.ing_working));
        TLog.e("confirmAmount", "flag = " + flag + ",code = " + msg);
    }


    private void toOverOrderFragment() {
        Bundle params = new Bundle();
        params.putInt("key", 87);
        params.putString("orderId", orderId);
        // The order id passed on is the one read from the intent in initViewsAndEvents.
        readyGo(LoginContainerActivity.class, params);

        // Finishing after starting the next screen removes fee confirmation from the back stack.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

}
