// Stands in for com.amap.api.navi.model.NaviLatLng (AMap navi SDK).
package com.amap.api.navi.model;

/**
 * 导航用的经纬度，纬度在前
 */
public class NaviLatLng {

    private final double latitude;
    private final double longitude;

    public NaviLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
