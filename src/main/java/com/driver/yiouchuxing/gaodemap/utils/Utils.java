package com.driver.yiouchuxing.gaodemap.utils;

import java.text.DecimalFormat;

/**
 * 路线时间、距离的显示文字
 */
public class Utils {

    /**
     * 秒数转成 "X小时Y分钟" / "Y分钟"，不足一分钟算一分钟
     */
    public static String getFriendlyTime(int second) {
        int minutes = (second + 59) / 60;
        if (minutes < 60) {
            return Math.max(minutes, 1) + "分钟";
        }
        int hours = minutes / 60;
        int rest = minutes % 60;
        return rest == 0 ? hours + "小时" : hours + "小时" + rest + "分钟";
    }

    /**
     * 米数转成 "X米" / "X.X公里"
     */
    public static String getFriendlyDistance(float meters) {
        if (meters < 1000) {
            return (int) meters + "米";
        }
        return new DecimalFormat("0.0").format(meters / 1000f) + "公里";
    }
}
