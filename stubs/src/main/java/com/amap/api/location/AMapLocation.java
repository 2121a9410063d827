// Stands in for com.amap.api.location.AMapLocation (AMap location SDK).
package com.amap.api.location;

import android.location.Location;

/**
 * 一次定位结果：Android 定位的经纬度、朝向、速度、精度，加上错误码和地址
 */
public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    /**
     * 缺少定位权限
     */
    static final int ERROR_NO_PERMISSION = 12;

    private final int errorCode;
    String city = "";
    String district = "";
    String adCode = "";

    AMapLocation(Location location) {
        super(location);
        this.errorCode = LOCATION_SUCCESS;
    }

    AMapLocation(String provider, int errorCode) {
        super(provider);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /**
     * 区县行政区划码：取自地址的附加信息 "adcode"，没有时为空串
     */
    public String getAdCode() {
        return adCode;
    }

    @Override
    public String toString() {
        return "latitude=" + getLatitude() + "#longitude=" + getLongitude() + "#accuracy=" + getAccuracy()
                + "#bearing=" + getBearing() + "#speed=" + getSpeed() + "#errorCode=" + errorCode
                + "#city=" + city + "#district=" + district + "#adCode=" + adCode;
    }
}
