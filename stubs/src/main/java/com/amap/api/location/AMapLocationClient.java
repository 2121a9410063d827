// Stands in for com.amap.api.location.AMapLocationClient (AMap location SDK; it needs a device and AMap's servers).
package com.amap.api.location;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/**
 * 定位客户端：把 Android LocationManager 的 GPS 定位按 AMapLocation（错误码 0）交给
 * AMapLocationListener，在主线程回调。开始时若已有最近一次 GPS 定位，先把它交出去。
 * 没有定位权限时回调一次错误码 12 的结果。
 */
public class AMapLocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private int notificationId;
    private final LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * 已在定位时按当前参数重新开始
     */
    public void startLocation() {
        boolean restart = started;
        started = true;
        LocationManager manager = locationManager();
        try {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.interval, 0, gpsListener,
                    Looper.getMainLooper());
            final Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (!restart && last != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(last);
                    }
                });
            }
        } catch (SecurityException | IllegalArgumentException e) {
            started = false;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onLocationChanged(new AMapLocation(LocationManager.GPS_PROVIDER,
                                AMapLocation.ERROR_NO_PERMISSION));
                    }
                }
            });
        }
    }

    public void stopLocation() {
        started = false;
        locationManager().removeUpdates(gpsListener);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /**
     * 后台定位：把调用方给的通知按 id 显示出来
     */
    public void enableBackgroundLocation(int id, Notification notification) {
        if (notification != null) {
            notificationId = id;
            notificationManager().notify(id, notification);
        }
    }

    public void disableBackgroundLocation(boolean removeNotification) {
        if (removeNotification && notificationId != 0) {
            notificationManager().cancel(notificationId);
            notificationId = 0;
        }
    }

    private void deliver(Location fix) {
        if (!started) {
            return;
        }
        AMapLocation location = new AMapLocation(fix);
        if (option.needAddress) {
            fillAddress(location);
        }
        if (option.onceLocation) {
            stopLocation();
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    /**
     * 城市、区县和区县编码（地址附加信息里的 "adcode"）取自 Android 的 Geocoder；查不到时留空串
     */
    private void fillAddress(AMapLocation location) {
        if (!Geocoder.isPresent()) {
            return;
        }
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(),
                    location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                location.city = address.getLocality() != null ? address.getLocality() : "";
                location.district = address.getSubLocality() != null ? address.getSubLocality() : "";
                location.adCode = address.getExtras() != null ? address.getExtras().getString("adcode", "") : "";
            }
        } catch (IOException | IllegalArgumentException e) {
            // 地址服务不可用，地址留空
        }
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
