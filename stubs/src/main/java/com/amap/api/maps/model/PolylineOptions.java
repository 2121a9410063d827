// Stands in for com.amap.api.maps.model.PolylineOptions (AMap map SDK).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线的参数，交给 AMap.addPolyline
 */
public final class PolylineOptions {

    final List<LatLng> points = new ArrayList<>();
    float width = 10f;
    int color;

    public PolylineOptions add(LatLng... points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }
}
