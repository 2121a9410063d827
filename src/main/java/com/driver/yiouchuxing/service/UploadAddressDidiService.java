/*
 * Collects location fixes in the background and uploads them in batches every 3 seconds. Each
 * successful fix from the AMap client becomes a bean in a shared list, stamped with the current
 * time and the order and driver fields read from DriverApp. A Timer task, started by
 * onStartCommand, serializes that list to JSON under its lock, clears it and posts it through
 * MainBiz.multiLocationSync. onCreate sets up the client, the list and Gson before any tick runs,
 * and onDestroy stops the client and cancels the timer.
 */
package com.driver.yiouchuxing.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.bean.DidiMultiLocationBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.listener.MyCallBack;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.github.obsessive.library.utils.TLog;
import com.google.gson.Gson;
import com.tallazo.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class UploadAddressDidiService extends Service implements AMapLocationListener {

  /**
   * Set true in onCreate and cleared by the first timer tick, so the tick that fires right after
   * creation uploads nothing. A later onStartCommand does not set it again, so its first tick does
   * upload.
   */
  private boolean onCreate;
  private AMapLocationClient mLocationClient;
  private AMapLocationClientOption option;
  private TimerTask timerTask;
  private Timer timer;
  /**
   * Shared by the location callback thread and the Timer thread, and each access holds this list's
   * monitor. The reference is not replaced after onCreate, so both threads lock the same object.
   */
  private List<DidiMultiLocationBean> multiLocationBeans = new ArrayList<>();
  private Gson gson;

  @Override public IBinder onBind(Intent intent) {
    return null;
  }

  @Override public void onCreate() {
    super.onCreate();
   TLog.d("didiService", "didiService.onCreate()-------------");
    initAMapLocation();
    if (multiLocationBeans != null) {
      multiLocationBeans.clear();
    }
    else {
      multiLocationBeans = new ArrayList<>();
    }
    gson = new Gson();
    onCreate = true;//第一次
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
   TLog.d("didiService", "didiService.onStartCommand()--------------");
    didiAddressSync();//启动Timer
    return START_REDELIVER_INTENT;
  }

  private void didiAddressSync() {
    // Cancelling the previous task before scheduling a new one on the same Timer means repeated
    // start commands leave one periodic upload, not several stacked ones.
    if (timerTask != null) {
      timerTask.cancel();
    }
    timerTask = new TimerTask() {
      @Override public void run() {
        if (!onCreate) {
          updateAddress();
        }
        onCreate = false;
      }
    };
    if (timer == null) {
      timer = new Timer();
    }
    // Delay 0 and period 3000 ms run ticks at 0 s, 3 s, 6 s and so on. With fixes every 1000 ms,
    // each batch after the first holds about three points.
    timer.schedule(timerTask, 0, 3000);//定时上传
  }

  @Override public void onDestroy() {
    super.onDestroy();
   TLog.d("didiService", "didiService.onDestroy()--------------");
    // Relies on the client built in onCreate through initAMapLocation.
    mLocationClient.onDestroy();
    if (timerTask != null) {
      timerTask.cancel();
      timerTask = null;
    }
    if (timer != null) {
      timer.cancel();
      timer.purge();
      timer = null;
    }
  }

  //初始化 高德 地图定位监听
  private void initAMapLocation() {
    // The option and the client are built only once, so calling this again reuses them and only
    // restarts location.
    if (option == null) {
      option = new AMapLocationClientOption();
      option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
      option.setSensorEnable(true);
      option.setOnceLocation(false);
      option.setSensorEnable(true);
      option.setMockEnable(false);
      option.setNeedAddress(true);
      option.setInterval(1000);
    }
    if (mLocationClient == null) {
      mLocationClient = new AMapLocationClient(getApplicationContext());
      mLocationClient.setLocationListener(this);
    }
    startMoreLocate();
  }

  public void startMoreLocate() {
    TLog.d("didiService", "mLocationClient.isStarted() = " + mLocationClient.isStarted());
    // Runs location in background mode, with notification id 2001 and the notification built by
    // DriverUtils.
    mLocationClient.enableBackgroundLocation(2001,
        DriverUtils.buildNotification(getApplicationContext()));

    mLocationClient.setLocationOption(option);
    mLocationClient.startLocation();
  }

  @Override public void onLocationChanged(AMapLocation aMapLocation) {

    if (aMapLocation != null) {
      // Fixes with a non-zero error code are dropped and never queued.
      if (aMapLocation.getErrorCode() == 0) {//数据获取成功
        DidiMultiLocationBean multiLocationBean = new DidiMultiLocationBean();
        // The timestamp is the device clock when the callback runs, not the fix's own time.
        multiLocationBean.timestampms = System.currentTimeMillis();
        multiLocationBean.lng = (float) aMapLocation.getLongitude();
        multiLocationBean.lat = (float) aMapLocation.getLatitude();
        multiLocationBean.accuracy = (int) aMapLocation.getAccuracy();

        // Order and driver fields are copied when the fix arrives, so each point keeps the values
        // current at that moment even if DriverApp changes before the upload.
        multiLocationBean.open_oid = DriverApp.didi_open_oid;
        multiLocationBean.order_id = DriverApp.didi_order_id;
        multiLocationBean.status = DriverApp.didi_status;
        multiLocationBean.driver_id = DriverApp.didi_driver_id;
        multiLocationBean.driver_status = DriverApp.didi_driver_status;
        multiLocationBean.type = DriverApp.didi_type;

        synchronized (multiLocationBeans) {
          multiLocationBeans.add(multiLocationBean);
        }
      }
    }
  }

  public void updateAddress() {
    String jsonString;
    synchronized (multiLocationBeans) {
      // Serializing and clearing under one lock puts a fix that arrives concurrently in either
      // this batch or the next. An empty list still serializes to "[]" and is sent.
      jsonString = gson.toJson(multiLocationBeans);
      multiLocationBeans.clear();
    }
    multiLocationSync(jsonString);
  }

  private void multiLocationSync(String jsonString) {
    // The response only reaches MyCallBack's own onSuccess. The batch was already cleared, and
    // nothing here puts it back if the request fails.
    MainBiz.multiLocationSync(new MyCallBack<BaseBean>(this) {
      @Override public void onSuccess(int type, BaseBean baseBean) {
        super.onSuccess(type, baseBean);
      }
    }, BaseBean.class, 100, jsonString);
  }
}
