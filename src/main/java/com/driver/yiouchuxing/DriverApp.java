package com.driver.yiouchuxing;

import com.JunApp;
import com.amap.api.maps.model.LatLng;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.driver.yiouchuxing.bean.DriverBean;
import com.driver.yiouchuxing.bean.SystemInfoBean;
import com.driver.yiouchuxing.gaodemap.PositionEntity;
import com.github.obsessive.library.utils.ShareProferenceUtil;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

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

    private static RequestQueue requestQueue;

    public static DriverApp getInstance() {
        return instance;
    }

    /**
     * Volley 请求队列，onCreate 中创建
     */
    public static RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(instance);
        }
        return requestQueue;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        // 恢复上次登录的司机
        mCurrentDriver = ShareProferenceUtil.getObject("DRIVER_INFO", DriverBean.class);
        initImageLoader();
        getRequestQueue();
        // 推送
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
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
