package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.maps.model.LatLng;
import com.baidu.android.pushservice.PushManager;
import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.DriverBean;
import com.driver.yiouchuxing.biz.LoginBiz;
import com.driver.yiouchuxing.gaodemap.LocationTask;
import com.driver.yiouchuxing.gaodemap.OnLocationGetListener;
import com.driver.yiouchuxing.gaodemap.PositionEntity;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.ui.activity.MainActivity;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.MD5Util;
import com.github.obsessive.library.utils.ShareProferenceUtil;
import com.github.obsessive.library.utils.StringUtil;
import com.github.obsessive.library.utils.ToastUtils;
import com.github.obsessive.library.utils.TokenUtil;
import com.mob.pushsdk.MobPush;
import com.tallazo.bean.BaseBean;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 司机登录页（key 0）：验证码登录（发送验证码后进入 key 53 输入验证码）或密码登录。
 * 验证码登录会上传当前位置，所以进入本页就开始定位，定位到之前不发送验证码。
 */
public class LoginFragment extends BaseFragment implements OnLocationGetListener {

    /** 验证码请求签名用的密钥 */
    private static final String SMS_REQUEST_KEY = "YOUR_SMS_REQUEST_KEY";

    /** 两次返回键的间隔（毫秒），间隔内第二次按下才退出 */
    private static final long EXIT_INTERVAL = 2000;

    EditText etPhone;
    EditText etPassword;
    View llPassword;
    Button btLogin;
    TextView tvLoginType;

    /** true 为密码登录，false 为验证码登录 */
    private boolean isPwdLogin;
    private long exitTime;
    private String tel;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_login;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // 验证码页登录成功后发出 1006，关闭本页
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        showLoginType();
        locate();
    }

    /**
     * 还没有位置时单次定位，结果写入 DriverApp.latLng
     */
    private void locate() {
        if (DriverApp.latLng == null) {
            LocationTask locationTask = LocationTask.getInstance(mContext);
            locationTask.setOnLocationGetListener(this);
            locationTask.startSingleLocate();
        }
    }

    @Override
    public void onLocationGet(PositionEntity positionEntity) {
        DriverApp.positionEntity = positionEntity;
        DriverApp.latLng = new LatLng(positionEntity.latitue, positionEntity.longitude);
    }

    @Override
    public void onRegecodeGet(PositionEntity positionEntity) {
    }

    private void showLoginType() {
        llPassword.setVisibility(isPwdLogin ? View.VISIBLE : View.GONE);
        btLogin.setText(isPwdLogin ? "登录" : "获取验证码");
        tvLoginType.setText(isPwdLogin ? "验证码登录" : "密码登录");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                if (isPwdLogin) {
                    loginForPwd();
                } else {
                    getCode();
                }
                break;
            case R.id.tv_login_type:
                isPwdLogin = !isPwdLogin;
                showLoginType();
                break;
            case R.id.tv_login_register://车主加盟
                Bundle bundle = new Bundle();
                bundle.putInt("key", 1);
                readyGo(LoginContainerActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * 手机号为空或格式不对时只提示
     */
    private boolean checkPhone() {
        tel = etPhone.getText().toString().trim();
        if (tel.equals("")) {
            ToastUtils.toast(getActivity(), getString(R.string.phone_number_must_not_null));
            return false;
        }
        if (!StringUtil.isPhoneNumber(tel)) {
            ToastUtils.toast(getActivity(), getString(R.string.phone_num_wrong));
            return false;
        }
        return true;
    }

    /**
     * 获取验证码，成功后进入验证码页（key 53）
     */
    private void getCode() {
        if (!checkPhone()) {
            return;
        }
        // 验证码登录要带上位置
        if (DriverApp.latLng == null) {
            ToastUtils.toast(getActivity(), "正在获取位置，请稍后再试");
            locate();
            return;
        }
        LoadDialog.show(getActivity());
        String roleId = "driver";
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        LoginBiz.sendMsg(this, BaseBean.class, 4, tel, roleId, MD5Util.MD5(roleId + tel + SMS_REQUEST_KEY + time), time);
    }

    /**
     * 密码登录，密码以 MD5 发送（与设置登录密码一致）
     */
    private void loginForPwd() {
        if (!checkPhone()) {
            return;
        }
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.toast(getActivity(), "请输入密码");
            return;
        }
        hideInputKeyBroad();
        LoadDialog.show(getActivity());
        // imei 与验证码登录相同，为推送别名；loginType "1" 为密码登录
        LoginBiz.loginForPwd(this, DriverBean.class, 5, "eod" + tel + "android", tel, MD5Util.MD5(password), "1");
    }

    @Override
    public void onSuccess(int code, Object data) {
        super.onSuccess(code, data);
        LoadDialog.dismiss(getActivity());
        switch (code) {
            case 4://验证码已发送
                Bundle bundle = new Bundle();
                bundle.putString("userTel", tel);
                bundle.putInt("key", 53);
                readyGo(LoginContainerActivity.class, bundle);
                break;
            case 5://密码登录
                // 设置各推送平台的别名和标签
                String alias = "eod" + tel + "android";
                JPushInterface.setAlias(mContext, 1, alias);
                MobPush.setAlias(alias);
                MiPushClient.setAlias(mContext, alias, null);
                List<String> listTags = new ArrayList<String>();
                listTags.add(alias);
                PushManager.setTags(mContext, listTags);

                DriverBean bean = (DriverBean) data;
                TokenUtil.setToken(mContext, bean.token);
                DriverUtils.saveCurrentDriver(bean);
                ShareProferenceUtil.setObject("DRIVER_INFO", DriverApp.mCurrentDriver);
                ToastUtils.toast(getActivity(), getString(R.string.login_success));
                readyGo(MainActivity.class);
                //发起通知，关闭其他登录页面
                EventBus.getDefault().post(new EventCenter<>(1006));
                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(int code, String msg) {
        super.onFail(code, msg);
        LoadDialog.dismiss(getActivity());
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        LoadDialog.dismiss(getActivity());
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 1006 && getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * 登录页的返回键：第一次只提示，间隔内再按一次才交给页面（退出）
     *
     * @return true 表示本页已处理，页面不关闭
     */
    public boolean onKeyDownBack() {
        if (System.currentTimeMillis() - exitTime > EXIT_INTERVAL) {
            ToastUtils.toast(getActivity(), "再按一次退出程序");
            exitTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }
}
