// Stands in for com.amap.api.maps.model.MyLocationStyle (AMap map SDK).
package com.amap.api.maps.model;

/**
 * 定位蓝点的样式；interval 是地图取定位的间隔（毫秒）
 */
public class MyLocationStyle {

    private long interval = 1000;
    private int strokeColor;
    private int radiusFillColor;
    private int myLocationType;
    private boolean showMyLocation = true;
    private BitmapDescriptor myLocationIcon;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }
}
