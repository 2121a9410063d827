/*
 * Driving-navigation operations for a map screen: setup, route planning between set points, start,
 * stop, teardown and route clearing.
 */
package com.driver.yiouchuxing.gaodemap.delegate;

import com.amap.api.navi.model.NaviLatLng;

public interface DriveDelegate {

    void initNavi();

    void calculateDriveRoute();

    void startNavi();

    void setStartLatlng(NaviLatLng startLatlng);

    void setEndLatlng(NaviLatLng endLatlng);

    void stopNavi();

    void destroyNavi();

    void clearRoute();
}
