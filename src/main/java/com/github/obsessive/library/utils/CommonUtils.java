package com.github.obsessive.library.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 常用工具
 */
public class CommonUtils {

    /**
     * 把 [start, end) 之间的字符换成 *，用于显示手机号、身份证、银行卡号。
     * 例如 exchange("13800001234", 3, 7) 得到 "138****1234"。范围超出长度时截到长度为止，src 为空时返回 ""。
     */
    public static String exchange(String src, int start, int end) {
        if (src == null) {
            return "";
        }
        int s = Math.max(0, Math.min(start, src.length()));
        int e = Math.max(s, Math.min(end, src.length()));
        StringBuilder sb = new StringBuilder(src.substring(0, s));
        for (int i = s; i < e; i++) {
            sb.append('*');
        }
        sb.append(src.substring(e));
        return sb.toString();
    }

    /**
     * null 或空字符串
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 设备标识（ANDROID_ID）
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * dp 转 px
     */
    public static float dpToPixel(int dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * 只允许输入汉字
     */
    public static void setChineseInputFilter(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (c >= '\u4e00' && c <= '\u9fa5') {
                        sb.append(c);
                    }
                }
                // 全部是汉字时返回 null，表示原样接受
                return sb.length() == end - start ? null : sb.toString();
            }
        }});
    }

    /**
     * 设置 TextView 左侧图标
     */
    public static void setDrawbleLeft(Context context, TextView textView, int drawableRes) {
        Drawable drawable = getBoundedDrawable(context, drawableRes);
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 设置 TextView 右侧图标
     */
    public static void setDrawbleRight(Context context, TextView textView, int drawableRes) {
        Drawable drawable = getBoundedDrawable(context, drawableRes);
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    private static Drawable getBoundedDrawable(Context context, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }
}
