// Stands in for com.amap.api.maps.AMap (AMap 3D map SDK; its native renderer cannot load on a JVM).
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图控制器。不画地图，只记下交给它的覆盖物、镜头和设置，并按原样交还；
 * 镜头每次变化都通知 OnCameraChangeListener，拖动地图按投影平移镜头。
 * 定位蓝点的位置取自 Android 的 LocationManager（GPS）。
 */
public class AMap {

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    /**
     * 初始镜头：北京，10 级
     */
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private int[] pointToCenter;
    private int mapType = 1;
    private boolean trafficEnabled;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;
    private Location myLocation;
    private boolean destroyed;
    private OnMapLoadedListener mapLoadedListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapTouchListener mapTouchListener;
    private float touchX;
    private float touchY;
    private boolean dragged;
    private final LocationListener myLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            myLocation = location;
        }
    };

    /**
     * 地图随 view 建好；加载完成在主线程下一轮通知 OnMapLoadedListener
     */
    AMap(View view) {
        this.view = view;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && mapLoadedListener != null) {
                    mapLoadedListener.onMapLoaded();
                }
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, markers, options);
        markers.add(marker);
        return marker;
    }

    /**
     * 地图上现有的点标记
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(polygons, options);
        polygons.add(polygon);
        return polygon;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        return polyline;
    }

    public void moveCamera(CameraUpdate update) {
        applyCamera(update);
    }

    /**
     * 替身不做动画，镜头直接到位
     */
    public void animateCamera(CameraUpdate update) {
        applyCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, centerX(), centerY());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * 镜头中心画在地图上的 (x, y) 像素处，默认是地图正中
     */
    public void setPointToCenter(int x, int y) {
        pointToCenter = new int[]{x, y};
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public int getMapType() {
        return mapType;
    }

    public void setTrafficEnabled(boolean enabled) {
        this.trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    /**
     * 自定义样式只影响绘制，替身不画
     */
    public void setCustomMapStyle(CustomMapStyleOptions options) {
    }

    /**
     * 同上，只影响绘制
     */
    public void setMapCustomEnable(boolean enable) {
    }

    /**
     * 同上，只影响绘制
     */
    public void showMapText(boolean show) {
    }

    /**
     * 打开时向 LocationManager 要 GPS 定位，getMyLocation 返回最新的一次；
     * 没有权限或没有 GPS 时 getMyLocation 为 null
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            requestMyLocation();
        } else {
            locationManager().removeUpdates(myLocationListener);
        }
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
        if (myLocationEnabled) {
            requestMyLocation();
        }
    }

    public Location getMyLocation() {
        return myLocation;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        this.mapLoadedListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        this.mapTouchListener = listener;
    }

    /**
     * 触摸先交给 OnMapTouchListener；拖动时镜头跟手平移，松手时报告镜头变化结束
     */
    void onTouch(MotionEvent event) {
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                double scale = Projection.scale(camera.zoom);
                double x = Projection.x(camera.target.longitude) - (event.getX() - touchX) / scale;
                double y = Projection.y(camera.target.latitude) - (event.getY() - touchY) / scale;
                camera = new CameraPosition(new LatLng(Projection.latitude(y), Projection.longitude(x)),
                        camera.zoom, camera.tilt, camera.bearing);
                dragged = true;
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(camera);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged && cameraChangeListener != null) {
                    cameraChangeListener.onCameraChangeFinish(camera);
                }
                dragged = false;
                break;
            default:
                break;
        }
        touchX = event.getX();
        touchY = event.getY();
    }

    /**
     * 地图销毁：停止取定位，不再通知加载完成
     */
    void destroy() {
        destroyed = true;
        locationManager().removeUpdates(myLocationListener);
    }

    private void applyCamera(CameraUpdate update) {
        CameraPosition next = update.change.apply(camera, view.getWidth(), view.getHeight(), centerX(), centerY());
        camera = new CameraPosition(next.target, Projection.clampZoom(next.zoom), next.tilt, next.bearing);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    private double centerX() {
        return pointToCenter != null ? pointToCenter[0] : view.getWidth() / 2.0;
    }

    private double centerY() {
        return pointToCenter != null ? pointToCenter[1] : view.getHeight() / 2.0;
    }

    private LocationManager locationManager() {
        return (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    private void requestMyLocation() {
        LocationManager manager = locationManager();
        long interval = myLocationStyle != null ? myLocationStyle.getInterval() : 1000;
        try {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, interval, 0, myLocationListener,
                    Looper.getMainLooper());
            if (myLocation == null) {
                myLocation = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // 没有定位权限或没有 GPS，蓝点不显示
        }
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }
}
