package com.driver.yiouchuxing.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.TrackParam;
import com.driver.yiouchuxing.R;
import com.github.obsessive.library.utils.TLog;

/**
 * 猎鹰轨迹服务
 */

public class GatherService extends Service implements OnTrackLifecycleListener {
    /**
     * Creating a channel that already exists only updates it, so createNotification can safely run
     * on every track start.
     */
    private static final String CHANNEL_ID_SERVICE_RUNNING = "CHANNEL_ID_SERVICE_RUNNING";
    private AMapTrackClient aMapTrackClient;
    /**
     * Values of the ACTION extra, also used as Message.what.
     */
    public static final int STOP = 0;
    public static final int START = 1;
    public static final int STARTGATHER = 2;
    public static final String ACTION = "ACTION";
    private Handler mHandler;
    /**
     * Holds the trid of the most recent message. onStartTrackCallback reads it when the callback
     * arrives.
     */
    private long trid;

    @Override
    public void onCreate() {
        super.onCreate();
        initTrack();
        // Commands run on the main looper. Missing tid, sid or trid values read as 0. START and
        // STARTGATHER take the same path.
        mHandler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Bundle bundle = msg.getData();
                long tid = 0;
                long sid = 0;
                if (bundle != null) {
                    tid = bundle.getLong("tid", 0);
                    sid = bundle.getLong("sid", 0);
                    TLog.d("main", "猎鹰上传服务时tid = " + tid + ",sid = " + sid);
                    trid = bundle.getLong("trid", 0);
                }
                switch (msg.what) {
                    case STOP:
                        stopGather(sid, tid);
                        break;
                    case START:
                        startTrack(sid, tid);
                        break;
                    case STARTGATHER:
                        startTrack(sid, tid);
                        break;
                }
            }
        };

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void initTrack() {
        aMapTrackClient = new AMapTrackClient(this);
        aMapTrackClient.setInterval(1, 10);
    }


    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            int action = bundle.getInt(ACTION);
            Message message = new Message();
            switch (action) {
                case START:
                    message.what = START;
                    message.setData(bundle);
                    mHandler.sendMessage(message);
                    break;
                case STOP:
                    message.what = STOP;
                    message.setData(bundle);
                    mHandler.sendMessage(message);
                    break;
                case STARTGATHER:
                    message.what = STARTGATHER;
                    message.setData(bundle);
                    mHandler.sendMessage(message);
                    break;
            }
        }

        return START_REDELIVER_INTENT;
    }


    private void startTrack(long sid, long tid) {
        // A sid of 0 is replaced by the fixed default id; tid is passed through unchanged.
        TrackParam trackParam = new TrackParam(sid != 0 ? sid : 45338, tid);
        if (Build.VERSION.SDK_INT >= 26) {
            // Android 8.0+ Service 需要获取通知激活前台服务
            Notification notification = createNotification();
            trackParam.setNotification(notification);
        }

        aMapTrackClient.startTrack(trackParam, this);
    }


    /**
     * A tid of 0 leaves the client's current track id unchanged.
     */
    private void startGather(long tid) {
        if (tid != 0) {
            aMapTrackClient.setTrackId(tid);
        }
        aMapTrackClient.startGather(this);
    }


    /**
     * Gathering is stopped before the track service, using the same sid fallback as startTrack.
     */
    private void stopGather(long sid, long tid) {
        aMapTrackClient.stopGather(this);
        aMapTrackClient.stopTrack(new TrackParam(sid != 0 ? sid : 45338, tid), this);

    }


    @Override
    public void onBindServiceCallback(int status, String message) {
        TLog.d("gatherService", "onBindServiceCallback, status: " + status + ", msg: " + message);
    }


    @Override
    public void onStartGatherCallback(int status, String message) {
        if (status == 2010) {
            TLog.d("gatherService", "猎鹰定位采集开启成功");
        } else if (status == 2009) {
            TLog.d("gatherService", "猎鹰定位采集已经开启");
        } else {
            TLog.d("gatherService", "猎鹰error onStartGatherCallback, status: " + status + ", msg: " + message);
        }

    }

    @Override
    public void onStartTrackCallback(int status, String message) {
        // Gathering starts only when the code is logged as started (2005, 2006) or already running
        // (2007). Any other code is only logged.
        if (status == 2005 || status == 2006) {
            TLog.d("gatherService", "猎鹰启动服务成功");
            startGather(trid);
        } else if (status == 2007) {
            TLog.d("gatherService", "猎鹰服务已经启动");
            startGather(trid);
        } else {
            TLog.d("gatherService", "猎鹰error onStartTrackCallback, status: " + status + ", msg: " + message);
        }
    }

    @Override
    public void onStopGatherCallback(int status, String message) {
        if (status == 2013) {
            TLog.d("gatherService", "猎鹰定位采集停止成功");
        } else {
            TLog.d("gatherService", "猎鹰error onStopGatherCallback, status: " + status + ", msg: " + message);
        }

    }

    @Override
    public void onStopTrackCallback(int status, String message) {
        if (status == 2014) {
            TLog.d("gatherService", "猎鹰停止服务成功");
        } else {
            TLog.d("gatherService", "猎鹰error onStopTrackCallback, status: " + status + ", msg: " + message);
        }
    }

    private Notification createNotification() {
        Notification.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel =
                    new NotificationChannel(CHANNEL_ID_SERVICE_RUNNING, "app service",
                            NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
            builder =
                    new Notification.Builder(getApplicationContext(), CHANNEL_ID_SERVICE_RUNNING);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        Intent nfIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        nfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        builder.setContentIntent(
                PendingIntent.getActivity(this, 0, nfIntent,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0))
                .setSmallIcon(R.mipmap.icon)
                .setContentTitle("猎鹰sdk运行中")
                .setContentText("猎鹰sdk运行中");
        return builder.build();
    }

}
