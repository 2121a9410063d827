// Stands in for com.amap.api.navi.AMapNaviViewListener (AMap navi SDK).
package com.amap.api.navi;

/**
 * 导航界面的回调，由 AMapNaviView 调用
 */
public interface AMapNaviViewListener {

    void onNaviSetting();

    void onNaviCancel();

    boolean onNaviBackClick();

    void onNaviMapMode(int mode);

    void onNaviTurnClick();

    void onNextRoadClick();

    void onScanViewButtonClick();

    void onLockMap(boolean locked);

    void onNaviViewLoaded();

    void onMapTypeChanged(int mapType);

    void onNaviViewShowMode(int showMode);
}
