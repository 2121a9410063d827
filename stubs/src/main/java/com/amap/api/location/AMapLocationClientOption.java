// Stands in for com.amap.api.location.AMapLocationClientOption (AMap location SDK).
package com.amap.api.location;

/**
 * 定位参数。替身总用 GPS，定位模式、传感器与模拟位置的开关不起作用
 */
public class AMapLocationClientOption {

    long interval = 2000;
    boolean onceLocation;
    boolean needAddress = true;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    /**
     * 连续定位的间隔（毫秒）
     */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    /**
     * true 时拿到一次定位就停止
     */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    /**
     * true 时用 Android 的 Geocoder 给定位补上城市和区县
     */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setSensorEnable(boolean enable) {
        return this;
    }

    public AMapLocationClientOption setMockEnable(boolean enable) {
        return this;
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
