package com.driver.yiouchuxing.gaodemap.delegate;

import android.content.Context;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.gaodemap.CarOverlay;
import com.driver.yiouchuxing.gaodemap.utils.ErrorInfo;
import com.github.obsessive.library.utils.TLog;

import java.util.ArrayList;
import java.util.List;

/**
 * DrivingContainerActivity1 的导航：地图是普通的 TextureMapView，所以路线由这里用 RouteOverLay 画在
 * 地图上；导航中的位置与路口信息转给页面，车标由页面用 CarOverlay 绘制。
 */
public class DrivingContainerNavDelegate1 implements DriveDelegate, AMapNaviListener {

    private static final String TAG = "drivingDelegate1";

    private final Context mContext;
    private final AMap mAMap;
    private final DrivingNaviLisener mListener;
    private AMapNavi mAMapNavi;
    private final List<NaviLatLng> sList = new ArrayList<>();
    private final List<NaviLatLng> eList = new ArrayList<>();
    private RouteOverLay routeOverLay;

    /**
     * carOverlay 在地图加载完成前为 null；车标由页面在 onLocationChange 中绘制
     */
    public DrivingContainerNavDelegate1(Context context, CarOverlay carOverlay, AMap aMap, DrivingNaviLisener listener) {
        this.mContext = context;
        this.mAMap = aMap;
        this.mListener = listener;
    }

    @Override
    public void initNavi() {
        mAMapNavi = AMapNavi.getInstance(DriverApp.getInstance().getApplicationContext());
        mAMapNavi.addAMapNaviListener(this);
        mAMapNavi.setUseInnerVoice(true);
        mAMapNavi.setEmulatorNaviSpeed(75);
    }

    @Override
    public void calculateDriveRoute() {
        // 起点、终点都由页面给出，策略 2 与 DrivingContainerNavDelegate 相同
        mAMapNavi.calculateDriveRoute(sList, eList, null, 2);
    }

    @Override
    public void startNavi() {
        mAMapNavi.startNavi(1);
        mAMapNavi.startSpeak();
    }

    @Override
    public void setStartLatlng(NaviLatLng startLatlng) {
        sList.clear();
        sList.add(startLatlng);
    }

    @Override
    public void setEndLatlng(NaviLatLng endLatlng) {
        eList.clear();
        eList.add(endLatlng);
    }

    @Override
    public void stopNavi() {
        if (mAMapNavi != null) {
            mAMapNavi.stopNavi();
        }
    }

    @Override
    public void destroyNavi() {
        if (mAMapNavi != null) {
            mAMapNavi.removeAMapNaviListener(this);
            mAMapNavi.stopNavi();
            mAMapNavi.destroy();
        }
    }

    @Override
    public void clearRoute() {
        if (routeOverLay != null) {
            routeOverLay.removeFromMap();
            routeOverLay.destroy();
            routeOverLay = null;
        }
    }

    /**
     * 画出算好的路线，并把镜头移到整条路线
     */
    private void drawRoutes(AMapNaviPath path) {
        clearRoute();
        routeOverLay = new RouteOverLay(mAMap, path, mContext);
        routeOverLay.addToMap();
        routeOverLay.zoomToSpan();
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
        AMapNaviPath path = mAMapNavi.getNaviPath();
        if (path != null) {
            TLog.d(TAG, "allLength = " + path.getAllLength() + ",allTime = " + path.getAllTime());
            drawRoutes(path);
        }
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult result) {
        TLog.e(TAG, "onCalculateRouteFailure errorCode = " + result.getErrorCode());
        Toast.makeText(mContext, "路线规划失败：" + ErrorInfo.getError(result.getErrorCode()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
        if (mListener != null) {
            mListener.onLocationChange(location);
        }
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        if (mListener != null) {
            mListener.onNaviInfoUpdate(naviInfo);
        }
    }

    @Override
    public void onInitNaviFailure() {
        Toast.makeText(mContext, "导航初始化失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void onGetNavigationText(int type, String text) {
    }

    @Override
    public void onGetNavigationText(String text) {
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onArrivedWayPoint(int wayID) {
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }

    @Override
    @Deprecated
    public void onNaviInfoUpdated(AMapNaviInfo naviInfo) {
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfo) {
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfo) {
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
    }

    @Override
    public void hideCross() {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo laneInfo) {
    }

    @Override
    public void hideLaneInfo() {
    }

    @Override
    public void onPlayRing(int i) {
    }

    @Override
    public void notifyParallelRoad(int i) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {
    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
    }

    @Override
    public void hideModeCross() {
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo
            aMapNaviCameraInfo1, int i) {
    }

    @Override
    public void onGpsSignalWeak(boolean b) {
    }

    /**
     * 导航中的回调，由 DrivingContainerActivity1 实现
     */
    public interface DrivingNaviLisener {
        void onNaviInfoUpdate(NaviInfo naviInfo);

        void onLocationChange(AMapNaviLocation location);
    }
}
