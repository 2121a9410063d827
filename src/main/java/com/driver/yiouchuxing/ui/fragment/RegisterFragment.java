/*
 * Lets a driver enter a phone number and request a verification code, then opens the next
 * registration page once the request succeeds. getCode validates the input, and getYanZhengCode
 * signs and sends the request with request code 4. The reply comes back through onSuccess, onFail
 * or onError. An error text containing "Invalid double" instead stores the phone on the current
 * driver and opens the owner join page, and event 1006 from the event bus closes the hosting
 * activity.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.DriverBean;
import com.driver.yiouchuxing.biz.LoginBiz;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.ui.activity.OwnerJoinActivity;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.CodeTimer;
import com.github.obsessive.library.utils.MD5Util;
import com.github.obsessive.library.utils.StringUtil;
import com.github.obsessive.library.utils.ToastUtils;
import com.github.obsessive.library.widgets.dialog.CustomDialog;
import com.tallazo.bean.BaseBean;

/**
 * 司机-获取验证码的Fragment
 */

public class RegisterFragment extends BaseFragment {

    /** 验证码请求签名用的密钥 */
    private static final String SMS_REQUEST_KEY = "YOUR_SMS_REQUEST_KEY";

    EditText eidtTelephone;

    Button btnCode;

    private CustomDialog dialog;
    private CodeTimer codeTimer;
    private String netIp;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_register;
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
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true
                , true
                , false
                , false
                , false
                , R.drawable.return_black
                , getString(R.string.car_jiameng)
                , -1
                , ""
                , "");
        registerBack();
        codeTimer = new CodeTimer(btnCode);
        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();
    }


    @Override
    public void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 1006) {
            this.getActivity().finish();
        }
    }

    /**
     * 跳转到 车主注册页面
     */
    private void toCarOwnersPager() {
        readyGo(OwnerJoinActivity.class);
    }

    /**
     * Checks run in order: a number that is blank after trimming shows the must-not-be-empty
     * toast, a number that fails StringUtil.isPhoneNumber shows the wrong-number toast, and only a
     * valid number is sent. The trimmed text is used each time.
     */
    public void getCode(View view) {
        if (!eidtTelephone.getText().toString().trim().equals("")) {
            if (!StringUtil.isPhoneNumber(eidtTelephone.getText().toString().trim())) {
                ToastUtils.toast(getActivity(), getString(R.string.phone_num_wrong));
                return;
            } else {
                //验证码接口
                getYanZhengCode(eidtTelephone.getText().toString().trim());
                return;
            }
        } else {
            ToastUtils.toast(getActivity(), getString(R.string.phone_number_must_not_null));
            return;
        }
    }

    /**
     * 验证码接口
     */
    private void getYanZhengCode(String uNumber) {
        String roleId = "driver";
        // The timestamp is in whole seconds; for example, 1234567 ms becomes "1234". The same
        // string is sent and is also part of the signature, so the two must match.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        // The signature is the MD5 of role, phone, key and timestamp joined in that order;
        // changing the order or any part changes the hash. Request code 4 routes the reply to the
        // cases below.
        LoginBiz.sendMsg(this, BaseBean.class, 4, uNumber, roleId, MD5Util.MD5(roleId + uNumber + SMS_REQUEST_KEY + time), time);
    }

    @Override
    public void onSuccess(int flag, Object obj) {
        super.onSuccess(flag, obj);
        switch (flag) {
            case 4://验证码
                Bundle bundle = new Bundle();
                // Passes the untrimmed input text to the next page, together with key 53.
                bundle.putString("userTel", eidtTelephone.getText().toString());
                bundle.putInt("key", 53);
                readyGo(LoginContainerActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onFail(int flag, String errMsg) {
        super.onFail(flag, errMsg);
        LoadDialog.dismiss(getActivity());
    }

    @Override
    public void onError(int flag, String errMsg) {
        LoadDialog.dismiss(getActivity());
        // When the error text contains "Invalid double", the typed number is saved on the current
        // driver (created if absent) and the owner join page opens; the toast below still shows
        // for request code 4.
        if (errMsg.contains("Invalid double")) {
            if (DriverApp.mCurrentDriver == null) {
                DriverApp.mCurrentDriver = new DriverBean();
            }
            DriverApp.mCurrentDriver.tel = eidtTelephone.getText().toString();
            toCarOwnersPager();
        }

        switch (flag) {
            case 4:
                Toast.makeText(mContext, "验证码获取失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
