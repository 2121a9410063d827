package com.github.obsessive.library.utils;

import android.content.Context;

/**
 * 资源工具
 */
public class ResourceUtil {

    /**
     * 字符串资源转为文字
     */
    public static String resToStr(Context context, int resId) {
        return context.getResources().getString(resId);
    }
}
