// Stands in for com.tencent.could.component.common.utils.LogUtils (Tencent AI SDK common library, not on
// Maven Central): the SDK's logger, written to android.util.Log.
package com.tencent.could.component.common.utils;

import android.util.Log;

public class LogUtils {
    private static final LogUtils instance = new LogUtils();

    public String defaultTag = "OcrSdk";

    public static LogUtils getInstance() {
        return instance;
    }

    public void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public void logInfo(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
