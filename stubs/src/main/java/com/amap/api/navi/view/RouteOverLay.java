// Stands in for com.amap.api.navi.view.RouteOverLay (AMap navi SDK).
package com.amap.api.navi.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.RouteOverlayOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 把一条导航路线画到 AMap 上：一条折线，加上设置了图标的起点、终点标记
 */
public class RouteOverLay {

    private final AMap map;
    private final AMapNaviPath path;
    private Bitmap startBitmap;
    private Bitmap endBitmap;
    private float width;
    private Polyline polyline;
    private Marker startMarker;
    private Marker endMarker;

    public RouteOverLay(AMap map, AMapNaviPath path, Context context) {
        this.map = map;
        this.path = path;
    }

    public void setStartPointBitmap(Bitmap bitmap) {
        this.startBitmap = bitmap;
    }

    public void setEndPointBitmap(Bitmap bitmap) {
        this.endBitmap = bitmap;
    }

    public void setRouteOverlayOptions(RouteOverlayOptions options) {
        if (options.getLineWidth() > 0) {
            this.width = options.getLineWidth();
        }
    }

    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * 按路况分色只影响绘制，替身画单色线
     */
    public void setTrafficLine(boolean enabled) {
    }

    /**
     * 再次调用时先移除上一次画的
     */
    public void addToMap() {
        removeFromMap();
        List<LatLng> points = points();
        PolylineOptions options = new PolylineOptions().addAll(points);
        if (width > 0) {
            options.width(width);
        }
        polyline = map.addPolyline(options);
        if (startBitmap != null && !points.isEmpty()) {
            startMarker = map.addMarker(new MarkerOptions().position(points.get(0))
                    .icon(BitmapDescriptorFactory.fromBitmap(startBitmap)));
        }
        if (endBitmap != null && !points.isEmpty()) {
            endMarker = map.addMarker(new MarkerOptions().position(points.get(points.size() - 1))
                    .icon(BitmapDescriptorFactory.fromBitmap(endBitmap)));
        }
    }

    public void removeFromMap() {
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        if (startMarker != null) {
            startMarker.remove();
            startMarker = null;
        }
        if (endMarker != null) {
            endMarker.remove();
            endMarker = null;
        }
    }

    public void destroy() {
        removeFromMap();
        startBitmap = null;
        endBitmap = null;
    }

    /**
     * 镜头移到能放下整条路线的范围，四周留 100 像素
     */
    public void zoomToSpan() {
        List<LatLng> points = points();
        if (points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }

    private List<LatLng> points() {
        List<LatLng> points = new ArrayList<>();
        for (NaviLatLng coord : path.getCoordList()) {
            points.add(new LatLng(coord.getLatitude(), coord.getLongitude()));
        }
        return points;
    }
}
