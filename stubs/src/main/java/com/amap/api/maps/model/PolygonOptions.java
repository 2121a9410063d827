// Stands in for com.amap.api.maps.model.PolygonOptions (AMap map SDK).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 多边形的参数，交给 AMap.addPolygon
 */
public final class PolygonOptions {

    final List<LatLng> points = new ArrayList<>();
    int strokeColor;
    int fillColor;
    float strokeWidth;

    public PolygonOptions add(LatLng... points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    public PolygonOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public PolygonOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }
}
