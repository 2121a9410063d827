package com.driver.yiouchuxing.gaodemap;

import java.text.DecimalFormat;

/**
 * 导航数据的显示格式
 */
public class NaviUtil {

    /**
     * 距离格式化为 "数值_单位"：不足 1000 米用米，例如 "850_米"；否则用公里保留一位小数，例如 "3.2_公里"
     */
    public static String formatKM(int meters) {
        if (meters < 1000) {
            return Math.max(meters, 0) + "_米";
        }
        return new DecimalFormat("0.0").format(meters / 1000.0) + "_公里";
    }
}
