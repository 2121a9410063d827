// Stands in for com.tencent.youtu.ytframework.framework.YtSDKKitConfigHelper (YouTu detection framework):
// the states that a work mode's detection pipeline passes through.
package com.tencent.youtu.ytframework.framework;

public class YtSDKKitConfigHelper {

    public static String[] getPipleStateNames(YtSDKKitFramework.YtSDKKitFrameworkWorkMode mode) {
        return new String[]{"IdleState", "OcrAutoDetectState"};
    }
}
