package com.github.obsessive.library.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串格式化和校验
 */
public class StringUtil {

    /**
     * 车牌：省份简称 + 字母 + 5 位（普通）或 6 位（新能源）字母数字，末位可为挂学警港澳
     */
    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领";
    private static final Pattern CAR_NUM = Pattern.compile(
            "^[" + PROVINCES + "][A-Z][A-HJ-NP-Z0-9]{4,5}[A-HJ-NP-Z0-9挂学警港澳]$");
    /**
     * 车牌中省份简称之后的部分
     */
    private static final Pattern CAR_NUM_TAIL = Pattern.compile("[A-Z][A-HJ-NP-Z0-9]{4,5}[A-HJ-NP-Z0-9挂学警港澳]");

    /**
     * 保留两位小数（四舍五入），例如 12.5 得到 "12.50"
     */
    public static String baoLiuLiangWeiXiaoShu(double num) {
        return new BigDecimal(Double.toString(num)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 日期格式 yyyy-MM-dd（日期弹窗给出的月、日不补零，如 2021-3-7）且是有效日期
     */
    public static boolean checkDate(String date) {
        if (date == null || !date.matches("^\\d{4}-\\d{1,2}-\\d{1,2}$")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * 车牌号格式是否正确，同 isCarNum
     */
    public static boolean checkVehicleNo(String vehicleNo) {
        return isCarNum(vehicleNo);
    }

    /**
     * 车牌号格式是否正确
     */
    public static boolean isCarNum(String carNum) {
        return carNum != null && CAR_NUM.matcher(carNum).matches();
    }

    /**
     * 取出车牌中省份简称之后的部分，例如 "京A12345" 得到 "A12345"，没有匹配时返回 ""
     */
    public static String subStringTxt(String vehicleNo) {
        if (vehicleNo == null) {
            return "";
        }
        Matcher matcher = CAR_NUM_TAIL.matcher(vehicleNo);
        return matcher.find() ? matcher.group() : "";
    }

    /**
     * 经纬度保留六位小数
     */
    public static String formatPointNum(double num) {
        return new BigDecimal(Double.toString(num)).setScale(6, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 当前时间，yyyy-MM-dd HH:mm:ss
     */
    public static String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * 身份证号：18 位（末位可为 X）或 15 位数字
     */
    public static boolean isCard(String card) {
        return card != null && card.matches("^(\\d{17}[\\dXx]|\\d{15})$");
    }

    /**
     * 手机号：1 开头的 11 位数字，第二位 3-9
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 手机号中间四位显示为 *，例如 "13800001234" 得到 "138****1234"；为空时返回 ""
     */
    public static String mobileTostar(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return "";
        }
        if (mobile.length() < 7) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
