package com.driver.yiouchuxing.gaodemap;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.utils.AMapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 在地图上画一条驾车路线：起点、各路段、终点连成一条线，可选画出起终点和每个路段起点的标记。
 */
public class DrivingRouteOverlay {

    /**
     * 普通路线的颜色
     */
    private static final int COLOR_NORMAL = 0xFF537EDC;
    /**
     * 彩色路线（按路况显示时）的颜色：畅通绿
     */
    private static final int COLOR_COLORFUL = 0xFF00B050;

    private final AMap mAMap;
    private final DrivePath drivePath;
    private final LatLng startPoint;
    private final LatLng endPoint;
    private final List<LatLonPoint> throughPointList;

    /**
     * 已加到地图上的线，选中路线时调用方改变它们的透明度
     */
    public List<Polyline> allPolyLines = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();

    private boolean nodeIconVisible = true;
    private boolean isColorfulline = true;
    private boolean visibleMarker = true;
    private float routeWidth = 25f;
    private float transparency = 1f;

    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path,
                               LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPointList) {
        this.mAMap = amap;
        this.drivePath = path;
        this.startPoint = AMapUtil.convertToLatLng(start);
        this.endPoint = AMapUtil.convertToLatLng(end);
        this.throughPointList = throughPointList;
    }

    public DrivePath getDrivePath() {
        return drivePath;
    }

    /**
     * 是否在每个路段起点画标记
     */
    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    /**
     * 是否按路况显示彩色路线
     */
    public void setIsColorfulline(boolean iscolorfulline) {
        this.isColorfulline = iscolorfulline;
    }

    /**
     * 是否画起点、终点标记
     */
    public void isVisibleMarker(boolean visible) {
        this.visibleMarker = visible;
    }

    public void setRouteWidth(float width) {
        this.routeWidth = width;
    }

    /**
     * 路线的透明度（取第一条线的）
     */
    public float getTransparency() {
        return allPolyLines.isEmpty() ? transparency : allPolyLines.get(0).getTransparency();
    }

    /**
     * 把路线加到地图上
     */
    public void addToMap() {
        List<LatLng> points = new ArrayList<>();
        points.add(startPoint);
        if (drivePath != null && drivePath.getSteps() != null) {
            for (DriveStep step : drivePath.getSteps()) {
                List<LatLonPoint> polyline = step.getPolyline();
                if (polyline == null || polyline.isEmpty()) {
                    continue;
                }
                if (nodeIconVisible) {
                    markers.add(mAMap.addMarker(new MarkerOptions()
                            .position(AMapUtil.convertToLatLng(polyline.get(0)))
                            .anchor(0.5f, 0.5f)));
                }
                for (LatLonPoint point : polyline) {
                    points.add(AMapUtil.convertToLatLng(point));
                }
            }
        }
        points.add(endPoint);

        PolylineOptions options = new PolylineOptions();
        options.addAll(points);
        options.width(routeWidth);
        options.color(isColorfulline ? COLOR_COLORFUL : COLOR_NORMAL);
        Polyline polyline = mAMap.addPolyline(options);
        polyline.setTransparency(transparency);
        allPolyLines.add(polyline);

        if (visibleMarker) {
            markers.add(mAMap.addMarker(new MarkerOptions()
                    .position(startPoint)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.qidianmarker))));
            markers.add(mAMap.addMarker(new MarkerOptions()
                    .position(endPoint)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.zhongdianmarker))));
        }
    }

    /**
     * 从地图上移除这条路线的线和标记
     */
    public void removeFromMap() {
        for (Polyline polyline : allPolyLines) {
            polyline.remove();
        }
        allPolyLines.clear();
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    /**
     * 移动镜头到能看到整条路线，padding 为四周留白（像素）
     */
    public void zoomToSpan(int padding) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(startPoint);
        builder.include(endPoint);
        if (throughPointList != null) {
            for (LatLonPoint point : throughPointList) {
                builder.include(AMapUtil.convertToLatLng(point));
            }
        }
        if (drivePath != null && drivePath.getSteps() != null) {
            for (DriveStep step : drivePath.getSteps()) {
                if (step.getPolyline() == null) {
                    continue;
                }
                for (LatLonPoint point : step.getPolyline()) {
                    builder.include(AMapUtil.convertToLatLng(point));
                }
            }
        }
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
    }
}
