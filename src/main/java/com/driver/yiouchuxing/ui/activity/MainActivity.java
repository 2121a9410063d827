package com.driver.yiouchuxing.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.baidu.android.pushservice.PushManager;
import com.base.OnItemClickListeners;
import com.base.ViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.driver.yiouchuxing.Constant;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.api.ApiService;
import com.driver.yiouchuxing.api.bean.travel.DriverCoBean;
import com.driver.yiouchuxing.api.bean.travel.ListenOrderBean;
import com.driver.yiouchuxing.api.bean.travel.PushMatchBean;
import com.driver.yiouchuxing.bean.ClassesQueueBean;
import com.driver.yiouchuxing.bean.DriverBean;
import com.driver.yiouchuxing.bean.DriverHomeInfoBean;
import com.driver.yiouchuxing.bean.IsOpenOrderDispatBean;
import com.driver.yiouchuxing.bean.ListenInfoBean;
import com.driver.yiouchuxing.bean.PassengerBean;
import com.driver.yiouchuxing.bean.ServerOrderBean;
import com.driver.yiouchuxing.bean.ServerOrderBeanCallBack;
import com.driver.yiouchuxing.bean.ServerOrderBeanNew;
import com.driver.yiouchuxing.bean.SystemInfoBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.gaodemap.LocationTask;
import com.driver.yiouchuxing.gaodemap.OnLocationGetListener;
import com.driver.yiouchuxing.gaodemap.PositionEntity;
import com.driver.yiouchuxing.listener.MyCallBack;
import com.driver.yiouchuxing.receiver.SoundHelper;
import com.driver.yiouchuxing.service.FloatingButtonService;
import com.driver.yiouchuxing.service.GatherService;
import com.driver.yiouchuxing.service.MediaRecorderService;
import com.driver.yiouchuxing.service.UploadAddressDidiService;
import com.driver.yiouchuxing.service.UploadAddressService1;
import com.driver.yiouchuxing.service.UploadVoiceService;
import com.driver.yiouchuxing.specialtrain.activity.SpecialTrainMineTripListActivity;
import com.driver.yiouchuxing.specialtrain.biz.SpecialTrainBiz;
import com.driver.yiouchuxing.specialtrain.dialog.SpecialTrainPayDialog;
import com.driver.yiouchuxing.specialtrain.entity.SpecialTrainPassengerEntity;
import com.driver.yiouchuxing.specialtrain.entity.SpecialTrainPassengerEntityList;
import com.driver.yiouchuxing.specialtrain.entity.SpecialTrainPayResult;
import com.driver.yiouchuxing.ui.activity.travel.BaoCarPassagerActivity;
import com.driver.yiouchuxing.ui.activity.travel.DriverWalletActivity;
import com.driver.yiouchuxing.ui.activity.travel.MyDriveringActivity;
import com.driver.yiouchuxing.ui.activity.travel.MyOrderActivity;
import com.driver.yiouchuxing.ui.activity.travel.QiangOrderActivity;
import com.driver.yiouchuxing.ui.activity.travel.SongPassagerActivity;
import com.driver.yiouchuxing.ui.adapter.CommonRecyclerViewAdapter;
import com.driver.yiouchuxing.ui.adapter.MainSpellAdapter;
import com.driver.yiouchuxing.ui.adapter.SpecialRecyclerViewAdapter;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.utils.GPSFiltration;
import com.driver.yiouchuxing.utils.SafeUtil;
import com.driver.yiouchuxing.utils.TTSUtil;
import com.driver.yiouchuxing.utils.TextToSpeechUtil;
import com.driver.yiouchuxing.utils.ToastUtil;
import com.driver.yiouchuxing.utils.UpdateVersion;
import com.driver.yiouchuxing.utils.travel.JsonUtils;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.driver.yiouchuxing.widgets.dialog.CallPhoneDialog;
import com.driver.yiouchuxing.widgets.dialog.OverLayRemindDialog;
import com.driver.yiouchuxing.widgets.dialog.TransferOrderTypeDialog;
import com.driver.yiouchuxing.widgets.floatview.FloatingMagnetView;
import com.driver.yiouchuxing.widgets.floatview.FloatingView;
import com.driver.yiouchuxing.widgets.floatview.MagnetViewListener;
import com.github.obsessive.library.base.BaseMainAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.utils.ActivityUtils;
import com.github.obsessive.library.utils.ImageUtils;
import com.github.obsessive.library.utils.ShareProferenceUtil;
import com.github.obsessive.library.utils.TLog;
import com.github.obsessive.library.utils.ToastUtils;
import com.github.obsessive.library.utils.TokenUtil;
import com.github.obsessive.library.widgets.dialog.CustomDialog;
import com.tallazo.ARequest;
import com.tallazo.bean.BaseBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mob.pushsdk.MobPush;
import com.tencent.bugly.crashreport.CrashReport;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;

/**
 * 程序主页面
 */
public class MainActivity extends BaseMainActivity implements OnLocationGetListener, AMap.OnCameraChangeListener, OnItemClickListeners {

