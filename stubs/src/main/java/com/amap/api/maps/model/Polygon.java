// Stands in for com.amap.api.maps.model.Polygon (AMap map SDK).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图上的多边形，记着它的顶点
 */
public final class Polygon {

    private final List<Polygon> owner;
    private final List<LatLng> points;

    /**
     * 由 AMap.addPolygon 调用；owner 是地图持有的多边形列表
     */
    public Polygon(List<Polygon> owner, PolygonOptions options) {
        this.owner = owner;
        this.points = new ArrayList<>(options.points);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    /**
     * 射线法判断点是否在多边形内（经纬度当平面坐标）
     */
    public boolean contains(LatLng latLng) {
        boolean inside = false;
        for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
            LatLng a = points.get(i);
            LatLng b = points.get(j);
            if ((a.latitude > latLng.latitude) != (b.latitude > latLng.latitude)
                    && latLng.longitude < (b.longitude - a.longitude) * (latLng.latitude - a.latitude)
                    / (b.latitude - a.latitude) + a.longitude) {
                inside = !inside;
            }
        }
        return inside;
    }

    public void remove() {
        owner.remove(this);
    }
}
