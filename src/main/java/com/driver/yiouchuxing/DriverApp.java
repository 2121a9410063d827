package com.driver.yiouchuxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.JunApp;
import com.amap.api.maps.model.LatLng;
import com.driver.yiouchuxing.api.ApiService;
import com.driver.yiouchuxing.bean.DriverBean;
import com.driver.yiouchuxing.bean.SystemInfoBean;
import com.driver.yiouchuxing.gaodemap.PositionEntity;
import com.driver.yiouchuxing.receiver.MobPushReceiver;
import com.driver.yiouchuxing.service.FloatingButtonService;
import com.driver.yiouchuxing.service.UploadVoiceService;
import com.driver.yiouchuxing.ui.fragment.MyCustomerServiceFragment;
import com.github.obsessive.library.utils.ShareProferenceUtil;
import com.mob.pushsdk.MobPush;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.qiniu.android.common.FixedZone;
import com.tallazo.ARequest;

import cn.jpush.android.api.JPushInterface;

/**
 * 司机端 Application，同时保存全局状态（当前司机、定位、听单状态等）。
 */
public class DriverApp extends JunApp {

    private static DriverApp instance;

    /**
     * 当前登录的司机，启动时从 "DRIVER_INFO" 中恢复，未登录为 null
     */
    public static DriverBean mCurrentDriver;
    /**
     * 过滤后的当前位置
     */
    public static LatLng latLng;
    /**
     * 最近一次定位结果
     */
    public static PositionEntity positionEntity;
    /**
     * 系统信息（客服电话、报警电话等），首页请求 100 返回后赋值
     */
    public static SystemInfoBean systemInfoBean;
    public static String mCurrentCityCode;
    public static String mCurrentdirection;
    public static String mCurrentSpeed;
    public static String mCurrentCourse;

    /**
     * 悬浮窗显示的状态：2 行程中，1 听单中，0 未听单
     */
    public static int driverStatus;
    public static int floatingShowStatus;
    /**
     * 听单开关：0 听单中，1 未听单。首页信息返回前按未听单处理
     */
    public static int offListen = 1;
    public static int isTing;
    public static int special_passenger_order_id;
    public static boolean hasSpecial;
    /**
     * 用户取消过可选更新后，本次运行不再提示
     */
    public static boolean isCancelUpdate;

    /**
     * 猎鹰轨迹：服务 id、终端 id、轨迹 id
     */
    public static long sid;
    public static long tid;
    public static long trid;

    /**
     * 滴滴同步的订单状态
     */
    public static String didi_driver_id;
    public static String didi_open_oid;
    public static String didi_order_id;
    public static String didi_status;
    public static int didi_driver_status;
    public static int didi_type;

    /**
     * 微信支付的 appId，发起支付时由服务端返回
     */
    public static String wxAppId;

    public static DriverApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        useBackend(System.getProperty("yiouchuxing.backend"));
        instance = this;
        super.onCreate();
        // 恢复上次登录的司机
        mCurrentDriver = ShareProferenceUtil.getObject("DRIVER_INFO", DriverBean.class);
        initImageLoader();
        // 推送
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        MobPush.addPushReceiver(new MobPushReceiver());
        registerActivityLifecycleCallbacks(new FloatingShowCallbacks());
    }

    /**
     * 悬浮按钮随前后台切换：退到后台时 floatingShowStatus 为 2 并显示（已登录、开了悬浮窗开关且有权限），
     * 回到前台时为 1 并隐藏
     */
    private class FloatingShowCallbacks implements ActivityLifecycleCallbacks {
        private int started;

        @Override
        public void onActivityStarted(Activity activity) {
            if (started++ == 0) {
                floatingShowStatus = 1;
                if (FloatingButtonService.isStarted) {
                    showFloating(1);
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (--started == 0) {
                floatingShowStatus = 2;
                if (mCurrentDriver != null && ShareProferenceUtil.getBooleanData(DriverApp.this, "overlay", false)
                        && Settings.canDrawOverlays(DriverApp.this)) {
                    showFloating(2);
                }
            }
        }

        private void showFloating(int showingStatus) {
            Intent intent = new Intent(DriverApp.this, FloatingButtonService.class);
            intent.putExtra("status", driverStatus);
            intent.putExtra("showingStatus", showingStatus);
            startService(intent);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * 后端地址设置（如 "http://127.0.0.1:8080/"）：主接口、旅游接口、使用指南网页、适配器图片前缀和七牛上传都指向它；
     * 未设置时保留代码里的地址
     */
    private static void useBackend(String backend) {
        if (backend == null || backend.isEmpty()) return;
        if (!backend.endsWith("/")) backend += "/";
        ARequest.RELEASE_URL = ARequest.DEBUG_URL = ARequest.IMG_URL = backend;
        ARequest.IMG_HOST = backend.substring(0, backend.length() - 1);
        ApiService.trip_url = backend + "trip";
        MyCustomerServiceFragment.HELP_URL = backend + "driverHelp/Driver.html";
        UploadVoiceService.qnZone = new FixedZone(new String[]{backend.replaceFirst("^\\w+://", "").replaceFirst("/.*", "")});
        // 七牛 SDK 的上传日志不再发往它自己的服务器
        com.qiniu.android.collect.Config.isUpload = false;
    }

    private void initImageLoader() {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
    }
}
