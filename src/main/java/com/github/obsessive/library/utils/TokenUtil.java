package com.github.obsessive.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录凭证的保存和读取
 */
public class TokenUtil {

    private static final String FILE_NAME = "token";
    private static final String KEY_TOKEN = "token";

    /**
     * 未登录时为空字符串
     */
    public static String getToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, "");
    }

    public static void setToken(Context context, String token) {
        prefs(context).edit().putString(KEY_TOKEN, token == null ? "" : token).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
