package com.github.obsessive.library.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.StatusBarUtil;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.widgets.VaryViewHelper;
import com.manager.ActivityManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * 页面基类。onCreate 依次：读取 Intent 参数交给 getBundleExtras，应用切换动画、防截屏和状态栏设置，
 * 加载 getContentViewLayoutID() 布局并绑定 ButterKnife，按 isBindEventBusHere() 注册 EventBus，
 * 监听网络变化，最后调用 initViewsAndEvents()。
 */
public abstract class BaseMainAppCompatActivity extends AppCompatActivity {

    /**
     * 页面切换动画
     */
    public enum TransitionMode {
        LEFT, FADE
    }

    protected Context mContext = null;

    private VaryViewHelper mVaryViewHelper;
    private NetChangeReceiver mNetChangeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (toggleOverridePendingTransition()) {
            overrideTransition(getOverridePendingTransitionMode());
        }
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityManager.getAppManager().activityStack.add(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        if (isAntiTakeScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        if (isApplyKitKatTranslucency() || isApplyStatusBarTranslucency()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (getContentViewLayoutID() == 0) {
            throw new IllegalArgumentException("getContentViewLayoutID() must return a layout id");
        }
        setContentView(getContentViewLayoutID());

        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
        mNetChangeReceiver = new NetChangeReceiver();
        registerReceiver(mNetChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        initViewsAndEvents();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    public void finish() {
        super.finish();
        if (toggleOverridePendingTransition()) {
            overrideTransition(getOverridePendingTransitionMode());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mNetChangeReceiver != null) {
            unregisterReceiver(mNetChangeReceiver);
            mNetChangeReceiver = null;
        }
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
        ActivityManager.getAppManager().activityStack.remove(this);
    }

    /**
     * EventBus 在主线程送来的事件交给 onEventComming
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            onEventComming(eventCenter);
        }
    }

    /**
     * 设置状态栏颜色，colorRes 为颜色资源 id
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        StatusBarUtil.setStatusBarColor(activity, colorRes);
    }

    /**
     * 状态栏浅色模式：图标和文字为深色
     */
    public static void StatusBarLightMode(Activity activity) {
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
    }

    /**
     * Intent 中的参数，没有参数时不调用
     */
    protected abstract void getBundleExtras(Bundle extras);

    protected abstract int getContentViewLayoutID();

    /**
     * toggleShow* 显示加载、空数据、出错页面的位置，返回 null 时这些方法不起作用
     */
    protected abstract View getLoadingTargetView();

    /**
     * 布局加载、绑定之后调用
     */
    protected abstract void initViewsAndEvents();

    /**
     * isBindEventBusHere() 为 true 时收到的事件
     */
    public abstract void onEventComming(EventCenter eventCenter);

    /**
     * 网络连上（或切换）时调用
     */
    protected abstract void onNetworkConnected(NetUtils.NetType type);

    /**
     * 网络断开时调用
     */
    protected abstract void onNetworkDisConnected();

    protected abstract boolean isApplyKitKatTranslucency();

    protected abstract boolean isApplyStatusBarTranslucency();

    protected abstract boolean isBindEventBusHere();

    protected abstract boolean toggleOverridePendingTransition();

    protected abstract TransitionMode getOverridePendingTransitionMode();

    /**
     * 为 true 时禁止截屏
     */
    protected boolean isAntiTakeScreen() {
        return false;
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 打开页面后关闭当前页面
     */
    protected void readyGoThenKill(Class<?> clazz) {
        readyGoThenKill(clazz, null);
    }

    protected void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        readyGo(clazz, bundle);
        finish();
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void toggleShowLoading(boolean toggle, String msg) {
        VaryViewHelper helper = getVaryViewHelper();
        if (helper == null) {
            return;
        }
        if (toggle) {
            helper.showLoading(msg);
        } else {
            helper.restore();
        }
    }

    protected void toggleShowEmpty(boolean toggle, String msg, View.OnClickListener onClickListener) {
        VaryViewHelper helper = getVaryViewHelper();
        if (helper == null) {
            return;
        }
        if (toggle) {
            helper.showEmpty(msg, onClickListener);
        } else {
            helper.restore();
        }
    }

    protected void toggleShowError(boolean toggle, String msg, View.OnClickListener onClickListener) {
        VaryViewHelper helper = getVaryViewHelper();
        if (helper == null) {
            return;
        }
        if (toggle) {
            helper.showError(msg, onClickListener);
        } else {
            helper.restore();
        }
    }

    protected void toggleNetworkError(boolean toggle, View.OnClickListener onClickListener) {
        VaryViewHelper helper = getVaryViewHelper();
        if (helper == null) {
            return;
        }
        if (toggle) {
            helper.showNetworkError(onClickListener);
        } else {
            helper.restore();
        }
    }

    private VaryViewHelper getVaryViewHelper() {
        View target = getLoadingTargetView();
        if (target == null) {
            return null;
        }
        if (mVaryViewHelper == null || mVaryViewHelper.getTarget() != target) {
            mVaryViewHelper = new VaryViewHelper(target);
        }
        return mVaryViewHelper;
    }

    private void overrideTransition(TransitionMode mode) {
        if (mode == null) {
            return;
        }
        switch (mode) {
            case LEFT:
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                break;
            case FADE:
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            default:
                break;
        }
    }

    /**
     * 网络变化广播。注册时系统补发当前状态（粘性广播）会回调一次，之后只在状态变化时回调
     */
    private class NetChangeReceiver extends BroadcastReceiver {

        private NetUtils.NetType lastType;

        @Override
        public void onReceive(Context context, Intent intent) {
            NetUtils.NetType type = NetUtils.getNetType(context);
            if (type == lastType) {
                return;
            }
            lastType = type;
            if (type == NetUtils.NetType.NONE) {
                onNetworkDisConnected();
            } else {
                onNetworkConnected(type);
            }
        }
    }
}
