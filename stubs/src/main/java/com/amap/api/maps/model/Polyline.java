// Stands in for com.amap.api.maps.model.Polyline (AMap map SDK).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图上的折线，记着它的点和透明度
 */
public final class Polyline {

    private final List<Polyline> owner;
    private final List<LatLng> points;
    private float transparency = 1.0f;

    /**
     * 由 AMap.addPolyline 调用；owner 是地图持有的折线列表
     */
    public Polyline(List<Polyline> owner, PolylineOptions options) {
        this.owner = owner;
        this.points = new ArrayList<>(options.points);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getTransparency() {
        return transparency;
    }

    /**
     * 1 为不透明，0 为全透明
     */
    public void setTransparency(float transparency) {
        this.transparency = transparency;
    }

    public void remove() {
        owner.remove(this);
    }
}
