/*
 * Full-screen navigation screen for a driver working one order, named by the orderId extra; it
 * shows the AMap navigation view, a bottom panel that depends on the order status, and a slide
 * button that advances the order. initMap creates the navigation delegate, and when the delegate
 * reports onInitNaviSuccess the order is fetched. Each fetched order goes first to
 * showViewForStatus, which sets the panels and the global platform status fields, and then to
 * showMapView, which handles markers, route calculation and a five-second route refresh timer. A
 * slide sends the next status with request code 111. The shared onSuccess, onFail and onError
 * callbacks branch on codes 111, 112 and 113 to reload the order, close the screen, or start
 * periodic price polling. Event-bus events that cancel or reassign this order stop navigation and
 * close the screen, and destroyResources releases the timers and navigation once, when the
 * activity finishes.
 */
package com.driver.yiouchuxing.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.NaviInfo;
import com.base.BaseActivity;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.ActualSnPriceBean;
import com.driver.yiouchuxing.bean.PaOrderBean;
import com.driver.yiouchuxing.bean.UpPriceTimeBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.gaodemap.NaviUtil;
import com.driver.yiouchuxing.gaodemap.delegate.DriveDelegate;
import com.driver.yiouchuxing.gaodemap.delegate.DrivingContainerNavDelegate;
import com.driver.yiouchuxing.gaodemap.delegate.DrivingNaviInfoInterface;
import com.driver.yiouchuxing.service.GatherService;
import com.driver.yiouchuxing.service.MediaRecorderService;
import com.driver.yiouchuxing.service.UploadAddressDidiService;
import com.driver.yiouchuxing.service.UploadVoiceService;
import com.driver.yiouchuxing.specialtrain.biz.SpecialTrainBiz;
import com.driver.yiouchuxing.specialtrain.util.Utils;
import com.driver.yiouchuxing.utils.AMapUtil;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.utils.TTSUtil;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.driver.yiouchuxing.widgets.NextTurnTipView;
import com.driver.yiouchuxing.widgets.dialog.CustomerPhoneDialog;
import com.driver.yiouchuxing.widgets.slidebutton.SlideButton;
import com.driver.yiouchuxing.widgets.slidebutton.SlideListner;
import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.base.BaseMainAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.utils.TLog;
import com.tallazo.ARequest;
import com.tallazo.ARequestCallback;
import com.tallazo.bean.BaseBean;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.feezu.liuli.timeselector.Utils.DateUtil;
import org.feezu.liuli.timeselector.Utils.TextUtil;

public class DrivingContainerActivity extends BaseActivity implements DrivingNaviInfoInterface {

    private static final String TAG = "DriveContainer";
    /**
     * The view fields below are package-private because DrivingContainerActivity$$ViewBinder
     * assigns them directly and sets them back to null in unbind.
     */
    AMapNaviView naviView;
    SlideButton slideBtn;
    LinearLayout mLlRemindGoOff;
    TextView mTvNextGoOff;

    //==============================状态1的界面
    LinearLayout llStatusOne;
    ImageView ivHead;
    TextView mTxtPhoneNum;
    TextView mTxtStartAdr;
    TextView mTxtEndAdr;
    RelativeLayout mRlStatusOneCall;
    //==============================状态9的界面
    LinearLayout mLlStutasNine;
    RelativeLayout mRlStatusNineCall;
    //==============================状态2的界面
    LinearLayout mLlStutasTwo;
    TextView mTxtEndAdrStatusTwo;
    TextView mTxtMoney;

    TextView middle_tv;
    FrameLayout mIvBack;
    TextView mTitleRight;

    RelativeLayout mRlStartNaviInfo;
    TextView mTxtDownAdr;
    TextView mTxtNavInfo;
    TextView mBtnStartNavi;


    RelativeLayout mRlDriveNaviInfoView;
    NextTurnTipView nextTurnTipView;
    TextView curStepRetainDistance;
    TextView curStepRetainDistanceUnit;
    TextView nextRoadName;
    TextView txtNaviAllDistance;
    TextView txtNaviAllDistanceUnit;
    TextView txtNaviAllTime;


    TextView mTxtStopNavi;

    /**
     * The latest driver amount formatted from a 112 price response, for example "23.50". It stays
     * empty until a response arrives, and both the fee confirmation screen and the real-time fee
     * sync send it.
     */
    private String money = "";
    private String orderId;
    /**
     * Created in initMap. Route calculation, starting and stopping navigation, and cleanup all go
     * through this delegate, which is why order loading waits for onInitNaviSuccess.
     */
    private DriveDelegate delegate;

    AMapNaviViewOptions options;
    private AMap mAMap;

    /**
     * Pickup and drop-off coordinates parsed from the order. They stay null, or keep their earlier
     * value, when the order lacks a latitude or a longitude, and showMapView skips routing while
     * either one is null.
     */
    private LatLng upLatLon;
    private Marker upMarker;
    private LatLng downLatLon;
    private Marker downMarker;

    /**
     * The most recently fetched order. After a status update its order_status still holds the
     * status from before the update, and onSuccess for code 111 uses that to decide what to do
     * next.
     */
    private PaOrderBean orderBean;
    /**
     * timer is shared by the price polling task (timerTask) and the platform fee sync task
     * (didiPriceSyncTask). timer1 and timerTask1 drive only the route refresh, and updateLine
     * replaces both on each call.
     */
    private TimerTask timerTask;
    private Timer timer = new Timer();
    private TimerTask timerTask1;
    private Timer timer1;

    private TimerTask didiPriceSyncTask;

    /**
     * Set by destroyResources so cleanup runs only once and no price polling is scheduled on the
     * cancelled shared timer afterwards.
     */
    private boolean isDestroyed = false;

