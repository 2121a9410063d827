// Stands in for com.amap.api.navi.AMapNaviViewOptions (AMap navi SDK).
package com.amap.api.navi;

import android.graphics.Bitmap;

import com.amap.api.navi.model.RouteOverlayOptions;

/**
 * 导航界面的设置。替身的 AMapNaviView 不画导航界面，只有屏幕常亮起作用（setViewOptions 时应用）；
 * 其余设置只影响绘制，不记。
 */
public class AMapNaviViewOptions {

    boolean screenAlwaysBright;

    public void setScreenAlwaysBright(boolean bright) {
        this.screenAlwaysBright = bright;
    }

    public void setAutoLockCar(boolean autoLockCar) {
    }

    public void setAutoDrawRoute(boolean autoDrawRoute) {
    }

    public void setAutoDisplayOverview(boolean autoDisplayOverview) {
    }

    public void setRealCrossDisplayShow(boolean show) {
    }

    public void setModeCrossDisplayShow(boolean show) {
    }

    public void setLayoutVisible(boolean visible) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setCameraBubbleShow(boolean show) {
    }

    public void setTrafficLine(boolean show) {
    }

    public void setRouteOverlayOptions(RouteOverlayOptions options) {
    }

    public void setStartPointBitmap(Bitmap bitmap) {
    }

    public void setEndPointBitmap(Bitmap bitmap) {
    }
}
