package com.driver.yiouchuxing.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.android.pushservice.PushManager;
import com.base.BaseActivity;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.DriverBean;
import com.driver.yiouchuxing.bean.LogonBeanList;
import com.driver.yiouchuxing.biz.LoginBiz;
import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.base.BaseMainAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.utils.ImageUtils;
import com.github.obsessive.library.utils.ShareProferenceUtil;
import com.mob.pushsdk.MobPush;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告页：显示启动广告图（getLogonInfo type "0"），倒计时 3 秒或点“跳过”后，与启动页一样进入首页或登录页。
 */
public class AdverActivity extends BaseActivity {

    private static final int COUNT_DOWN = 3;

    ImageView ivAdver;
    TextView tvSkip;

    private final Handler handler = new Handler();
    private int count = COUNT_DOWN;
    private boolean isGone;

    /**
     * 每秒刷新一次剩余秒数，到 0 时离开
     */
    private final Runnable countDownTask = new Runnable() {
        @Override
        public void run() {
            count--;
            if (count <= 0) {
                goLoginOrMain();
            } else {
                tvSkip.setText("跳过 " + count);
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_adver;
    }

    @Override
    protected void initViewsAndEvents() {
        BaseMainAppCompatActivity.setStatusBarColor(this, android.R.color.black);
        BaseMainAppCompatActivity.StatusBarLightMode(this);
        tvSkip.setText("跳过 " + count);
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goLoginOrMain();
            }
        });
        // 启动广告图
        LoginBiz.getLogonInfo(this, LogonBeanList.class, 0, "0");
        handler.postDelayed(countDownTask, 1000);
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        super.onSuccess(requestCode, response);
        LogonBeanList logonBeanList = (LogonBeanList) response;
        if (logonBeanList.res != null && logonBeanList.res.size() > 0) {
            ImageUtils.displayImgByNet(ivAdver, logonBeanList.res.get(0).url, true);
        }
    }

    /**
     * 广告图取不到时不提示，照常倒计时
     */
    @Override
    public void onFail(int requestCode, String error) {
    }

    @Override
    public void onError(int requestCode, String errorMsg) {
    }

    /**
     * 跳转到登录页或者主页（与启动页相同）
     */
    private void goLoginOrMain() {
        if (isGone) {
            return;
        }
        isGone = true;
        handler.removeCallbacks(countDownTask);
        DriverBean driver = ShareProferenceUtil.getObject("DRIVER_INFO", DriverBean.class);
        if (driver != null) {
            DriverApp.mCurrentDriver = driver;
            String alias = "eod" + driver.tel + "android";
            JPushInterface.setAlias(mContext, 1, alias);
            MobPush.setAlias(alias);
            MiPushClient.setAlias(mContext, alias, null);
            List<String> list = new ArrayList<String>();
            list.add(alias);
            PushManager.setTags(mContext, list);
            readyGoThenKill(MainActivity.class);
        } else if (ShareProferenceUtil.getBooleanData(mContext, "isPermission", false)) {
            Bundle bundle = new Bundle();
            bundle.putInt("key", 0);
            readyGoThenKill(LoginContainerActivity.class, bundle);
        } else {
            readyGoThenKill(PermissionsActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(countDownTask);
        super.onDestroy();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isAntiTakeScreen() {
        return true;
    }
}
