// Stands in for com.amap.api.maps.Projection (AMap map SDK).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * 屏幕像素与经纬度互换，Web 墨卡托投影：zoom 级时全世界宽 256 * 2^zoom 像素，
 * 镜头中心点画在 (centerX, centerY)。替身不考虑倾斜和旋转。
 */
public class Projection {

    private final CameraPosition camera;
    private final double centerX;
    private final double centerY;

    Projection(CameraPosition camera, double centerX, double centerY) {
        this.camera = camera;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public Point toScreenLocation(LatLng latLng) {
        double scale = scale(camera.zoom);
        long x = Math.round(centerX + (x(latLng.longitude) - x(camera.target.longitude)) * scale);
        long y = Math.round(centerY + (y(latLng.latitude) - y(camera.target.latitude)) * scale);
        return new Point((int) x, (int) y);
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = scale(camera.zoom);
        double x = x(camera.target.longitude) + (point.x - centerX) / scale;
        double y = y(camera.target.latitude) + (point.y - centerY) / scale;
        return new LatLng(latitude(y), longitude(x));
    }

    /**
     * 缩放级别限定在 3 到 20 级
     */
    static float clampZoom(float zoom) {
        return Math.max(3f, Math.min(20f, zoom));
    }

    static double scale(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    /**
     * 经度 → 世界坐标 x（0..1，向东增大）
     */
    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    /**
     * 纬度 → 世界坐标 y（0..1，向南增大）
     */
    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double x) {
        return x * 360 - 180;
    }

    static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
