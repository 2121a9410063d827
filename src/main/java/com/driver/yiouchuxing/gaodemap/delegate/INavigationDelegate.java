package com.driver.yiouchuxing.gaodemap.delegate;

import android.content.Context;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.List;

/**
 * 导航功能：设置起终点与途经点、算路、画路线、开始与停止导航，并跟随页面的生命周期
 */
public interface INavigationDelegate {

    void initNavi(Context context);

    void setStartLatlng(NaviLatLng startLatlng);

    void setEndLatlng(NaviLatLng endLatlng);

    void setWayList(List<NaviLatLng> wayList);

    /**
     * 按给定策略计算驾车路线
     */
    void calculateDriveRoute(int strategy);

    void drawRoutes(AMapNaviPath path);

    void drawRoutes(int routeId, AMapNaviPath path);

    void cleanRouteOverlay();

    void startNavi();

    void stopNavi();

    boolean isNaving();

    AMapNavi getAMapNavi();

    void onMapLoaded();

    void onResume();

    void onPause();

    void onDestroy();
}