    public static final String TAG = "MainActivity";
    /**
     * Request code for the location-only permission request that initPermission makes on every
     * resume; PermissionGen uses this value to route the outcome to doPermissionSuccess or
     * doPermissionFail.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 111;
    /**
     * Request code for the location, audio and storage request made when btn_start is tapped. Only
     * its success path, permissionSuccess, goes on to btnStart, so a denial keeps listening off.
     */
    private static final int REQUEST_LOCATION_AUDIO_ASK_PERMISSIONS = 112;
    /**
     * Static handle to the live activity. It is set in initViewsAndEvents and cleared in
     * MainDestroy, so it is null after the screen finishes and until it is created again.
     */
    public static MainActivity mInstance;
    /**
     * Written from checkStatus4Driver in the code-6 reply. isClick holds the same state shifted up
     * by one, so status 0 becomes isClick 1 and status 5 becomes isClick 6.
     */
    public static int status4Driver = 0;// 司机状态，0没有车主(只能接网约车),1车主待审核，2审核成功,3审核未通过或停用,4 已停用,5 已冻结
    // 滴滴上传位置的同步状态
    public static boolean syncDriverStatus;
    //DrawerLayout vars
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.nav_view_ll)
    LinearLayout nav_view;
    //header vars
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_plate_num)
    TextView mTvPlateNum;
    //content vars
    @BindView(R.id.xRecyclerview)
    XRecyclerView mRecycler;
    @BindView(R.id.spell_recycler)
    XRecyclerView spellRecycler;
    @BindView(R.id.btn_start)
    TextView btn_start;
    @BindView(R.id.btn_stop)
    TextView btn_stop;
    @BindView(R.id.btn_start_listening)
    ImageView btn_start_listening;
    @BindView(R.id.rl_listener)
    RelativeLayout rlListener;
    @BindView(R.id.tv_shouru)
    TextView tvShouRu;
    @BindView(R.id.tv_jiedan)
    TextView tvJieDan;
    @BindView(R.id.tv_zaixian)
    TextView tvZaiXian;
    Button btn_chezhujiameng;
    //创建订单和司机端订单
    @BindView(R.id.ll_create_order_view)
    AutoLinearLayout llCreateOrderView;
    @BindView(R.id.queue_view)
    RelativeLayout queueView;
    TextView txtTransferType;
    TextView tv_queue_num;
    //首页下半部分和主任务
    @BindView(R.id.has_order)
    AutoLinearLayout hasOrder;
    @BindView(R.id.main_bottom)
    AutoRelativeLayout mainBottom;
    @BindView(R.id.tv_renwu)
    TextView tvRenwu;
    @BindView(R.id.chezhu)
    AutoRelativeLayout chezhu;
    //班车排队
    LinearLayout classesQueueView;
    TextView mTxtClassesTime;
    TextView mTxtClassesNum;
    TextView notingOrder;
    TextView btnModel;
    TextView btnClasses;
    TextView dispatView;
    /**
     * Set to true by several cancel, reassignment and payment-dismiss paths. onError for request
     * 888 reads it to decide whether a failed type-2 fetch should also empty the shown list.
     */
    private boolean isCancle = false;
    private SpecialRecyclerViewAdapter recyclerViewAdapter;
    /**
     * Adapter for the plain task list that getMiddleInfo builds for driver types other than 1, 2
     * and 5; its rows come from data.
     */
    private CommonRecyclerViewAdapter<PushMatchBean.DataBean> stringCommonRecyclerViewAdapter;
    private MainSpellAdapter mainSpellAdapter;
    private String statusMessage;
    /**
     * Last non-empty task list from getMIddleInfo. The row click handler indexes into it by
     * position, so it must match what stringCommonRecyclerViewAdapter currently shows.
     */
    private ArrayList<PushMatchBean.DataBean> data;
    /**
     * Polling step built in initViewsAndEvents. While state is true, it calls startTingdan and
     * reposts itself on handler every 5000 ms; once state is false it simply stops reposting.
     */
    private Runnable runnable;
    /**
     * Shared LocationTask instance whose listener is this activity. It is switched from single to
     * continuous fixes through handler and is destroyed in MainDestroy or on a token failure.
     */
    private LocationTask mLocationTask;
    /**
     * True for 2000 ms after a first back press; a second press inside that window leaves the
     * screen.
     */
    private boolean isBackPressed;

    private CustomDialog cheZhuJiaMeng, gaiPai,dialogException;

    /**
     * 定位
     */
    private LatLonPoint mStartPoint = new LatLonPoint(39.942295, 116.335891);
    /**
     * Starts at 2 and is replaced by the integer carried by event 1003 before it is sent with
     * request code 7.
     */
    private int listenType = 2;
    /**
     * Listen-session id returned by the listen-on reply (code 8) and the listen-off reply (code
     * 21). The code-8 value is also saved as listen_id under config, and it is sent back with
     * every listen-off request. When it is still 0 while home info reports listening on, it is
     * restored from preferences.
     */
    public int id;
    /**
     * Track identifiers. They come either from home info (code 6, parsed from strings) or from the
     * listen-on reply (code 8), are mirrored in DriverApp, and are handed to GatherService by
     * startGather and stopGather.
     */
    private long tid = 0L;
    private long trid = 0L;
    private long sid = 0L;
    /**
     * Set when a type-1 order fetch finds an order with passengers. startSpellGather consumes and
     * clears it together with homeInfoSuccess, and the code-21 reply reads it to decide whether a
     * tapped stop also ends tracking.
     */
    private boolean haveAOrder = false;
    private SpecialTrainPayDialog specialTrainPayDialog;
    public boolean specialOrderSuccess = false;
    /**
     * Latch set when home info carries a non-empty tid. The gather helpers require it, paired with
     * specialSuccess or haveAOrder, and clear it once they start a track, so tracking starts only
     * after both replies have arrived.
     */
    private boolean homeInfoSuccess = false;
    /**
     * Latch set by every code-888 reply. Together with homeInfoSuccess it gates syncDriverStatus
     * and startSpecialFirstGather.
     */
    private boolean specialSuccess = false;
    /**
     * Marks that the stop button, rather than another off path, sent the code-21 request. For type
     * 1 with no order, that reply also stops the track and UploadAddressService1.
     */
    private boolean isClickStop = false;
    private boolean isSpecialNewOrder = false;
    /**
     * True until startSpecialGather runs for the first time. While it is true, code 888 and code 6
     * start tracking only through startSpecialFirstGather; afterwards code 888 calls
     * startSpecialGather directly.
     */
    private boolean isFirstSpecialGather = true;
    /**
     * Recomputed on each order reply as "some passenger order has a status from 2 to 5". When
     * true, it raises DriverApp.driverStatus to 2.
     */
    private boolean isOrderMaking = false;//是否大于1(订单进行中)，用于悬浮球
    /**
     * Set true in onResume and false in onPause.
     */
    public static boolean isVisible;// main是否处于前端可见
    /**
     * Gate for the tingdan polling loop. Plain listening and onResume (when isBack is set) turn it
     * on; a found order, a stop, onPause and onStop turn it off. The runnable checks it before
     * each poll.
     */
    private boolean state = false;
    /**
     * Runs getSpecialTDList5s every 5000 ms after a 1000 ms delay for listening type-2 drivers. A
     * null timerTask means nothing is scheduled.
     */
    private Timer timer = new Timer();
    private TimerTask timerTask;
    /**
     * Remembers that plain-type listening is on, so onResume can restart polling. It is cleared by
     * a stop and by event 1027.
     */
    boolean isBack = false;
    TransferOrderTypeDialog transferDialog;
    /**
     * Transfer type as a string, either picked in TransferOrderTypeDialog or taken from home info.
     * It is sent with type-5 listen changes, and transferSortView turns it into the queue label.
     */
    private String transferType;
    /**
     * cheZhuStatus lets gated actions through only when this is 3. The default 0 matches no case
     * there, so until home info arrives every gated action returns without showing anything.
     */
    private int isClick = 0;// 默认加盟,1=加盟,2=待审核，3审核成功,4=审核不通过，5已停用，6已冻结
    /**
     * Type-2 order list handed to recyclerViewAdapter in initRecyclerView. Replies clear and
     * refill this same instance and then notify the adapter, and the gather, media and didi
     * helpers read it.
     */
    private List<SpecialTrainPassengerEntity> list = new ArrayList<>();

    //handler处理定位
    Handler handler = new Handler() {
        // Location steps run on the main thread: what 0 asks for one more single fix during the
        // first-location phase, and what 1638 switches the task to continuous fixes once a start
        // point exists.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                mLocationTask.startSingleLocate();
            } else if (msg.what == 1638) {
                mLocationTask.startMoreLocate();
            }
        }
    };
    /**
     * Counter that maoPao increments for each point pair closer than 50. The point whose pair
     * pushes it past 7 becomes the start point.
     */
    int tag = 0;
    /**
     * Number of fixes taken during the first-location phase; when it reaches 10, the collected
     * points are reduced to a start point.
     */
    int count = 0;
    /**
     * Fixes collected during the first-location phase, in arrival order, for maoPao to search.
     */
    List<LatLng> mlist = new ArrayList<>();
    /**
     * 是否第一次定位
     */
    boolean isFirstLocation = true;
    /**
     * Last non-zero bearing, as text. It stands in for a bearing of exactly 0.0 during the
     * first-location step.
     */
    String jiaodu = "0.0";

    @Override
    public void onEventComming(EventCenter eventCenter) {
        // Events are told apart only by their integer code. Most branches speak a prompt and call
        // getOrderIngInfo, whose reply lands in onSuccess under 888, 113 or the type-1 inline
        // callback.
        if (eventCenter.getEventCode() == 1003) {
            // The payload must be an Integer for this cast to succeed. The server's reply comes
            // back as request code 7, which only speaks the success string.
            listenType = (int) eventCenter.getData();
            MainBiz.updateListenSet(MainActivity.this, DriverBean.class, 7, DriverApp.mCurrentDriver.mobile, String.valueOf(listenType));
        } else if (eventCenter.getEventCode() == 1004) {
            TTSUtil.getInstance().speech(eventCenter.getData().toString());
        } else if (eventCenter.getEventCode() == 1027) {
            // Event 1027 resets the screen for the current driver. It stops the
            // UploadAddressDidiService sync, clears plain-listening state and the type-2 adapter,
            // re-requests home info, rebuilds the list chosen by driverType, and then fetches
            // orders.
            stopDidiService();
            isBack = false;
            // Nulling the adapter here is what makes the type-2 branch below rebuild it through
            // initRecyclerView.
            recyclerViewAdapter = null;
            getDriverInfo();
            if (DriverApp.mCurrentDriver == null) {
                return;
            } else {
                if (DriverApp.mCurrentDriver.driverType == 2) {
                    if (recyclerViewAdapter == null) {
                        mRecycler.setVisibility(View.VISIBLE);
                        spellRecycler.setVisibility(View.GONE);
                        initRecyclerView();
                    }
                } else if (DriverApp.mCurrentDriver.driverType == 1) {
                    mRecycler.setVisibility(View.GONE);
                    spellRecycler.setVisibility(View.VISIBLE);
                    initSpellRecyvleView();
                } else if (DriverApp.mCurrentDriver.driverType == 5) {
                    mRecycler.setVisibility(View.GONE);
                    spellRecycler.setVisibility(View.VISIBLE);
                    initSpellRecyvleView();
                } else {
                    mRecycler.setVisibility(View.VISIBLE);
                    spellRecycler.setVisibility(View.GONE);
                    getMiddleInfo();
                }
            }

            getOrderIngInfo(true);
        } else if (eventCenter.getEventCode() == 1010) {
            if (DriverApp.mCurrentDriver == null) {
                return;
            }
            // Event 1010 repaints the drawer header from the in-memory driver; a missing head
            // image falls back to the default drawable, while empty name or plate keeps the old
            // text.
            if (!TextUtils.isEmpty(DriverApp.mCurrentDriver.head)) {
                ImageUtils.displayByRadius(imgHeader, DriverApp.mCurrentDriver.head, false);
            } else {
                imgHeader.setImageResource(R.drawable.zan);
            }
            if (!TextUtils.isEmpty(DriverApp.mCurrentDriver.name)) {
                mTvName.setText(DriverApp.mCurrentDriver.name);
            }
            if (!TextUtils.isEmpty(DriverApp.mCurrentDriver.plate_num)) {
                mTvPlateNum.setText(DriverApp.mCurrentDriver.plate_num);
            }

        } else if (eventCenter.getEventCode() == 1033) {
            getOrderIngInfo(false);
            chezhu.setVisibility(View.VISIBLE);
            notingOrder.setVisibility(View.GONE);
        } else if (eventCenter.getEventCode() == 1013) {
            getDriverInfo();
            getOrderIngInfo(true);
            TTSUtil.getInstance().speech("乘客取消订单");
        } else if (eventCenter.getEventCode() == 1023) {
            getOrderIngInfo(true);
        } else if (eventCenter.getEventCode() == 1042) {
            getDriverInfo();
            getOrderIngInfo(true);
            // Only type-2 drivers set isCancle here. After that, a failed 888 fetch empties the
            // list instead of keeping the stale orders.
            if (DriverApp.mCurrentDriver.driverType == 2) {
                isCancle = true;
            }
            TTSUtil.getInstance().speech("乘客取消订单");
        } else if (eventCenter.getEventCode() == 1049) {
            getDriverInfo();
            getOrderIngInfo(true);
            if (DriverApp.mCurrentDriver.driverType == 2) {
                isCancle = true;
            }
            TTSUtil.getInstance().speech("平台取消订单");
        } else if (eventCenter.getEventCode() == 1050) {
            getDriverInfo();
            getOrderIngInfo(true);
            if (DriverApp.mCurrentDriver.driverType == 2) {
                isCancle = true;
            }
            TTSUtil.getInstance().speech("平台取消订单");
        } else if (eventCenter.getEventCode() == 1022) {
            getOrderIngInfo(true);
            isCancle = true;
        } else if (eventCenter.getEventCode() == 1036) {
            if (DriverApp.mCurrentDriver != null) {
                if (DriverApp.mCurrentDriver.driverType == 2) {
                    TTSUtil.getInstance().speech("前往目的地，行车注意安全！");
                    recyclerViewAdapter.notifyDataSetChanged();
                } else if (DriverApp.mCurrentDriver.driverType == 1) {
                    TTSUtil.getInstance().speech("您已满足发车条件，请发车，谢谢！");
                }
            }
            getOrderIngInfo(true);
        } else if (eventCenter.getEventCode() == 1026) {
            // The payload is a HashMap with other_tel and ck_tel. showPassengerDialog dials
            // other_tel when it is non-empty and ck_tel otherwise.
            HashMap data = (HashMap) eventCenter.getData();
            String other_tel = (String) data.get("other_tel");
            String ck_tel = (String) data.get("ck_tel");
            showPassengerDialog(other_tel, ck_tel);
        } else if (eventCenter.getEventCode() == 1024) {
            getOrderIngInfo(true);
        } else if (eventCenter.getEventCode() == 1020) {
            TTSUtil.getInstance().speech("订单已改派");
            isCancle = true;
            getOrderIngInfo(true);
        } else if (eventCenter.getEventCode() == 1041) {
            TTSUtil.getInstance().speech("订单已改派");
            isCancle = true;
            getOrderIngInfo(true);
        } else if (eventCenter.getEventCode() == 1043) {
            TTSUtil.getInstance().speech("订单发生变化，请查看");
            getOrderIngInfo(true);
        } else if (eventCenter.getEventCode() == 1044) {
            TTSUtil.getInstance().speech("您的订单已被平台改为已支付");
            getOrderIngInfo(true);
        } else if (eventCenter.getEventCode() == 1045) {
            TTSUtil.getInstance().speech("您的订单已被平台改为已支付");
            getOrderIngInfo(true);
        } else if (eventCenter.getEventCode() == 1037) {
            SpecialTrainPayResult specialTrainPayResult0 = (SpecialTrainPayResult) eventCenter.getData();
            TTSUtil.getInstance().speech("乘客付款成功");
            // This payment dialog refreshes orders and the type-2 list when dismissed, while the
            // event-1014 dialog below only dismisses itself.
            specialTrainPayDialog = new SpecialTrainPayDialog(this, specialTrainPayResult0);
            specialTrainPayDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    isCancle = true;
                    getOrderIngInfo(true);
                    recyclerViewAdapter.notifyDataSetChanged();

                }
            });
            specialTrainPayDialog.show();
        } else if (eventCenter.getEventCode() == 1014) {
            SpecialTrainPayResult specialTrainPayResult = (SpecialTrainPayResult) eventCenter.getData();
            TTSUtil.getInstance().speech("乘客付款成功");
            specialTrainPayDialog = new SpecialTrainPayDialog(this, specialTrainPayResult);
            specialTrainPayDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    specialTrainPayDialog.dismiss();
                }
            });
            specialTrainPayDialog.show();
        } else if (eventCenter.getEventCode() == 21) {
            // Event 21 turns listening on with request code 8, using the event's string as the id.
            updataOnOffListeneSet("0", (String) eventCenter.getData(), 8);
        } else if (eventCenter.getEventCode() == 1048) {
            // The intercity queue is refreshed only while listening, that is, while offListen is
            // 0.
            if (DriverApp.offListen == 0) {
                getIntercityQueue();
            }
        } else if (eventCenter.getEventCode() == 1051) {
            updataOnOffListeneSet("0", null, 8);
        } else if (eventCenter.getEventCode() == 1052) {
            // Event 1052 stops UploadVoiceService, the service that startUploadVoiceService starts
            // per order id.
            Intent intentImage = new Intent(this, UploadVoiceService.class);
            stopService(intentImage);
            TLog.d("qiniu", "stopService");

        }
    }

    /**
     * The dialog's main number is the first argument when non-empty, otherwise the second. The
     * change option is hidden when the first argument is empty, and the second argument is always
     * set as the passenger phone.
     */
    private void showPassengerDialog(String data, String chukexiaoer) {
        CallPhoneDialog callPhoneDialog = new CallPhoneDialog(this, R.style.CustomerPhoneDialog);
        callPhoneDialog.setHeadImage(R.drawable.safety);
        String number = "";
        if (!TextUtils.isEmpty(data)) {
            number = data;
        } else {
            number = chukexiaoer;
        }
        callPhoneDialog.setDailogCallNumber(number);
        if (TextUtils.isEmpty(data)) {
            callPhoneDialog.setTvChangeGone();
        }
        callPhoneDialog.setPassengerPhone(chukexiaoer);
        callPhoneDialog.setTvDescription("呼叫乘车人");
        callPhoneDialog.show();
    }

    /**
     * The dialog is built once and reused, and it is shown only if not already showing. Picking a
     * type stores it in transferType and sends listen-on with code 8, so a type-5 request always
     * carries the chosen type.
     */
    private void showTransferDialog() {
        if (transferDialog == null) {
            transferDialog = new TransferOrderTypeDialog(this, R.style.CustomerPhoneDialog);
            transferDialog.setListener(new TransferOrderTypeDialog.SelectedTransferTypeListener() {
                @Override
                public void transferType(int type) {
                    transferType = type + "";
                    updataOnOffListeneSet("0", null, 8);
                }
            });
        }

        if (!transferDialog.isShowing()) {
            transferDialog.show();
        }
    }

    /**
     * Unbinds this device from each push channel before leaving. The JPushInterface alias is
     * removed with sequence 1; when a driver is known, the MiPushClient alias, the PushManager tag
     * and the MobPush alias are removed too. It then opens LoginContainerActivity with key 0 and
     * finishes. It reads DriverApp.mCurrentDriver, so the driver must still be set when this runs.
     */
    private void toLoginPager() {
        JPushInterface.deleteAlias(MainActivity.this, 1);
        if (DriverApp.mCurrentDriver != null) {
            // The alias and tag removed here are both built as "eod" + tel + "android", the name
            // that login registered for this driver.
            MiPushClient.unsetAlias(MainActivity.this, "eod" + DriverApp.mCurrentDriver.tel + "android", null);
            //删除该手机号的标签（该手机绑定的推送通知）
            List<String> list = new ArrayList<>();
            list.add("eod" + DriverApp.mCurrentDriver.tel + "android");
            PushManager.delTags(this, list);
            MobPush.deleteAlias();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("key", 0);
        readyGo(LoginContainerActivity.class, bundle);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the floating view is added, because later steps read the
        // bound fields.
        ButterKnife.bind(this);
        FloatingView.get().add();
        // Tapping the floating view opens SecurityCenterActivity; removing it only shows a toast.
        FloatingView.get().listener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView magnetView) {
                Toast.makeText(MainActivity.this, "我没了", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onClick(FloatingMagnetView magnetView) {
                startActivity(new Intent(MainActivity.this, SecurityCenterActivity.class));
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseMainAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isAntiTakeScreen() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    /**
     * Single dispatcher for every MainBiz or SpecialTrainBiz request that names this activity as
     * callback. requestCode chooses the branch, and each cast below must match the bean class that
     * request passed.
     */
    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        // Fallback queue label used when no transfer type is known.
        String carType = "接送机";
        if (requestCode == 6) {
            if (DriverApp.mCurrentDriver == null) {
                return;
            }
            // Code 6, home info. It copies identity fields into the in-memory driver and maps
            // checkStatus4Driver to isClick and the join-button state. Except for type 3, it then
            // shows the totals, applies the server's listen switch and starts the matching track.
            DriverHomeInfoBean bean = (DriverHomeInfoBean) result;
            DriverApp.mCurrentDriver.companyId = bean.companyId;
            if (!TextUtils.isEmpty(bean.tel)) {
                DriverApp.mCurrentDriver.mobile = bean.tel;
            }
            DriverApp.mCurrentDriver.password = bean.password;
            DriverApp.mCurrentDriver.plate_num = bean.plateNum;
            DriverApp.mCurrentDriver.name = bean.name;
            DriverApp.mCurrentDriver.id_card = bean.idCard;
            DriverApp.mCurrentDriver.idCard = bean.idCard;
            status4Driver = bean.checkStatus4Driver;
            // Example: status 1 sets isClick 2 and shows the pending-review label. Status 2 is the
            // only value that hides the join button, shows the order area and starts
            // UploadAddressService1.
            switch (status4Driver) {
                case 0:
                    isClick = 1;
                    btn_chezhujiameng.setVisibility(View.VISIBLE);
                    hasOrder.setVisibility(View.GONE);
                    btn_chezhujiameng.setText("车主加盟");
                    break;
                case 1:
                    isClick = 2;
                    btn_chezhujiameng.setVisibility(View.VISIBLE);
                    hasOrder.setVisibility(View.GONE);
                    btn_chezhujiameng.setText("账号待审核");
                    break;
                case 2:
                    isClick = 3;
                    btn_chezhujiameng.setVisibility(View.GONE);
                    hasOrder.setVisibility(View.VISIBLE);
                    TLog.d("main", "status4Driver = " + status4Driver);
                    startService(new Intent(this, UploadAddressService1.class));
                    break;
                case 3:
                    isClick = 4;
                    btn_chezhujiameng.setVisibility(View.VISIBLE);
                    hasOrder.setVisibility(View.GONE);
                    btn_chezhujiameng.setText("审核未通过");
                    break;
                case 4:
                    isClick = 5;
                    btn_chezhujiameng.setVisibility(View.VISIBLE);
                    hasOrder.setVisibility(View.GONE);
                    btn_chezhujiameng.setText("账号已停用");
                    break;
                case 5:
                    isClick = 6;
                    btn_chezhujiameng.setVisibility(View.VISIBLE);
                    hasOrder.setVisibility(View.GONE);
                    btn_chezhujiameng.setText("账号已冻结");
                    break;
                default:
                    break;
            }
            // Type-3 drivers stop here, after identity and status, with no totals, listening state
            // or tracking.
            if (DriverApp.mCurrentDriver.driverType == 3) {
                return;
            }
            tvShouRu.setText("" + bean.haveIncome);
            tvJieDan.setText("" + bean.haveOrder);
            tvZaiXian.setText("" + bean.onlineHour);

            // The server's switch replaces local state, so listening resumes after a restart when
            // the server still has it on.
            DriverApp.offListen = bean.onOffListen;

            if (DriverApp.offListen == 0) {
                if (DriverApp.mCurrentDriver.driverType == 5) {
                    queueView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(bean.transfer_type)) {
                        transferType = bean.transfer_type;
                    }
                    txtTransferType.setText(TextUtils.isEmpty(transferType) ? carType : transferSortView(transferType));
                    tv_queue_num.setText(TextUtils.isEmpty(bean.queueNum) ? "" : "第" + bean.queueNum + "位");
                } else if (DriverApp.mCurrentDriver.driverType == 2) {
                    startTimer();
                } else if (DriverApp.mCurrentDriver.driverType == 1) {
                    classesQueueView.setVisibility(View.VISIBLE);
                    mTxtClassesTime.setText("排班序号：");
                    mTxtClassesNum.setText("");
                    getIntercityQueue();
                }
                // After a process restart id is 0. The listen_id saved by the last code-8 reply is
                // reused so that a later stop sends the same id.
                if (id == 0) {
                    id = (int) ShareProferenceUtil.getData(this, "config", "listen_id", 0);
                }
                startListening();
                btn_stop.setVisibility(View.VISIBLE);
            } else {
                btn_stop.setVisibility(View.GONE);
                un_satrtListening();
            }
            TLog.d("main", "获取driverHomeInfo里的tid = " + bean.tid);
            // Only a non-empty tid enables tracking; trid and sid in the same reply are parsed as
            // numbers alongside it.
            if (!TextUtils.isEmpty(bean.tid)) {
                homeInfoSuccess = true;
                tid = Long.valueOf(bean.tid);
                trid = Long.valueOf(bean.trid);
                sid = Long.valueOf(bean.sid);
                DriverApp.tid = Long.valueOf(bean.tid);
                DriverApp.trid = Long.valueOf(bean.trid);
                DriverApp.sid = Long.valueOf(bean.sid);
                // Type 2 waits until the order list (code 888) has also arrived: both
                // syncDriverStatus and startSpecialFirstGather need homeInfoSuccess and
                // specialSuccess.
                if (DriverApp.mCurrentDriver.driverType == 2) {
                    DriverApp.didi_driver_id = DriverApp.mCurrentDriver.employee_id + "";
                    if (!syncDriverStatus) {
                        TLog.d("didiService", "获取信息syncDriverStatus为false,syncDriverStatus()-------------");
                        syncDriverStatus();
                    } else {
                        TLog.d("didiService", "获取信息syncDriverStatus为true,syncDriverStatus()-------------");
                    }
                    if (isFirstSpecialGather && (DriverApp.offListen == 0 || list.size() > 0))
                        startSpecialFirstGather();
                } else {
                    // Listening drivers of other types, except type 5, start the track at once.
                    // Type 5 or a stopped listener goes through startSpellGather, which starts
                    // only if an order fetch has also set haveAOrder.
                    if (DriverApp.offListen == 0 && DriverApp.mCurrentDriver.driverType != 5) {
                        startGather(sid, tid, trid);
                    } else {
                        startSpellGather();
                    }
                }

            }
            if (null != DriverApp.mCurrentDriver) {
                if (!TextUtils.isEmpty(bean.head)) {
                    ImageUtils.displayByRadius(imgHeader, bean.head, false);
                }
                if (!TextUtils.isEmpty(DriverApp.mCurrentDriver.name)) {
                    mTvName.setText(DriverApp.mCurrentDriver.name);
                }
                if (!TextUtils.isEmpty(DriverApp.mCurrentDriver.plate_num)) {
                    mTvPlateNum.setText(DriverApp.mCurrentDriver.plate_num);
                }
                // yunId is copied and the driver saved to preferences for every type except 1.
                if (DriverApp.mCurrentDriver.driverType != 1) {
                    DriverApp.mCurrentDriver.yunId = bean.yunId;
                    DriverUtils.saveCurrentDriver(DriverApp.mCurrentDriver);
                }
            }
        } else if (requestCode == 7) {
            TTSUtil.getInstance().speech(getString(R.string.set_success));
        } else if (requestCode == 21) {
            // Code 21, listening turned off. The reply's id replaces the field, and the per-type
            // extras are torn down: the type-5 queue view, the type-2 poll timer or the type-1
            // queue view.
            DriverBean bean = (DriverBean) result;
            id = bean.id;
            if (bean.driverType == 5) {
                queueView.setVisibility(View.GONE);
            } else if (bean.driverType == 2) {
                cancelTimer();
            } else if (bean.driverType == 1) {
                classesQueueView.setVisibility(View.GONE);
            }
            if (btn_start != null) {
                // The off state is applied only while btn_stop still shows the literal label 收车;
                // stopTingdan compares against the same text.
                if (btn_stop.getText().toString().equals("收车")) {
                    DriverApp.offListen = 1;
                    TTSUtil.getInstance().speech("结束听单");
                    un_satrtListening();
                    btn_stop.setVisibility(View.GONE);//关闭听单时隐藏休息按钮
                    getDriverInfo();
                    TLog.e("FLAG_LISTEN_ON", "tid = " + bean.tid + "\n" + "trid = " + bean.trid + ",SID = " + bean.sid);
                    // For type 1, the track and address upload end only when the stop button
                    // started this and no order is running; otherwise they keep going for the
                    // running order.
                    if (DriverApp.mCurrentDriver.driverType == 1 && isClickStop && !haveAOrder) {
                        isClickStop = false;
                        stopGather(sid, tid, 0L);
                        stopService(new Intent(this, UploadAddressService1.class));
                    }
                    // driverStatus becomes 2 while an order is in progress and 0 otherwise;
                    // updateFloatingButtonService forwards it to the floating service.
                    DriverApp.driverStatus = isOrderMaking ? 2 : 0;
                    updateFloatingButtonService();
                }
            }
        } else if (requestCode == 8) {
            // Code 8, listening turned on. It saves the listen id and shows the type-specific
            // queue views. If btn_start is still visible, it switches the UI to listening and
            // starts the track with the reply's tid, trid and sid.
            DriverBean bean = (DriverBean) result;
            ShareProferenceUtil.saveData(this, "config", "listen_id", bean.id);
            id = bean.id;
            if (bean.driverType == 5) {
                queueView.setVisibility(View.VISIBLE);
                txtTransferType.setText(TextUtils.isEmpty(transferType) ? carType : transferSortView(transferType));
                tv_queue_num.setText("第" + bean.queueNum + "位");
            } else {
                queueView.setVisibility(View.GONE);
            }
            if (bean.driverType == 2) {
                startTimer();
            }
            if (bean.driverType == 1) {
                classesQueueView.setVisibility(View.VISIBLE);
                mTxtClassesTime.setText("排班序号：");
                mTxtClassesNum.setText("");
                getIntercityQueue();
            } else {
                classesQueueView.setVisibility(View.GONE);
            }
            if (btn_start != null) {
                if (btn_start.getVisibility() == View.VISIBLE) {
                    DriverApp.offListen = 0;
                    TTSUtil.getInstance().speech("开始听单");
                    startListening();
                    btn_stop.setVisibility(View.VISIBLE);
                    TLog.e("FLAG_LISTEN_ON_OFF", "tid = " + bean.tid + "\n" + "trid = " + bean.trid);
                    tid = bean.tid;
                    trid = bean.trid;
                    // tid and trid arrive as longs in DriverBean, while sid arrives as text and is
                    // parsed here.
                    sid = Long.valueOf(bean.sid);
                    DriverApp.tid = bean.tid;
                    DriverApp.trid = bean.trid;
                    DriverApp.sid = Long.valueOf(bean.sid);

                    // Type 2 picks a trid from in-progress orders through startSpecialGather; type
                    // 5 starts no track here.
                    if (DriverApp.mCurrentDriver.driverType == 2) {
                        startSpecialGather();
                    } else {
                        if (DriverApp.mCurrentDriver.driverType != 5) {
                            startGather(sid, tid, trid);
                        }
                    }
                    // driverStatus 1 means listening with no order in progress.
                    DriverApp.driverStatus = isOrderMaking ? 2 : 1;
                    updateFloatingButtonService();
                }
            }
        } else if (requestCode == 100) {
            // Code 100 stores the system info; showCheZhuJiaMeng later reads driverService from it
            // as the number to call.
            DriverApp.systemInfoBean = (SystemInfoBean) result;
        } else if (requestCode == 888) {
            // Code 888, the full type-2 order list. It replaces list, syncs the
            // UploadAddressDidiService state, starts tracking when the latches allow, and
            // recomputes driverStatus along with the recording and voice-upload services.
            mRecycler.refreshComplete();
            SpecialTrainPassengerEntityList entityList = (SpecialTrainPassengerEntityList) result;
            list.clear();
            if (entityList != null && entityList.res != null)
                list.addAll(entityList.res);
            recyclerViewAdapter.notifyDataSetChanged();
            specialSuccess = true;
            // Until both home info and this list have arrived, syncDriverStatus does nothing. Once
            // synced, each list refresh updates the didi_* fields in place.
            if (!syncDriverStatus) {
                TLog.d("didiService", "获取列表syncDriverStatus为false,syncDriverStatus()-------------");
                syncDriverStatus();
            } else {
                TLog.d("didiService", "获取列表syncDriverStatus为true,updateDriverStatus()-------------");
                updateDriverStatus();
            }
            // Before the first track start, tracking needs listening or a non-empty list. For
            // example, a stopped driver with no orders starts no track.
            if (isFirstSpecialGather) {
                if (DriverApp.offListen == 0 || list.size() > 0)
                    startSpecialFirstGather();
            } else {
                startSpecialGather();
            }
            isOrderMaking = false;
            if (list.size() > 0) {
                chezhu.setVisibility(View.VISIBLE);
                notingOrder.setVisibility(View.GONE);
                specialOrderSuccess = true;
                DriverApp.hasSpecial = true;
                for (SpecialTrainPassengerEntity spOrder : entityList.res) {
                    // A status from 2 to 5 counts as an order in progress; the loop stops at the
                    // first one.
                    if (spOrder.order_status > 1 && spOrder.order_status < 6) {
                        isOrderMaking = true;
                        break;
                    }
                }
                DriverApp.driverStatus = isOrderMaking ? 2 : (DriverApp.offListen == 0 ? 1 : 0);
                startMediaService();
            } else {
                tvRenwu.setVisibility(View.GONE);
                chezhu.setVisibility(View.VISIBLE);
                notingOrder.setVisibility(View.VISIBLE);
                DriverApp.hasSpecial = false;
                DriverApp.driverStatus = (DriverApp.offListen == 0 ? 1 : 0);
                // An empty list ends any running recording. The service's order id is read before
                // the service is stopped, then UploadVoiceService is started for that id.
                if (MediaRecorderService.isStarted) {
                    String oldOrderId = MediaRecorderService.mediaOrderId;
                    Intent mediaRecorderService = new Intent(this, MediaRecorderService.class);
                    stopService(mediaRecorderService);
                    startUploadVoiceService(oldOrderId);
                }
            }
            updateFloatingButtonService();
            voiceJudgmentStatement();
        } else if (requestCode == 889) {
            // Code 889, the five-second poll from the timer. Unlike 888, it refills the list only
            // when DriverUtils.compareList reports a difference, and it opens MakeSureActivity for
            // a newly assigned order.
            if (((SpecialTrainPassengerEntityList) result).res == null) {
                return;
            }
            if (!DriverUtils.compareList(list, ((SpecialTrainPassengerEntityList) result).res)) {
                list.clear();
                list.addAll(((SpecialTrainPassengerEntityList) result).res);
                recyclerViewAdapter.notifyDataSetChanged();
            }
            if (list.size() > 0) {
                chezhu.setVisibility(View.VISIBLE);
                notingOrder.setVisibility(View.GONE);
                specialOrderSuccess = true;
                DriverApp.hasSpecial = true;
                SpecialTrainPassengerEntity specialTrainPassengerEntity = null;
                // The first order with orderModel 1 is the candidate. It counts as new only when
                // its passenger_order_id differs from DriverApp.special_passenger_order_id.
                for (SpecialTrainPassengerEntity entity : list) {
                    if (entity.orderModel == 1) {
                        specialTrainPassengerEntity = entity;
                        break;
                    }
                }
                if (specialTrainPassengerEntity != null) {
                    // The new id is stored both in DriverApp and in preferences, so the same order
                    // does not announce itself again on the next poll.
                    if (specialTrainPassengerEntity.passenger_order_id != DriverApp.special_passenger_order_id) {
                        DriverApp.special_passenger_order_id = specialTrainPassengerEntity.passenger_order_id;
                        ShareProferenceUtil.saveData(this, "config", "specialOrderId", specialTrainPassengerEntity.passenger_order_id);
                        SoundHelper.get().palyOrder();
                        isSpecialNewOrder = true;
                        // Listening is switched off (code 21) as soon as a new order is announced,
                        // before MakeSureActivity opens.
                        updataOnOffListeneSet("1", "" + id, 21);
                        Intent intent = new Intent(this, MakeSureActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("orderId", specialTrainPassengerEntity.passenger_order_id);
                        TLog.e("serverOrderBean", "orderId = " + specialTrainPassengerEntity.passenger_order_id);
                        startActivity(intent);
                    }
                }
            } else {
                tvRenwu.setVisibility(View.GONE);
                chezhu.setVisibility(View.VISIBLE);
                notingOrder.setVisibility(View.VISIBLE);
                DriverApp.hasSpecial = false;
            }
        } else if (requestCode == 113) {
            spellRecycler.refreshComplete();
            // Code 113, the type-5 order list. Only orders with passengers count as shown; when
            // none has passengers, the empty hint shows. Any passenger status from 2 to 5 sets
            // isOrderMaking.
            ServerOrderBeanNew serverOrderBean = result == null ? null : (ServerOrderBeanNew) result;
            isOrderMaking = false;
            if (serverOrderBean != null) {
                if (serverOrderBean.res.size() > 0) {
                    boolean showOtherPassger = true;
                    for (ServerOrderBean order : serverOrderBean.res) {
                        if (order != null && order.passengerDtl != null && order.passengerDtl.size() > 0) {
                            for (PassengerBean passengerBean : order.passengerDtl) {
                                if (passengerBean.order_status != null) {
                                    if (Integer.parseInt(passengerBean.order_status) > 1 && Integer.parseInt(passengerBean.order_status) < 6) {
                                        isOrderMaking = true;
                                        break;
                                    }
                                }
                            }
                            // Reached for every order that has passengers, even when the inner
                            // loop stopped early.
                            showOtherPassger = false;
                        }

                    }
                    if (showOtherPassger) {
                        notingOrder.setVisibility(View.VISIBLE);
                    } else {
                        notingOrder.setVisibility(View.GONE);
                        mainSpellAdapter.setData(serverOrderBean);
                        // While listening, listening is switched off (code 21) when the first
                        // order is full (isfull "1"), has order_status "1", or its first passenger
                        // has order_type "1".
                        if (DriverApp.offListen == 0 && serverOrderBean.res.get(0) != null
                                && (!TextUtils.isEmpty(serverOrderBean.res.get(0).isfull) && serverOrderBean.res.get(0).isfull.equals("1")
                                || serverOrderBean.res.get(0).order_status.equals("1")
                                || serverOrderBean.res.get(0).passengerDtl != null && serverOrderBean.res.get(0).passengerDtl.size() > 0
                                && serverOrderBean.res.get(0).passengerDtl.get(0).order_type.equals("1"))) {
                            updataOnOffListeneSet("1", "" + id, 21);
                        }
                    }
                    DriverApp.driverStatus = isOrderMaking ? 2 : (DriverApp.offListen == 0 ? 1 : 0);
                } else {
                    mainSpellAdapter.setData(null);
                    notingOrder.setVisibility(View.VISIBLE);
                    DriverApp.driverStatus = (DriverApp.offListen == 0 ? 1 : 0);
                }
            } else {
                mainSpellAdapter.setData(null);
                notingOrder.setVisibility(View.VISIBLE);
                DriverApp.driverStatus = (DriverApp.offListen == 0 ? 1 : 0);
            }
            updateFloatingButtonService();
        } else if (requestCode == 23) {
            // Code 23 closes the loading dialog that onClick opened and passes the listen settings
            // on to gotoListenSetting.
            LoadDialog.dismiss(MainActivity.this);
            ListenInfoBean listenInfoBean = (ListenInfoBean) result;
            TLog.d("main", listenInfoBean.toString());
            gotoListenSetting(listenInfoBean);
        } else if (requestCode == 25) {
            // Code 25, the intercity queue. The today, tomor and toafter lists are merged in that
            // order and the first entry is shown; an empty queue switches listening off with code
            // 21.
            ClassesQueueBean classesQueueBean = (ClassesQueueBean) result;

            if (classesBeans == null) {
                classesBeans = new ArrayList<>();
            } else {
                classesBeans.clear();
            }
            if (classesQueueBean.getToday() != null) {
                classesBeans.addAll(classesQueueBean.getToday());
            }
            if (classesQueueBean.getTomor() != null) {
                classesBeans.addAll(classesQueueBean.getTomor());
            }
            if (classesQueueBean.getToafter() != null) {
                classesBeans.addAll(classesQueueBean.getToafter());
            }
            if (classesBeans.size() > 0) {
                mTxtClassesTime.setText("排班序号：" + classesBeans.get(0).getTimeInter());
                mTxtClassesNum.setText("" + classesBeans.get(0).getNums());
            } else {
                updataOnOffListeneSet("1", "" + id, 21);
            }
        } else if (requestCode == 26) {
            IsOpenOrderDispatBean bean = (IsOpenOrderDispatBean) result;
            // dispatView is only ever revealed here, when isOpen equals "yes"; any other answer
            // leaves it as it was.
            if (bean != null && bean.isOpen.equals("yes")) {
                dispatView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Queue entries from the last code-25 reply. gotoClassesQueue passes this list as a
     * Serializable extra, so it is still null before the first reply.
     */
    private List<ClassesQueueBean.ClassesBean> classesBeans;

    /**
     * Server-reported failures. Each one refreshes the type-2 adapter if present and ends the
     * matching pull-to-refresh. A message that DriverUtils.isErrToken recognises also stops
     * location and finishes the activity.
     */
    @Override
    public void onFail(int requestCode, String message) {
        super.onFail(requestCode, message);
        if (recyclerViewAdapter != null)
            recyclerViewAdapter.notifyDataSetChanged();
        if (requestCode == 113) {
            spellRecycler.refreshComplete();
        } else if (requestCode == 888) {
            mRecycler.refreshComplete();
        } else if (requestCode == 23) {
            LoadDialog.dismiss(MainActivity.this);
            tip(message);
        }
        if (DriverUtils.isErrToken(message)) {
            mLocationTask.onDestroy();
            finish();
        }
    }

    /**
     * Transport errors. For 888, the list is emptied only when isCancle was set earlier, so
     * ordinary errors keep the last orders on screen; 113 clears the type-5 list and shows the
     * empty hint.
     */
    @Override
    public void onError(int requestCode, String message) {
        if (requestCode == 888) {
            mRecycler.refreshComplete();
            if (isCancle) {
                recyclerViewAdapter.notifyDataSetChanged();
                if (list.size() != 0) {
                    list.clear();
                    recyclerViewAdapter.notifyDataSetChanged();
                }
            }

        } else if (requestCode == 113) {
            spellRecycler.refreshComplete();
            mainSpellAdapter.setData(null);
            notingOrder.setVisibility(View.VISIBLE);
        } else if (requestCode == 23) {
            LoadDialog.dismiss(MainActivity.this);
        }
    }

    /**
     * Example: "1" gives the pick-up label, "2" the drop-off label, and any other value, such as
     * "3", gives the combined label.
     */
    private String transferSortView(String transfer_type) {
        String transfer = "";
        switch (transfer_type) {
            case "1":
                transfer = "接机排序：";
                break;
            case "2":
                transfer = "送机排序：";
                break;
            default:
                transfer = "接送机排序：";
                break;
        }
        return transfer;
    }

    /**
     * Startup path. It restores the driver from the DRIVER_INFO preference, tags crash reports
     * with its mobile (or ""), and prepares TTS, the title and the polling runnable. It then
     * starts location, sizes the drawer, builds the list for the driver type and fetches system
     * info with code 100.
     */
    @Override
    protected void initViewsAndEvents() {
        setStatusBarColor(this, android.R.color.black);
        StatusBarLightMode(this);
        //日志上传信息
        DriverApp.mCurrentDriver = ShareProferenceUtil.getObject("DRIVER_INFO", DriverBean.class);
        CrashReport.putUserData(mContext, "user", DriverApp.mCurrentDriver != null && !TextUtils.isEmpty(DriverApp.mCurrentDriver.mobile) ? DriverApp.mCurrentDriver.mobile : "");
        TTSUtil.getInstance().init(getApplicationContext());
        initTitle();
        runnable = new Runnable() {
            @Override
            public void run() {
                if (state) {
                    startTingdan();
                    handler.postDelayed(this, 5000);
                }
            }
        };
        MainActivity.mInstance = this;
        initMap();// 地图定位
        initNavigationView();

        if (null != DriverApp.mCurrentDriver) {
            if (DriverApp.mCurrentDriver.driverType == 2) {
                mRecycler.setVisibility(View.VISIBLE);
                spellRecycler.setVisibility(View.GONE);
                initRecyclerView();
            } else if (DriverApp.mCurrentDriver.driverType == 1) {
                mRecycler.setVisibility(View.GONE);
                spellRecycler.setVisibility(View.VISIBLE);
                initSpellRecyvleView();
            } else if (DriverApp.mCurrentDriver.driverType == 5) {
                mRecycler.setVisibility(View.GONE);
                spellRecycler.setVisibility(View.VISIBLE);
                initSpellRecyvleView();
            }
        }
        getSystemInfo();
        // Keeps the screen on while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Chooses the title text and which extra buttons show: create-order and classes for type 1,
     * model for type 2, and none for type 5 or any other type. onResume runs it again, so a type
     * change is picked up.
     */
    private void initTitle() {
        if (DriverApp.mCurrentDriver != null && DriverApp.mCurrentDriver.driverType == 1) {
            initTitle(true, true, true, false, false,
                    R.drawable.user, "城际司机",
                    R.drawable.chat, "", "");
            llCreateOrderView.setVisibility(View.VISIBLE);
            btnClasses.setVisibility(View.VISIBLE);
            btnModel.setVisibility(View.GONE);
        } else if (DriverApp.mCurrentDriver != null && DriverApp.mCurrentDriver.driverType == 2) {
            initTitle(true, true, true, false, false,
                    R.drawable.user, "市内司机",
                    R.drawable.chat, "", "");
            llCreateOrderView.setVisibility(View.GONE);
            btnClasses.setVisibility(View.GONE);
            btnModel.setVisibility(View.VISIBLE);
        } else if (DriverApp.mCurrentDriver != null && DriverApp.mCurrentDriver.driverType == 5) {
            initTitle(true, true, true, false, false,
                    R.drawable.user, "接送机司机",
                    R.drawable.chat, "", "");
            llCreateOrderView.setVisibility(View.GONE);
            btnClasses.setVisibility(View.GONE);
            btnModel.setVisibility(View.GONE);
        } else {
            initTitle(true, true, true, false, false,
                    R.drawable.user, getString(R.string.app_about_name),
                    R.drawable.chat, "", "");
            llCreateOrderView.setVisibility(View.GONE);
            btnClasses.setVisibility(View.GONE);
            btnModel.setVisibility(View.GONE);
        }
    }

    // 轮询听单，有新订单时进入抢单页
    private void startTingdan() {
        // A reply with code "200" and a tripOrder stops polling and opens QiangOrderActivity for
        // result 1365, passing the order fields as string extras; service type 4 adds car type and
        // days. Errors and parse failures are ignored, so the next poll simply tries again.
        ApiService.tingdan("" + DriverApp.mCurrentDriver.employee_id, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {


            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    ListenOrderBean bean = JsonUtils.jsonObject(response, ListenOrderBean.class);
                    if (bean.getData() != null && bean.getCode().equals("200")) {
                        ListenOrderBean.DataBean data = bean.getData();
                        if (data.getTripOrder() != null) {
                            state = false;
                            String remark = data.getTripOrder().getRemark();
                            String startAddress = data.getTripOrder().getStartAddress();
                            String endAddress = data.getTripOrder().getEndAddress();
                            String startPoint = data.getTripOrder().getStartPoint();
                            String endPoint = data.getTripOrder().getEndPoint();
                            int memberNum = data.getTripOrder().getMemberNum();
                            String orderNum = data.getTripOrder().getOrderNum();
                            String appointmentTime = data.getTripOrder().getAppointmentTime();
                            Intent intent = new Intent(getApplicationContext(), QiangOrderActivity.class);
                            intent.putExtra("remark", remark);
                            intent.putExtra("startAddress", startAddress);
                            intent.putExtra("endAddress", endAddress);
                            intent.putExtra("startPoint", startPoint);
                            intent.putExtra("endPoint", endPoint);
                            intent.putExtra("memberNum", memberNum + "");
                            intent.putExtra("orderNum", orderNum);
                            intent.putExtra("appointmentTime", appointmentTime);
                            intent.putExtra("phone", data.getTripOrder().getRiderPhone());
                            intent.putExtra("serviceType", data.getTripOrder().getServiceTypeId() + "");
                            intent.putExtra("useType", data.getTripOrder().getUseType() + "");

                            if (data.getTripOrder().getServiceTypeId() == 4) { //包车
                                intent.putExtra("carType", data.getTripOrder().getCarType() + "");
                                intent.putExtra("baoday", data.getTripOrder().getDays() + "");
                            }

                            if (data.getUser() != null) {
                                intent.putExtra("head", data.getUser().getHead());
                            }
                            startActivityForResult(intent, 1365);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * A second call while timerTask exists schedules nothing. The task runs on the Timer's own
     * thread, so getSpecialTDList5s is called off the main thread.
     */
    private void startTimer() {

        if (timer == null)
            timer = new Timer();
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    getSpecialTDList5s();
                }
            };
            timer.schedule(timerTask, 1000, 5000);
        }
    }

    /**
     * Cancels only the task and clears it, so a later startTimer can schedule a new one on the
     * same Timer.
     */
    public void cancelTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Request code 889 sends the reply to the polling branch of onSuccess instead of the full
     * refresh (888).
     */
    private void getSpecialTDList5s() {
        int id = DriverApp.mCurrentDriver.employee_id;
        SpecialTrainBiz.getDriverListenOrder5s(MainActivity.this, SpecialTrainPassengerEntityList.class, 889, id + "");
    }

    /**
     * resultCode 112 is checked before any requestCode. Request 274 checks the overlay grant
     * directly instead of resultCode, and a grant is saved under overlay before the floating
     * service is updated.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        TLog.d("main", "requestCode = " + requestCode + "，resultCode = " + resultCode);

        super.onActivityResult(requestCode, resultCode, data);

        TLog.d("main", "requestCode = " + requestCode + "，resultCode = " + resultCode);
        TLog.d("mainActivity", "requestCode = " + requestCode + "\n" + "resultCode = " + resultCode);
        // resultCode 112 from the settings page (toSettingPager) means log out. It stops address
        // upload, location sync and the track (trid 0), returns to login, then clears the saved
        // driver.
        if (resultCode == 112) {
            stopService(new Intent(MainActivity.this, UploadAddressService1.class));
            TLog.d("didiService", "main,resultCode==112,退出登录，didiService.stopService()-------------");
            stopDidiService();
            stopGather(sid, tid, 0);
            // 先按当前司机的手机号删推送别名，再清除司机
            toLoginPager();
            DriverUtils.saveCurrentDriver(null);
            ShareProferenceUtil.setObject("DRIVER_INFO", null);
        } else if (resultCode == RESULT_OK && requestCode == 273) {
            ToastUtil.show(this, "定位服务已开启");
        } else if (resultCode == RESULT_OK && requestCode == 114) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else if (requestCode == 274 && (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(this))) {
            ShareProferenceUtil.setBooleanData(mContext, "overlay", true);
            updateFloatingButtonService();
        }
    }

    /**
     * Reads /proc/<pid>/maps line by line. From each line that mentions /data/data but not
     * /data/data/<packageName>, it keeps the text from /data/data onward, and duplicates collapse
     * in the set. A missing file gives an empty set, and a read error returns whatever was
     * gathered so far.
     */
    public static HashSet<String> getSoList(int pid, String packageName) {
        HashSet<String> localHashSet = new HashSet<String>();
        String str = "/proc/" + pid + "/maps";
        File localFile = new File(str);
        if (!localFile.exists()) {
            return localHashSet;
        }
        try {
            BufferedReader bf = new BufferedReader(new InputStreamReader(new FileInputStream(localFile)));
            String readline = "";
            while ((readline = bf.readLine()) != null) {
                readline = readline.trim();
                if ((readline.contains("/data/data")) && (!readline.contains("/data/data/" + packageName))) {
                    localHashSet.add(readline.substring(readline.indexOf("/data/data")));
                }
            }
            bf.close();
        } catch (FileNotFoundException localFileNotFoundException) {
            localFileNotFoundException.printStackTrace();
        } catch (IOException localIOException) {
            localIOException.printStackTrace();
        }
        return localHashSet;
    }

    private void checkMonitor() {
        if (SafeUtil.CheckDeviceIDS(getApplicationContext()) ||
                SafeUtil.CheckEmulatorFiles() || SafeUtil.CheckEmulatorBuild(getApplicationContext())) {
            finish();
            System.exit(0);
        }
    }

    //监听 app被调试
    private void readPidStatus() {
        String line = "";
        String TracerPid = "/proc/" + android.os.Process.myPid() + "/status";
        try {
            FileInputStream fileInputStream = new FileInputStream(new File(TracerPid));
            DataInputStream in = new DataInputStream(fileInputStream);
            while ((line = in.readLine()) != null) {
                if (line.contains("TracerPid")) {
                    String[] _arr = line.split("\\:");
                    if (_arr != null && _arr.length == 2) {
                        if (!"0".equals(_arr[1].replace(" ", "").replace("\t", ""))) {
                            finish();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a tapped type-1 or type-5 order by its first passenger's order_status to
     * DrivingContainerActivity with that passenger's order id, speaking a prompt. A tap within
     * 1000 ms of the previous one is dropped.
     */
    private void spellItemClick(ServerOrderBean orderBean1) {
        if (DriverUtils.isFastClick(1000L)) {
            return;
        }
        PassengerBean passengerBean = orderBean1.passengerDtl.get(0);
        String order_status = passengerBean.order_status;

        if (DriverApp.mCurrentDriver.driverType == 1) { //城际
            // Type 1 only: for passenger status 2 on an order whose own status is not "1", the
            // trip cannot open until one hour before go_off_time. For example, go_off_time
            // 10:00:00 blocks taps before 09:00:00; a time that fails to parse skips the check.
            if (order_status.equals("2") && !orderBean1.order_status.equals("1")) { //判断是不是预约
                String go_off_time = passengerBean.go_off_time;
                long l = System.currentTimeMillis();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                try {
                    if (l < sdf.parse(go_off_time).getTime() - (60 * 60 * 1000)) {
                        TTSUtil.getInstance().speech(mContext.getString(R.string.yuyueshijian));
                        Toast.makeText(mContext, R.string.yuyueshijian, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        // Status 1 is handled here, outside the else-if chain below, and none of that chain's
        // branches match it.
        if ("1".equals(order_status)) {
            TTSUtil.getInstance().speech("去接乘客");
            toDrivingContainer(passengerBean.passenger_order_id + "");
        }

        if ("2".equals(order_status)) {
            TTSUtil.getInstance().speech(getString(R.string.geton_position));
            toDrivingContainer(passengerBean.passenger_order_id + "");
        } else if ("4".equals(order_status)) {
            if (!"1".equals(orderBean1.order_status)) {
                ToastUtil.show(this, "未满足发车条件，请确保所有乘客已上车");
                TTSUtil.getInstance().speech("未满足发车条件，请确保所有乘客已上车");
                return;
            }

            TTSUtil.getInstance().speech(getString(R.string.geton_destination));
            toDrivingContainer(passengerBean.passenger_order_id + "");

        } else if ("3".equals(order_status)) {
            toDrivingContainer(passengerBean.passenger_order_id + "");
        } else if ("5".equals(order_status)) {
            toDrivingContainer(passengerBean.passenger_order_id + "");
        }
    }

    /**
     * On API 23 and later without overlay permission, this shows the overlay dialog. Otherwise the
     * floating service is started only if it is not running and an earlier grant saved the overlay
     * flag.
     */
    public void initOverlayPermission() {
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(mContext)) {
            showOverlayDialog();
        } else if (!FloatingButtonService.isStarted) {
            if (ShareProferenceUtil.getBooleanData(mContext, "overlay", false)) {
                updateFloatingButtonService();
            }
        }
    }

    /**
     * Handles clicks by view id and drops fast repeats. Most entries first pass cheZhuStatus,
     * which returns false, and shows why, unless isClick is 3.
     */
    public void onClick(View v) {

        if (DriverUtils.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.left_iv://打开
                mDrawerLayout.openDrawer(Gravity.START);
                break;
            case R.id.head_view:// 个人中心
                // The personal-center entry closes the drawer even when the status check refuses.
                if (cheZhuStatus()) {
                    toMinePersonalCenterPager();
                }
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.nav_xincheng:
                if (!cheZhuStatus())
                    return;
                toMineAllTripPager();
                break;
            case R.id.nav_kefu:
                if (!cheZhuStatus())
                    return;
                toMineServicePager();
                break;
            case R.id.nav_setting://设置
                // Settings is not gated by cheZhuStatus. It passes id and isClick and comes back
                // through onActivityResult.
                toSettingPager();
                break;
            case R.id.nav_examine:
                if (!cheZhuStatus())
                    return;
                toExamine();
                break;
            case R.id.nav_qr_code:
                // The QR entry initialises JPushInterface with debug mode on before opening
                // QCodeViewActivity.
                JPushInterface.init(getApplicationContext());
                JPushInterface.setDebugMode(true);
                readyGo(QCodeViewActivity.class);
                break;
            case R.id.nav_yaoqing:
                if (!cheZhuStatus())
                    return;
                toYaoQingPager();
                break;
            case R.id.nav_qianbao:
                if (!cheZhuStatus())
                    return;
                readyGo(DriverWalletActivity.class);
                break;
            case R.id.right_iv://消息
                if (!cheZhuStatus())
                    return;
                toMessagePager();
                break;
            case R.id.img_payment_other://缴费录入
                if (!cheZhuStatus())
                    return;
                gotoPaymentOther();
                break;
            case R.id.btn_start:
                // btn_start requests permissions first; btnStart runs from permissionSuccess, or
                // directly below API 23.
                locationAndAudioPermission();
                break;
            case R.id.return_drawer_close://nav_view close
                mDrawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.btn_stop:
                if (!cheZhuStatus())
                    return;
                // The flag tells the code-21 reply that the driver tapped stop.
                isClickStop = true;
                updataOnOffListeneSet("1", "" + id, 21);
                break;
            // cheZhuStatus does all the work for the join button: it opens the join page or shows
            // the status dialog.
            case R.id.chezhujiameng:
                if (!cheZhuStatus())
                    return;
                break;
            case R.id.btn_listen_set:
                if (!cheZhuStatus())
                    return;
                // The loading dialog is closed by the code-23 reply in onSuccess, onFail or
                // onError.
                LoadDialog.show(MainActivity.this);
                getListenInfo();
                break;
            case R.id.img_create_order:
                if (!cheZhuStatus())
                    return;
                gotoMakeOrder();
                break;
            case R.id.btn_listen_model:
                if (!cheZhuStatus())
                    return;
                gotoSpecialModelSetting();
                break;
            case R.id.classes_queue_view:
                if (!cheZhuStatus())
                    return;
                gotoClassesQueue();
                break;
            default:
                break;
        }
    }

    /**
     * Needs status 3 and enabled notifications. Type 5 picks a transfer type first, and its dialog
     * sends the request; other types send listen-on (type "0", code 8) at once.
     */
    private void btnStart() {
        if (!cheZhuStatus())
            return;
        if (!checkNotifySetting()) {
            return;
        }

        if (DriverApp.mCurrentDriver.driverType == 5) {
            showTransferDialog();
        } else {
            updataOnOffListeneSet("0", null, 8);
        }
    }

    /**
     * LoginContainerActivity shows a page chosen by the int under key; these helpers differ only
     * in that key and their extras.
     */
    private void gotoSpecialModelSetting() {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 84);
        readyGo(LoginContainerActivity.class, bundle);
    }

    private void gotoClassesQueue() {
        Bundle bundle = new Bundle();
        // classesBeans may still be null here if no code-25 reply has arrived.
        bundle.putSerializable("classesQueueBean", (Serializable) classesBeans);
        bundle.putInt("key", 82);
        readyGo(LoginContainerActivity.class, bundle);
    }

    private void gotoListenSetting(ListenInfoBean bean) {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 80);
        bundle.putSerializable("ListenInfoBean", bean);
        readyGo(LoginContainerActivity.class, bundle);
    }

    private void gotoMakeOrder() {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 73);
        readyGo(LoginContainerActivity.class, bundle);
    }

    private void gotoPaymentOther() {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 72);
        readyGo(LoginContainerActivity.class, bundle);
    }

    /**
     * Returns true only when isClick is 3. For 1 it opens OwnerJoinActivity; for 2, 4, 5 and 6 it
     * shows a dialog with the matching message and a call button; for any other value it does
     * nothing. Every matched case also resets the join button and order-area visibility.
     */
    private boolean cheZhuStatus() {
        boolean status = false;
        switch (isClick) {
            case 1:
                btn_chezhujiameng.setVisibility(View.VISIBLE);
                hasOrder.setVisibility(View.GONE);
                toCarOwnersPager();
                break;
            case 2:
                statusMessage = "您的账号处于待审核，是否\n需要联系客服加快审核？";
                btn_chezhujiameng.setVisibility(View.VISIBLE);
                hasOrder.setVisibility(View.GONE);
                showCheZhuJiaMeng(statusMessage);
                break;
            case 3:
                status = true;
                btn_chezhujiameng.setVisibility(View.GONE);
                hasOrder.setVisibility(View.VISIBLE);
                break;
            case 4:
                statusMessage = "您的账号审核未通过，请联系\n客服了解原因！";
                btn_chezhujiameng.setVisibility(View.VISIBLE);
                hasOrder.setVisibility(View.GONE);
                showCheZhuJiaMeng(statusMessage);
                break;
            case 5:
                statusMessage = "您的账号已停用，请联\n系客服调整！";
                btn_chezhujiameng.setVisibility(View.VISIBLE);
                hasOrder.setVisibility(View.GONE);
                showCheZhuJiaMeng(statusMessage);
                break;
            case 6:
                statusMessage = "您的账号已冻结，请联\n系客服调整！";
                btn_chezhujiameng.setVisibility(View.VISIBLE);
                hasOrder.setVisibility(View.GONE);
                showCheZhuJiaMeng(statusMessage);
                break;

        }
        return status;
    }

    /**
     * A new dialog is built on each call. Its call button dials
     * DriverApp.systemInfoBean.driverService, which the code-100 reply fills.
     */
    private void showCheZhuJiaMeng(String statusMessage) {
        cheZhuJiaMeng = new CustomDialog(this, statusMessage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.callPhone(MainActivity.this, DriverApp.systemInfoBean.driverService);
                cheZhuJiaMeng.dismiss();
            }
        }, "呼叫", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cheZhuJiaMeng.dismiss();
            }
        });
        cheZhuJiaMeng.show();
    }

    /**
     * 判断GPS和网络定位是否都已开启
     *
     * @param context
     * @return true 表示开启
     */

    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // Both providers must be on. GPS alone returns false, which makes updataOnOffListeneSet
        // show the GPS dialog and send nothing.
        return gps && network;
    }

    /**
     * Runs on every onResume. A denial only shows a message, and a grant leads to nothing further.
     */
    private void initPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionGen.with(MainActivity.this)
                    .addRequestCode(REQUEST_CODE_ASK_PERMISSIONS)
                    .permissions(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                    .request();
        }
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        // Forwards the platform callback so PermissionGen can call the annotated success or fail
        // method for this request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions,
                grantResults);

    }

    @PermissionFail(requestCode = REQUEST_CODE_ASK_PERMISSIONS)
    public void doPermissionFail() {
        showMessage("定位权限获取失败,无法使用该App");
    }

    @PermissionSuccess(requestCode = REQUEST_CODE_ASK_PERMISSIONS)
    public void doPermissionSuccess() {

    }

    /**
     * Single entry for listen on (type "0", usually what 8) and listen off (type "1", what 21),
     * gated by both location providers. Type 2 uses SpecialTrainBiz, types 1 and 5 use MainBiz
     * (type 5 also sends transferType), and replies arrive in onSuccess under what. Other types do
     * not call the server to start: they switch local state and start the 5 s tingdan poll, and to
     * stop they call stopTingdan.
     */
    public void updataOnOffListeneSet(String type, String id, int what) {
        if (!isLocServiceEnable(this)) {
            this.showGpsDialog();
            return;
        }
        if (DriverApp.mCurrentDriver != null) {
            if (DriverApp.mCurrentDriver.driverType == 2) {
                String vipTel = DriverApp.mCurrentDriver.mobile;
                SpecialTrainBiz.updateOnOffListenSet(MainActivity.this, DriverBean.class, what, vipTel, type, "" + id);
            } else {
                if (DriverApp.mCurrentDriver.driverType == 1) {
                    String vipTel = DriverApp.mCurrentDriver.mobile;
                    MainBiz.updateOnOffListenSet(this, DriverBean.class, what, vipTel, type, "" + id, "" + DriverApp.mCurrentDriver.driverType, "" + DriverApp.mCurrentDriver.employee_id);
                } else if (DriverApp.mCurrentDriver.driverType == 5) {
                    String vipTel = DriverApp.mCurrentDriver.mobile;
                    MainBiz.transferUpdateOnOffListenSet(this, DriverBean.class, what, vipTel, type, "" + id, "" + DriverApp.mCurrentDriver.driverType, transferType);
                } else {
                    // Starting only while btn_start is visible keeps a repeated tap from queueing
                    // a second polling runnable.
                    if (type.equals("0")) {
                        if (btn_start.getVisibility() == View.VISIBLE) {
                            DriverApp.isTing = 1;
                            isBack = true;
                            TTSUtil.getInstance().speech("开始听单");
                            state = true;
                            btn_stop.setVisibility(View.VISIBLE);
                            startListening();
                            handler.postDelayed(runnable, 5000);
                        }
                    } else {
                        stopTingdan();
                    }

                }
            }
        }
    }

    //停
    private void stopTingdan() {

        // Both callbacks apply the off state only while btn_stop shows 收车. onError applies it
        // without a server answer and leaves isTing at 1; onResponse applies it when the body
        // contains "200" and sets isTing to 0.
        ApiService.finishTingdan("" + DriverApp.mCurrentDriver.employee_id, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                try {
                    if (MainActivity.this.btn_start != null && MainActivity.this.btn_stop.getText().toString().equals("收车")) {
                        DriverApp.isTing = 1;
                        state = false;
                        isBack = false;
                        TTSUtil.getInstance().speech(getString(R.string.tingzhitd));
                        un_satrtListening();
                        btn_stop.setVisibility(View.GONE);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    if (response.contains("200") && MainActivity.this.btn_start != null && MainActivity.this.btn_stop.getText().toString().equals("收车")) {
                        DriverApp.isTing = 0;
                        state = false;
                        isBack = false;
                        TTSUtil.getInstance().speech(getString(R.string.tingzhitd));
                        un_satrtListening();
                        btn_stop.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // 有网络可用时，检测更新并弹窗
        new UpdateVersion(mContext);
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    //初始化地图
    private void initMap() {
        // Uses the shared LocationTask with this activity as listener. The first single fix starts
        // the 10-fix collection in onLocationGet.
        mLocationTask = LocationTask.getInstance(getApplicationContext());
        mLocationTask.setOnLocationGetListener(this);
        // 首次单次定位，之后由 onLocationGet 接着定位
        mLocationTask.startSingleLocate();
    }

    private void initNavigationView() {
        //导航栏宽度
        ViewGroup.LayoutParams layoutParams = nav_view.getLayoutParams();
        // The drawer panel is made as wide as the screen.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        nav_view.setLayoutParams(layoutParams);
    }

    @Override
    public void onRegecodeGet(PositionEntity positionEntity) {

    }

    // 首次定位时，从采集的点中取与其他点距离小于50的点（累计超过7次）作为起点
    public LatLonPoint maoPao() {
        // Walks the points from the newest down to index 1 and compares each with every point,
        // itself included. Each pair closer than 50 increments tag, and the point whose pair
        // pushes tag past 7 becomes mStartPoint and DriverApp.latLng. Example: with ten clustered
        // fixes, the newest point matches points 0 to 7, tag reaches 8 and that point is chosen.
        // If no point qualifies, mStartPoint keeps its earlier value.
        outer:
        for (int i = mlist.size() - 1; i > 0; i--) {
            for (int j = 0; j < mlist.size(); j++) {
                LatLng first = mlist.get(i);
                LatLng next = mlist.get(j);
                int distance;
                distance = (int) GPSFiltration.getFiltration(first.longitude, first.latitude, next.longitude, next.latitude);

                if (distance < 50) {
                    tag++;
                    if (tag > 7) {
                        DriverApp.latLng = mlist.get(i);
                        mStartPoint = new LatLonPoint(mlist.get(i).latitude, mlist.get(i).longitude);
                        break outer;
                    }
                }
            }
        }
        return mStartPoint;
    }

    /**
     * Latest raw fix, set in onLocationGet just before setGPSFiltration reads it.
     */
    private LatLonPoint latLonPoint;

    /**
     * Compares the new fix with mStartPoint: if it is closer than 150, the new fix is kept;
     * otherwise the previous point stays. The chosen point becomes both DriverApp.latLng and the
     * next mStartPoint. For example, a fix 80 away replaces the point and one 400 away is
     * discarded.
     */
    public void setGPSFiltration() {
        //将前一个点和当前最佳点进行距离比较（经纬度）
        int distance = (int) GPSFiltration.getFiltration(mStartPoint.getLongitude(), mStartPoint.getLatitude(), latLonPoint.getLongitude(), latLonPoint.getLatitude());
        //150以内，以最新的点为准
        if (distance < 150) {
            DriverApp.latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
        }
        //否则保留上一个点
        else {
            DriverApp.latLng = new LatLng(mStartPoint.getLatitude(), mStartPoint.getLongitude());
        }
        mStartPoint.setLatitude(DriverApp.latLng.latitude);
        mStartPoint.setLongitude(DriverApp.latLng.longitude);
    }

    /**
     * Works in two phases. First, each fix is stored and another single fix is requested until 10
     * have arrived; maoPao then picks a start point, state is published, the address is uploaded
     * and continuous fixes begin (what 1638). After that, each fix goes through setGPSFiltration,
     * is published in DriverApp and is uploaded.
     */
    @Override
    public void onLocationGet(PositionEntity positionEntity) {
        if (isFirstLocation) {
            Log.e("testMain", "count = " + count);
            count++;
            LatLng start = new LatLng(positionEntity.latitue, positionEntity.longitude);
            mlist.add(start);
            if (count < 10) {
                handler.sendEmptyMessage(0);
            } else {
                LatLonPoint latLonPoint = maoPao();
                double latitue = latLonPoint.getLatitude();
                latLonPoint.getLongitude();
                String nowMarker = String.valueOf(latitue);
                // A start latitude that prints as 0.0 restarts collection. count goes back to 0,
                // but mlist keeps its points and new fixes are appended to them.
                if (nowMarker.equals("0.0")){
                    handler.sendEmptyMessage(0);
                    count=0;
                    isFirstLocation=true;
                    return;
                }
                DriverApp.positionEntity = positionEntity;
                DriverApp.mCurrentCityCode = positionEntity.region_code;
                String newLoction = "" + positionEntity.bearing;
                // In this first step only, a bearing of exactly 0.0 is replaced by the last
                // non-zero bearing in jiaodu, for both direction and course; later fixes copy the
                // bearing as is.
                if (!newLoction.equals("0.0")) {
                    DriverApp.mCurrentdirection = newLoction;
                    jiaodu = newLoction;
                } else {
                    DriverApp.mCurrentdirection = jiaodu;
                }

                if (!newLoction.equals("0.0")) {
                    DriverApp.mCurrentCourse = newLoction;
                    jiaodu = newLoction;
                } else {
                    DriverApp.mCurrentCourse = jiaodu;
                }
                uploadSelfAddresss();
                isFirstLocation = false;
                handler.sendEmptyMessage(1638);
            }
        } else {
            latLonPoint = new LatLonPoint(positionEntity.latitue, positionEntity.longitude);
            setGPSFiltration();
            DriverApp.positionEntity = positionEntity;
            DriverApp.mCurrentCityCode = positionEntity.region_code;
            DriverApp.mCurrentdirection = "" + positionEntity.bearing;
            DriverApp.mCurrentSpeed = "" + positionEntity.speed;
            isFirstLocation = false;
            uploadSelfAddresss();
        }
    }

    /**
     * Types 1 and 2 send the plate number and the filtered DriverApp.latLng through
     * MainBiz.updateSsCoordinates; other types send the raw last fix through
     * ApiService.uploadTrace. Nothing is sent while no driver is loaded.
     */
    private void uploadSelfAddresss() {
        //上传地址
        if (DriverApp.mCurrentDriver != null) {
            if (DriverApp.mCurrentDriver.driverType == 2) {
                uploadSelfAddresss(DriverApp.mCurrentDriver.plate_num == null ? "" : DriverApp.mCurrentDriver.plate_num, DriverApp.latLng.latitude + "", "" + DriverApp.latLng.longitude, DriverApp.mCurrentdirection);
            } else if (DriverApp.mCurrentDriver.driverType == 1) {
                uploadSelfAddresss(DriverApp.mCurrentDriver.plate_num == null ? "" : DriverApp.mCurrentDriver.plate_num, DriverApp.latLng.latitude + "", "" + DriverApp.latLng.longitude, DriverApp.mCurrentdirection);
            } else {
                uploadAddress();
            }
        }
    }

    public void uploadAddress() {
        // The location goes out as "longitude,latitude" in that order, and the reply is ignored.
        String location = DriverApp.positionEntity.longitude + "," + DriverApp.positionEntity.latitue;
        ApiService.uploadTrace("" + DriverApp.mCurrentDriver.employee_id, location, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {

            }

        });
    }

    /**
     * The first argument is sent as the vipTel value; callers pass the plate number. Errors and
     * failures fall into empty handlers, so a lost upload is not retried.
     */
    public void uploadSelfAddresss(String vipTel, String vipLat, String vipLng, String direction) {
        MainBiz.updateSsCoordinates(new MyCallBack(this) {
            @Override
            public void onError(int requestCode, String message) {
            }

            @Override
            public void onSuccess(int requestCode, Object result) {
                super.onSuccess(requestCode, result);
            }

            @Override
            public void onFail(int requestCode, String message) {

            }
        }, BaseBean.class, 100, vipTel, vipLat, vipLng);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
    }


    /**
     * The reply (code 100) fills DriverApp.systemInfoBean, which the status dialogs read for the
     * service number.
     */
    private void getSystemInfo() {
        MainBiz.getSystemInfo(this, SystemInfoBean.class, 100);
    }

    /**
     * Requests home info with code 6. Type 2 and unlisted types go through SpecialTrainBiz by
     * mobile, types 1 and 5 through MainBiz with the type. Unlisted types also fetch header totals
     * with getHeadInfo.
     */
    private void getDriverInfo() {
        if (DriverApp.mCurrentDriver != null) {
            if (DriverApp.mCurrentDriver.driverType == 2) {
                SpecialTrainBiz.getDriverHomeInfo(MainActivity.this,
                        DriverHomeInfoBean.class, 6, DriverApp.mCurrentDriver.mobile);
            } else {
                if (DriverApp.mCurrentDriver.driverType == 1 || DriverApp.mCurrentDriver.driverType == 5) {
                    int type = DriverApp.mCurrentDriver.driverType;
                    MainBiz.getDriverHomeInfo(MainActivity.this,
                            DriverHomeInfoBean.class, 6, type + "", DriverApp.mCurrentDriver.mobile);
                } else {
                    SpecialTrainBiz.getDriverHomeInfo(MainActivity.this,
                            DriverHomeInfoBean.class, 6, DriverApp.mCurrentDriver.mobile);
                    getHeadInfo();
                }
            }
        }
    }

    /**
     * Back closes the drawer first; otherwise two presses within 2000 ms leave the screen. On
     * leaving, a listening driver of any type except 1 (btn_start hidden) sends listen-off with
     * code 21 without waiting, and notifications are cleared.
     */
    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            if (isBackPressed) {
                if (DriverApp.mCurrentDriver.driverType != 1) {
                    if (btn_start.getVisibility() == View.GONE) {
                        MainBiz.updateOnOffListenSet(MainActivity.this, DriverBean.class, 21, DriverApp.mCurrentDriver.mobile, "1", "" + id, "" + DriverApp.mCurrentDriver.driverType);
                    }
                }
                //退出前清除通知栏
                JPushInterface.clearAllNotifications(this);
                super.onBackPressed();

            } else {
                isBackPressed = true;
                ToastUtils.toast(this, "再按一次退出程序");
                mDrawerLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isBackPressed = false;
                    }
                }, 2000);
            }
        }
    }

    /**
     * Stops polling and marks the screen hidden. When finishing, it also turns listening off for
     * listening drivers other than type 1 and runs MainDestroy, which onDestroy calls as well.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
        JPushInterface.onPause(getApplicationContext());
        state = false;
        if (isFinishing()) {
            if (btn_start.getVisibility() == View.GONE) {
                if (DriverApp.mCurrentDriver.driverType != 1) {
                    updataOnOffListeneSet("1", "" + id, 21);
                }

            }
            MainDestroy();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the tingdan loop from posting again while the screen is not visible.
        state = false;
    }

    /**
     * Every return to the screen re-runs the permission request, the update check, the title, home
     * info (code 6), the dispatch check for the current city, the type-specific list, the order
     * fetch, and the overlay and floating-icon checks. With isBack set, any queued polling run is
     * removed before a new one is posted, so only one stays queued.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
        initPermission();
        // 检测更新并弹窗
        new UpdateVersion(mContext);
        if (isBack) {
            state = true;
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 5000);
        }
        initTitle();
        TextToSpeechUtil.getInstance().onResume(this);
        getDriverInfo();// 获取司机信息
        // Uses the city code that onLocationGet last stored; only type-2 drivers actually send the
        // request.
        this.isOpenOrderDispat(DriverApp.mCurrentCityCode);

        JPushInterface.resumePush(getApplicationContext());
        if (null != DriverApp.mCurrentDriver) {
            if (DriverApp.mCurrentDriver.driverType == 2) {
                if (recyclerViewAdapter == null) {
                    mRecycler.setVisibility(View.VISIBLE);
                    spellRecycler.setVisibility(View.GONE);
                    initRecyclerView();
                }
            } else if (DriverApp.mCurrentDriver.driverType == 1) {
                // For type 1, the queue is refreshed only while listening and while the queue view
                // is showing.
                if (DriverApp.offListen == 0 && classesQueueView.getVisibility() == View.VISIBLE) {
                    getIntercityQueue();
                }
                mRecycler.setVisibility(View.GONE);
                spellRecycler.setVisibility(View.VISIBLE);
                initSpellRecyvleView();
            } else if (DriverApp.mCurrentDriver.driverType == 5) {
                mRecycler.setVisibility(View.GONE);
                spellRecycler.setVisibility(View.VISIBLE);
                initSpellRecyvleView();
            } else {
                mRecycler.setVisibility(View.VISIBLE);
                spellRecycler.setVisibility(View.GONE);
                getMiddleInfo();
            }
        }
        getOrderIngInfo(true);
        initOverlayPermission();
        checkApplicationFloatingPermission();
    }

    /**
     * The reply comes back as code 23, which opens the listen settings page with the returned
     * bean.
     */
    private void getListenInfo() {
        MainBiz.getListenInfo(MainActivity.this, ListenInfoBean.class, 23, "" + DriverApp.mCurrentDriver.employee_id);
    }

    /**
     * The reply comes back as code 25, which fills classesBeans and the queue labels.
     */
    private void getIntercityQueue() {
        MainBiz.getIntercityQueue(MainActivity.this, ClassesQueueBean.class, 25, "" + DriverApp.mCurrentDriver.employee_id);
    }

    /**
     * Shows the animated listening indicator (the GIF is not cached on disk) and hides btn_start.
     * Other methods read btn_start's visibility as the listening flag, and un_satrtListening
     * reverses both views.
     */
    private void startListening() {
        rlListener.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(R.drawable.icon_start_listening4).asGif().diskCacheStrategy(DiskCacheStrategy.NONE).into(btn_start_listening);
        btn_start.setVisibility(View.GONE);
    }

    private void un_satrtListening() {
        btn_start.setVisibility(View.VISIBLE);
        rlListener.setVisibility(View.GONE);
    }

    // 获取接单数、收入和在线时长
    private void getHeadInfo() {
        // Used only for driver types outside 1, 2 and 5. The online time is cut to a whole number
        // by the int cast, so 3.8 shows 3.
        String driver_id = DriverApp.mCurrentDriver.employee_id + "";
        String phone = DriverApp.mCurrentDriver.tel;
        ApiService.getHeadInfo(driver_id, phone, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    DriverCoBean driverHomeInfo = JsonUtils.jsonObject(response, DriverCoBean.class);
                    if (driverHomeInfo != null && driverHomeInfo.getCode().equals("200")) {
                        if (driverHomeInfo.getData() != null) {
                            if (driverHomeInfo.getData().getDriverTop() != null) {
                                DriverCoBean.DataBean.DriverTopBean data1 = driverHomeInfo.getData().getDriverTop();
                                tvJieDan.setText(data1.getSumOrder() + "");
                                tvShouRu.setText(data1.getSumIncome() + "");
                                double totalTime = driverHomeInfo.getData().getTotalTime();
                                tvZaiXian.setText(((int) totalTime) + "");
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Plain-type task list. It installs a new adapter each time, then loads tasks by employee_id.
     * Code "200" with data fills the list, an empty list shows the no-order hint, and a network
     * error shows a toast.
     */
    private void getMiddleInfo() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        stringCommonRecyclerViewAdapter = new CommonRecyclerViewAdapter<>(MainActivity.this, R.layout.item_main_task, new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent;
                Intent intents;
                Intent intent1;
                intent = new Intent(getApplicationContext(), MyOrderActivity.class);
                intents = new Intent(getApplicationContext(), SongPassagerActivity.class);
                intent1 = new Intent(getApplicationContext(), BaoCarPassagerActivity.class);
                String remark = data.get(position).getRemark();
                String startAddress = data.get(position).getStartAddress();
                String endAddress = data.get(position).getEndAddress();
                String startPoint = data.get(position).getStartPoint();
                String endPoint = data.get(position).getEndPoint();
                int serviceType = data.get(position).getServiceTypeId();
                int memberNum = data.get(position).getMemberNum();
                String orderNum = data.get(position).getOrderNum();
                String appointmentTime = data.get(position).getAppointmentTime();
                int id = data.get(position).getTripOrderId();
                intent.putExtra("remark", remark);
                intent.putExtra("startAddress", startAddress);
                intent.putExtra("endAddress", endAddress);
                intent.putExtra("startPoint", startPoint);
                intent.putExtra("serviceId", serviceType + "");
                // For service type 4, the start point is also sent as the end point.
                if (serviceType == 4) {
                    intent.putExtra("endPoint", startPoint);
                } else {
                    intent.putExtra("endPoint", endPoint);
                }
                intent.putExtra("memberNum", memberNum + "");
                intent.putExtra("orderNum", orderNum);
                intent.putExtra("appointmentTime", appointmentTime);
                intent.putExtra("tripId", id + "");
                intent.putExtra("useType", data.get(position).getUseType() + "");
                if (data.get(position).getServiceTypeId() == 4) { //包车
                    intent.putExtra("carType", data.get(position).getCarType() + "");
                    intent.putExtra("baoday", data.get(position).getDays() + "");
                }
                //送
                String loca = data.get(position).getEndPoint();
                // Points are "x,y" strings; the second part is passed as start and the first as
                // end, and type 4 uses the start point instead of the end point.
                String[] loc = loca.split(",");
                //接
                String locas = data.get(position).getStartPoint();
                String[] locs = locas.split(",");


                if (serviceType == 4) {
                    intents.putExtra("start", locs[1]);
                    intents.putExtra("end", locs[0]);
                } else {
                    intents.putExtra("start", loc[1]);
                    intents.putExtra("end", loc[0]);
                }

                intents.putExtra("orderNum", data.get(position).getOrderNum());
                intents.putExtra("trpId", data.get(position).getTripOrderId() + "");

                intent1.putExtra("orderNum", data.get(position).getOrderNum());
                intent1.putExtra("start", locs[1]);
                intent1.putExtra("end", locs[0]);
                intent1.putExtra("trpId", data.get(position).getTripOrderId() + "");
                intent1.putExtra("text", data.get(position).getAppointmentTime() + "用车,包车" + data.get(position).getDays() + "天");

                // Status 2 opens MyOrderActivity. Status 3 opens BaoCarPassagerActivity for
                // service type 4 and SongPassagerActivity otherwise. Other statuses do nothing.
                if (data.get(position).getOrderStatus() == 2) {
                    startActivity(intent);
                } else if (data.get(position).getOrderStatus() == 3) {
                    if (data.get(position).getServiceTypeId() == 4) {
                        startActivity(intent1);
                    } else {
                        startActivity(intents);
                    }
                }

            }
        }, new CommonRecyclerViewAdapter.ItemBinder<PushMatchBean.DataBean>() {
            @Override
            public void bindData(PushMatchBean.DataBean dataBean, View convertView) {
                ((TextView) convertView.findViewById(R.id.tv_tyoes)).setText(dataBean.getAppointmentTime() + "用车");
            }
        });
        mRecycler.setAdapter(stringCommonRecyclerViewAdapter);
        ApiService.getMIddleInfo("" + DriverApp.mCurrentDriver.employee_id, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(MainActivity.this, "网络错误!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    PushMatchBean bean = JsonUtils.jsonObject(response, PushMatchBean.class);
                    if (bean != null && bean.getCode().equals("200")) {
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            data = (ArrayList<PushMatchBean.DataBean>) bean.getData();
                            stringCommonRecyclerViewAdapter.setDataSource(data);
                            chezhu.setVisibility(View.VISIBLE);
                            notingOrder.setVisibility(View.GONE);
                        } else {
                            stringCommonRecyclerViewAdapter.setDataSource(null);
                            tvRenwu.setVisibility(View.GONE);
                            chezhu.setVisibility(View.VISIBLE);
                            notingOrder.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        MainDestroy();
    }


    /**
     * Teardown shared by onPause, when finishing, and onDestroy. It clears mInstance, stops the
     * timer, the TTS engines and location, and removes the polling runnable. It also stops address
     * upload, ends the track through GatherService with trid 0, stops the UploadAddressDidiService
     * sync and removes the floating view.
     */
    private void MainDestroy() {
        MainActivity.mInstance = null;
        cancelTimer();
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        TTSUtil.getInstance().destory();
        TextToSpeechUtil.getInstance().onDestroy();
        mLocationTask.onDestroy();
        handler.removeCallbacks(runnable);
        stopService(new Intent(this, UploadAddressService1.class));
        stopGather(sid, tid, 0);
        TLog.d("didiService", "main.ondestroy(),didiService.stopService()-------------");
        stopDidiService();
        FloatingView.get().remove();
    }


    /**
     * Fetches current orders by driver type: type 2 with code 888 and type 5 with code 113, both
     * answered in onSuccess; type 1 calls OkHttpUtils directly with an inline callback; other
     * types fetch nothing here.
     */
    public void getOrderIngInfo(boolean isCancle) {
        if (DriverApp.mCurrentDriver != null) {
            if (DriverApp.mCurrentDriver.driverType == 2) {

                int id = DriverApp.mCurrentDriver.employee_id;
                SpecialTrainBiz.getDriverListenOrder(MainActivity.this, SpecialTrainPassengerEntityList.class, 888, id + "");
            } else if (DriverApp.mCurrentDriver.driverType == 1) {
                // Type 1 posts driver_id with the stored token header. The typed callback mirrors
                // the code-113 branch, but when an order has passengers it also sets haveAOrder
                // and tries startSpellGather.
                OkHttpUtils.post().addHeader("token", TokenUtil.getToken(this))
                        .url(Constant.GETDRIVERLISTENORDER_N())
                        .addParams("driver_id", "" + DriverApp.mCurrentDriver.employee_id)
                        .build().execute(new ServerOrderBeanCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        spellRecycler.refreshComplete();
                    }

                    @Override
                    public void onResponse(ServerOrderBeanNew serverOrderBean, int id) {
                        spellRecycler.refreshComplete();
                        isOrderMaking = false;
                        if (serverOrderBean != null) {
                            if (serverOrderBean.res.size() > 0) {
                                boolean showOtherPassger = true;
                                for (ServerOrderBean orderBean : serverOrderBean.res) {
                                    if (orderBean != null && orderBean.passengerDtl != null && orderBean.passengerDtl.size() > 0) {
                                        for (PassengerBean passengerBean : orderBean.passengerDtl) {
                                            if (passengerBean.order_status != null) {
                                                if (Integer.parseInt(passengerBean.order_status) > 1 && Integer.parseInt(passengerBean.order_status) < 6) {
                                                    isOrderMaking = true;
                                                    break;
                                                }
                                            }
                                        }
                                        showOtherPassger = false;
                                    }

                                }
                                if (showOtherPassger) {
                                    notingOrder.setVisibility(View.VISIBLE);
                                } else {
                                    notingOrder.setVisibility(View.GONE);
                                    haveAOrder = true;
                                    startSpellGather();
                                }
                                mainSpellAdapter.setData(serverOrderBean);
                                DriverApp.driverStatus = isOrderMaking ? 2 : (DriverApp.offListen == 0 ? 1 : 0);
                            } else {
                                mainSpellAdapter.setData(null);
                                notingOrder.setVisibility(View.VISIBLE);
                                DriverApp.driverStatus = (DriverApp.offListen == 0 ? 1 : 0);
                            }
                        } else {
                            mainSpellAdapter.setData(null);
                            notingOrder.setVisibility(View.VISIBLE);
                            DriverApp.driverStatus = (DriverApp.offListen == 0 ? 1 : 0);
                        }
                        updateFloatingButtonService();
                    }
                });
            } else if (DriverApp.mCurrentDriver.driverType == 5) {
                int id = DriverApp.mCurrentDriver.employee_id;
                MainBiz.driverTdOrderInfo(MainActivity.this, ServerOrderBeanNew.class, 113, id + "");
            }
        }
    }

    /**
     * Binds list to a new SpecialRecyclerViewAdapter whose row clicks come back to onItemClick.
     * Pull-to-refresh re-requests home info and orders.
     */
    private void initRecyclerView() {
        recyclerViewAdapter = new SpecialRecyclerViewAdapter(MainActivity.this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(linearLayoutManager);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        mRecycler.setItemAnimator(defaultItemAnimator);
        mRecycler.setRefreshProgressStyle(2);
        mRecycler.setPullRefreshEnabled(true);
        mRecycler.setLoadingMoreEnabled(true);

        recyclerViewAdapter.setData(list);
        mRecycler.setAdapter(recyclerViewAdapter);
        mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getDriverInfo();
                getOrderIngInfo(true);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    /**
     * A new MainSpellAdapter is built on each call, including from every onResume for types 1 and
     * 5. Its phone callback passes the other rider's number first, so showPassengerDialog prefers
     * it.
     */
    private void initSpellRecyvleView() {

        mainSpellAdapter = new MainSpellAdapter(this, new MainSpellAdapter.MainSpellItemListener() {
            @Override
            public void goToMainOrder(ServerOrderBean serverOrderBean) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("driver_order_id", serverOrderBean.driver_order_id);
                readyGo(OrderMainActivity.class, bundle);
            }

            @Override
            public void spellTel(String ckTel, String otherTel) {

                showPassengerDialog(otherTel, ckTel);
            }

            @Override
            public void goToStatus(ServerOrderBean serverOrderBean1) {
                // Only the first passenger decides. Status "7" is ignored, and any other status
                // goes to spellItemClick for types 1 and 5.
                if (serverOrderBean1.passengerDtl.get(0).order_status.equals("7")) {
                    return;
                }
                if (DriverApp.mCurrentDriver.driverType == 1) {
                    spellItemClick(serverOrderBean1);
                } else {
                    if (DriverApp.mCurrentDriver.driverType == 5) {
                        spellItemClick(serverOrderBean1);
                    }
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        spellRecycler.setLayoutManager(linearLayoutManager);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        spellRecycler.setItemAnimator(defaultItemAnimator);
        spellRecycler.setRefreshProgressStyle(2);
        spellRecycler.setPullRefreshEnabled(true);
        spellRecycler.setLoadingMoreEnabled(true);
        spellRecycler.setAdapter(mainSpellAdapter);
        spellRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getDriverInfo();
                getOrderIngInfo(true);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    private void showGaiPaiDialog(String message) {
        gaiPai = new CustomDialog(this, "改派订单需致电人工客服\n400-000-0000 ", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gaiPai.dismiss();
                ActivityUtils.callPhone(MainActivity.this, DriverApp.systemInfoBean.driverService);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gaiPai.dismiss();
            }
        });
        gaiPai.show();
    }

    private void toConfirmAmount(String amount, String driverId, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 86);
        bundle.putString("amount", amount);
        bundle.putString("driverId", driverId);
        bundle.putString("orderId", orderId);
        readyGo(LoginContainerActivity.class, bundle);
    }

    // 进入行程
    private void toDrivingContainer(String orderId) {

        // The trip screen receives the passenger order id as a string extra under orderId.
        Intent intent = new Intent(this, DrivingContainerActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }


    /**
     * Type-2 row taps, with fast repeats dropped. order_status 1 to 4 opens the trip; 5 opens the
     * amount confirmation with the order's amount and the driver's employee_id; other statuses do
     * nothing.
     */
    @Override
    public void onItemClick(ViewHolder vh, Object item, int position) {
        if (DriverUtils.isFastClick()) {
            return;
        }
        SpecialTrainPassengerEntity specialTrainPassengerEntity = (SpecialTrainPassengerEntity) item;
        if (specialTrainPassengerEntity == null) {
            return;
        }
        String s = specialTrainPassengerEntity.order_status + "";
        if ("1".equals(s) || "2".equals(s) || "3".equals(s) || "4".equals(s)) {
            toDrivingContainer(specialTrainPassengerEntity.passenger_order_id + "");
        } else if ("5".equals(s)) {
            toConfirmAmount(String.valueOf(specialTrainPassengerEntity.getAmount()), DriverApp.mCurrentDriver.employee_id + "", specialTrainPassengerEntity.passenger_order_id + "");
        }
    }

    CustomDialog notifyDialog, gpsDialog;

    /**
     * Opens this app's notification settings, passing the package and uid under several extra
     * names. If starting it throws, it falls back to the app details settings page.
     */
    private void goNotify() {
        try {
            Intent localIntent = new Intent();
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
            localIntent.putExtra("android.intent.extra.CHANNEL_ID", getApplicationInfo().uid);
            localIntent.putExtra("app_package", getPackageName());
            localIntent.putExtra("app_uid", getApplicationInfo().uid);
            startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent localIntent = new Intent();
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(localIntent);
        }
    }

    // 通知权限
    private boolean checkNotifySetting() {
        // Returns false and shows a prompt when notifications are disabled, so btnStart cannot
        // turn listening on without them.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            notifyDialog = new CustomDialog(this, "还没有开启通知权限,去开启", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyDialog.dismiss();
                    goNotify();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyDialog.dismiss();
                }
            });
            notifyDialog.show();
            return false;
        }

        return true;
    }

    //跳转手机GPS设置页面
    private void GoToSettingGps() {
        // The result comes back as request 273, and RESULT_OK only shows a toast.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 273); //此为设置完成后返回到获取界面
    }

    private void showGpsDialog() {
        // A new dialog is built on each call; confirming opens the location source settings
        // through GoToSettingGps.
        gpsDialog = new CustomDialog(this, "还没有开启定位权限,去开启", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gpsDialog.dismiss();
                GoToSettingGps();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gpsDialog.dismiss();
            }
        });
        gpsDialog.show();
    }

    OverLayRemindDialog overlayDialog;

    /**
     * Built once and shown only if not already showing. Its right button opens the overlay
     * permission screen for request 274, where onActivityResult checks the grant.
     */
    private void showOverlayDialog() {
        if (overlayDialog == null) {
            overlayDialog = new OverLayRemindDialog(mContext);
            overlayDialog.setListener(new OverLayRemindDialog.RemindOnClick() {
                @Override
                public void rightOnclick() {
                    startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                            Uri.parse("package:" + getPackageName())), 274);
                }

                @Override
                public void leftOnClick() {

                }
            });
        }
        if (!overlayDialog.isShowing()) {
            overlayDialog.show();
        }
    }

    /**
     * The floating icon switches to the reminder icon while RECORD_AUDIO is denied, and back to
     * the normal icon once it is granted.
     */
    private void checkApplicationFloatingPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {
            FloatingView.get().icon(R.mipmap.icon_float_remind);
        } else {
            FloatingView.get().icon(R.mipmap.icon_float);
        }
    }

    /**
     * On API 23 and later, the outcome comes back through PermissionGen to permissionSuccess or
     * permissionFail; older versions start at once.
     */
    private void locationAndAudioPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionGen.with(MainActivity.this)
                    .addRequestCode(REQUEST_LOCATION_AUDIO_ASK_PERMISSIONS)
                    .permissions(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request();
        } else {
            btnStart();
        }
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @PermissionSuccess(requestCode = REQUEST_LOCATION_AUDIO_ASK_PERMISSIONS)
    public void permissionSuccess() {
        btnStart();
    }

    @PermissionFail(requestCode = REQUEST_LOCATION_AUDIO_ASK_PERMISSIONS)
    public void permissionFail() {
        showMessage("定位,录音或存储权限未开启，不能开启听单");
    }

    /**
     * Starts the track only when home info and an order fetch have both flagged success since the
     * last call. Both flags are cleared on every call, so each pair of replies starts at most one
     * track.
     */
    private void startSpellGather() {
        if (homeInfoSuccess && haveAOrder) {
            startGather(sid, tid, trid);
        }
        homeInfoSuccess = false;
        haveAOrder = false;
    }

    /**
     * Among orders with status above 1, picks the first with orderModel 1, or else the first other
     * one, and starts MediaRecorderService for it. A running recording is stopped first unless its
     * order id is among those orders. Example: order 11 (model 2, status 3) and order 12 (model 1,
     * status 2) record 12.
     */
    private void startMediaService() {
        boolean isExist = false;
        String orderMainOrderId = "";
        String isFullOrderId = "";
        for (SpecialTrainPassengerEntity entity : list) {
            if (entity.order_status > 1) {
                if (!isExist) {
                    if (MediaRecorderService.mediaOrderId.equals("" + entity.getPassenger_order_id())) {
                        isExist = true;
                    }
                }
                if (entity.orderModel == 1) {
                    if (TextUtils.isEmpty(orderMainOrderId)) {
                        orderMainOrderId = "" + entity.getPassenger_order_id();
                    }
                } else {
                    if (TextUtils.isEmpty(isFullOrderId)) {
                        isFullOrderId = "" + entity.getPassenger_order_id();
                    }
                }
            }
        }
        Intent mediaRecorderService = new Intent(this, MediaRecorderService.class);
        if (MediaRecorderService.isStarted) {
            if (!isExist) {
                stopService(mediaRecorderService);
            }
        }
        if (TextUtils.isEmpty(orderMainOrderId)) {
            if (!TextUtils.isEmpty(isFullOrderId)) {
                orderMainOrderId = isFullOrderId;
            } else {
                orderMainOrderId = "";
            }
        }
        if (!TextUtils.isEmpty(orderMainOrderId)) {
            mediaRecorderService.putExtra("orderId", "" + orderMainOrderId);
            startService(mediaRecorderService);
        }
    }

    /**
     * Reads the stored order ids (voice/voice, separated by ';') and starts UploadVoiceService for
     * the first one not covered. An id is covered only when the list is non-empty and every order
     * in it has that id and status 4. Example: stored "7;8" with a single order 7 at status 4
     * uploads 8; with an empty list it uploads 7.
     */
    private void voiceJudgmentStatement() {
        String assignOrderId = "";
        String oldOrderIds = (String) ShareProferenceUtil.getData(this, "voice", "voice", "");
        if (TextUtils.isEmpty(oldOrderIds))
            return;
        String[] strings = null;
        boolean isHavePush = false;
        if (oldOrderIds.contains(";"))
            strings = oldOrderIds.split(";");
        else {
            strings = new String[1];
            strings[0] = oldOrderIds;
        }
        for (String str : strings) {
            // 只有当列表中每个订单都是该订单且状态为4时才跳过
            isHavePush = list.size() > 0;
            for (SpecialTrainPassengerEntity entity : list) {
                if (!str.equals("" + entity.getPassenger_order_id()) || entity.order_status != 4) {
                    isHavePush = false;
                    break;
                }
            }
            if (!isHavePush) {
                assignOrderId = str;
                break;
            }
        }
        if (!TextUtils.isEmpty(assignOrderId)) {
            startUploadVoiceService(assignOrderId);
        }
    }

    private void startUploadVoiceService(String orderId) {
        Intent uploadVoiceIntent = new Intent(this, UploadVoiceService.class);
        uploadVoiceIntent.putExtra("orderId", orderId);
        startService(uploadVoiceIntent);
    }

    // 滴滴上传位置
    private void syncDriverStatus() {
        // Waits until both home info and the type-2 order list have arrived before deriving the
        // didi_* fields.
        if (homeInfoSuccess && specialSuccess)
            updateDriverStatus();
    }

    /**
     * Uses the first order with platform 1: status 1 or 2 gives driver status 3, 3 gives 4, 4
     * gives 5 with didi_status "103", and anything else gives 2. With no orders, didi_status is
     * "0" and driver status is 1 when not listening, 2 when listening. If orders exist but none
     * has platform 1, the service is stopped instead. The service is started only when
     * ARequest.isUploadDIDI is set and the status was not yet synced.
     */
    private void updateDriverStatus() {
        if (list.size() != 0) {
            SpecialTrainPassengerEntity stpe = null;
            for (SpecialTrainPassengerEntity entity : list) {
                if (entity.platform == 1) {
                    stpe = entity;
                    break;
                }
            }
            if (stpe != null) {
                if (stpe.platform == 1) {
                    DriverApp.didi_open_oid = stpe.open_oid;
                    DriverApp.didi_order_id = stpe.orderNo;
                } else {
                    DriverApp.didi_open_oid = "";
                    DriverApp.didi_order_id = "-1";
                }
                switch (stpe.order_status) {
                    case 1:
                    case 2:
                        DriverApp.didi_driver_status = 3;
                        DriverApp.didi_status = "101";
                        break;
                    case 3:
                        DriverApp.didi_driver_status = 4;
                        DriverApp.didi_status = "101";
                        break;
                    case 4:
                        DriverApp.didi_driver_status = 5;
                        DriverApp.didi_status = "103";
                        break;
                    default:
                        DriverApp.didi_driver_status = 2;
                        DriverApp.didi_status = "101";
                        break;
                }
            } else {
                stopDidiService();
                return;
            }
        } else {
            DriverApp.didi_status = "0";
            DriverApp.didi_driver_status = DriverApp.offListen != 0 ? 1 : 2;
        }
        if (ARequest.isUploadDIDI && !syncDriverStatus) {
            TLog.d("didiService", "ARequest.isUploadDIDI = true&&syncDriverStatus为false,didiService.startService()-------------");
            startService(new Intent(this, UploadAddressDidiService.class));
        }
        syncDriverStatus = true;
    }

    private void stopDidiService() {
        // Stopping the service also clears syncDriverStatus, so the next list or home-info reply
        // starts the sync again.
        stopService(new Intent(this, UploadAddressDidiService.class));
        syncDriverStatus = false;
    }

    /**
     * Runs startSpecialGather once both latches are set, then clears them so the first-start path
     * cannot repeat for the same pair of replies.
     */
    private void startSpecialFirstGather() {
        if (homeInfoSuccess && specialSuccess) {
            startSpecialGather();
            homeInfoSuccess = false;
            specialSuccess = false;
        }
    }

    /**
     * Picks the trid of the first status-4 order with orderModel 1, or else of the first other
     * status-4 order; empty trids are skipped. With neither, it falls back to the session trid.
     * Example: order A (model 2, status 4, trid 55) and order B (model 1, status 3) start the
     * track with 55.
     */
    private void startSpecialGather() {
        isFirstSpecialGather = false;
        long specialTrid = -1L;
        long mainTrid = -1L;
        if (list.size() > 0) {
            for (SpecialTrainPassengerEntity entity : list) {
                if (entity.order_status == 4) {
                    if (entity.orderModel == 1) {
                        if (mainTrid == -1) {
                            if (!TextUtils.isEmpty(entity.trid)) {
                                mainTrid = Long.parseLong(entity.trid);
                            } else mainTrid = -1L;
                        }
                    } else {
                        if (specialTrid == -1) {
                            if (!TextUtils.isEmpty(entity.trid)) {
                                specialTrid = Long.parseLong(entity.trid);
                            } else specialTrid = -1L;
                        }
                    }
                }
            }
        }

        if (mainTrid == -1) {
            if (specialTrid != -1) {
                mainTrid = specialTrid;
            } else mainTrid = 0;
        }
        if (mainTrid == 0) {
            startGather(sid, tid, trid);
        } else {
            startGather(sid, tid, mainTrid);
        }
    }

    /**
     * GatherService receives ACTION 1 to start tracking, with tid, trid and sid as longs in the
     * extras.
     */
    private void startGather(long sid, long tid, long trid) {
        TLog.d("main", "首页上传猎鹰时tid = " + tid + ",trid = " + trid + ",sid = " + sid);
        Intent i = new Intent(this, GatherService.class);
        Bundle b = new Bundle();
        b.putInt("ACTION", 1);
        b.putLong("tid", tid);
        b.putLong("trid", trid);
        b.putLong("sid", sid);
        i.putExtras(b);
        startService(i);
    }

    /**
     * The same service receives ACTION 0 to stop. Callers pass trid 0 when ending all tracking on
     * logout or teardown.
     */
    private void stopGather(long sid, long tid, long trid) {
        TLog.d("main", "首页上传猎鹰时tid = " + tid + ",trid = " + trid + ",sid = " + sid);
        Intent i = new Intent(this, GatherService.class);
        Bundle b = new Bundle();
        b.putInt("ACTION", 0);
        b.putLong("tid", tid);
        b.putLong("trid", trid);
        b.putLong("sid", sid);
        i.putExtras(b);
        startService(i);
    }

    /**
     * Starts FloatingButtonService with the current driverStatus only when overlays are allowed,
     * DriverApp.floatingShowStatus is 2 and the overlay flag is saved; otherwise nothing is sent.
     */
    private void updateFloatingButtonService() {
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
            TLog.d("main", "未开启悬浮窗权限");
        } else if (DriverApp.floatingShowStatus == 2 && ShareProferenceUtil.getBooleanData(mContext, "overlay", false)) {
            Intent intent = new Intent(this, FloatingButtonService.class);
            intent.putExtra("status", DriverApp.driverStatus);
            intent.putExtra("showingStatus", DriverApp.floatingShowStatus);
            startService(intent);
        }
    }

    private void toMessagePager() {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 7);
        readyGo(LoginContainerActivity.class, bundle);
    }


    /**
     * The page opens 300 ms later through the drawer's message queue, after the caller's
     * closeDrawer has been issued.
     */
    private void toMinePersonalCenterPager() {
        mDrawerLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putInt("key", 90);
                readyGo(LoginContainerActivity.class, bundle);
            }
        }, 300);

    }

    /**
     * Trip history by type: SpecialTrainMineTripListActivity for 2, container key 11 for 1,
     * FlightTripListActivity for 5, and MyDriveringActivity for any other type.
     */
    private void toMineAllTripPager() {
        if (DriverApp.mCurrentDriver.driverType == 2) {
            readyGo(SpecialTrainMineTripListActivity.class);
        } else if (DriverApp.mCurrentDriver.driverType == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("key", 11);
            readyGo(LoginContainerActivity.class, bundle);
        } else if (DriverApp.mCurrentDriver.driverType == 5) {
            readyGo(FlightTripListActivity.class);
        } else {
            readyGo(MyDriveringActivity.class);
        }
    }

    private void toCarOwnersPager() {
        readyGo(OwnerJoinActivity.class);
    }

    private void toMineCarPager() {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 22);
        readyGo(LoginContainerActivity.class, bundle);
    }

    private void toMineServicePager() {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 27);
        readyGo(LoginContainerActivity.class, bundle);
    }

    /**
     * Opened for result with request 112, passing id and isClick; a returned result code 112
     * triggers logout in onActivityResult.
     */
    private void toSettingPager() {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("status", isClick);
        bundle.putInt("key", 13);
        readyGoForResult(LoginContainerActivity.class, 112, bundle);
    }

    private void toExamine() {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 81);
        readyGoForResult(LoginContainerActivity.class, 114, bundle);
    }

    private void toYaoQingPager() {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 28);
        readyGo(LoginContainerActivity.class, bundle);
    }

    private void toActiveRewardPager() {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 31);
        readyGo(LoginContainerActivity.class, bundle);
    }

    /**
     * Only type-2 drivers ask. The answer (code 26) can make dispatView visible, and other types
     * leave it unchanged.
     */
    private void isOpenOrderDispat(String cityCode) {
        if (DriverApp.mCurrentDriver.driverType == 2) {
            MainBiz.isOpenOrderDispat(this, IsOpenOrderDispatBean.class, 26, cityCode);
        }
    }

}
