// Stands in for com.amap.api.maps.model.Marker (AMap map SDK).
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图上的点标记。记着位置、图标、旋转角和动画；用 setPositionByPixels 钉在屏幕上时，
 * 位置随镜头变成那个像素下的经纬度。
 */
public final class Marker {

    private final AMap map;
    private final List<Marker> owner;
    private LatLng position;
    private final ArrayList<BitmapDescriptor> icons = new ArrayList<>();
    private boolean infoWindowEnable = true;
    private float rotateAngle;
    private Animation animation;
    private Point screenPoint;

    /**
     * 由 AMap.addMarker 调用；owner 是地图持有的标记列表
     */
    public Marker(AMap map, List<Marker> owner, MarkerOptions options) {
        this.map = map;
        this.owner = owner;
        this.position = options.position;
        if (options.icon != null) {
            icons.add(options.icon);
        }
    }

    public LatLng getPosition() {
        if (screenPoint != null) {
            return map.getProjection().fromScreenLocation(screenPoint);
        }
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        this.screenPoint = null;
    }

    /**
     * 把标记钉在屏幕像素 (x, y) 上，镜头移动时标记留在原处
     */
    public void setPositionByPixels(int x, int y) {
        this.screenPoint = new Point(x, y);
    }

    /**
     * 图标的旋转角（度，逆时针）
     */
    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public ArrayList<BitmapDescriptor> getIcons() {
        return icons;
    }

    public void setInfoWindowEnable(boolean enable) {
        this.infoWindowEnable = enable;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /**
     * 动画只是画面上的效果，平面替身不画，标记停在原处
     */
    public boolean startAnimation() {
        return animation != null;
    }

    public void remove() {
        owner.remove(this);
    }

    /**
     * 从地图上移除并释放图标
     */
    public void destroy() {
        remove();
        icons.clear();
        animation = null;
    }
}
