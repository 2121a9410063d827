package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.DriverBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.activity.MainActivity;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.MD5Util;
import com.github.obsessive.library.utils.ShareProferenceUtil;
import com.github.obsessive.library.utils.ToastUtils;

/**
 * 设置登录密码（key 56）。
 * action 0：验证码登录后首次进入，可跳过，完成或跳过后进入首页；action 1：账户与安全里修改，完成后关闭。
 */
public class SetPasswordFragment extends BaseFragment {

    EditText etPassword;
    EditText etPasswordAgain;

    private int action;
    private String tel;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_set_password;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            action = bundle.getInt("action", 1);
            tel = bundle.getString("userTel");
        }
        if (TextUtils.isEmpty(tel) && DriverApp.mCurrentDriver != null) {
            tel = DriverApp.mCurrentDriver.tel;
        }
        if (action == 0) {
            // 登录后只引导一次设置密码
            ShareProferenceUtil.setBooleanData(mContext, "isGoToSetPwdPage", true);
            initTitle(false, true, false, false, true, -1, "设置登录密码", -1, "", "跳过");
            right_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toMain();
                }
            });
        } else {
            initTitle(true, true, false, false, false, R.drawable.return_black, "设置登录密码", -1, "", "");
            registerBack();
        }
    }

    public void onViewClicked(View view) {
        String password = etPassword.getText().toString().trim();
        String again = etPasswordAgain.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.toast(getActivity(), "请输入密码");
            return;
        }
        if (password.length() < 6 || password.length() > 16) {
            ToastUtils.toast(getActivity(), "密码长度为6-16位");
            return;
        }
        if (!password.equals(again)) {
            ToastUtils.toast(getActivity(), "两次输入的密码不一致");
            return;
        }
        hideInputKeyBroad();
        LoadDialog.show(getActivity());
        // 密码以 MD5 保存，登录时同样发送 MD5
        MainBiz.updateDriverInfo(this, DriverBean.class, 1, MD5Util.MD5(password), tel);
    }

    /**
     * 登录流程中（action 0）返回键等同跳过
     */
    @Override
    public boolean handleKeyDown() {
        return action == 0;
    }

    @Override
    public void doKeyDown() {
        toMain();
    }

    private void toMain() {
        readyGo(MainActivity.class);
        getActivity().finish();
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        super.onSuccess(requestCode, response);
        LoadDialog.dismiss(getActivity());
        int employeeId = DriverApp.mCurrentDriver == null ? 0 : DriverApp.mCurrentDriver.employee_id;
        DriverUtils.saveCurrentDriver(response);
        // 工号
        if (DriverApp.mCurrentDriver.employee_id == 0) {
            DriverApp.mCurrentDriver.employee_id = employeeId;
        }
        ShareProferenceUtil.setObject("DRIVER_INFO", DriverApp.mCurrentDriver);
        ToastUtils.toast(getActivity(), "密码设置成功");
        if (action == 0) {
            toMain();
        } else {
            getActivity().finish();
        }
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
