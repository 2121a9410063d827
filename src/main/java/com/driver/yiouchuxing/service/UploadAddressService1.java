/*
 * Tracks the device position every 10 seconds and reports it to the server along with the driver's
 * plate number. Each successful fix updates the shared DriverApp fields for position, bearing and
 * speed. If the fix carries an area code, that code is stored and the upload happens at once. If
 * not, an asynchronous reverse geocode runs, and its callback stores the code and then uploads.
 * onCreate sets up both the location client and the geocoder. onStartCommand rebuilds the client
 * only when it is missing, and onDestroy leaves background mode and stops location.
 */
package com.driver.yiouchuxing.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.listener.MyCallBack;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.github.obsessive.library.utils.TLog;
import com.tallazo.bean.BaseBean;

import org.feezu.liuli.timeselector.Utils.TextUtil;

/**
 * 上传定位信息
 *
 * 1 获取 位置信息
 * 2 查询经纬度所在地 区级名称
 * 3 更新坐标点
 */

public class UploadAddressService1 extends Service implements AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {
    private static final String TAG = "UploadAddressService1";

    /**
     * Built once in initAMapLocation. onStartCommand checks this and the client for null to decide
     * whether to build them again.
     */
    private AMapLocationClientOption option;
    private AMapLocationClient mLocationClient;

    /**
     * Created in onCreate right after location starts. search depends on it, because a fix without
     * an area code calls search.
     */
    private GeocodeSearch mGeocodeSearch;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
       TLog.d(TAG, "onCreate");
        initAMapLocation();
        initRegeocode();
    }

    /**
     * 初始化 高德 地图定位监听
     */
    private void initAMapLocation() {
        if (option == null) {
            option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setSensorEnable(true);
            option.setOnceLocation(false);
            option.setSensorEnable(true);
            option.setMockEnable(false);
            option.setNeedAddress(true);
            // 1000 * 10 gives a fix every 10 000 ms, that is 10 seconds.
            option.setInterval(1000 * 10);
        }
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            mLocationClient.setLocationListener(this);
        }
        startMoreLocation();
    }

    public void initRegeocode() {
        mGeocodeSearch = new GeocodeSearch(this);
        mGeocodeSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // When both objects exist, further start commands only log, and location is not restarted.
        if (option == null || mLocationClient == null) {
            initAMapLocation();
        }
       TLog.d(TAG, "onStartCommand");
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
       TLog.d(TAG, "onDestroy");
        if (mLocationClient != null) {
            // Leaves background mode and removes its notification before stopping and destroying
            // the client.
            mLocationClient.disableBackgroundLocation(true);
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    private void startMoreLocation() {
        mLocationClient.enableBackgroundLocation(2001,
                DriverUtils.buildNotification(getApplicationContext()));

        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();

    }

    /*
     * 更新 坐标
     * */
    public void uploadSelfAddresss(String trace_name, String lat, String lng, String direction) {
        // Sends the plate name and the coordinate strings with request type 100. The success
        // handler only logs.
        MainBiz.updateSsCoordinates(new MyCallBack<BaseBean>(this) {
            @Override
            public void onSuccess(int type, BaseBean baseBean) {
                super.onSuccess(type, baseBean);
               TLog.d(TAG, "updateSsCoordinates");
            }
        }, BaseBean.class, 100, trace_name, lat, lng);
    }

    /**
     * 逆地理编码查询，拿到区级地址码(cityCode)
     */
    public void search(double lat, double lng) {
        // Searches within a 50 m radius, with coordinates given as AMap type. The result comes
        // back in onRegeocodeSearched, not from this call.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(lat, lng), 50f, GeocodeSearch.AMAP);//纬度在前，经度在后
        mGeocodeSearch.getFromLocationAsyn(query);
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Accepts the success constant or 0 as success. Any other code, or a missing address, ends
        // without storing or uploading.
        if (rCode == AMapException.CODE_AMAP_SUCCESS || rCode == 0) {
            if (result != null && result.getRegeocodeAddress() != null) {
               TLog.d("uploadAddress", result.getRegeocodeAddress().toString());
                //地址反查成功
                DriverApp.mCurrentCityCode = result.getRegeocodeAddress().getAdCode();
                // A null plate number is sent as an empty string.
                uploadSelfAddresss(
                        DriverApp.mCurrentDriver.plate_num == null ? "" : DriverApp.mCurrentDriver.plate_num,
                        DriverApp.latLng.latitude + "", DriverApp.latLng.longitude + "", DriverApp.mCurrentdirection);

            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {//数据获取成功
               TLog.d(TAG, "AMapLocation--" + aMapLocation.toString());

                // Latitude comes first in LatLng. The strings sent later are built by
                // concatenation, so 30.5 becomes "30.5".
                DriverApp.latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                DriverApp.mCurrentdirection = aMapLocation.getBearing() + "";
                DriverApp.mCurrentSpeed = aMapLocation.getSpeed() + "";

                // An empty area code defers the upload to the geocode callback, while a present
                // code uploads right away.
                if (TextUtil.isEmpty(aMapLocation.getAdCode())) {//定位未获取到cityCode
                    search(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                } else {

                    DriverApp.mCurrentCityCode = aMapLocation.getAdCode();

                    uploadSelfAddresss(
                            DriverApp.mCurrentDriver.plate_num == null ? "" : DriverApp.mCurrentDriver.plate_num,
                            DriverApp.latLng.latitude + "", DriverApp.latLng.longitude + "",
                            DriverApp.mCurrentdirection);
                }
            }
        }
    }
}
