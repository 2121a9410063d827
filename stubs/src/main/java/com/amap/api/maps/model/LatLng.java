// Stands in for com.amap.api.maps.model.LatLng (AMap map SDK).
package com.amap.api.maps.model;

/**
 * 经纬度坐标，纬度在前
 */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
