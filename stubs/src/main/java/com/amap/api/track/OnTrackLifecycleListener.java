// Stands in for com.amap.api.track.OnTrackLifecycleListener (AMap Track SDK, 猎鹰).
package com.amap.api.track;

/**
 * 轨迹服务的回调，由 AMapTrackClient 在主线程调用
 */
public interface OnTrackLifecycleListener {

    void onBindServiceCallback(int status, String message);

    void onStartGatherCallback(int status, String message);

    void onStartTrackCallback(int status, String message);

    void onStopGatherCallback(int status, String message);

    void onStopTrackCallback(int status, String message);
}
