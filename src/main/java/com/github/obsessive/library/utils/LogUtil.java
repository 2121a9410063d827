package com.github.obsessive.library.utils;

/**
 * 日志，使用固定标签
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void e(String msg) {
        TLog.e(TAG, msg);
    }
}
