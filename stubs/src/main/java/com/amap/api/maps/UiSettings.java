// Stands in for com.amap.api.maps.UiSettings (AMap map SDK).
package com.amap.api.maps;

/**
 * 地图的控件与手势设置；替身只记下设置，不画控件
 */
public final class UiSettings {

    private boolean zoomControlsEnabled = true;
    private boolean gestureScaleByMapCenter;
    private boolean tiltGesturesEnabled = true;
    private boolean rotateGesturesEnabled = true;
    private int zoomPosition;
    private int logoPosition;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }

    public void setGestureScaleByMapCenter(boolean byCenter) {
        this.gestureScaleByMapCenter = byCenter;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        this.tiltGesturesEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        this.rotateGesturesEnabled = enabled;
    }

    public void setZoomPosition(int position) {
        this.zoomPosition = position;
    }

    public void setLogoPosition(int position) {
        this.logoPosition = position;
    }
}
