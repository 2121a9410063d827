// Stands in for org.feezu.liuli.timeselector.Utils.DateUtil (liuli TimeSelector, JCenter only):
// the two date helpers that the app calls.
package org.feezu.liuli.timeselector.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * 按 pattern 格式化日期，如 format(date, "MM-dd HH:mm")
     */
    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 按 pattern 解析字符串，解析失败返回 null
     */
    public static Date parse(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