    //定时刷新路线
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 110) {
                TLog.d(TAG, "倒计时完成开始算路");
                delegate.calculateDriveRoute();
            }
        }
    };

    @Override
    protected void initMap(Bundle savedInstanceState) {
        super.initMap(savedInstanceState);
        // The map view needs the activity's lifecycle calls forwarded to it; onCreate is forwarded
        // first, and only then are the map and its options read.
        naviView.onCreate(savedInstanceState);
        mAMap = naviView.getMap();
        options = naviView.getViewOptions();
        options.setAutoLockCar(false);// 2D真实比例下，设置自动锁车不锁车。
        options.setAutoDrawRoute(true);// 设置驾车路线动态绘制。
        options.setAutoDisplayOverview(false);// 设置继续导航或者全览时间
        options.setRealCrossDisplayShow(false);
        //隐藏底部布局
        options.setLayoutVisible(false);
        //指南针
        options.setCompassEnabled(false);
        //不显示气泡
        options.setCameraBubbleShow(false);
        options.setTrafficLine(true);//设置是否绘制路况线（即是否显示路况），默认显 示true
        options.setRealCrossDisplayShow(false);
        options.setModeCrossDisplayShow(false);
        //应用配置
        naviView.setViewOptions(options);
        //红绿灯不显示数量数字
        naviView.setTrafficLightsVisible(false);
        // The activity passes itself as the DrivingNaviInfoInterface, so route length, navigation
        // updates, recalculations and the init result arrive in the callbacks below.
        delegate = new DrivingContainerNavDelegate(mContext, mAMap, naviView, this);
        // Order details are not requested here; onInitNaviSuccess requests them, so showMapView
        // always finds a delegate that has been initialized.
        delegate.initNavi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        naviView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        naviView.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        naviView.onPause();
        // When finishing, cleanup runs here instead of waiting for onDestroy, which may come
        // later; isDestroyed then turns the call from onDestroy into a no-op.
        if (isFinishing()) {
            destroyResources();
        }
    }

    /**
     * 销毁页面的所有资源
     */
    private void destroyResources() {
        if (isDestroyed) return;//已经销毁过了就别执行了

        if (timerTask != null) {
            timerTask.cancel();
        }
        cancelPriceDidiTask();
        // cancel and purge on the shared timer end both the price polling and the fee sync
        // schedules. A cancelled Timer rejects new tasks, which is why specialMoney and
        // didiPriceSync check isDestroyed first.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        cancelTimer1();

        // The delegate's navigation is torn down before the map view's onDestroy is forwarded.
        if (delegate != null) {
            delegate.destroyNavi();
        }
        if (naviView != null)
            naviView.onDestroy();

        isDestroyed = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TLog.d("drivingContainer", "onDestroy()");
        // onPause may already have cleaned up when finishing; destroyResources returns early in
        // that case.
        destroyResources();
    }

    /**
     * Each handled code (1013, 1042, 1049, 1050, 1020, 1041) acts only when the event data,
     * converted to a string, equals this screen's orderId. In that case it destroys navigation,
     * speaks the matching message and finishes the activity; events for other orders and other
     * codes are ignored.
     */
    @Override
    public void onEventComming(EventCenter eventCenter) {
        //乘客取消用车
        if (eventCenter.getEventCode() == 1013) {
            // orderId comes from the intent extra read in initViewsAndEvents, so events are
            // matched against the order this screen was opened for.
            if (orderId.equals(eventCenter.getData().toString())) {//当前页面订单已取消
                delegate.destroyNavi();
                TTSUtil.getInstance().speech("乘客取消订单");
                finish();
            }
        }
        // 1042 is handled the same way as 1013.
        if (eventCenter.getEventCode() == 1042) {
            if (orderId.equals(eventCenter.getData().toString())) {//当前页面订单已取消
                delegate.destroyNavi();
                TTSUtil.getInstance().speech("乘客取消订单");
                finish();
            }
        }
        //平台取消
        if (eventCenter.getEventCode() == 1049) {
            if (orderId.equals(eventCenter.getData().toString())) {
                delegate.destroyNavi();
                TTSUtil.getInstance().speech("平台取消订单");
                finish();
            }
        }
        //平台乘客取消
        if (eventCenter.getEventCode() == 1050) {
            if (orderId.equals(eventCenter.getData().toString())) {
                delegate.destroyNavi();
                TTSUtil.getInstance().speech("平台乘客取消订单");
                finish();
            }
        }
        //订单改派
        if (eventCenter.getEventCode() == 1020) {
            if (orderId.equals(eventCenter.getData().toString())) {
                delegate.destroyNavi();
                TTSUtil.getInstance().speech("订单已改派");
                finish();
            }
        }
        // 1041 is handled the same way as 1020.
        if (eventCenter.getEventCode() == 1041) {
            if (orderId.equals(eventCenter.getData().toString())) {
                delegate.destroyNavi();
                TTSUtil.getInstance().speech("订单已改派");
                finish();
            }
        }
    }

    @Override
    protected void initViewsAndEvents() {
        //修改系统状态栏颜色
        BaseMainAppCompatActivity.setStatusBarColor(DrivingContainerActivity.this, android.R.color.black);
        BaseMainAppCompatActivity.StatusBarLightMode(DrivingContainerActivity.this);
        mTitleRight.setText("联系客服");
        // Event matching, status updates and detail loading all use orderId, so it is read before
        // any of them can run.
        orderId = getIntent().getStringExtra("orderId");

        slideBtn.setOnSlideListner(new SlideListner() {
            @Override
            public void slideOver() {
                // Slides are ignored until the order details have loaded. Each known status sends
                // the next one with request code 111; for example "2" sends "3", and "4" sends "7"
                // for driverType 5 and "5" for every other type. The button is reset first so it
                // can be slid again, and showDetailsBottom or onFail relabel it once the request
                // returns.
                if (orderBean != null) {
                    String order_status = orderBean.order_status;
                    if (order_status != null) {
                        switch (order_status) {
                            case "1"://去接乘客
                                slideBtn.reset("去接乘客");
                                updateOrderStatus(orderId, "2", 111);
                                break;

                            case "2"://已到达乘车点附近
                                slideBtn.reset("已到达乘车点附近");
                                updateOrderStatus(orderId, "3", 111);
                                break;

                            case "3"://接到乘客
                                slideBtn.reset("接到乘客");
                                updateOrderStatus(orderId, "4", 111);
                                break;

                            case "4"://前往目的地
                                slideBtn.reset("到达目的地");

                                if (DriverApp.mCurrentDriver.driverType == 5) {
                                    updateOrderStatus(orderId, "7", 111);
                                } else {
                                    updateOrderStatus(orderId, "5", 111);
                                }
                                break;
                        }
                    }

                }
            }

            @Override
            public void slideRestart() {

            }
        });

    }

    /**
     * desc:根据订单状态显示不同的界面
     *
     * @param status
     * @param bean
     */
    private void showViewForStatus(String status, PaOrderBean bean) {
        // For platform 1 orders, open_oid and orderNo are copied into the global DriverApp fields.
        // For any other order those fields are set to "" and "-1", so the ids of an earlier order
        // do not carry over.
        if (bean.platform == 1) { // 1 是滴滴
            DriverApp.didi_open_oid = bean.open_oid;
            DriverApp.didi_order_id = bean.orderNo;
        } else {
            DriverApp.didi_open_oid = "";
            DriverApp.didi_order_id = "-1";
        }
        // Besides the panels, each status sets the global didi_status and didi_driver_status pair;
        // for example "3" gives "101" and 4, and "4" gives "103" and 5. Status "5" goes straight
        // to fee confirmation, and any other value hides all panels and finishes.
        switch (status) {
            case "1"://去接乘客
                showDetailsBottom("1");
                showViewEight(bean);
                DriverApp.didi_status = "101";
                DriverApp.didi_driver_status = 3;
                break;

            case "2"://已到达乘车点附近
                showDetailsBottom("2");
                showViewOne(bean);
                DriverApp.didi_status = "101";
                DriverApp.didi_driver_status = 3;
                break;

            case "3"://接到乘客
                showDetailsBottom("3");
                showViewNine(bean);
                DriverApp.didi_status = "101";
                DriverApp.didi_driver_status = 4;
                break;

            case "4"://前往目的地
                showDetailsBottom("4");
                showViewTwo(bean);
                DriverApp.didi_status = "103";
                DriverApp.didi_driver_status = 5;
                break;

            case "5"://订单完成
                DriverApp.didi_status = "101";
                DriverApp.didi_driver_status = 2;
                toConfirmFee();
                break;

            default:
                DriverApp.didi_status = "101";
                DriverApp.didi_driver_status = 2;
                showDetailsBottom("");
                finish();
                break;
        }

    }

    /**
     * 初始化状态1界面
     */
    private void showViewOne(PaOrderBean bean) {
        middle_tv.setText("接乘客");
        StringBuffer phoneNum = new StringBuffer("");
        // Only the last four characters of a number longer than four characters are shown, and
        // others_tel takes precedence over passenger_tel; for example "0123456789" shows "6789".
        // If neither number qualifies, the text view keeps its previous content.
        if (!TextUtils.isEmpty(bean.others_tel) && bean.others_tel.length() > 4) {
            phoneNum.append(bean.others_tel.substring(bean.others_tel.length() - 4));
            mTxtPhoneNum.setText(phoneNum);
        } else if (!TextUtils.isEmpty(bean.passenger_tel) && bean.passenger_tel.length() > 4) {
            phoneNum.append(bean.passenger_tel.substring(bean.passenger_tel.length() - 4));
            mTxtPhoneNum.setText(phoneNum);
        }
        // An empty address leaves the previous text in place.
        if (!TextUtils.isEmpty(bean.up_addr)) {
            mTxtStartAdr.setText(bean.up_addr);
        }
        if (!TextUtils.isEmpty(bean.down_addr))
            mTxtEndAdr.setText(bean.down_addr);
    }

    /**
     * 初始化状态2界面
     */
    private void showViewTwo(PaOrderBean bean) {
        middle_tv.setText("前往目的地");
        //结束去停止会话
        if (!TextUtils.isEmpty(bean.trid) && DriverApp.mCurrentDriver.driverType == 2) {//只有大客开启
            // Only driverType 2 orders with a trid stop the tracking session. Long.valueOf throws
            // if trid is not numeric.
            startGather(DriverApp.sid, DriverApp.tid, Long.valueOf(bean.trid));
        }
        if (!TextUtils.isEmpty(bean.down_addr)) {
            mTxtEndAdrStatusTwo.setText("-" + bean.down_addr);
        }
        // driverType 2 requests the price refresh interval with code 113, and the response starts
        // periodic price polling. Other types show the fixed driver_money from the order, and
        // types 5 and others format it the same way. The caller has already assigned this bean to
        // orderBean, so cityCode comes from the same order.
        if (DriverApp.mCurrentDriver != null && DriverApp.mCurrentDriver.driverType == 2) {
            //请求大客送价格相关
            SpecialTrainBiz.upPriceTime(this, UpPriceTimeBean.class, orderBean.cityCode, 113);
        } else {
            if (DriverApp.mCurrentDriver != null && DriverApp.mCurrentDriver.driverType == 5)
                mTxtMoney.setText(new StringBuffer().append(bean.driver_money).append("元"));
            else
                mTxtMoney.setText(new StringBuffer().append(bean.driver_money).append("元"));
        }
    }

    /**
     * 状态9界面
     *
     * @param bean
     */
    private void showViewNine(PaOrderBean bean) {
        middle_tv.setText("接乘客");
    }

    /**
     * 初始化状态==1界面
     */
    private void showViewEight(PaOrderBean bean) {
        middle_tv.setText("订单详情");
        // For driverType 2 the reminder shows the whole minutes until passenger_order_time when
        // that time is in the future and less than 120 minutes away. For example, 45 min 30 s
        // ahead is 2,730,000 ms, and integer division by 60,000 gives "45分钟". Otherwise the row is
        // hidden, overriding the VISIBLE that showDetailsBottom("1") set just before.
        if (DriverApp.mCurrentDriver.driverType == 2) {
            Date date = DateUtil.parse(bean.passenger_order_time, "yyyy-MM-dd HH:mm:ss");
            long affair = date.getTime() - new Date(System.currentTimeMillis()).getTime();
            if (affair > 0 && affair < (120 * 60 * 1000)) {
                mTvNextGoOff.setText(affair / (60 * 1000) + "分钟");
            } else {
                mLlRemindGoOff.setVisibility(View.GONE);
            }
        } else {
            mLlRemindGoOff.setVisibility(View.GONE);
        }
        // Same last-four-character rule as in showViewOne, with others_tel taking precedence.
        StringBuffer phoneNum = new StringBuffer("");
        if (!TextUtils.isEmpty(bean.others_tel) && bean.others_tel.length() > 4) {
            phoneNum.append(bean.others_tel.substring(bean.others_tel.length() - 4));
            mTxtPhoneNum.setText(phoneNum);
        } else if (!TextUtils.isEmpty(bean.passenger_tel) && bean.passenger_tel.length() > 4) {
            phoneNum.append(bean.passenger_tel.substring(bean.passenger_tel.length() - 4));
            mTxtPhoneNum.setText(phoneNum);
        }
        if (!TextUtils.isEmpty(bean.up_addr)) {
            mTxtStartAdr.setText(bean.up_addr);
        }
        if (!TextUtils.isEmpty(bean.down_addr))
            mTxtEndAdr.setText(bean.down_addr);
    }

    /**
     * 底部不同的状态布局不同，包括滑动按钮
     *
     * @param status
     */
    private void showDetailsBottom(String status) {
        // Sets the visibility of the reminder row, the start-navigation bar and the three status
        // panels, so that at most one panel is visible, and relabels the slide button for that
        // step. showViewForStatus calls it, and onFail calls it to restore the bar after a failed
        // update.
        switch (status) {
            case "1"://去接乘客
                mLlRemindGoOff.setVisibility(View.VISIBLE);
                mRlStartNaviInfo.setVisibility(View.GONE);

                llStatusOne.setVisibility(View.VISIBLE);
                mLlStutasTwo.setVisibility(View.GONE);
                mLlStutasNine.setVisibility(View.GONE);
                slideBtn.reset("去接乘客");
                break;

            case "2"://已到达乘车点附近
                mLlRemindGoOff.setVisibility(View.GONE);
                // The start-navigation bar appears in status 2, because showMapView then routes
                // from the driver's position to the pickup.
                mRlStartNaviInfo.setVisibility(View.VISIBLE);

                llStatusOne.setVisibility(View.VISIBLE);
                mLlStutasTwo.setVisibility(View.GONE);
                mLlStutasNine.setVisibility(View.GONE);
                slideBtn.reset("已到达乘车点附近");
                break;

            case "3"://接到乘客
                mLlRemindGoOff.setVisibility(View.GONE);
                mRlStartNaviInfo.setVisibility(View.GONE);

                llStatusOne.setVisibility(View.GONE);
                mLlStutasTwo.setVisibility(View.GONE);
                mLlStutasNine.setVisibility(View.VISIBLE);
                slideBtn.reset("接到乘客");
                break;

            case "4"://前往目的地
                mLlRemindGoOff.setVisibility(View.GONE);
                mRlStartNaviInfo.setVisibility(View.VISIBLE);

                llStatusOne.setVisibility(View.GONE);
                mLlStutasTwo.setVisibility(View.VISIBLE);
                mLlStutasNine.setVisibility(View.GONE);
                slideBtn.reset("到达目的地");
                break;


            default://其他
                mLlRemindGoOff.setVisibility(View.GONE);
                mRlStartNaviInfo.setVisibility(View.GONE);

                llStatusOne.setVisibility(View.GONE);
                mLlStutasTwo.setVisibility(View.GONE);
                mLlStutasNine.setVisibility(View.GONE);

                slideBtn.reset("");//默认状态==无内容
                break;

        }
    }

    private void showMapView(PaOrderBean bean) {
        // Reads upLatLon and downLatLon, so the callers parse the coordinates before calling this.
        // A status outside 1 to 4 leaves the map unchanged.
        String order_status = bean.order_status;
        if (order_status == null) {
            return;
        }
        switch (order_status) {

            case "1"://去接乘客
                // Statuses 1 and 3 show a static view: running navigation, the route and the
                // refresh timer are stopped, a pickup-to-drop-off route is calculated with its
                // overlay hidden, and both endpoints are marked instead.
                delegate.stopNavi();
                delegate.clearRoute();

                cancelTimer1();
                //继续路线
                mRlDriveNaviInfoView.setVisibility(View.GONE);
                mRlStartNaviInfo.setVisibility(View.GONE);

                if (upLatLon != null && this.downLatLon != null) {
                    delegate.setStartLatlng(AMapUtil.exChangeLatLng(upLatLon));
                    delegate.setEndLatlng(AMapUtil.exChangeLatLng(downLatLon));
                    delegate.calculateDriveRoute();
                }
                naviView.setRouteOverlayVisible(false);//不显示路线
                //添加mark点
                if (upLatLon != null) {
                    upMarker = addMarker(R.mipmap.qidianmarker, upLatLon);
                }
                if (downLatLon != null) {
                    downMarker = addMarker(R.mipmap.zhongdianmarker, downLatLon);
                }
                break;

            case "2"://已到达乘车点附近
                // Status 2 routes from the driver's current location in DriverApp.latLng to the
                // pickup and recalculates every five seconds through updateLine. Both coordinates
                // must be known, even though only the pickup is used.
                if (this.upLatLon != null && this.downLatLon != null) {
                    delegate.setStartLatlng(AMapUtil.exChangeLatLng(DriverApp.latLng));
                    delegate.setEndLatlng(AMapUtil.exChangeLatLng(upLatLon));
                    mTxtDownAdr.setText(bean.up_addr);
                    TLog.d("drivingContainer", upLatLon.toString());
                    TLog.d(TAG, "状态为1 定时任务开启");
                    updateLine();
                }
                break;

            case "3"://接到乘客
                delegate.stopNavi();
                delegate.clearRoute();

                cancelTimer1();
                //继续路线
                mRlDriveNaviInfoView.setVisibility(View.GONE);
                mRlStartNaviInfo.setVisibility(View.GONE);

                if (upLatLon != null && this.downLatLon != null) {
                    delegate.setStartLatlng(AMapUtil.exChangeLatLng(upLatLon));
                    delegate.setEndLatlng(AMapUtil.exChangeLatLng(downLatLon));
                    delegate.calculateDriveRoute();
                }
                naviView.setRouteOverlayVisible(false);//不显示路线
                //添加mark点
                if (upLatLon != null) {
                    upMarker = addMarker(R.mipmap.qidianmarker, upLatLon);
                }
                if (downLatLon != null) {
                    downMarker = addMarker(R.mipmap.zhongdianmarker, downLatLon);
                }

                break;

            case "4"://前往目的地
                // Status 4 removes the endpoint markers, shows the route overlay and refreshes a
                // pickup-to-drop-off route every five seconds.
                if (upMarker != null) {
                    upMarker.remove();
                    upMarker.destroy();
                }
                if (downMarker != null) {
                    downMarker.remove();
                    downMarker.destroy();
                }

                naviView.setRouteOverlayVisible(true);
                if (upLatLon != null && this.downLatLon != null) {
                    delegate.setStartLatlng(AMapUtil.exChangeLatLng(upLatLon));
                    delegate.setEndLatlng(AMapUtil.exChangeLatLng(downLatLon));
                    mTxtDownAdr.setText(bean.down_addr);
                    TLog.d(TAG, "状态为2 定时任务开启");
                    updateLine();
                }

                break;
        }
    }


    private void startGather(long sid, long tid, long trid) {
        // GatherService receives the sid, tid and trid values together with ACTION 2, all in one
        // bundle of extras.
        Intent i_getvalue = new Intent(DrivingContainerActivity.this, GatherService.class);
        Bundle bundle = new Bundle();
        bundle.putInt("ACTION", 2);  //2:结束去停止会话,
        bundle.putLong("tid", tid);  //entity标示
        bundle.putLong("trid", trid);  //第几次轨迹
        bundle.putLong("sid", sid);  //轨迹服务ID
        i_getvalue.putExtras(bundle);
        startService(i_getvalue);
    }


    private Marker addMarker(int resId, LatLng latLng) {
        // Markers lie flat on the map and are anchored at the centre of the image, so the middle
        // of the icon sits on the coordinate. The returned Marker is stored so status 4 can remove
        // it.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.setFlat(true);//设置marker平贴地图效果
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(resId));
        markerOptions.position(latLng);
        return mAMap.addMarker(markerOptions);
    }

    private void updateLine() {
        // Cancelling first keeps at most one refresh timer running. A new Timer is created because
        // a cancelled Timer cannot take new tasks.
        cancelTimer1();

        timerTask1 = new TimerTask() {
            @Override
            public void run() {
                // Posts to the main-thread handler instead of calling the delegate from the timer
                // thread.
                handler.sendMessage(Message.obtain(handler, 110));
            }
        };

        timer1 = new Timer();
        TLog.d(TAG, "开始倒计时");
        // The first refresh runs after 100 ms and then every 5000 ms until cancelTimer1 is called.
        timer1.schedule(timerTask1, 100, 5000);

    }

    private void cancelTimer1() {
        // Does nothing when no refresh is scheduled. Setting both fields to null lets updateLine
        // and onClick tell whether a refresh is active.
        if (timerTask1 != null) {
            timerTask1.cancel();
            timerTask1 = null;
        }
        if (timer1 != null) {
            timer1.cancel();
            timer1.purge();
            timer1 = null;
        }
    }


    public void onClick(View view) {
        // Handles all six views that the binder wires up and tells them apart by view ID.
        switch (view.getId()) {


            case R.id.btnStartNavi://开始导航
                TLog.d(TAG, "开始导航 定时任务关闭");
                // The periodic refresh is stopped before navigation starts, so no route
                // recalculation runs while navigating.
                if (timer1 != null) {
                    TLog.d(TAG, "开始导航 定时任务已关闭");
                    cancelTimer1();
                }

                // Show mode 1, with car locking applied through setViewOptions, is the following
                // view; the navigation panel replaces the start bar and the overview button
                // appears.
                naviView.setShowMode(1);
                options.setAutoLockCar(true);
                naviView.setViewOptions(options);
                mRlDriveNaviInfoView.setVisibility(View.VISIBLE);
                mRlStartNaviInfo.setVisibility(View.GONE);
                mTxtStopNavi.setVisibility(View.VISIBLE);
                delegate.startNavi();
                break;

            case R.id.top_navi://全览模式
                // Overview mode 2 stops navigation, brings back the start bar and restarts the
                // five-second route refresh.
                delegate.stopNavi();
                options.setAutoLockCar(false);
                naviView.setShowMode(2);//全览模式
                mRlDriveNaviInfoView.setVisibility(View.GONE);
                mRlStartNaviInfo.setVisibility(View.VISIBLE);
                mTxtStopNavi.setVisibility(View.GONE);

                TLog.d(TAG, "关闭导航 定时任务开启");
                updateLine();
                break;

            case R.id.fl_back:
                TLog.d("drivingContainer", "finish()");
                // The delegate is destroyed right away; the resulting onPause with isFinishing
                // true then runs destroyResources.
                delegate.destroyNavi();
                finish();
                break;

            //已经到达上车点附近的布局
            case R.id.rl_status1_call:
                // otherTel is others_tel when present. tel prefers passenger_tel and falls back to
                // others_tel, so an order that has only others_tel passes the same number twice.
                // Nothing happens before the order has loaded.
                if (orderBean != null) {
                    String otherTel = "";
                    String tel = "";
                    if (!TextUtil.isEmpty(orderBean.others_tel))
                        otherTel = orderBean.others_tel;
                    if (!TextUtil.isEmpty(orderBean.passenger_tel)) {
                        tel = orderBean.passenger_tel;
                    } else if (!TextUtil.isEmpty(orderBean.others_tel)) {
                        tel = orderBean.others_tel;
                    }
                    DriverUtils.showCallDialog(DrivingContainerActivity.this, otherTel, tel);
                }
                break;

            //接到乘客的布局
            case R.id.rl_status9_call:
                // Same as the call button on the status 1 panel.
                if (orderBean != null) {
                    String otherTel = "";
                    String tel = "";
                    if (!TextUtil.isEmpty(orderBean.others_tel))
                        otherTel = orderBean.others_tel;
                    if (!TextUtil.isEmpty(orderBean.passenger_tel)) {
                        tel = orderBean.passenger_tel;
                    } else if (!TextUtil.isEmpty(orderBean.others_tel)) {
                        tel = orderBean.others_tel;
                    }
                    DriverUtils.showCallDialog(DrivingContainerActivity.this, otherTel, tel);
                }
                break;

            case R.id.tv_right:
                // The customer service number comes from the global systemInfoBean.
                new CustomerPhoneDialog(this, R.style.CustomerPhoneDialog, DriverApp.systemInfoBean.driverService).show();
                break;
        }
    }

    @Override
    public void getDistanceAndTime(int allLength, int allTime) {
        // formatKM returns a value and a unit joined by an underscore, which is split here.
        // allTime is divided by 60 with integer truncation, so 754 shows as 12 minutes.
        TLog.d("driving", "allLength = " + allLength + ",allTime = " + allTime);
        String allDis = NaviUtil.formatKM(allLength);
        String number = allDis.split("_")[0];
        String unit = allDis.split("_")[1];
        mTxtNavInfo.setText("剩余" + number + unit + "" +
                "  预计" + allTime / 60 + "分钟");
    }


    // 当前道路剩余距离信息
    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        // Uses the same number_unit split of formatKM for both the current step and the whole
        // path; the unit of the current step gets 后 appended, and the remaining time is shown as
        // whole minutes.
        nextTurnTipView.setIconType(naviInfo.getIconType());

        String curDis = NaviUtil.formatKM(naviInfo.getCurStepRetainDistance());
        String number = curDis.split("_")[0];
        String unit = curDis.split("_")[1];
        curStepRetainDistance.setText(number);
        curStepRetainDistanceUnit.setText(new StringBuffer().append(unit).append("后"));
        nextRoadName.setText(naviInfo.getNextRoadName());

        String allDis = NaviUtil.formatKM(naviInfo.getPathRetainDistance());
        number = allDis.split("_")[0];
        unit = allDis.split("_")[1];
        txtNaviAllDistance.setText(number);
        txtNaviAllDistanceUnit.setText(unit);
        txtNaviAllTime.setText((naviInfo.getPathRetainTime() / 60) + "");
    }


    @Override
    public void reCalculateRoute(int i) {
        // Sends "2" for driverType 2 and "1" for every other type, along with the order id and the
        // callback argument as a string. The response reaches onSuccess with request code 0, which
        // none of its branches handle beyond dismissing the dialog.
        String b = "1";
        if (DriverApp.mCurrentDriver != null && DriverApp.mCurrentDriver.driverType == 2) {
            b = "2";
        }
        MainBiz.updateStrategy(this, BaseBean.class, 0, b, this.orderId, "" + i);
    }

    @Override
    public void onInitNaviSuccess() {
        //开始订单详情获取
        getOrderDetails(orderId);
    }

    private void getOrderDetails(final String orderId) {
        // Chooses the detail request by driverType 2, 1 or 5. Each success handler stores the
        // bean, renders it through showViewForStatus, parses the coordinates and then calls
        // showMapView, in that order. With no logged-in driver it shows an error and opens the
        // login screen with key 0.
        if (DriverApp.mCurrentDriver != null) {
            LoadDialog.show(mContext);
            if (DriverApp.mCurrentDriver.driverType == 2) {//大客的请求路线不一样
                int id = DriverApp.mCurrentDriver.employee_id;
                SpecialTrainBiz.getCkOrderInfo(new ARequestCallback() {
                    @Override
                    public void onSuccess(int requestCode, Object response) {
                        LoadDialog.dismiss(mContext);
                        // A null response leaves the screen as it was and only logs.
                        PaOrderBean bean = (PaOrderBean) response;
                        if (bean != null) {
                            orderBean = bean;
                            if (!TextUtils.isEmpty(bean.order_status)) {
                                showViewForStatus(bean.order_status, bean);
                                // Recording starts only when a driverType 2 order is in status 2.
                                if (bean.order_status.equals("2")) {
                                    //开启录音
                                    Intent intent = new Intent(DrivingContainerActivity.this, MediaRecorderService.class);
                                    intent.putExtra("orderId", orderId);
                                    startService(intent);
                                }
                            } else {
                                TLog.e(TAG, "订单状态获取失败");
                            }
                            // Coordinates are parsed with Double.valueOf, which throws on text
                            // that is not a number. If either half is missing, the previous value
                            // is kept.
                            if (!TextUtils.isEmpty(bean.up_lat) && !TextUtils.isEmpty(bean.up_lon))
                                upLatLon = new LatLng(Double.valueOf(bean.up_lat), Double.valueOf(bean.up_lon));

                            if (!TextUtils.isEmpty(bean.down_lat) && !TextUtils.isEmpty(bean.down_lon))
                                downLatLon = new LatLng(Double.valueOf(bean.down_lat), Double.valueOf(bean.down_lon));

                            // When uploading is enabled, the location upload service runs for
                            // platform 1 orders and is stopped for other orders, and
                            // MainActivity.syncDriverStatus follows the same choice.
                            if (ARequest.isUploadDIDI) {
                                if (bean.platform == 1) {// 是否为滴滴 1.接入滴滴，0:非接入滴滴
                                    Intent intent = new Intent(DrivingContainerActivity.this, UploadAddressDidiService.class);
                                    startService(intent);
                                    MainActivity.syncDriverStatus = true;
                                } else {
                                    Intent intent = new Intent(DrivingContainerActivity.this, UploadAddressDidiService.class);
                                    stopService(intent);
                                    MainActivity.syncDriverStatus = false;
                                }
                            }
                            showMapView(bean);
                        } else {
                            TLog.e(TAG, "未获取到订单详情");
                        }
                    }

                    @Override
                    public void onFail(int requestCode, String errMsg) {
                        LoadDialog.dismiss(mContext);
                        showMessage(errMsg);
                    }

                    @Override
                    public void onError(int requestCode, String errMsg) {
                        LoadDialog.dismiss(mContext);
                        TLog.d("onError", errMsg);
                    }
                }, PaOrderBean.class, 0, null, id + "", orderId);
            } else if (DriverApp.mCurrentDriver.driverType == 1) {
                // driverType 1 passes request code 999 and driverType 5 passes 1, each with its
                // own callback, so neither reaches the activity's shared onSuccess.
                MainBiz.getCkOrderInfo(new ARequestCallback() {
                    @Override
                    public void onSuccess(int requestCode, Object response) {
                        LoadDialog.dismiss(mContext);
                        PaOrderBean bean = (PaOrderBean) response;
                        if (bean != null) {
                            orderBean = bean;
                            if (!TextUtils.isEmpty(bean.order_status)) {
                                showViewForStatus(bean.order_status, bean);
                            } else {
                                TLog.e(TAG, "订单状态获取失败");
                            }
                            if (!TextUtils.isEmpty(bean.up_lat) && !TextUtils.isEmpty(bean.up_lon))
                                upLatLon = new LatLng(Double.valueOf(bean.up_lat), Double.valueOf(bean.up_lon));

                            if (!TextUtils.isEmpty(bean.down_lat) && !TextUtils.isEmpty(bean.down_lon))
                                downLatLon = new LatLng(Double.valueOf(bean.down_lat), Double.valueOf(bean.down_lon));
                            showMapView(bean);
                        } else {
                            TLog.e(TAG, "未获取到订单详情");
                        }
                    }

                    @Override
                    public void onFail(int requestCode, String errMsg) {
                        LoadDialog.dismiss(mContext);
                        showMessage(errMsg);
                    }

                    @Override
                    public void onError(int requestCode, String errMsg) {
                        LoadDialog.dismiss(mContext);
                        TLog.d("onError", errMsg);
                    }
                }, PaOrderBean.class, 999, orderId);
            } else if (DriverApp.mCurrentDriver.driverType == 5) {
                MainBiz.getFlightPassengerInfo(new ARequestCallback() {
                    @Override
                    public void onSuccess(int requestCode, Object response) {
                        LoadDialog.dismiss(mContext);
                        PaOrderBean bean = (PaOrderBean) response;
                        if (bean != null) {
                            orderBean = bean;
                            if (!TextUtils.isEmpty(bean.order_status)) {
                                showViewForStatus(bean.order_status, bean);
                            } else {
                                TLog.e(TAG, "订单状态获取失败");
                            }
                            if (!TextUtils.isEmpty(bean.up_lat) && !TextUtils.isEmpty(bean.up_lon))
                                upLatLon = new LatLng(Double.valueOf(bean.up_lat), Double.valueOf(bean.up_lon));

                            if (!TextUtils.isEmpty(bean.down_lat) && !TextUtils.isEmpty(bean.down_lon))
                                downLatLon = new LatLng(Double.valueOf(bean.down_lat), Double.valueOf(bean.down_lon));
                            showMapView(bean);
                        } else {
                            TLog.e(TAG, "未获取到订单详情");
                        }
                    }

                    @Override
                    public void onFail(int requestCode, String errMsg) {
                        LoadDialog.dismiss(mContext);
                        showMessage(errMsg);
                    }

                    @Override
                    public void onError(int requestCode, String errMsg) {
                        LoadDialog.dismiss(mContext);
                        TLog.d("onError", errMsg);
                    }
                }, PaOrderBean.class, 1, orderId);
            }

        } else {
            showMessage("啊哦，出错了，请重新登录");
            Bundle bundle = new Bundle();
            bundle.putInt("key", 0);
            readyGoThenKill(LoginContainerActivity.class, bundle);
        }
    }


    private void specialMoney(long time) {
        // The polling task and the timer are created only when missing and are reused after that.
        // The task requests the actual price with code 112 every time ms, or every 60 s when time
        // is 0. After cleanup this returns early because the shared timer has been cancelled.
        if (isDestroyed) return;
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override

                public void run() {
                    SpecialTrainBiz.actualSnPrice(DrivingContainerActivity.this, ActualSnPriceBean.class, orderId, 112);
                }
            };
        }
        if (timer == null) {
            timer = new Timer();
        }
        // For example, an upPriceTime of "30" arrives here as 30000, giving a first request after
        // 100 ms and then one every 30 s.
        timer.schedule(timerTask, 100, (time == 0 ? 60 * 1000 : time));
    }


    private void didiPriceSync() {
        // Cancelling the previous task first means each 112 price response restarts the sync
        // instead of adding another schedule. The new task calls realtimeFee every 3 s on the
        // shared timer, starting after 100 ms.
        cancelPriceDidiTask();
        if (isDestroyed) return;

        if (didiPriceSyncTask == null) {
            didiPriceSyncTask = new TimerTask() {
                @Override
                public void run() {
                    realtimeFee();
                }
            };
        }

        if (timer == null) {
            timer = new Timer();
        }

        timer.schedule(didiPriceSyncTask, 100, 3 * 1000);
    }

    private void cancelPriceDidiTask() {
        if (didiPriceSyncTask != null) {
            didiPriceSyncTask.cancel();
            didiPriceSyncTask = null;
        }
    }


    /**
     * 更新订单信息
     */
    private void updateOrderStatus(String orderNo, String status, int requestCode) {

        // Picks the endpoint by driverType. Type 2 also sends the employee id and the current time
        // converted by Utils.LongTimeChange, type 5 uses the transfer endpoint, and all other
        // types use the general one. The results come back to this activity's onSuccess, onFail or
        // onError, which dismiss the loading dialog; with no driver nothing is sent.
        if (DriverApp.mCurrentDriver != null) {
            LoadDialog.show(mContext);
            if (DriverApp.mCurrentDriver.driverType == 2) {
                String driverId = "" + DriverApp.mCurrentDriver.employee_id;
                SpecialTrainBiz.updateOrderStatus(this, BaseBean.class, requestCode, driverId, "" + orderNo, status, Utils.LongTimeChange(System.currentTimeMillis()));
            } else if (DriverApp.mCurrentDriver.driverType == 5) {
                MainBiz.transferUpdateOrderStatus(this, BaseBean.class, requestCode, "" + orderNo, status);
            } else {
                MainBiz.updateOrderStatus(this, BaseBean.class, requestCode, "" + orderNo, status);
            }

        }
    }

    private void toConfirmFee() {
        //到目的
        Bundle bundle = new Bundle();
        // Opens LoginContainerActivity with key 86 and finishes this screen. amount is the last
        // money value, empty if no price response has arrived, and driver_id is read from
        // orderBean, so the order must be loaded.
        bundle.putInt("key", 86);
        bundle.putString("amount", money);
        bundle.putString("driverId", "" + orderBean.driver_id);
        bundle.putString("orderId", orderId);
        readyGoThenKill(LoginContainerActivity.class, bundle);
    }


    @Override
    public void onSuccess(int requestCode, Object response) {
        super.onSuccess(requestCode, response);
        LoadDialog.dismiss(mContext);
        // The branches test orderBean.order_status, which still holds the status from before the
        // update. For example, a driverType 2 order slid from "1" turns listening back on when
        // offListen is 0 and reloads. Any case without a match also reloads, so the screen
        // re-renders from the server's new status.
        if (requestCode == 111) {
            if (DriverApp.mCurrentDriver.driverType == 2 && orderBean != null && TextUtils.equals(orderBean.order_status, "1")) {//大客
                if (DriverApp.offListen == 0) {
                    MainActivity.mInstance.updataOnOffListeneSet("1", MainActivity.mInstance.id + "", 21);
                }
                getOrderDetails(orderId);
                return;
            }
            // For driverType 2, an old status of "4" means the driver has arrived. The platform
            // status globals are reset, recording stops, the recording upload starts with the
            // order id, and fee confirmation opens.
            if (DriverApp.mCurrentDriver.driverType == 2 && orderBean != null && TextUtils.equals(orderBean.order_status, "4")) {
                if (DriverApp.offListen == 0) {
                    MainActivity.mInstance.updataOnOffListeneSet("1", MainActivity.mInstance.id + "", 21);
                }
                //到目的
                DriverApp.didi_status = "101";
                DriverApp.didi_driver_status = 2;

                //停止录音
                Intent intent = new Intent(DrivingContainerActivity.this, MediaRecorderService.class);
                stopService(intent);
                // 上传录音
                Intent intent1 = new Intent(DrivingContainerActivity.this, UploadVoiceService.class);
                intent1.putExtra("orderId", orderId);
                startService(intent1);
                toConfirmFee();
                return;
            }

            // driverType 5 with order_type "0" finishes after the update from status "3" and turns
            // listening on without checking offListen. driverType 1 finishes after the arrival
            // update from "4".
            if (DriverApp.mCurrentDriver.driverType == 5 && orderBean != null && TextUtils.equals(orderBean.order_type, "0") && TextUtils.equals(orderBean.order_status, "3")) {
                MainActivity.mInstance.updataOnOffListeneSet("1", MainActivity.mInstance.id + "", 21);
                finish();
                return;
            }

            if (DriverApp.mCurrentDriver.driverType == 1 && orderBean != null && TextUtils.equals(orderBean.order_status, "4")) {
                finish();
                return;
            }
            getOrderDetails(orderId);

        } else if (requestCode == 112) {
            ActualSnPriceBean bean = (ActualSnPriceBean) response;
            if (bean != null) {
                // "#.00" always gives two decimals, so 23.5 becomes "23.50" and 0.5 becomes ".50".
                // The text view and the money field read by fee sync and confirmation are updated
                // together.
                DecimalFormat df = new DecimalFormat("#.00");
                money = df.format(bean.getDriverAmount());
                mTxtMoney.setText(new StringBuffer().append(money).append("元"));
                // For platform 1 orders with uploading enabled, the fee sync restarts on every
                // price response.
                if (ARequest.isUploadDIDI && orderBean.platform == 1) {
                    didiPriceSync();
                }

            }
        } else if (requestCode == 113) {
            UpPriceTimeBean bean = (UpPriceTimeBean) response;
            // upPriceTime is multiplied by 1000 to give the polling period in milliseconds. An
            // empty or non-numeric value falls back to 60 s.
            if (bean != null && !TextUtils.isEmpty(bean.upPriceTime)) {
                try {
                    specialMoney(Long.valueOf(bean.upPriceTime) * 1000);
                } catch (NumberFormatException e) {
                    specialMoney(60 * 1000);
                }
            } else {
                specialMoney(60 * 1000);
            }

        }

    }

    @Override
    public void onFail(int requestCode, String errMsg) {
        super.onFail(requestCode, errMsg);
        LoadDialog.dismiss(mContext);
        // A failed interval lookup still starts polling every 60 s. A failed status update
        // restores the bottom bar for the unchanged status, which resets the slide button, and
        // closes the screen when the message contains 已取消.
        if (requestCode == 113) {
            specialMoney(60 * 1000);
        } else if (requestCode == 111) {
            if (orderBean != null) {
                showDetailsBottom(orderBean.order_status);
            }
            if (errMsg.contains("已取消")) {
                finish();
            }
        }
    }

    @Override
    public void onError(int requestCode, String errMsg) {
        // Only the dialog is dismissed and the 60 s fallback for code 113 applied; an error on a
        // status update leaves the slide button as it is.
        LoadDialog.dismiss(mContext);
        if (requestCode == 113) {
            specialMoney(60 * 1000);
        }
    }


    /**
     * 司机端实时 费用同步
     */
    private void realtimeFee() {
        // Runs on the shared timer's thread. It sends the platform order ids and the current money
        // with code 273 and ignores every result.
        MainBiz.realtimeFeeSync(new ARequestCallback() {
            @Override
            public void onSuccess(int requestCode, Object response) {

            }

            @Override
            public void onFail(int requestCode, String errMsg) {

            }

            @Override
            public void onError(int requestCode, String errMsg) {

            }
        }, BaseBean.class, 273, orderBean.open_oid, orderBean.orderNo, "" + money);

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_driving_container;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Must stay true for onEventComming to receive the cancellation and reassignment events.
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
