package com.driver.yiouchuxing.utils;

import android.content.Context;

import com.github.obsessive.library.utils.DensityUtils;

/**
 * dp 与 px 换算，与库中的 DensityUtils 相同，转给它计算。
 */
public class DisplayUtils {

    public static int dip2px(Context context, int dpValue) {
        return DensityUtils.dip2px(context, dpValue);
    }
}
