package com.github.obsessive.library.utils;

import android.content.Context;
import android.location.LocationManager;

import java.io.File;

/**
 * 应用目录和 GPS 状态
 */
public class Utils {

    /**
     * 应用自己的文件目录（外部存储可用时用外部的），不以 / 结尾
     */
    public static String getAppDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * GPS 定位是否开启
     */
    public static boolean isOpenGps(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
