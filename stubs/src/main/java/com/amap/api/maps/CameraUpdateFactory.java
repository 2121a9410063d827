// Stands in for com.amap.api.maps.CameraUpdateFactory (AMap map SDK).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((c, w, h, cx, cy) -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate((c, w, h, cx, cy) -> new CameraPosition(c.target, c.zoom + 1, c.tilt, c.bearing));
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        return new CameraUpdate((c, w, h, cx, cy) -> new CameraPosition(target, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate changeTilt(float tilt) {
        return new CameraUpdate((c, w, h, cx, cy) -> new CameraPosition(c.target, c.zoom, tilt, c.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((c, w, h, cx, cy) -> new CameraPosition(target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((c, w, h, cx, cy) -> position);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBoundsRect(bounds, padding, padding, padding, padding);
    }

    /**
     * 选能放下整个范围的最大缩放级别，并让范围的中心落在四边留白后的矩形中心。
     * 地图还没布局（宽高为 0）时只把镜头移到范围中心，级别不变。
     */
    public static CameraUpdate newLatLngBoundsRect(LatLngBounds bounds, int paddingLeft, int paddingRight,
                                                   int paddingTop, int paddingBottom) {
        return new CameraUpdate((c, w, h, cx, cy) -> {
            double west = Projection.x(bounds.southwest.longitude);
            double east = Projection.x(bounds.northeast.longitude);
            double north = Projection.y(bounds.northeast.latitude);
            double south = Projection.y(bounds.southwest.latitude);
            double midX = (west + east) / 2;
            double midY = (north + south) / 2;
            int availWidth = w - paddingLeft - paddingRight;
            int availHeight = h - paddingTop - paddingBottom;
            if (availWidth <= 0 || availHeight <= 0) {
                return new CameraPosition(new LatLng(Projection.latitude(midY), Projection.longitude(midX)),
                        c.zoom, c.tilt, c.bearing);
            }
            float zoom = c.zoom;
            double fit = Math.min(east > west ? availWidth / (east - west) : Double.MAX_VALUE,
                    south > north ? availHeight / (south - north) : Double.MAX_VALUE);
            if (fit != Double.MAX_VALUE) {
                zoom = Projection.clampZoom((float) (Math.log(fit / 256) / Math.log(2)));
            }
            double scale = Projection.scale(zoom);
            double x = midX + (cx - (paddingLeft + availWidth / 2.0)) / scale;
            double y = midY + (cy - (paddingTop + availHeight / 2.0)) / scale;
            return new CameraPosition(new LatLng(Projection.latitude(y), Projection.longitude(x)),
                    zoom, c.tilt, c.bearing);
        });
    }
}
