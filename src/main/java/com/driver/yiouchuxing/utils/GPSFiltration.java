/*
 * Returns the great-circle distance in whole metres between two longitude/latitude points given in
 * degrees, using the haversine formula with radius 6371.393 km; one degree of latitude gives about
 * 111,200.
 */
package com.driver.yiouchuxing.utils;

/**
 * 计算两个经纬度点之间的距离（米）
 */
public class GPSFiltration {
    public static int getFiltration(double lon1, double lat1, double lon2, double lat2) {
        double EARTH_RADIUS = 6371.393;
        double radLat1 = (lat1 * Math.PI / 180.0);
        double radLat2 = (lat2 * Math.PI / 180.0);

        double latDiff = radLat1 - radLat2;
        double lonDiff = (lon1 * Math.PI / 180.0) - (lon2 * Math.PI / 180.0);

        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(latDiff / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(lonDiff / 2), 2)));
        s = s * EARTH_RADIUS;
        s = s * 1000;
        // The cast truncates toward zero, so any distance under one metre returns 0.
        return (int) s;
    }
}
