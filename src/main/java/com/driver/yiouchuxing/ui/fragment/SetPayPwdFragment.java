package com.driver.yiouchuxing.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.CodeTimer;
import com.github.obsessive.library.utils.MD5Util;
import com.github.obsessive.library.utils.StringUtil;
import com.github.obsessive.library.utils.ToastUtils;
import com.tallazo.bean.BaseBean;

/**
 * 设置支付密码第一步（key 65）：给当前司机的手机号发验证码，填好后进入第二步（key 66）输入密码。
 * 第二步设置成功后本页一起关闭。
 */
public class SetPayPwdFragment extends BaseFragment {

    /** 短信请求签名用的密钥 */
    private static final String SMS_REQUEST_KEY = "SEND_MSG_SECRET_PLACEHOLDER";

    private static final int REQUEST_CODE_NEXT = 66;

    TextView tvTel;
    EditText etCode;
    Button btnCode;

    private CodeTimer codeTimer;
    private String tel;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_set_pay_pwd;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, "设置支付密码", -1, "", "");
        registerBack();
        codeTimer = new CodeTimer(btnCode);
        tel = DriverApp.mCurrentDriver.tel;
        tvTel.setText("验证码将发送至 " + StringUtil.mobileTostar(tel));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_pay_pwd_code://获取验证码
                LoadDialog.show(getActivity());
                String time = String.valueOf(System.currentTimeMillis() / 1000);
                MainBiz.sendMsg(this, BaseBean.class, 1, tel, MD5Util.MD5("driver" + tel + SMS_REQUEST_KEY + time), time);
                break;
            case R.id.bt_pay_pwd_next://下一步
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.toast(getActivity(), getString(R.string.code_must_not_null));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("userTel", tel);
                bundle.putString("yzm", code);
                bundle.putInt("key", REQUEST_CODE_NEXT);
                readyGoForResult(LoginContainerActivity.class, REQUEST_CODE_NEXT, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 第二步设置成功，本页也关闭
        if (requestCode == REQUEST_CODE_NEXT && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        super.onSuccess(requestCode, response);
        LoadDialog.dismiss(getActivity());
        ToastUtils.toast(getActivity(), "验证码已发送");
        codeTimer.startTimer();
    }

    @Override
    public void onFail(int requestCode, String error) {
        super.onFail(requestCode, error);
        LoadDialog.dismiss(getActivity());
    }

    @Override
    public void onError(int requestCode, String msg) {
        super.onError(requestCode, msg);
        LoadDialog.dismiss(getActivity());
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
    }
}
