// Stands in for com.amap.api.navi.model.AMapNaviLocation (AMap navi SDK).
package com.amap.api.navi.model;

/**
 * 导航中的车辆位置与朝向（度，正北为 0，顺时针）
 */
public class AMapNaviLocation {

    private final NaviLatLng coord;
    private final float bearing;

    public AMapNaviLocation(NaviLatLng coord, float bearing) {
        this.coord = coord;
        this.bearing = bearing;
    }

    public NaviLatLng getCoord() {
        return coord;
    }

    public float getBearing() {
        return bearing;
    }
}
