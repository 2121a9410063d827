/*
 * Implements the driving operations on top of the shared AMapNavi engine and forwards its
 * callbacks to a DrivingNaviInfoInterface. initNavi must run first, because it obtains the engine
 * and registers this object as its listener, and the other engine calls depend on mAMapNavi being
 * set. After setEndLatlng, calculateDriveRoute asks the engine for a route. Its success callback
 * reads the engine's current path and passes on the path's length, time and strategy, while
 * failures are logged and shown as toasts. destroyNavi unregisters the listener before it stops
 * and destroys the engine.
 */
package com.driver.yiouchuxing.gaodemap.delegate;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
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
import com.amap.api.navi.model.RouteOverlayOptions;
import com.amap.api.navi.view.RouteOverLay;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.gaodemap.utils.ErrorInfo;
import com.driver.yiouchuxing.gaodemap.utils.TTSController;
import com.github.obsessive.library.utils.TLog;

import java.util.ArrayList;
import java.util.List;

public class DrivingContainerNavDelegate implements DriveDelegate, AMapNaviListener {

    private Context mContext;
    private AMap mAMap;
    private AMapNaviView aMapNaviView;
    protected AMapNavi mAMapNavi;
    protected TTSController mTtsManager;
    /**
     * Each list holds at most one point, which the matching setter replaces.
     */
    protected final List<NaviLatLng> sList = new ArrayList<NaviLatLng>();
    protected final List<NaviLatLng> eList = new ArrayList<NaviLatLng>();
    protected NaviLatLng mEndLatLng;
    protected NaviLatLng mStartLatLng;
    private RouteOverLay routeOverLay;
    private DrivingNaviInfoInterface naviInfoListener;

    public DrivingContainerNavDelegate(Context context, AMap aMap, AMapNaviView mAmapAmapNaviView,
            DrivingNaviInfoInterface drivingNaviInfoInterface) {
        mContext = context;
        mAMap = aMap;
        aMapNaviView = mAmapAmapNaviView;
        this.naviInfoListener = drivingNaviInfoInterface;
    }

    @Override
    public void initNavi() {
        // Obtains the engine with the application context rather than the stored mContext.
        mAMapNavi = AMapNavi.getInstance(DriverApp.getInstance().getApplicationContext());
        // Without this registration none of the callbacks below run, including the init result
        // that notifies naviInfoListener.
        mAMapNavi.addAMapNaviListener(this);
        // Turns on the built-in voice output and sets the emulated navigation speed to 75.
        mAMapNavi.setUseInnerVoice(true);
        mAMapNavi.setEmulatorNaviSpeed(75);
    }

    @Override
    public void calculateDriveRoute() {
        // Passes only the end-point list, with no waypoints and strategy 2, so setEndLatlng must
        // run first or the list is empty; the outcome arrives in the route success or failure
        // callbacks.
        mAMapNavi.calculateDriveRoute(eList, null, 2);
    }

    @Override
    public void startNavi() {
        // Starts navigation with type 1, then starts voice prompts.
        mAMapNavi.startNavi(1);
        mAMapNavi.startSpeak();
    }

    @Override
    public void setStartLatlng(NaviLatLng startLatlng) {
        // Replaces any previous start point, so sList keeps exactly one entry.
        this.mStartLatLng = startLatlng;
        sList.clear();
        sList.add(mStartLatLng);
    }

    @Override
    public void setEndLatlng(NaviLatLng endLatlng) {
        this.mEndLatLng = endLatlng;
        eList.clear();
        eList.add(mEndLatLng);
    }

    @Override
    public void stopNavi() {
        // The null check makes this call do nothing when initNavi has not run.
        if (mAMapNavi != null) {
            mAMapNavi.stopNavi();
        }
    }

    @Override
    public void destroyNavi() {
        if (mAMapNavi != null) {
            // Removing the listener first means no callbacks reach this object while the engine
            // stops and is destroyed.
            mAMapNavi.removeAMapNaviListener(this);
            mAMapNavi.stopNavi();
            mAMapNavi.destroy();
        }
    }

    @Override
    public void clearRoute() {
        // Removes the drawn overlay from the map and frees it; does nothing if no route was ever
        // drawn.
        if (routeOverLay != null) {
            routeOverLay.removeFromMap();
            routeOverLay.destroy();
        }
    }

    @Override
    public void onInitNaviFailure() {
        Toast.makeText(this.mContext, "init navi Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInitNaviSuccess() {
        // Forwards engine readiness to the caller, which can then set points and request a route.
        naviInfoListener.onInitNaviSuccess();
    }

    @Override
    public void onStartNavi(int arg0) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation arg0) {

    }

    @Override
    public void onGetNavigationText(int arg0, String arg1) {
        TLog.d("onGetNavigationText2", arg1);
    }

