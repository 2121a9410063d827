// Stands in for com.amap.api.navi.model.RouteOverlayOptions (AMap navi SDK).
package com.amap.api.navi.model;

import android.graphics.Bitmap;

/**
 * 导航路线的画法：各路况的纹理和线宽。替身只画一条折线，纹理不用
 */
public class RouteOverlayOptions {

    private float lineWidth;

    /**
     * 线宽（像素），0 表示未设置
     */
    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setArrowOnTrafficRoute(Bitmap texture) {
    }

    public void setNormalRoute(Bitmap texture) {
    }

    public void setUnknownTraffic(Bitmap texture) {
    }

    public void setSmoothTraffic(Bitmap texture) {
    }

    public void setSlowTraffic(Bitmap texture) {
    }

    public void setJamTraffic(Bitmap texture) {
    }

    public void setVeryJamTraffic(Bitmap texture) {
    }
}
