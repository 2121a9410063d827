package com.driver.yiouchuxing.ui.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.DriverBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.CodeTimer;
import com.github.obsessive.library.utils.MD5Util;
import com.github.obsessive.library.utils.StringUtil;
import com.github.obsessive.library.utils.ToastUtils;
import com.tallazo.bean.BaseBean;

/**
 * 更换手机号（key 67）：验证码发到新手机号，提交成功后以 RESULT_OK 关闭，调用方随后退出登录。
 */
public class UpdateTelFragment extends BaseFragment {

    /** 短信请求签名用的密钥 */
    private static final String SMS_REQUEST_KEY = "SEND_MSG_SECRET_PLACEHOLDER";

    private static final int REQUEST_SEND_MSG = 1;
    private static final int REQUEST_UPDATE_TEL = 2;

    TextView tvOldTel;
    EditText etNewTel;
    EditText etCode;
    Button btnCode;

    private CodeTimer codeTimer;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_update_tel;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, "更换手机号", -1, "", "");
        registerBack();
        codeTimer = new CodeTimer(btnCode);
        tvOldTel.setText(StringUtil.mobileTostar(DriverApp.mCurrentDriver.tel));
    }

    public void onViewClicked(View view) {
        String newTel = etNewTel.getText().toString().trim();
        if (newTel.equals("")) {
            ToastUtils.toast(getActivity(), getString(R.string.phone_number_must_not_null));
            return;
        }
        if (!StringUtil.isPhoneNumber(newTel)) {
            ToastUtils.toast(getActivity(), getString(R.string.phone_num_wrong));
            return;
        }
        switch (view.getId()) {
            case R.id.bt_update_tel_code://获取验证码
                LoadDialog.show(getActivity());
                String time = String.valueOf(System.currentTimeMillis() / 1000);
                MainBiz.sendMsg(this, BaseBean.class, REQUEST_SEND_MSG, newTel, MD5Util.MD5("driver" + newTel + SMS_REQUEST_KEY + time), time);
                break;
            case R.id.bt_update_tel://确定
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.toast(getActivity(), getString(R.string.code_must_not_null));
                    return;
                }
                hideInputKeyBroad();
                LoadDialog.show(getActivity());
                MainBiz.updateTel(this, DriverBean.class, REQUEST_UPDATE_TEL, DriverApp.mCurrentDriver.employee_id + "",
                        DriverApp.mCurrentDriver.tel, newTel, code);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        super.onSuccess(requestCode, response);
        LoadDialog.dismiss(getActivity());
        if (requestCode == REQUEST_SEND_MSG) {
            ToastUtils.toast(getActivity(), "验证码已发送");
            codeTimer.startTimer();
        } else if (requestCode == REQUEST_UPDATE_TEL) {
            ToastUtils.toast(getActivity(), "手机号更换成功，请重新登录");
            getActivity().setResult(Activity.RESULT_OK);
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
