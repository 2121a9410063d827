/*
 * Pushes the driver's current position to a cloud table every 3 seconds while a driver is logged
 * in. The main-thread handler created in onCreate drives the loop: a START message uploads once
 * and queues the next START, and onStartCommand either sends the first START or removes every
 * queued one. Each upload builds a JSON record from DriverApp.positionEntity and the driver's
 * yunId and hands it to SpecialTrainBiz.
 */
package com.driver.yiouchuxing.specialtrain.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.gaodemap.PositionEntity;
import com.driver.yiouchuxing.listener.MyCallBack;
import com.driver.yiouchuxing.specialtrain.biz.SpecialTrainBiz;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.google.gson.JsonObject;
import com.tallazo.ARequest;
import com.tallazo.bean.BaseBean;

/**
 * 把个人的实时位置上传到  云平台。
 */

public class SpecialTrainUploadAddressService extends Service {

    /**
     * 开始的标记
     */
    public static final int START = 1;
    /**
     * 结束的标记
     */
    public static final int STOP = 0;
    /**
     * 动作标记
     */
    public static final String ACTION = "ACTION";
    /**
     * 高德提供的--表id
     */
    public static final String YUN_TABLE_ID = "YOUR_YUN_TABLE_ID";
    /**
     * 表的key
     */
    public static final String YUN_KEY = "YOUR_YUN_KEY";


    public static final String YUN_TABLE_ID_ = "YOUR_YUN_TABLE_ID_RELEASE";
    /**
     * Created in onCreate and used by onStartCommand, which the system calls only after onCreate,
     * so it is never null there.
     */
    private Handler mHandler = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // Bound to the main looper, so each upload starts on the main thread and every reschedule
        // joins the same queue.
        mHandler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == START) {
                    // With no logged-in driver, no upload happens and no next START is queued, so
                    // the loop ends until another START command arrives.
                    if (DriverApp.mCurrentDriver != null) {
                        // 上传车辆信息
                        uploadSelfAddresss(DriverApp.positionEntity);
                        // Queuing the next START only after an upload keeps one 3000 ms chain per
                        // START message.
                        mHandler.sendEmptyMessageDelayed(START, 3000);
                    }
                }
            }
        };
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An intent without the ACTION extra counts as START.
        int action = intent.getIntExtra(ACTION, START);
        if (action == START) {
            mHandler.sendEmptyMessage(START);
        } else {
            // removeMessages clears every pending START, so one STOP ends the loop however many
            // START commands queued messages.
            mHandler.removeMessages(START);
        }
        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so a running loop resumes.
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 上传个人定位Address 到 云平台
     *
     * @param positionEntity
     */
    public void uploadSelfAddresss(final PositionEntity positionEntity) {
        // With no position yet, this round sends nothing, but the handler still schedules the next
        // one.
        if (positionEntity != null) {
            JsonObject jsonObject = new JsonObject();
            //用"" 防止出错。
            jsonObject.addProperty("_id", "" + DriverApp.mCurrentDriver.yunId); //id
            // Longitude comes first, for example 116.4 and 39.9 give "116.4,39.9".
            jsonObject.addProperty("_location", positionEntity.longitude + "," + positionEntity.latitue);//经纬度
            jsonObject.addProperty("coordtype", "autonavi"); //坐标类型
            jsonObject.addProperty("_address", positionEntity.address);//地址
            MyCallBack myCallBack = new MyCallBack(this) {
                @Override
                public void onSuccess(int flag, Object msg) {
                    super.onSuccess(flag, msg);
                }

                @Override
                public void onFail(int flag, String msg) {
                    // A token error returns at once; no other failure is handled here either.
                    if (DriverUtils.isErrToken(msg)) {
                        return;
                    }
                }

                @Override
                public void onError(int flag, String msg) {
                }
            };
            // The debug flag picks the test table id; otherwise the release table id is used.
            String id = ARequest.ISDUBUG ? YUN_TABLE_ID : YUN_TABLE_ID_;
            SpecialTrainBiz.uploadSelfAddresss(myCallBack, BaseBean.class, YUN_KEY, id, "1", jsonObject.toString(), 100);

        }
    }

}
