/*
 * Title-less navigation screen that drives AMapNavi and lets a TTSController speak its guidance.
 * onCreate starts the speech engine and registers both this activity and the TTS controller as
 * navigation listeners. It then starts GPS or emulated navigation, depending on the intent's gps
 * flag. Pausing and resuming the activity pause and resume navigation. Arrival, or the end of
 * emulated navigation, posts ENENT_CODE_GPS_OVER on EventBus and closes the screen three seconds
 * later. onDestroy stops navigation and removes both listeners, and most other listener callbacks
 * are left empty.
 */
package com.driver.yiouchuxing.gaodemap;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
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
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.gaodemap.utils.TTSController;
import com.github.obsessive.library.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;

public class RouteNaviActivity extends FragmentActivity implements AMapNaviListener {

    public static final int ENENT_CODE_CALCULATE_ROUTE_SUCCESS = 1090;
    /**
     * Event code posted on EventBus when navigation ends, so that subscribers can react to the end
     * of the trip.
     */
    public static final int ENENT_CODE_GPS_OVER = 1099;
    public static final boolean IS_REAL_NAVI = false;
    /**
     * Engine obtained through AMapNavi.getInstance with the application context; every listener
     * added in onCreate must be removed in onDestroy.
     */
    AMapNavi mAMapNavi;

    TTSController mTtsManager;
    Fragment mNaviFragment;
    /**
     * Handler on the main looper, used to delay the end-of-navigation event and the finish call on
     * the UI thread.
     */
    private Handler mUiHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_basic_navi);
        // The speech engine is initialised before navigation starts, because it is registered as a
        // navigation listener a few lines below.
        mTtsManager = TTSController.getInstance(getApplicationContext());// 初始化语音引擎
        mTtsManager.init();
        mUiHandler = new Handler(getMainLooper());

        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        mAMapNavi.addAMapNaviListener(this);// 注册导航回调
        mAMapNavi.addAMapNaviListener(mTtsManager);// 设置语音引擎播报
        // Sets the simulated speed used when navigation runs in EmulatorNaviMode.
        mAMapNavi.setEmulatorNaviSpeed(60);

        // 根据传入的gps参数决定实时导航或模拟导航
        boolean isgpsNavi = getIntent().getBooleanExtra("gps", false);
        // A missing gps extra defaults to false, so emulated navigation is the default.
        if (isgpsNavi) {
            mAMapNavi.startNavi(AMapNavi.GPSNaviMode);
        } else {
            mAMapNavi.startNavi(AMapNavi.EmulatorNaviMode);
        }
        setUpMapIfNeeded();
    }

    /**
     * 获取导航Fragment
     */
    private void setUpMapIfNeeded() {
        // Looks up the fragment from the layout only while the reference is null; later calls keep
        // the cached reference.
        if (mNaviFragment == null) {
            mNaviFragment = getSupportFragmentManager().findFragmentById(R.id.navi_fragment);
        }

    }

    /**
     * 开始导航回调
     */
    @Override
    public void onStartNavi(int type) {
    }

    /**
     * 当GPS位置有更新时的回调
     */
    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    /**
     * 导航播报信息回调
     */
    @Override
    public void onGetNavigationText(String s) {
    }

    /**
     * 导航播报信息回调
     */
    @Override
    public void onGetNavigationText(int i, String s) {
    }

    /**
     *  GPS开关状态回调
     */
    @Override
    public void onGpsOpenStatus(boolean enabled) {

    }

    /**
     * 导航引导信息回调
     */
    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    /**
     * 电子眼信息回调
     */
    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {
    }

    /**
     * 服务区信息回调
     */
    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {

    }

    /**
     * 显示转弯回调
     */
    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
    }

    /**
     * 隐藏转弯回调
     */
    @Override
    public void hideCross() {
    }

    /**
     * 显示车道信息
     * @param laneInfos
     * @param laneBackgroundInfo
     * @param laneRecommendedInfo
     */
    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo){

    }

    /**
     * 显示车道信息
     * @param laneInfo
     */
    @Override
    public void showLaneInfo(AMapLaneInfo laneInfo){

    }

    /**
     * 隐藏车道信息
     */
    @Override
    public void hideLaneInfo(){

    }

    /**
     * 当算路成功时的回调
     */
    @Override
    public void onCalculateRouteSuccess(int[] ids){
    }

    /**
     * The AMapCalcRouteResult overloads, like the other empty callbacks here, exist only because
     * AMapNaviListener requires them.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
    }

    /**
     * 当算路失败时的回调
     */
    @Override
    public void onCalculateRouteFailure(int errorCode) {
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
    }

    /**
     * 偏航后回调
     */
    @Override
    public void onReCalculateRouteForYaw() {
    }

    /**
     * 拥堵后回调
     */
    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onInitNaviSuccess() {}

    /**
     * 提示音回调
     */
    @Override
    public void onPlayRing(int i) {
    }

    /**
     * 到达目的地后回调函数
     */
    @Override
    public void onArriveDestination() {
        // Posting through mUiHandler delays the event and the finish call by 3000 ms on the main
        // thread. onEndEmulatorNavi runs the same sequence.
        mUiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Subscribers receive the end-of-navigation event before finish is requested for
                // this screen.
                EventBus.getDefault().post(new EventCenter<>(ENENT_CODE_GPS_OVER));
                RouteNaviActivity.this.finish();
            }
        }, 3000);
    }

    /**
     * 途径点回调
     */
    @Override
    public void onArrivedWayPoint(int i) {
    }

    @Override
    protected void onResume() {
        // Repeats the fragment lookup on resume in case the reference was still null after
        // onCreate.
        setUpMapIfNeeded();
        super.onResume();
        // Navigation resumes after the superclass call and mirrors the pauseNavi call in onPause.
        mAMapNavi.resumeNavi(); // 继续导航
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any speech in progress stops together with the pause in navigation.
        mTtsManager.stopSpeaking();// 停止语音
        mAMapNavi.pauseNavi(); // 暂停导航
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止导航
        mAMapNavi.stopNavi();
        // 不使用导航时可以移除。
        mAMapNavi.removeAMapNaviListener(mTtsManager);
        // Both listeners registered in onCreate are removed, because the AMapNavi instance
        // outlives this activity and would otherwise keep calling it.
        mAMapNavi.removeAMapNaviListener(this);
        // The speech engine is destroyed only after it has been unregistered, so navigation no
        // longer calls into it.
        mTtsManager.destroy(); // 销毁语音引擎
    }
    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    /**
     * 模拟导航结束回调
     */
    @Override
    public void onEndEmulatorNavi() {
        // Runs the same delayed end-of-navigation event and finish as onArriveDestination, for the
        // case where the emulated run ends.
        mUiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new EventCenter<>(ENENT_CODE_GPS_OVER));
                RouteNaviActivity.this.finish();
            }
        }, 3000);
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData notifyData) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void showModeCross(AMapModelCross aModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo,
                                         AMapNaviCameraInfo aMapNaviCameraInfo1,
                                         int cameraType) {

    }

    @Override
    public void notifyParallelRoad(int i) {
    }

    /**
     * Left empty; the listener interface requires this overload.
     */
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] infos) {

    }
}
