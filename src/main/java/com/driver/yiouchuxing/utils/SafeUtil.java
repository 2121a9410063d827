package com.driver.yiouchuxing.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.File;

/**
 * 模拟器检测：设备号、系统属性、模拟器特有的文件，任一命中即认为运行在模拟器上。
 */
public class SafeUtil {

    /**
     * 模拟器常见的设备号
     */
    private static final String[] KNOWN_DEVICE_IDS = {"000000000000000", "e21833235b6eef10", "012345678912345"};

    /**
     * 模拟器特有的文件
     */
    private static final String[] KNOWN_FILES = {
            "/system/lib/libc_malloc_debug_qemu.so",
            "/sys/qemu_trace",
            "/system/bin/qemu-props",
            "/dev/socket/qemud",
            "/dev/qemu_pipe"};

    public static boolean CheckDeviceIDS(Context context) {
        String deviceId;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = telephonyManager == null ? null : telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            // 没有读取设备号的权限时无法判断
            return false;
        }
        if (deviceId == null) {
            return false;
        }
        for (String id : KNOWN_DEVICE_IDS) {
            if (id.equalsIgnoreCase(deviceId)) {
                return true;
            }
        }
        return false;
    }

    public static boolean CheckEmulatorBuild(Context context) {
        String board = Build.BOARD;
        String brand = Build.BRAND;
        String device = Build.DEVICE;
        String hardware = Build.HARDWARE;
        String model = Build.MODEL;
        String product = Build.PRODUCT;
        String fingerprint = Build.FINGERPRINT;
        return "unknown".equals(board)
                || "generic".equals(brand) || "generic".equals(device)
                || "sdk".equals(model) || "google_sdk".equals(model) || "Emulator".equals(model)
                || "sdk".equals(product) || "google_sdk".equals(product)
                || "goldfish".equals(hardware) || "ranchu".equals(hardware)
                || (fingerprint != null && fingerprint.startsWith("generic"))
                || (model != null && model.contains("Android SDK built for"));
    }

    public static boolean CheckEmulatorFiles() {
        for (String path : KNOWN_FILES) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
