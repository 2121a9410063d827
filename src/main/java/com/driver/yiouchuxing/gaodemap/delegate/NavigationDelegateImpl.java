/*
 * Runs a driving-navigation session on an AMap map. It keeps start, end and waypoint lists, asks
 * the shared AMapNavi to calculate routes, draws each returned path as an overlay, and then starts
 * navigation after chained delays. initNavi must run first, because it creates the navigator,
 * speech controller and handler that most other methods dereference. A successful calculation
 * clears old overlays, draws the new ones and calls startNavi 500 ms later; arrival or the end of
 * emulation resets the static isNaving flag and posts event 1099 three seconds later. The
 * lifecycle methods pause, resume and tear down the navigator and speech module together.
 */
package com.driver.yiouchuxing.gaodemap.delegate;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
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
import com.driver.yiouchuxing.gaodemap.utils.TTSController;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.TLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NavigationDelegateImpl implements INavigationDelegate, AMapNaviListener {

    /**
     * Created in initNavi on the context's main looper, so every delayed runnable runs on the UI
     * thread; onDestroy drops all pending runnables through it.
     */
    private Handler mUiHandler;
    /**
     * Static, so it is shared by every instance; set true only inside startNavi's delayed
     * runnable, and set false on arrival or at the end of emulation.
     */
    public static boolean isNaving = false;
    private AMap mAMap;
    private Context context;
    private AMapNavi mAMapNavi;
    private TTSController mTtsManager;
    private RoutDrawSuccessListener mRoutDrawSuccessListener;
    private RouteLineListener mRouteLineListener;

    /**
     * Stores only the context and map; the navigator, speech controller and handler stay null
     * until initNavi runs.
     */
    public NavigationDelegateImpl(Context context, AMap aMap) {
        this.context = context;
        mAMap = aMap;
    }

    int[] routeIds = new int[0];
    HashMap<Integer, AMapNaviPath> paths = new HashMap<>();

    /**
     * Default endpoints; initNavi appends whatever start and end values are current at that moment
     * to the point lists.
     */
    private NaviLatLng endLatlng = new NaviLatLng(39.90759, 116.392582);
    private NaviLatLng startLatlng = new NaviLatLng(39.993537, 116.472875);
    /**
     * These three lists are passed as they are to calculateDriveRoute; the start and end setters
     * reset their list to a single point.
     */
    private List<NaviLatLng> startList = new ArrayList<NaviLatLng>();
    private List<NaviLatLng> wayList = new ArrayList<NaviLatLng>();
    private List<NaviLatLng> endList = new ArrayList<NaviLatLng>();
    MapView mapView;
    /**
     * Route overlays keyed by route id, filled by drawRoutes(int, path) and emptied by
     * cleanRouteOverlay.
     */
    private SparseArray<RouteOverLay> routeOverlays = new SparseArray<RouteOverLay>();
    int strategyFlag = 0;
    int num = 0;
    /**
     * Overlay from the single-path drawRoutes; it is not stored in routeOverlays, so
     * cleanRouteOverlay does not remove it.
     */
    private RouteOverLay mRouteOverlay;

    @Override
    public AMapNavi getAMapNavi() {
        return mAMapNavi;
    }

    @Override
    public void setStartLatlng(NaviLatLng startLatlng) {
        this.startLatlng = startLatlng;
        // Clearing before adding makes repeated calls replace the start point instead of
        // accumulating several.
        startList.clear();
        startList.add(startLatlng);
        Log.e("naFragment", "startLatlng = " + startLatlng.getLatitude() + "," + startLatlng.getLongitude());

    }

    @Override
    public void setEndLatlng(NaviLatLng endLatlng) {
        this.endLatlng = endLatlng;
        endList.clear();
        endList.add(endLatlng);
        Log.e("naFragment", "startLatlng = " + endLatlng.getLatitude() + "," + endLatlng.getLongitude());

    }

    @Override
    public void setWayList(List<NaviLatLng> wayList) {
        if (this.wayList != null) {
            // Copies the caller's elements into this list, so later changes to the caller's list
            // are not seen by the next route calculation.
            this.wayList.clear();
            this.wayList.addAll(wayList);
        }

    }

    /**
     * Asynchronous: the result comes back through onCalculateRouteSuccess, which draws the routes
     * and then triggers startNavi.
     */
    @Override
    public void calculateDriveRoute(int strategy) {
        //根据所给策略计算路线
        mAMapNavi.calculateDriveRoute(startList, endList, wayList, strategy);
    }

    @Override
    public void initNavi(Context context) {
        // Uses the application context to get the navigator; this object registers as a listener
        // here and unregisters in onDestroy.
        mAMapNavi = AMapNavi.getInstance(DriverApp.getInstance().getApplicationContext());
        mAMapNavi.addAMapNaviListener(this);
        mTtsManager = TTSController.getInstance(context);// 初始化语音模块
        mTtsManager.init();
        mUiHandler = new Handler(context.getMainLooper());
        // 设置语音模块播报
        mAMapNavi.addAMapNaviListener(mTtsManager);
        //设置模拟导航的行车速度
        mAMapNavi.setEmulatorNaviSpeed(60);
        //设置起终点坐标点，
        startList.add(startLatlng);
        endList.add(endLatlng);
    }

    @Override
    public void cleanRouteOverlay() {
        // SparseArray keys are route ids, not positions, so the loop reads each key with keyAt
        // before fetching; each overlay is removed from the map before it is destroyed.
        for (int i = 0; i < routeOverlays.size(); i++) {
            int key = routeOverlays.keyAt(i);
            RouteOverLay routeOverlay = routeOverlays.get(key);
            routeOverlay.removeFromMap();
            routeOverlay.destroy();
        }
        routeOverlays.clear();
    }

    @Override
    public void drawRoutes(AMapNaviPath mAMapNaviPath) {
        // Animates the tilt back to flat, adds the overlay, zooms the camera to fit the route, and
        // only then notifies the draw-success listener.
        mAMap.animateCamera(CameraUpdateFactory.changeTilt(
                0
                )
        );
        mRouteOverlay = new RouteOverLay(mAMap, mAMapNaviPath,
                context);
        mRouteOverlay.addToMap();
        mRouteOverlay.zoomToSpan();

        if (mRoutDrawSuccessListener != null) {
            mRoutDrawSuccessListener.onRoutDrawSuccess();
        }
    }

    @Override
    public void drawRoutes(int routeId, AMapNaviPath path) {
        // moveCamera flattens the tilt at once, with no animation, because this method may run
        // several times in a row for multiple routes.
        mAMap.moveCamera(CameraUpdateFactory.changeTilt(
                0
                )
        );
        RouteOverLay routeOverLay = new RouteOverLay(
                mAMap, path, context);
        // A failure in setWidth is only printed, so the overlay is still drawn at its default
        // width.
        try {
            routeOverLay.setWidth(60f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        routeOverLay.setTrafficLine(true);
        routeOverLay.addToMap();
        // Registering by route id is what lets cleanRouteOverlay remove this overlay on the next
        // calculation.
        routeOverlays.put(routeId, routeOverLay);
    }

    @Override
    public void hideCross() {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void notifyParallelRoad(int parallelRoadType) {

    }

    @Override
    public void onArrivedWayPoint(int wayPointIndex) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo facilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo facilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] facilityInfos) {

    }

    @Override
    public void onArriveDestination() {
        // The flag is cleared immediately, while event 1099 is posted through the UI handler 3000
        // ms later.
        isNaving = false;
        mUiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new EventCenter<>(1099));
            }
        }, 3000);
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {

    }

    @Override
    public void startNavi() {
        // Event 1090 is posted before the null check, so it goes out even when initNavi has not
        // yet created the handler.
        EventBus.getDefault().post(new EventCenter<>(1090));
        if (mUiHandler == null) {
            return;
        }
        // Navigation starts 2000 ms after the call and only if the navigator exists; isNaving
        // becomes true only at that point.
        mUiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mAMapNavi != null) {
                    TLog.d("navi", "navi开始导航");
                    mAMapNavi.startNavi(1);
                    isNaving = true;
                }
            }
        }, 2000);


    }


    @Override
    public boolean isNaving() {
        return isNaving;
    }


    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult calcRouteResult) {

    }

    /**
     * Example: ids {5, 7} with a path only for 5 draws route 5 and skips 7; navigation then starts
     * about 2500 ms later (500 ms here plus 2000 ms in startNavi).
     */
    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        Log.e("onRouteSuccess", "ints.length = " + ids.length);

        // Old overlays are cleared first so a recalculation does not stack new routes on top of
        // earlier ones.
        cleanRouteOverlay();
        // This local map shadows the paths field, so the field stays empty.
        HashMap<Integer, AMapNaviPath> paths = mAMapNavi.getNaviPaths();
        Log.e("onRouteSuccess", "paths.size = " + paths.size());

        for (int i = 0; i < ids.length; i++) {
            AMapNaviPath aMapNaviPath = paths.get(ids[i]);
            if (aMapNaviPath != null) {
                drawRoutes(ids[i], aMapNaviPath);
            }
        }
        mAMap.setMapType(4);
        mUiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startNavi();
            }
        }, 500);

    }

    /**
     * Only logs the error code, and the route count when the code is 0; drawing and starting are
     * handled by the int[] overload.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        Log.e("onCalculateRouteSuccess", "aMapCalcRouteResult.getErrorCode() = " + aMapCalcRouteResult.getErrorCode());
        if (aMapCalcRouteResult.getErrorCode() == 0) {
            Log.e("onCalculateRouteSuccess", "aMapCalcRouteResult.getRouteid().length = " + aMapCalcRouteResult.getRouteid().length);

        }

    }

    @Override
    public void onEndEmulatorNavi() {
        // Handled the same way as arrival: the flag is reset now and event 1099 follows after 3000
        // ms.
        isNaving = false;
        mUiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new EventCenter<>(1099));
            }
        }, 3000);
    }

    @Override
    public void onGetNavigationText(int type, String text) {

    }

    @Override
    public void onGetNavigationText(String text) {

    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {

    }

    @Override
    public void onGpsSignalWeak(boolean isWeak) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo naviInfo) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData notifyData) {

    }

    @Override
    public void onPlayRing(int ringType) {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] serviceAreaInfos) {

    }

    @Override
    public void onStartNavi(int naviType) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void showCross(AMapNaviCross cross) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo laneInfo) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {

    }

    @Override
    public void showModeCross(AMapModelCross modelCross) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(
            AimLessModeCongestionInfo congestionInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat stat) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] cameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo startCameraInfo,
                                         AMapNaviCameraInfo endCameraInfo, int status) {

    }

    public void setRoutDrawSuccessListener(RoutDrawSuccessListener routDrawSuccessListener) {
        this.mRoutDrawSuccessListener = routDrawSuccessListener;
    }

    public void setRouteLineListener(RouteLineListener routeLineListener) {
        this.mRouteLineListener = routeLineListener;
    }

    /**
     * Called only by the single-path drawRoutes, after its overlay has been added and zoomed.
     */
    public interface RoutDrawSuccessListener {
        void onRoutDrawSuccess();
    }

    public interface RouteLineListener {
        void onRouteLine(SparseArray<RouteOverLay> routeOverlays, HashMap<Integer, AMapNaviPath> paths, int[] routeIds);
    }

    /**
     * Silences speech before pausing navigation, so no instruction is spoken while paused.
     */
    @Override
    public void onPause() {
        mTtsManager.stopSpeaking();
        mAMapNavi.pauseNavi();
    }

    @Override
    public void onDestroy() {
        // Removes all pending runnables first, so a queued delayed start or event 1099 cannot fire
        // after teardown; then stops navigation, unregisters both listeners and destroys speech.
        mUiHandler.removeCallbacksAndMessages(null);
        mAMapNavi.stopNavi();
        mAMapNavi.removeAMapNaviListener(mTtsManager);
        mAMapNavi.removeAMapNaviListener(this);
        mTtsManager.destroy();
    }

    @Override
    public void onResume() {
        // Re-initialises speech before resuming, mirroring onPause, which stopped it.
        mTtsManager.init();
        mAMapNavi.resumeNavi();
    }

    @Override
    public void stopNavi() {
        // Leaves isNaving unchanged; only arrival and the end of emulation reset it.
        mAMapNavi.stopNavi();
    }
}
