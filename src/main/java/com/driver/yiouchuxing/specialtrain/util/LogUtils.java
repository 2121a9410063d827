/*
 * Wraps android.util.Log under one fixed tag, and every level method writes only while the static
 * debug flag is on. The flag starts false, so nothing is logged until setIsDeBug(true) is called.
 */
package com.driver.yiouchuxing.specialtrain.util;

import android.util.Log;

public class LogUtils {
    /**
     * 打印信息的统一标记
     **/
    private static final String TAG = "LogUtils";

    /**
     * 是否处于debug模式，默认为false，否
     */
    private static boolean ISDEBUG = false;

    /**
     * 打印等级：VERBOSE
     *
     * @param msg
     */
    public static void v(String msg) {
        if (ISDEBUG) {
            Log.v(TAG, msg);
        }
    }

    /**
     * 打印等级：INFO
     *
     * @param msg
     */
    public static void i(String msg) {
        if (ISDEBUG) {
            Log.i(TAG, msg);
        }
    }

    /**
     * 打印等级：WARN
     *
     * @param msg
     */
    public static void w(String msg) {
        if (ISDEBUG) {
            Log.w(TAG, msg);
        }
    }

    /**
     * 打印等级：ERROR
     *
     * @param msg
     */
    public static void e(String msg) {
        if (ISDEBUG) {
            Log.e(TAG, msg);
        }
    }

    /**
     * 打印等级：debug
     *
     * @param msg
     */
    public static void d(String msg) {
        if (ISDEBUG) {
            Log.d(TAG, msg);
        }
    }

    /**
     * 设置是否为debug模式，true：是debug模式，会显示打印信息。false：否
     */
    public void setIsDeBug(boolean isDebug) {
        // Though called on an instance, this writes the static field, so it switches logging for
        // every caller at once.
        this.ISDEBUG = isDebug;
    }
}