    @Override
    public void onGetNavigationText(String arg0) {
        TLog.d("onGetNavigationText1", arg0);
    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
        TLog.e("dm", "--------------------------------------------");
        // Logs the numeric code with its message from ErrorInfo, then shows both to the user in a
        // long toast.
        TLog.i("dm", "路线计算失败：错误码=" + errorInfo + ",Error Message= " + ErrorInfo.getError(errorInfo));
        TLog.i("dm", "错误码详细链接见：http://lbs.amap.com/api/android-navi-sdk/guide/tools/errorcode/");
        TLog.e("dm", "--------------------------------------------");
        Toast.makeText(mContext, "errorInfo：" + errorInfo + ",Message：" + ErrorInfo.getError(errorInfo), Toast
                .LENGTH_LONG).show();
    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int arg0) {

    }

    @Override
    public void onGpsOpenStatus(boolean arg0) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        // Relays each guidance update unchanged to the listener.
        naviInfoListener.onNaviInfoUpdate(naviInfo);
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
    public void onCalculateRouteSuccess(int[] ints) {
        TLog.d("drivingContainer", "onCalculateRouteSuccess(int[] ints)");
        // Logs how many paths the engine holds after a successful calculation.
        TLog.d("drivingContainer", "paths.size = " + mAMapNavi.getNaviPaths().size() + ",mAMapNavi.toString() = " +
                mAMapNavi.toString());
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        TLog.d("drivingContainer", "onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult)");
    }

    /**
     * 画出规划好的路线
     * @param aMapNaviPath
     */
    private void drawRoutes(AMapNaviPath aMapNaviPath) {
        TLog.d("driving", "drawRoutes");
        // Removes and destroys any previous overlay, so only one route is drawn at a time.
        if (routeOverLay != null) {
            routeOverLay.removeFromMap();
            routeOverLay.destroy();
        }
        routeOverLay = new RouteOverLay(mAMap, aMapNaviPath, mContext);
        routeOverLay.setStartPointBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap
                .qidianmarker));
        routeOverLay.setEndPointBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap
                .zhongdianmarker));
        // Each traffic state gets its own arrow texture, and the route line is drawn 50 wide.
        RouteOverlayOptions options = new RouteOverlayOptions();
        options.setUnknownTraffic(BitmapFactory.decodeResource(mContext.getResources(), R.drawable
                .amap_route_color_texture_0_arrow));
        options.setSmoothTraffic(BitmapFactory.decodeResource(mContext.getResources(), R.drawable
                .amap_route_color_texture_4_arrow));
        options.setSlowTraffic(BitmapFactory.decodeResource(mContext.getResources(), R.drawable
                .amap_route_color_texture_3_arrow));
        options.setJamTraffic(BitmapFactory.decodeResource(mContext.getResources(), R.drawable
                .amap_route_color_texture_2_arrow));
        options.setVeryJamTraffic(BitmapFactory.decodeResource(mContext.getResources(), R.drawable
                .amap_route_color_texture_9_arrow));
        options.setLineWidth(50.0f);
        routeOverLay.setRouteOverlayOptions(options);
        routeOverLay.addToMap();
        aMapNaviView.setShowMode(2);
    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
        TLog.d("onCalculate", "CalcRouteType = " + result.getCalcRouteType() + "\n" + "ErrorCode = " + result
                .getErrorCode() + "\n" + "Routeid()[0] = " + result.getRouteid()[0] + "\n" + "ErrorDetail = " + result
                .getErrorDetail());
        TLog.d("drivingContainer", "nCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult)");
        // Reads the engine's current path rather than the route ids in result, and nothing is
        // forwarded when that path is null.
        AMapNaviPath path = mAMapNavi.getNaviPath();
        if (path != null) {
            // Calculation type 1 reports the path's strategy through reCalculateRoute, and type 0
            // sets view show mode 2. Any other type skips both, but length and time are still
            // forwarded whenever a path exists.
            if (result.getCalcRouteType() == 1) {
                naviInfoListener.reCalculateRoute(path.getStrategy());
            } else if (result.getCalcRouteType() == 0) {
                aMapNaviView.setShowMode(2);
            }
            TLog.d("onCalculate", "path.getStrategy() = " + path.getStrategy());
            TLog.d("drivingDelegate", "path.getAllLength() = " + path.getAllLength() + ",path.getAllTime() = " + path
                    .getAllTime());
            naviInfoListener.getDistanceAndTime(path.getAllLength(), path.getAllTime());
        }
    }

    @Override
    public void notifyParallelRoad(int i) {
        // Logs the road position: 0 is the transition between main and side road, 1 is the main
        // road and 2 is the side road. Any other value is ignored.
        if (i == 0) {
            TLog.d("wlx", "当前在主辅路过渡");
            return;
        }
        if (i == 1) {
            TLog.d("wlx", "当前在主路");
            return;
        }
        if (i == 2) {
            TLog.d("wlx", "当前在辅路");
        }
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
}
