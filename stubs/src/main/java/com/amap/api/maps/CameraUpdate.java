// Stands in for com.amap.api.maps.CameraUpdate (AMap map SDK).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/**
 * 一次镜头变化，由 CameraUpdateFactory 生成，交给 AMap.moveCamera / animateCamera
 */
public final class CameraUpdate {

    interface Change {
        /**
         * @param width  地图宽（像素），未布局时为 0
         * @param height 地图高（像素）
         * @param centerX 镜头中心在屏幕上的 x
         * @param centerY 镜头中心在屏幕上的 y
         */
        CameraPosition apply(CameraPosition from, int width, int height, double centerX, double centerY);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
