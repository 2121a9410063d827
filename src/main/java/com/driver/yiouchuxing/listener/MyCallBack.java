package com.driver.yiouchuxing.listener;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.driver.yiouchuxing.utils.ToastUtil;
import com.github.obsessive.library.utils.TLog;
import com.tallazo.ARequestCallback;

/**
 * 请求回调的默认实现：失败和出错时，如果请求来自页面（Activity），提示服务器返回的信息；
 * 来自后台服务时只记日志。子类覆盖自己关心的回调，需要默认行为时调用 super。
 */
public abstract class MyCallBack<T> implements ARequestCallback<T> {

    private static final String TAG = "MyCallBack";
    private final Context mContext;

    public MyCallBack(Context context) {
        this.mContext = context;
    }

    @Override
    public void onSuccess(int requestCode, T data) {
        TLog.d(TAG, "onSuccess requestCode = " + requestCode);
    }

    @Override
    public void onFail(int requestCode, String message) {
        TLog.e(TAG, "onFail requestCode = " + requestCode + ", message = " + message);
        tipIfScreen(message);
    }

    @Override
    public void onError(int requestCode, String message) {
        TLog.e(TAG, "onError requestCode = " + requestCode + ", message = " + message);
        tipIfScreen(message);
    }

    private void tipIfScreen(String message) {
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing() && !TextUtils.isEmpty(message)) {
            ToastUtil.show(mContext, message);
        }
    }
}
