package com.driver.yiouchuxing.gaodemap;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.github.obsessive.library.utils.TLog;

/**
 * 定位（单例）：单次定位或连续定位，每次成功定位都转成 PositionEntity 交给 OnLocationGetListener。
 */
public class LocationTask implements AMapLocationListener {

    private static final String TAG = "LocationTask";
    /**
     * 连续定位的间隔（毫秒）
     */
    private static final long MORE_LOCATE_INTERVAL = 5000;

    private static LocationTask mLocationTask;
    private AMapLocationClient mLocationClient;
    private final Context mContext;
    private OnLocationGetListener mOnLocationGetListener;

    private LocationTask(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized LocationTask getInstance(Context context) {
        if (mLocationTask == null) {
            mLocationTask = new LocationTask(context);
        }
        return mLocationTask;
    }

    public void setOnLocationGetListener(OnLocationGetListener onLocationGetListener) {
        mOnLocationGetListener = onLocationGetListener;
    }

    private AMapLocationClient getClient() {
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(mContext);
            mLocationClient.setLocationListener(this);
        }
        return mLocationClient;
    }

    /**
     * 单次定位
     */
    public void startSingleLocate() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        AMapLocationClient client = getClient();
        client.setLocationOption(option);
        client.startLocation();
    }

    /**
     * 连续定位，每 5 秒一次
     */
    public void startMoreLocate() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(false);
        option.setInterval(MORE_LOCATE_INTERVAL);
        option.setNeedAddress(true);
        AMapLocationClient client = getClient();
        client.setLocationOption(option);
        client.startLocation();
    }

    public void stopLocate() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    /**
     * 停止并释放定位，之后再定位会重新创建
     */
    public void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation == null) {
            return;
        }
        if (amapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            TLog.e(TAG, "定位失败 errorCode = " + amapLocation.getErrorCode());
            return;
        }
        PositionEntity entity = new PositionEntity();
        entity.latitue = amapLocation.getLatitude();
        entity.longitude = amapLocation.getLongitude();
        entity.city = amapLocation.getCity();
        entity.district = amapLocation.getDistrict();
        entity.region_code = amapLocation.getAdCode();
        entity.bearing = amapLocation.getBearing();
        entity.speed = amapLocation.getSpeed();
        if (mOnLocationGetListener != null) {
            mOnLocationGetListener.onLocationGet(entity);
        }
    }
}
