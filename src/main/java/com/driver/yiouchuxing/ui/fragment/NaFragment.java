/*
 * Shows turn-by-turn driving navigation for one passenger order. The route goes from the driver's
 * last known position to either the pickup or the drop-off point. Events handled in onEventComming
 * record the order id, the target coordinates, the fare and a pickup/drop-off flag.
 * initViewsAndEvents reads that flag to set the title and button text, then asks the navigation
 * delegate to compute a route to the lat/lon passed in the activity intent. Pressing the main
 * button sends an order-status update, and the replies come back through onSuccess, onError and
 * onFail with the request code used. A success, a cancel or a reassignment ends in stopNavigation,
 * which stops guidance and finishes the host activity.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.PaOrderBean;
import com.driver.yiouchuxing.bean.PassengerBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.gaodemap.NaviFragment;
import com.driver.yiouchuxing.gaodemap.delegate.INavigationDelegate;
import com.driver.yiouchuxing.gaodemap.delegate.NavigationDelegateImpl;
import com.driver.yiouchuxing.specialtrain.biz.SpecialTrainBiz;
import com.driver.yiouchuxing.specialtrain.entity.SpecialTrainPassengerEntity;
import com.driver.yiouchuxing.specialtrain.util.Utils;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.utils.TextToSpeechUtil;
import com.driver.yiouchuxing.utils.ToastUtil;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.github.obsessive.library.utils.ToastUtils;
import com.tallazo.bean.BaseBean;

import java.text.DecimalFormat;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class NaFragment extends BaseFragment implements AMap.OnMapLoadedListener, AMap.OnCameraChangeListener, RouteSearch.OnRouteSearchListener, AMapNaviViewListener {


    NaviFragment mNaviFragment;
    private AMap mAmap;
    /**
     * Created in initMap from the map of mNaviFragment; all route calculation and the stopping of
     * guidance go through this object.
     */
    private INavigationDelegate mNavigationDelegate;
    TextView tvPrice;
    TextView tvBtn;
    TextView tvTitle;
    DecimalFormat df = new DecimalFormat("#.000000");

    /**
     * true means the driver is heading to the pickup point and false means to the destination; it
     * sets both the button labels and the status sent in onClick.
     */
    private boolean flag = true;
    /**
     * passenger_order_id is compared as a string with the payload of cancel, reassign and arrival
     * events, so the order-specific events only act on the current order.
     */
    private String order_money, passenger_order_id;

    private boolean isXingCheng = true;

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {

            if (code == 0) {

            } else {
                if (NetWorkUtil.isNetWorkOK(getActivity())) {
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(), 1000 * 5);
                }
            }
        }
    };
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    @Override
    protected View getLoadingTargetView() {
        return left_iv;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.navi_fragment;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    private PassengerBean passengerBean;

    private SpecialTrainPassengerEntity passengerEntity;

    @Override
    protected void initViewsAndEvents() {
        // Keeps the numeric payload in order_money, which is only read when the screen opens, so
        // the fare shown reflects only events handled before this method runs.
        initTitle(true, true, false, false, true, R.drawable.return_black, "", 1, "", "行程详情");
        TextToSpeechUtil.getInstance().init(getActivity());

        // mNaviFragment must be found before initMap, which calls getMap on it.
        setUpMapIfNeeded();
        tvBtn.setEnabled(true);
        initMap();
        initNavi();
        // The intent is expected to carry lat and lon as numeric strings, because Double.valueOf
        // parses them below; mode defaults to 0 and is passed as the route-calculation mode.
        Bundle bundle = getActivity().getIntent().getExtras();
        int mode = 0;
        String lat = "", lon = "";
        if (bundle != null)
            mode = bundle.getInt("mode", 0);
        if (bundle != null)
            lat = bundle.getString("lat", "");
        if (bundle != null)
            lon = bundle.getString("lon", "");

        if (flag) {
            tvTitle.setText("接乘客");
            tvBtn.setText("已到达乘车点附近");
        } else {
            tvTitle.setText("送乘客");
            tvBtn.setText("到达目的地");
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText(order_money + "元");
        }

        // The start point is the shared DriverApp.latLng, so it is only as fresh as the last
        // position stored there.
        mNavigationDelegate.setStartLatlng(new NaviLatLng(DriverApp.latLng.latitude, DriverApp.latLng.longitude));
        mNavigationDelegate.setEndLatlng(new NaviLatLng(Double.valueOf(lat), Double.valueOf(lon)));
        mNavigationDelegate.calculateDriveRoute(mode);
    }

    private void initMap() {
        // A new delegate is built on every call, which replaces any previous one.
        mAmap = mNaviFragment.getMap();
        mNavigationDelegate = new NavigationDelegateImpl(getActivity(), mAmap);
        mNavigationDelegate.initNavi(getActivity());
    }

    /**
     * Re-routes from the driver's position to the pickup point of a special-train passenger. It
     * does nothing until both the delegate and the map exist. With a null model, the endpoints set
     * earlier stay in place and the route is just recalculated with mode 0.
     */
    public void lineDrvierAndPassagener(SpecialTrainPassengerEntity naviModel) {
        if (mNavigationDelegate != null && mAmap != null) {
            if (naviModel != null) {
                mNavigationDelegate.setStartLatlng(new NaviLatLng(DriverApp.latLng.latitude, DriverApp.latLng.longitude));
                mNavigationDelegate.setEndLatlng(new NaviLatLng(Double.valueOf(naviModel.up_lat), Double.valueOf(naviModel.up_lon)));
            }
            mNavigationDelegate.calculateDriveRoute(0);
        }
    }

    /**
     * Only lat is checked for null. If lat is non-null but lng is null, Double.valueOf is still
     * called on lng.
     */
    public void lineDriverAndPassagener(String lat, String lng) {
        if (mNavigationDelegate != null && mAmap != null) {
            if (lat != null) {
                mNavigationDelegate.setStartLatlng(new NaviLatLng(DriverApp.latLng.latitude, DriverApp.latLng.longitude));
                mNavigationDelegate.setEndLatlng(new NaviLatLng(Double.valueOf(lat), Double.valueOf(lng)));
            }
            mNavigationDelegate.calculateDriveRoute(0);
        }
    }

    /**
     * Same as the entity overload, but takes the pickup point from a PassengerBean.
     */
    public void lineDrvierAndPassagener(PassengerBean bean) {
        if (mNavigationDelegate != null && mAmap != null) {
            if (bean != null) {
                mNavigationDelegate.setStartLatlng(new NaviLatLng(DriverApp.latLng.latitude, DriverApp.latLng.longitude));
                mNavigationDelegate.setEndLatlng(new NaviLatLng(Double.valueOf(bean.up_lat), Double.valueOf(bean.up_lon)));
            }
            mNavigationDelegate.calculateDriveRoute(0);
        }
    }

    /**
     * Routes to a destination given as coordinate strings; with a null lat, the route is
     * recalculated to the previous endpoint.
     */
    public void toDestination(String lat, String lon) {
        if (mNavigationDelegate != null && mAmap != null) {
            if (lat != null) {
                mNavigationDelegate.setStartLatlng(new NaviLatLng(DriverApp.latLng.latitude, DriverApp.latLng.longitude));
                mNavigationDelegate.setEndLatlng(new NaviLatLng(Double.valueOf(lat), Double.valueOf(lon)));
            }
            mNavigationDelegate.calculateDriveRoute(0);
        }
    }

    /**
     * Routes to the down_lat/down_lon of the bean, which are the same fields that events 1030
     * record.
     */
    public void toDestination(PassengerBean bean) {
        if (mNavigationDelegate != null && mAmap != null) {
            if (bean != null) {
                mNavigationDelegate.setStartLatlng(new NaviLatLng(DriverApp.latLng.latitude, DriverApp.latLng.longitude));
                mNavigationDelegate.setEndLatlng(new NaviLatLng(Double.valueOf(bean.down_lat), Double.valueOf(bean.down_lon)));
            }
            mNavigationDelegate.calculateDriveRoute(0);
        }
    }

    /**
     * Entity variant of the drop-off routing; a null entity recalculates to the endpoints that are
     * already set.
     */
    public void toDestination(SpecialTrainPassengerEntity passengerEntity) {
        if (mNavigationDelegate != null && mAmap != null) {
            if (passengerEntity != null) {
                mNavigationDelegate.setStartLatlng(new NaviLatLng(DriverApp.latLng.latitude, DriverApp.latLng.longitude));
                mNavigationDelegate.setEndLatlng(new NaviLatLng(Double.valueOf(passengerEntity.down_lat), Double.valueOf(passengerEntity.down_lon)));
            }
            mNavigationDelegate.calculateDriveRoute(0);
        }
    }

    private void initNavi() {
        // In initViewsAndEvents, initMap has already run, so both branches are skipped there; they
        // only act if this method is reached before initMap.
        if (mNavigationDelegate == null) {
            mNavigationDelegate = new NavigationDelegateImpl(getActivity(), mAmap);
            mNavigationDelegate.initNavi(getActivity());
        }
        if (mAmap == null) {
            initMap();
        }
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    private String up_lat, up_lon, down_lon, down_lat;

    @Override
    public void onEventComming(EventCenter eventCenter) {
        // Codes 1029, 1031 and 1034 put the screen in pickup mode and record the pickup point.
        // Codes 1030, 1032 and 1035 put it in drop-off mode and record the drop-off point and the
        // fare. Each source type gives its order id from a different field (passenger_order_id or
        // id).
        if (eventCenter.getEventCode() == 1029) {//接乘客
            flag = true;
            isXingCheng = false;
            passengerBean = (PassengerBean) eventCenter.getData();
            up_lat = passengerBean.up_lat;
            up_lon = passengerBean.up_lon;
            passenger_order_id = passengerBean.passenger_order_id + "";
            Log.e("naFragment", "passengerBean.up_lat = " + passengerBean.up_lat + ",passengerBean.up_lon = " + passengerBean.up_lon);
        } else if (eventCenter.getEventCode() == 1030) {//送乘客
            passengerBean = (PassengerBean) eventCenter.getData();
            flag = false;
            isXingCheng = false;
            down_lat = passengerBean.down_lat;
            down_lon = passengerBean.down_lon;
            order_money = passengerBean.order_money + "";
            passenger_order_id = passengerBean.passenger_order_id + "";
            Log.e("naFragment", "passengerBean.down_lat = " + passengerBean.down_lat + ",passengerBean.down_lon = " + passengerBean.down_lon
                    + "DriverApp.latLng.latitude = " + DriverApp.latLng.latitude + "DriverApp.latLng.longitude = " + DriverApp.latLng.longitude);

        } else if (eventCenter.getEventCode() == 1031) {//接乘客
            flag = true;
            isXingCheng = false;
            passengerEntity = (SpecialTrainPassengerEntity) eventCenter.getData();
            up_lat = passengerEntity.up_lat;
            up_lon = passengerEntity.up_lon;
            passenger_order_id = passengerEntity.passenger_order_id + "";
        } else if (eventCenter.getEventCode() == 1032) {//送乘客
            passengerEntity = (SpecialTrainPassengerEntity) eventCenter.getData();
            flag = false;
            isXingCheng = true;
            down_lat = passengerEntity.down_lat;
            down_lon = passengerEntity.down_lon;
            passenger_order_id = passengerEntity.passenger_order_id + "";
            order_money = passengerEntity.order_money + "";

        } else if (eventCenter.getEventCode() == 1034) {//接乘客
            flag = true;
            isXingCheng = true;
            PaOrderBean passengerBean = (PaOrderBean) eventCenter.getData();
            up_lat = passengerBean.up_lat;
            up_lon = passengerBean.up_lon;
            passenger_order_id = passengerBean.id + "";

        } else if (eventCenter.getEventCode() == 1035) {//送乘客
            flag = false;
            isXingCheng = true;
            PaOrderBean passengerBean = (PaOrderBean) eventCenter.getData();
            down_lat = passengerBean.down_lat;
            down_lon = passengerBean.down_lon;
            order_money = passengerBean.order_money + "";
            passenger_order_id = passengerBean.id + "";
        } else if (eventCenter.getEventCode() == 1099) {
            // Stops guidance but leaves the activity open, unlike stopNavigation.
            if (mNavigationDelegate != null)
                mNavigationDelegate.stopNavi();
        } else if (eventCenter.getEventCode() == 1013) {
            TextToSpeechUtil.getInstance().speek(getActivity(), "乘客取消订单");
            // The payload is cast to Integer, so a non-integer payload for this code fails here
            // before the comparison below.
            int orderId = (Integer) eventCenter.getData();
            // Matching uses the payload's string form: order id "123" and payload 123 give
            // "123".equals("123"), so navigation stops and the screen closes. A different order
            // only stops guidance.
            if (passenger_order_id.equals(eventCenter.getData().toString())) {
                stopNavigation();
            } else if (mNavigationDelegate != null) {
                TextToSpeechUtil.getInstance().speek(getActivity(), "结束导航");
                mNavigationDelegate.stopNavi();
            }
        } else if (eventCenter.getEventCode() == 1042) {
            TextToSpeechUtil.getInstance().speek(getActivity(), "乘客取消订单");
            stopNavigation();
        } else if (eventCenter.getEventCode() == 1020) {  // 订单改派
            TextToSpeechUtil.getInstance().speek(getActivity(), "订单已改派");
            if (passenger_order_id.equals(eventCenter.getData().toString())) {
                stopNavigation();
            }
        } else if (eventCenter.getEventCode() == 1041) {  // 订单改派
            TextToSpeechUtil.getInstance().speek(getActivity(), "订单已改派");
            stopNavigation();
        } else if (eventCenter.getEventCode() == 1022) {  // 乘客已到达目的地
            // Arrival and boarding events (1022, 1023) only speak and close when they refer to the
            // current order.
            if (passenger_order_id.equals(eventCenter.getData().toString())) {
                TextToSpeechUtil.getInstance().speek(getActivity(), "乘客已到达目的地，导航结束");
                stopNavigation();
            }
        } else if (eventCenter.getEventCode() == 1023) {
            if (passenger_order_id.equals(eventCenter.getData().toString())) {
                TextToSpeechUtil.getInstance().speek(getActivity(), "乘客已上车，导航结束");
                stopNavigation();
            }
        } else if (eventCenter.getEventCode() == 1015) {//结束导航界面
            stopNavigation();
        } else if (eventCenter.getEventCode() == 1044) {//结束导航界面
            stopNavigation();
        }
    }

    /**
     * 获取导航地图Fragment
     */
    private void setUpMapIfNeeded() {
        if (mNaviFragment == null) {
            mNaviFragment = (NaviFragment) getChildFragmentManager().
                    findFragmentById(R.id.navi_fragment);
        }
    }

    /**
     * Speech, the map lookup and push are resumed before super.onResume.
     */
    @Override
    public void onResume() {
        TextToSpeechUtil.getInstance().onResume(getActivity());
        setUpMapIfNeeded();
        JPushInterface.resumePush(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        TextToSpeechUtil.getInstance().onPause(getActivity());
        super.onPause();
        if (null != mNavigationDelegate) {
            mNavigationDelegate.onPause();
        }
    }

    @Override
    public void onStop() {
        // Leaving the foreground ends guidance, so it does not keep running in the background.
        super.onStop();
        if (null != mNavigationDelegate) {
            mNavigationDelegate.stopNavi();
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mNavigationDelegate) {
            // Releases the delegate's navigation resources after the fragment itself is torn down.
            mNavigationDelegate.onDestroy();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map fragment is looked up as early as onCreate, and again in onResume and
        // initViewsAndEvents; the null check makes the repeats harmless.
        setUpMapIfNeeded();
    }

    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onNaviMapMode(int i) {

    }

    @Override
    public void onNaviCancel() {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onLockMap(boolean b) {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onNaviViewShowMode(int i) {

    }

    public void onClick(View view) {
        // A second guard against double taps on top of the debounced listeners, so one tap sends
        // at most one status update.
        if (DriverUtils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.left_iv:

                stopNavigation();

                break;
            case R.id.tv_btn:

                // Disabled until a reply arrives: onError and onFail turn it back on, while
                // onSuccess closes the screen.
                tvBtn.setEnabled(false);


                if (flag) {
                    // Pickup mode sends status "9" with request code 500, and drop-off mode sends
                    // "4" with 400. The callbacks use the code to pick which message to speak or
                    // show.
                    updateOrderStatus(passenger_order_id, "9", 500);
                } else {
                    updateOrderStatus(passenger_order_id, "4", 400);

                }
                break;

            case R.id.right_tv:
                stopNavigation();
                break;
        }
    }

    /**
     * 更新订单状态
     */
    private void updateOrderStatus(String passenger_order_id, String order_status, int requestCode) {
        // With no current driver, nothing is sent and the button stays disabled.
        if (null != DriverApp.mCurrentDriver) {
            // Drivers of type 2 go through SpecialTrainBiz with their employee id and the current
            // time converted by Utils.LongTimeChange. Every other driver type uses MainBiz with
            // just the order id and the status.
            if (DriverApp.mCurrentDriver.driverType == 2) {
                String employeeId = "";
                employeeId += DriverApp.mCurrentDriver.employee_id;

                SpecialTrainBiz.updateOrderStatus(this, BaseBean.class, requestCode, employeeId, "" + passenger_order_id, order_status,
                        Utils.LongTimeChange(System.currentTimeMillis()));
            } else {
                MainBiz.updateOrderStatus(this, BaseBean.class, requestCode, "" + passenger_order_id, order_status);
            }
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        if (requestCode == 500) {
            ToastUtils.toast(getActivity(), "订单更新完成");
            // Reads back the button label chosen in initViewsAndEvents, which is the action just
            // confirmed.
            TextToSpeechUtil.getInstance().speek(getActivity(), tvBtn.getText().toString());
        } else if (requestCode == 400) {
            TextToSpeechUtil.getInstance().speek(getActivity(), tvBtn.getText().toString());
            // For type-2 drivers, a drop-off success posts a sticky event with code 21 and the
            // order id, so a subscriber registered later still receives it.
            if (DriverApp.mCurrentDriver != null && DriverApp.mCurrentDriver.driverType == 2) {
                EventBus.getDefault().postSticky(new EventCenter<>(21, passenger_order_id+""));
            }
        }
        // Runs for any successful request code and closes the screen.
        stopNavigation();
    }
    private void stopNavigation(){
        if (mNavigationDelegate != null) {
            TextToSpeechUtil.getInstance().speek(getActivity(), "结束导航");
            mNavigationDelegate.stopNavi();
        }
        // The activity is finished even when the delegate was never created.
        getActivity().finish();
    }
    @Override
    public void onError(int requestCode, String errorMsg) {
        tvBtn.setEnabled(true);
        if (requestCode == 400) {
            ToastUtil.show(getActivity(), "送达目的地失败，请重试或请联系客服");
        } else if (requestCode == 500) {
            ToastUtil.show(getActivity(), "到达乘客上车地附近失败，请重试或联系客服");
        }
    }

    @Override
    public void onFail(int requestCode, String error) {
        tvBtn.setEnabled(true);

        // A token error re-enables the button but shows no toast, leaving that case to
        // DriverUtils.isErrToken.
        if (DriverUtils.isErrToken(error))
            return;

        if (requestCode == 400) {
            ToastUtil.show(getActivity(), "送达目的地失败，请重试或请联系客服");
        } else if (requestCode == 500) {
            ToastUtil.show(getActivity(), "到达乘客上车地附近失败，请重试或联系客服");
        }
    }
}
