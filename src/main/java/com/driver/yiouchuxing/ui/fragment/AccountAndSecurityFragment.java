/*
 * Shows the account and security menu: the driver's phone number and four rows that each open
 * LoginContainerActivity with a different "key" value in the bundle. The row listeners bound by
 * AccountAndSecurityFragment$$ViewBinder all call onClick, which dispatches on the view id. Only
 * the phone-change row is started for a result, under request code 101. When it returns RESULT_OK,
 * this screen's activity also returns RESULT_OK and finishes.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.CommonUtils;

public class AccountAndSecurityFragment extends BaseFragment {

    TextView txtTel;


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, "账户与安全", -1, "", "");
        registerBack();

        // The phone line is left unchanged when no driver is set.
        if (null != DriverApp.mCurrentDriver) {
            txtTel.setText(CommonUtils.exchange(DriverApp.mCurrentDriver.tel, 3, 7));
        }

    }

    public void onClick(View view) {
        // An id outside the four cases does nothing.
        switch (view.getId()) {
            case R.id.txt_set_login_pwd://设置登录密码
                goToLoginPwd();
                break;

            case R.id.txt_set_pay_pwd://设置支付密码
                goToPayPwd();
                break;

            case R.id.ll_update_tel://更换新手机
                goToUpdateTel();
                break;

            case R.id.txt_card_manager://银行卡管理
                goToCardManager();

                break;
        }
    }

    /**
     * 银行卡管理
     */
    private void goToCardManager() {

        Bundle bundle = new Bundle();
        bundle.putInt("key", 68);

        readyGo(LoginContainerActivity.class, bundle);

    }


    /**
     * 更换新手机
     */
    private void goToUpdateTel() {

        Bundle bundle = new Bundle();
        bundle.putInt("key", 67);

        // Started for a result under 101, the only request code onActivityResult handles.
        readyGoForResult(LoginContainerActivity.class, 101, bundle);

    }

    /**
     * 支付密码
     */
    private void goToPayPwd() {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 65);
        readyGo(LoginContainerActivity.class, bundle);

    }

    /**
     * 登录密码
     */
    private void goToLoginPwd() {

        Bundle bundle = new Bundle();

        // The phone number is passed only when a driver is set and the number is non-empty.
        if (null != DriverApp.mCurrentDriver && !TextUtils.isEmpty(DriverApp.mCurrentDriver.tel)) {
            bundle.putString("userTel", DriverApp.mCurrentDriver.tel);
        }

        // Only the login-password path adds an "action" value and the phone number to the bundle.
        bundle.putInt("action", 1);
        bundle.putInt("key", 56);

        readyGo(LoginContainerActivity.class, bundle);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, and a 101 result other than RESULT_OK, leaves this screen open.
        switch (requestCode) {
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    // Passing RESULT_OK up tells the activity that opened this screen that the
                    // phone-change step returned OK.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
                break;
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_accounts_and_security;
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
    public void onEventComming(EventCenter eventCenter) {

    }
}
