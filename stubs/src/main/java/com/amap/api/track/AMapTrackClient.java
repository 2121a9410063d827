// Stands in for com.amap.api.track.AMapTrackClient (AMap Track SDK, 猎鹰; it uploads to AMap's servers).
package com.amap.api.track;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 轨迹服务客户端。记着轨迹服务和定位采集是否开着，在主线程回调结果码：
 * 启动服务 2005（已启动 2007），开始采集 2010（已在采集 2009），停止采集 2013，停止服务 2014。
 * 服务开着时显示启动参数里的前台服务通知，停止时撤下。轨迹上传要高德的服务器，替身不上传。
 */
public class AMapTrackClient {

    /**
     * 轨迹服务前台通知的 id
     */
    private static final int NOTIFICATION_ID = 0x7261636b;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final NotificationManager notificationManager;
    private int gatherInterval;
    private int packInterval;
    private long trackId;
    private TrackParam trackParam;
    private boolean gathering;

    public AMapTrackClient(Context context) {
        notificationManager = (NotificationManager) context.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * 采集间隔与打包上传间隔（秒）
     */
    public void setInterval(int gatherInterval, int packInterval) {
        this.gatherInterval = gatherInterval;
        this.packInterval = packInterval;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    public void startTrack(TrackParam param, OnTrackLifecycleListener listener) {
        if (trackParam != null) {
            handler.post(() -> listener.onStartTrackCallback(2007, "服务已经启动"));
        } else {
            trackParam = param;
            if (param.notification != null) {
                notificationManager.notify(NOTIFICATION_ID, param.notification);
            }
            handler.post(() -> listener.onStartTrackCallback(2005, "服务启动成功"));
        }
    }

    public void stopTrack(TrackParam param, OnTrackLifecycleListener listener) {
        trackParam = null;
        gathering = false;
        notificationManager.cancel(NOTIFICATION_ID);
        handler.post(() -> listener.onStopTrackCallback(2014, "服务停止成功"));
    }

    public void startGather(OnTrackLifecycleListener listener) {
        if (gathering) {
            handler.post(() -> listener.onStartGatherCallback(2009, "定位采集已经开启"));
        } else {
            gathering = true;
            handler.post(() -> listener.onStartGatherCallback(2010, "定位采集开启成功"));
        }
    }

    public void stopGather(OnTrackLifecycleListener listener) {
        gathering = false;
        handler.post(() -> listener.onStopGatherCallback(2013, "定位采集停止成功"));
    }
}
