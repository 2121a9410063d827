// Stands in for com.amap.api.navi.AMapNaviListener (AMap navi SDK, the release whose callbacks the app implements).
package com.amap.api.navi;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;

/**
 * 导航回调，由 AMapNavi 在主线程调用
 */
public interface AMapNaviListener {

    void onInitNaviFailure();

    void onInitNaviSuccess();

    void onStartNavi(int type);

    void onTrafficStatusUpdate();

    void onLocationChange(AMapNaviLocation location);

    void onGetNavigationText(int type, String text);

    void onGetNavigationText(String text);

    void onEndEmulatorNavi();

    void onArriveDestination();

    void onCalculateRouteFailure(int errorCode);

    void onReCalculateRouteForYaw();

    void onReCalculateRouteForTrafficJam();

    void onArrivedWayPoint(int wayPointIndex);

    void onGpsOpenStatus(boolean enabled);

    void onNaviInfoUpdate(NaviInfo naviInfo);

    void onNaviInfoUpdated(AMapNaviInfo naviInfo);

    void updateCameraInfo(AMapNaviCameraInfo[] cameraInfos);

    void updateIntervalCameraInfo(AMapNaviCameraInfo startCameraInfo, AMapNaviCameraInfo endCameraInfo, int status);

    void onServiceAreaUpdate(AMapServiceAreaInfo[] serviceAreaInfos);

    void showCross(AMapNaviCross cross);

    void hideCross();

    void showModeCross(AMapModelCross modelCross);

    void hideModeCross();

    void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo);

    void showLaneInfo(AMapLaneInfo laneInfo);

    void hideLaneInfo();

    void onCalculateRouteSuccess(int[] routeIds);

    void onCalculateRouteSuccess(AMapCalcRouteResult result);

    void onCalculateRouteFailure(AMapCalcRouteResult result);

    void notifyParallelRoad(int parallelRoadType);

    void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo facilityInfo);

    void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] facilityInfos);

    void OnUpdateTrafficFacility(TrafficFacilityInfo facilityInfo);

    void updateAimlessModeStatistics(AimLessModeStat stat);

    void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo congestionInfo);

    void onPlayRing(int ringType);

    void onNaviRouteNotify(AMapNaviRouteNotifyData notifyData);

    void onGpsSignalWeak(boolean isWeak);
}
