/*
 * Turns dates into short Chinese day labels and back. getWeek gives the weekday name. getWeek2
 * prefers a label relative to today, from yesterday through the day after tomorrow. exchangeDate
 * turns one of those relative labels into a formatted date for today plus an offset. Day distances
 * are measured between local midnights computed by startOfDay.
 */
package com.driver.yiouchuxing.utils;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    public static String getWeek(Date date) {


        String[] weekDays = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes weekDays
        // starting at 周日.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;

        if (w < 0) {

            w = 0;
        }

        return weekDays[w];
    }

    /**
     * 返回相对今天的称呼（昨天/今天/明天/后天），否则返回星期
     */
    public static String getWeek2(Date date) {

        String[] weekDays = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
        String[] daysRelativeToNow = { "后天", "明天", "今天", "昨天" };

        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(System.currentTimeMillis()));
        long today = startOfDay(cal);
        cal.setTime(date);
        // Days from date to today, positive for past dates. Rounding absorbs a 23- or 25-hour day
        // across a daylight-saving change; for example, 23/24 = 0.96 rounds to 1.
        int fewdays = (int) Math.round((today - startOfDay(cal)) / 86400000.0);
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {

            w = 0;
        }

        String result;

        if (fewdays >= -2 && fewdays <= 1) {

            // fewdays from -2 to 1 maps to indices 0 to 3: -2 (the day after tomorrow) gives 后天, 0
            // gives 今天, and 1 (yesterday) gives 昨天.
            result = daysRelativeToNow[fewdays + 2];
        } else {

            result = weekDays[w];
        }

        return result;
    }

    public static String exchangeDate(String daysRelativeToNow, String format) {

        Date date;
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(System.currentTimeMillis()));

        String result = "";

        // Switching on a null string throws NullPointerException. Any label other than the four
        // cases leaves result empty.
        switch (daysRelativeToNow) {

            case "后天":

                // A lenient Calendar rolls past year end; for example, day 365 + 1 in a non-leap
                // year becomes 1 January of the next year. The time of day stays the current time.
                cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) + 2);

                date = cal.getTime();

                result = org.feezu.liuli.timeselector.Utils.DateUtil.format(date, format);

                break;

            case "明天":

                cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) + 1);

                date = cal.getTime();

                result = org.feezu.liuli.timeselector.Utils.DateUtil.format(date, format);

                break;

            case "今天":

                date = cal.getTime();

                result = org.feezu.liuli.timeselector.Utils.DateUtil.format(date, format);

                break;

            case "昨天":

                cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) - 1);

                date = cal.getTime();

                result = org.feezu.liuli.timeselector.Utils.DateUtil.format(date, format);

                break;
        }

        return result;
    }

    private static long startOfDay(Calendar c) {
        // Works on a clone so the caller's calendar keeps its time, since getWeek2 reads cal again
        // afterwards.
        Calendar d = (Calendar) c.clone();
        d.set(Calendar.HOUR_OF_DAY, 0);
        d.set(Calendar.MINUTE, 0);
        d.set(Calendar.SECOND, 0);
        d.set(Calendar.MILLISECOND, 0);
        return d.getTimeInMillis();
    }
}
