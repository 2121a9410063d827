// Stands in for com.amap.api.track.TrackParam (AMap Track SDK, 猎鹰).
package com.amap.api.track;

import android.app.Notification;

/**
 * 启停轨迹服务的参数：服务 id、终端 id、前台服务的通知
 */
public class TrackParam {

    private final long sid;
    private final long tid;
    Notification notification;

    public TrackParam(long sid, long tid) {
        this.sid = sid;
        this.tid = tid;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }
}
