package com.driver.yiouchuxing.utils;

import android.content.Context;

import com.github.obsessive.library.utils.ToastUtils;

/**
 * 应用内的吐司，与库中的 ToastUtils 是同一个功能，转给它显示。
 */
public class ToastUtil {

    public static void show(Context context, String msg) {
        ToastUtils.toast(context, msg);
    }
}
