/*
 * Second step of a driver login by SMS code. The phone number arrives in the activity intent, a
 * 60-second countdown starts on the resend button, and a background thread fetches the network IP
 * used in the login call. When the SecurityCodeView reports the code complete, login sends it with
 * request code 5; onSuccess registers the push alias with each push SDK, stores the token, and
 * then opens either the set-password screen or the main activity. The resend button restarts the
 * countdown and requests a new code with request code 4.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import cn.jpush.android.api.JPushInterface;

import com.baidu.android.pushservice.PushManager;
import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.DriverBean;
import com.driver.yiouchuxing.biz.LoginBiz;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.ui.activity.MainActivity;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.utils.MyCountDownTimer;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.driver.yiouchuxing.widgets.SecurityCodeView;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.AppMsg;
import com.github.obsessive.library.utils.MD5Util;
import com.github.obsessive.library.utils.ShareProferenceUtil;
import com.github.obsessive.library.utils.ToastUtils;
import com.github.obsessive.library.utils.TokenUtil;
import com.github.obsessive.library.widgets.dialog.CustomDialog;
import com.tallazo.bean.BaseBean;
import com.mob.pushsdk.MobPush;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IdentyfyFragment extends BaseFragment {
    SecurityCodeView etGetCode;
    Button editcodeTvWait;

    private MyCountDownTimer myCountDownTimer;
    private CustomDialog dialog1;

    private String tel;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragement_identyfycode;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Bundle bundle = getActivity().getIntent().getExtras();
        // The caller must put the number under "userTel"; login refuses to send a request when it
        // is empty.
        tel = bundle.getString("userTel");

        // The total is 60 * 1000 ms with 1 * 1000 ms ticks, so the button counts down sixty
        // one-second steps.
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1 * 1000, editcodeTvWait);
        myCountDownTimer.start();
        // The IP lookup runs off the main thread; login reads netIp as it stands, which is null
        // until this thread has assigned it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                netIp = AppMsg.getNetIp();
            }
        }).start();

        etGetCode.setInputCompleteListener(new SecurityCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                hideInputKeyBroad();
                login(etGetCode.getEditContent());
            }

            @Override
            public void deleteContent(boolean deleteAll) {
            }
        });
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onDestroy() {
        // The timer may still be ticking against the button, so it is cancelled before the
        // fragment goes away.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.editcode_tv_wait:
                // Restarts the countdown on the same timer before the new code is requested.
                myCountDownTimer.start();
                getYanZhengCode(tel);
                break;
            case R.id.identy_back:
                showBackDialog();
                break;
            default:
                break;
        }
    }

    private void showBackDialog() {
        // In this confirmation dialog, the first button only closes it, and the second finishes
        // the activity, leaving this step of the login.
        dialog1 = new CustomDialog(getActivity(), "短信可能有延迟，返\n回将重新开始", "再等一会", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        }, "仍要取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
                dialog1.dismiss();
            }
        });
        dialog1.show();
    }

    /**
     * 获取验证码
     */
    private void getYanZhengCode(String phone) {
        int type = 4;
        String role = "driver";
        // Seconds since the epoch; the same value is hashed into secure and sent alongside it, so
        // both must come from this one variable.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String  secure = MD5Util.MD5(role + phone + "sendMsg_" + "YOUR_SECURITY_KEY" + timestamp);
        LoginBiz.sendMsg(this, BaseBean.class, type, phone,"driver", secure, timestamp);
    }

    private String netIp;

    /**
     * 登录
     **/
    public void login(String code) {
        // An empty number or an empty code shows a toast and stops before any dialog opens; the
        // code is not trimmed, so only an exact empty string is refused here.
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.toast(getActivity(), getString(R.string.phone_number_must_not_null));
            return;
        }
        if (code.equals("")) {
            ToastUtils.toast(getActivity(), getString(R.string.code_must_not_null));
            return;
        }
        LoadDialog.show(getActivity());
        String name = tel;
        // The alias built here, "eod" + phone + "android", matches the one registered with the
        // push SDKs in onSuccess.
        String alias = "eod" + name + "android";
        String versionName = AppMsg.getVersionName(getActivity());
        LoginBiz.driverLogin(this, DriverBean.class, 5,alias,tel, code, versionName, netIp);
    }


    private void doLogin(Object object) {
        DriverUtils.saveCurrentDriver(object);
        ToastUtils.toast(getActivity(), getString(R.string.login_success));
        //发起通知，刷新数据
        EventBus.getDefault().post(new EventCenter<>(1006));
        readyGo(MainActivity.class);
        getActivity().finish();
        ShareProferenceUtil.setObject("DRIVER_INFO", DriverApp.mCurrentDriver);
    }

    @Override
    public void onSuccess(int code, Object data) {
        super.onSuccess(code, data);
        switch (code) {
            case 5:
                // 设置各推送平台的别名和标签
                JPushInterface.setAlias(mContext,1, "eod" + tel + "android");
                MobPush.setAlias("eod" + tel + "android");
                MiPushClient.setAlias(mContext,"eod" + tel + "android",null);

                List<String> listTags = new ArrayList<String>();
                listTags.add("eod" + tel + "android");
                PushManager.setTags(mContext, listTags);

                LoadDialog.dismiss(getActivity());
                DriverBean bean = (DriverBean) data;
                // The token is stored before either branch, so both the main screen and the
                // set-password screen start with it.
                TokenUtil.setToken(mContext, bean.token);
                // The set-password page is shown only when the returned password is empty and the
                // "isGoToSetPwdPage" flag, read with default false, is not set; in every other
                // case the normal login path runs.
                boolean isGoto = ShareProferenceUtil.getBooleanData(mContext,"isGoToSetPwdPage",false);
                //判断之前是否已经跳转到设置密码页面
                if (! isGoto && TextUtils.isEmpty(bean.password)){
                    setPassword(data);//跳到设置密码页面
                } else
                    doLogin(data);
                break;
            default:
                break;
        }
    }
    /**
     *  跳到设置密码页面
     */
    private void setPassword(Object object) {
        // With no activity attached there is nothing to start or finish, so the response is
        // dropped, including saving the driver.
        if (getActivity() == null)
            return;
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(tel))
            bundle.putString("userTel", tel);
        bundle.putInt("action", 0);
        bundle.putInt("key", 56);
        readyGo(LoginContainerActivity.class, bundle);
        getActivity().finish();

        DriverUtils.saveCurrentDriver(object);
        ToastUtils.toast(getActivity(), getString(R.string.login_success));
        //发起通知，刷新数据
        EventBus.getDefault().post(new EventCenter<>(1006));
        ShareProferenceUtil.setObject("DRIVER_INFO", DriverApp.mCurrentDriver);
    }

    @Override
    public void onFail(int code, String msg) {
        super.onFail(code, msg);
        // Failures from either request close the loading dialog; the countdown timer is left
        // running.
        LoadDialog.dismiss(getActivity());
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        LoadDialog.dismiss(getActivity());
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }
}
