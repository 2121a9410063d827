package com.driver.yiouchuxing.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.driver.yiouchuxing.widgets.SetPayForEdit;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.MD5Util;
import com.github.obsessive.library.utils.ToastUtils;
import com.tallazo.bean.BaseBean;

/**
 * 设置支付密码第二步（key 66）：输入两次 6 位密码，一致后连同第一步的验证码提交。
 * 成功时以 RESULT_OK 关闭，第一步随之关闭。
 */
public class SetPayPwdNextFragment extends BaseFragment {

    TextView tvTip;
    SetPayForEdit etPayPwd;

    private String tel;
    private String yzm;
    /** 第一次输入的密码，为 null 时等待第一次输入 */
    private String firstPwd;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_set_pay_pwd_next;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, "设置支付密码", -1, "", "");
        registerBack();
        Bundle bundle = getActivity().getIntent().getExtras();
        tel = bundle.getString("userTel");
        yzm = bundle.getString("yzm");
        etPayPwd.setInputCompleteListener(new SetPayForEdit.InputCompleteListener() {
            @Override
            public void inputComplete() {
                onPwdComplete(etPayPwd.getEditContent());
            }

            @Override
            public void deleteContent(boolean isDelete) {
            }
        });
    }

    private void onPwdComplete(String pwd) {
        etPayPwd.clearEditText();
        if (firstPwd == null) {
            firstPwd = pwd;
            tvTip.setText("请再次输入支付密码");
            return;
        }
        if (!firstPwd.equals(pwd)) {
            ToastUtils.toast(getActivity(), "两次输入的密码不一致，请重新设置");
            reset();
            return;
        }
        hideInputKeyBroad();
        LoadDialog.show(getActivity());
        MainBiz.securityPassSet(this, BaseBean.class, 1, DriverApp.mCurrentDriver.employee_id + "", tel, yzm, MD5Util.MD5(pwd));
    }

    private void reset() {
        firstPwd = null;
        tvTip.setText("请设置6位数字支付密码");
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        super.onSuccess(requestCode, response);
        LoadDialog.dismiss(getActivity());
        ToastUtils.toast(getActivity(), "支付密码设置成功");
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void onFail(int requestCode, String error) {
        super.onFail(requestCode, error);
        LoadDialog.dismiss(getActivity());
        reset();
    }

    @Override
    public void onError(int requestCode, String msg) {
        super.onError(requestCode, msg);
        LoadDialog.dismiss(getActivity());
        reset();
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
    }
}
