package com.github.obsessive.library.wheelview;

import android.content.Context;

/**
 * 尺寸换算，同 com.github.obsessive.library.utils.DensityUtils
 */
public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        return com.github.obsessive.library.utils.DensityUtils.dip2px(context, dpValue);
    }
}
