package com.github.obsessive.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.JunApp;
import com.google.gson.Gson;

/**
 * SharedPreferences 读写：按文件名和键保存基本类型，对象以 JSON 保存
 */
public class ShareProferenceUtil {

    /**
     * getBooleanData / setBooleanData 使用的文件
     */
    private static final String FILE_BOOLEAN = "share_data";
    /**
     * getObject / setObject 使用的文件
     */
    private static final String FILE_OBJECT = "share_object";

    public static boolean getBooleanData(Context context, String key, boolean defValue) {
        return prefs(context, FILE_BOOLEAN).getBoolean(key, defValue);
    }

    public static void setBooleanData(Context context, String key, boolean value) {
        prefs(context, FILE_BOOLEAN).edit().putBoolean(key, value).apply();
    }

    /**
     * 按默认值的类型保存：String、Integer、Boolean、Long、Float，其余类型按 toString 保存
     */
    public static void saveData(Context context, String fileName, String key, Object data) {
        SharedPreferences.Editor editor = prefs(context, fileName).edit();
        if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else if (data == null) {
            editor.remove(key);
        } else {
            editor.putString(key, data.toString());
        }
        editor.apply();
    }

    /**
     * 按默认值的类型读取，返回值与默认值同类型（默认值为 null 时按 String 读取）
     */
    public static Object getData(Context context, String fileName, String key, Object defValue) {
        SharedPreferences sp = prefs(context, fileName);
        if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        } else {
            return sp.getString(key, defValue == null ? null : defValue.toString());
        }
    }

    /**
     * 保存对象（JSON），value 为 null 时删除
     */
    public static void setObject(String key, Object value) {
        SharedPreferences.Editor editor = prefs(JunApp.getInstance(), FILE_OBJECT).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, new Gson().toJson(value));
        }
        editor.apply();
    }

    /**
     * 读取对象，没有保存过时返回 null
     */
    public static <T> T getObject(String key, Class<T> clazz) {
        String json = prefs(JunApp.getInstance(), FILE_OBJECT).getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static SharedPreferences prefs(Context context, String fileName) {
        return context.getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
