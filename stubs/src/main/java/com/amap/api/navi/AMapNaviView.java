// Stands in for com.amap.api.navi.AMapNaviView (AMap navi SDK; its native renderer cannot load on a JVM).
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;

/**
 * 导航 view：一个 FrameLayout，里面铺一个替身 MapView，getMap 返回它的 AMap。
 * 不画导航界面；onCreate 后在主线程下一轮通知 AMapNaviViewListener.onNaviViewLoaded。
 */
public class AMapNaviView extends FrameLayout {

    private final MapView mapView;
    private AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
    private AMapNaviViewListener naviViewListener;

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public AMap getMap() {
        return mapView.getMap();
    }

    public void onCreate(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (naviViewListener != null) {
                    naviViewListener.onNaviViewLoaded();
                }
            }
        });
    }

    public void onResume() {
        mapView.onResume();
    }

    public void onPause() {
        mapView.onPause();
    }

    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
    }

    public void onDestroy() {
        mapView.onDestroy();
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.naviViewListener = listener;
    }

    public AMapNaviViewOptions getViewOptions() {
        return viewOptions;
    }

    public void setViewOptions(AMapNaviViewOptions options) {
        this.viewOptions = options;
        setKeepScreenOn(options.screenAlwaysBright);
    }

    /**
     * 以下只影响绘制（跟车/全览、路线、红绿灯），替身不画
     */
    public void setShowMode(int showMode) {
    }

    public void setRouteOverlayVisible(boolean visible) {
    }

    public void setTrafficLightsVisible(boolean visible) {
    }
}
