/*
 * Shows one order to the driver. It fetches the order by the "orderId" intent extra, then uses the
 * order's status string to pick a title and bottom panel. On the map it either plans a driving
 * route or places start and end markers. The activity forwards its lifecycle calls to the map
 * view. A DrivingContainerNavDelegate1 runs navigation: sliding the button to its end starts it,
 * and location callbacks from the delegate move the car overlay. The request callback sets
 * orderBean, upLatLon and downLatLon, and it does so before showMapView reads them.
 */
package com.driver.yiouchuxing.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.base.BaseActivity;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.PaOrderBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.gaodemap.CarOverlay;
import com.driver.yiouchuxing.gaodemap.delegate.DriveDelegate;
import com.driver.yiouchuxing.gaodemap.delegate.DrivingContainerNavDelegate1;
import com.driver.yiouchuxing.specialtrain.biz.SpecialTrainBiz;
import com.driver.yiouchuxing.utils.AMapUtil;
import com.driver.yiouchuxing.widgets.slidebutton.SlideButton;
import com.driver.yiouchuxing.widgets.slidebutton.SlideListner;
import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.base.BaseMainAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.utils.ImageUtils;
import com.tallazo.ARequestCallback;

/**
 * The activity passes itself to the delegate as the listener, so navigation callbacks arrive in
 * onNaviInfoUpdate and onLocationChange.
 */
public class DrivingContainerActivity1 extends BaseActivity implements DrivingContainerNavDelegate1.DrivingNaviLisener {


    /**
     * Package-private so DrivingContainerActivity1$$ViewBinder can assign it. That binder's unbind
     * sets these view fields back to null.
     */
    TextureMapView naviView;
    SlideButton slideBtn;

    private DriveDelegate delegate;
    /**
     * Created only inside the map-loaded callback, so it is null until the map has loaded.
     */
    private CarOverlay carOverlay;

    private AMap mAMap;

    /**
     * Pickup and drop-off points. Each stays null unless both its latitude and longitude strings
     * are non-empty.
     */
    private LatLng upLatLon;
    private LatLng downLatLon;

    LinearLayout llStatusOne;
    ImageView ivHead;
    TextView mTxtPhoneNum;
    TextView mTxtStartAdr;
    TextView mTxtEndAdr;
    RelativeLayout mRlStatusOneCall;

    LinearLayout mLlStutasNine;
    RelativeLayout mRlStatusNineCall;

    LinearLayout mLlStutasTwo;
    TextView mTxtEndAdrStatusTwo;
    TextView mTxtMoney;
    TextView middle_tv;
    ImageView mIvBack;

    private String orderId;
    private PaOrderBean orderBean;

    /**
     * 初始化地图
     */
    @Override
    protected void initMap(Bundle savedInstanceState) {
        super.initMap(savedInstanceState);
        naviView.onCreate(savedInstanceState);//此方法必须重写
        mAMap = naviView.getMap();
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // Runs inside the load callback, so it uses the view's size at that time. For
                // example, a 1080 by 1920 view centres on (540, 960).
                mAMap.setPointToCenter(naviView.getWidth() / 2, naviView.getHeight() / 2);
                mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));
                carOverlay = new CarOverlay(DrivingContainerActivity1.this, naviView);
            }
        });

        // The delegate receives carOverlay as it is at this moment, together with the map and this
        // listener. initNavi is called right away.
        delegate = new DrivingContainerNavDelegate1(mContext, carOverlay, mAMap, DrivingContainerActivity1.this);
        delegate.initNavi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //必须重写
        naviView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //必须重写
        naviView.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //必须重写
        naviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (naviView != null) {
            //必须重写
            naviView.onDestroy();
        }
        delegate.stopNavi();

        delegate.destroyNavi();
    }

    @Override
    protected void initViewsAndEvents() {


        BaseMainAppCompatActivity.setStatusBarColor(this, android.R.color.black);
        BaseMainAppCompatActivity.StatusBarLightMode(this);
        // A placeholder title. Once the status is known, showViewOne, showViewTwo or showViewNine
        // calls initTitle again with status-specific text.
        initTitle(true, true, false, false,
                true, R.drawable.return_black, "获取订单详情", -1, "", "联系客服");
        orderId = getIntent().getStringExtra("orderId");
        // The request is asynchronous. Panels and map content appear only when its success
        // callback runs.
        getOrderDetails(orderId);

        // Reaching the end of the slide starts navigation. Sliding back does nothing.
        slideBtn.setOnSlideListner(new SlideListner() {
            @Override
            public void slideOver() {//滑动到底
                delegate.startNavi();
            }

            @Override
            public void slideRestart() {

            }
        });
    }


    /***
     * 根据订单状态显示不同的view
     */
    private void showViewForStatus(String status, PaOrderBean bean) {
        // Only "1", "2" and "9" are handled. Any other value hides all panels and closes the
        // screen. Callers check for an empty string first, so a null status does not reach this
        // switch from them.
        switch (status) {
            //接乘客
            case "1":
                showDetailsBottom("1");
                showViewOne(bean);
                break;
            //送乘客
            case "2":
                showDetailsBottom("2");
                showViewTwo(bean);
                break;
            case "9":
                showDetailsBottom("9");
                showViewNine(bean);
                break;
            default:
                showDetailsBottom("");
                finish();
                break;
        }
    }

    private void showViewOne(PaOrderBean bean) {
        initTitle(true, true, false, false,
                true, R.drawable.return_black, "接乘客", -1, "", "联系客服");
        if (!TextUtils.isEmpty(bean.passenger_head)) {
            ImageUtils.displayByRadius(ivHead, bean.passenger_head, false);

        }

        // Builds a tail-number label from the last four characters, preferring others_tel over
        // passenger_tel. For example, "5550001234" gives the suffix "1234". A number of four or
        // fewer characters fails the length test. If neither number passes, the label text is left
        // untouched.
        StringBuffer mStr = new StringBuffer();
        mStr.append("尾号");
        if (!TextUtils.isEmpty(bean.others_tel) && bean.others_tel.length() > 4) {
            mStr.append(bean.others_tel.substring(bean.others_tel.length() - 4));
            mTxtPhoneNum.setText(mStr);
        } else if (!TextUtils.isEmpty(bean.passenger_tel) && bean.passenger_tel.length() > 4) {
            mStr.append(bean.passenger_tel.substring(bean.passenger_tel.length() - 4));
            mTxtPhoneNum.setText(mStr);
        }

        // Empty addresses leave whatever text the views already hold.
        if (!TextUtils.isEmpty(bean.up_addr)) {
            mTxtStartAdr.setText(bean.up_addr);
        }
        if (!TextUtils.isEmpty(bean.down_addr)) {
            mTxtEndAdr.setText(bean.down_addr);
        }
    }

    private void showViewTwo(PaOrderBean bean) {
        initTitle(true, true, false, false,
                true, R.drawable.return_black, "送乘客", -1, "", "联系客服");

        if (!TextUtils.isEmpty(bean.down_addr)) {
            mTxtEndAdrStatusTwo.setText(new StringBuffer().append("目的地-").append(bean.down_addr));
        }

        // The amount is appended as-is, followed by the currency unit, with no formatting.
        mTxtMoney.setText(new StringBuffer().append(bean.amount).append("元"));

    }

    /**
     * Status 9 only changes the title. Nothing in its panel is filled here.
     */
    private void showViewNine(PaOrderBean bean) {
        initTitle(true, true, false, false,
                true, R.drawable.return_black, "接乘客", -1, "", "联系客服");
    }

    /***
     * 根据订单状态显示底部view的隐藏显示
     */
    private void showDetailsBottom(String status) {
        // Exactly one panel ends up visible for a known status. The default case hides all three.
        switch (status) {
            //接乘客
            case "1":
                llStatusOne.setVisibility(View.VISIBLE);
                mLlStutasTwo.setVisibility(View.GONE);
                mLlStutasNine.setVisibility(View.GONE);
                break;
            //送乘客
            case "2":
                llStatusOne.setVisibility(View.GONE);
                mLlStutasTwo.setVisibility(View.VISIBLE);
                mLlStutasNine.setVisibility(View.GONE);
                break;
            case "9":
                llStatusOne.setVisibility(View.GONE);
                mLlStutasTwo.setVisibility(View.GONE);
                mLlStutasNine.setVisibility(View.VISIBLE);
                break;
            default:
                llStatusOne.setVisibility(View.GONE);
                mLlStutasTwo.setVisibility(View.GONE);
                mLlStutasNine.setVisibility(View.GONE);
                break;
        }

    }


    /*
    * 获取订单详情
    * */
    private void getOrderDetails(String orderId) {
        // Without a logged-in driver, no request is sent. The screen hands off to
        // LoginContainerActivity with "key" set to 0.
        if (DriverApp.mCurrentDriver == null) {
            showMessage("啊哦，出错了，请重新登录");
            Bundle bundle = new Bundle();
            bundle.putInt("key", 0);
            readyGoThenKill(LoginContainerActivity.class, bundle);
            return;
        } else {
            // A driverType of 2 goes through SpecialTrainBiz, with employee_id passed as a string.
            // Every other type goes through MainBiz.
            if (DriverApp.mCurrentDriver.driverType == 2) {
                ARequestCallback aRequestCallback = new ARequestCallback() {
                    @Override
                    public void onSuccess(int statusCode, Object response) {
                        PaOrderBean bean = (PaOrderBean) response;
                        if (bean != null) {
                            orderBean = bean;
                            // The panels update before the coordinates are parsed. showMapView
                            // runs after both points are set, so it sees this order's values.
                            if (!TextUtils.isEmpty(orderBean.order_status)) {
                                showViewForStatus(orderBean.order_status, orderBean);
                            } else {
                                showMessage("订单状态获取失败");
                            }
                            if (!TextUtils.isEmpty(orderBean.up_lat) && !TextUtils.isEmpty(orderBean.up_lon)) {
                                // Double.valueOf throws NumberFormatException if a coordinate
                                // string is not numeric.
                                upLatLon = new LatLng(Double.valueOf(orderBean.up_lat).doubleValue(), Double.valueOf(orderBean.up_lon).doubleValue());
                            }
                            if (!TextUtils.isEmpty(orderBean.down_lat) && !TextUtils.isEmpty(orderBean.down_lon)) {
                                downLatLon = new LatLng(Double.valueOf(orderBean.down_lat).doubleValue(), Double.valueOf(orderBean.down_lon).doubleValue());
                            }
                            showMapView(orderBean);
                        } else {
                            showMessage("未获取到订单详情");
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        // onFail shows the message it receives, while onError shows a fixed
                        // message. Neither one retries.
                        showMessage(msg);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        showMessage("订单详情获取失败");
                    }
                };
                int employee_id=DriverApp.mCurrentDriver.employee_id;
                SpecialTrainBiz.getCkOrderInfo(aRequestCallback, PaOrderBean.class,
                        0, null, employee_id + "", orderId);
            } else {
                // Passed unchanged to MainBiz.getCkOrderInfo as its process type.
                int processType = 999;
                MainBiz.getCkOrderInfo(new ARequestCallback() {
                    @Override
                    public void onSuccess(int statusCode, Object response) {
                        PaOrderBean bean = (PaOrderBean) response;
                        if (bean != null) {
                            orderBean = bean;
                            if (!TextUtils.isEmpty(orderBean.order_status)) {
                                showViewForStatus(orderBean.order_status, orderBean);
                            } else {
                                showMessage("订单状态获取失败");
                            }
                            if (!TextUtils.isEmpty(orderBean.up_lat) && !TextUtils.isEmpty(orderBean.up_lon)) {
                                // Same parsing as the driverType 2 branch. A non-numeric string
                                // throws NumberFormatException here too.
                                upLatLon = new LatLng(Double.valueOf(orderBean.up_lat).doubleValue(), Double.valueOf(orderBean.up_lon).doubleValue());
                            }
                            if (!TextUtils.isEmpty(orderBean.down_lat) && !TextUtils.isEmpty(orderBean.down_lon)) {
                                downLatLon = new LatLng(Double.valueOf(orderBean.down_lat).doubleValue(), Double.valueOf(orderBean.down_lon).doubleValue());
                            }
                            showMapView(orderBean);
                        } else {
                            showMessage("未获取到订单详情");
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        showMessage(msg);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        showMessage("订单获取失败");
                    }
                }, PaOrderBean.class, processType, orderId);
            }


        }
    }

    /**
     * Status "1" plans a route from pickup to drop-off. Status "9" places markers. Other statuses
     * add nothing to the map here.
     */
    private void showMapView(PaOrderBean bean) {
        switch (bean.order_status) {
            case "1":
                //接乘客
                if (upLatLon == null || downLatLon == null) {
                    return;
                }
                // Points pass through AMapUtil.exChangeLatLng before reaching the delegate. The
                // markers in the "9" case use the raw LatLng instead.
                delegate.setStartLatlng(AMapUtil.exChangeLatLng(upLatLon));
                delegate.setEndLatlng(AMapUtil.exChangeLatLng(downLatLon));
                delegate.calculateDriveRoute();
                break;
            case "9":
                //起点
                if (upLatLon != null) {
                    // Each marker is added independently, so an order with only one known point
                    // still shows that point.
                    addMarker(R.mipmap.qidianmarker, upLatLon);
                }
                //终点
                if (downLatLon != null) {
                    addMarker(R.mipmap.zhongdianmarker, downLatLon);
                }

                break;
        }
    }

    private void addMarker(int resId, LatLng latLng) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.setFlat(true);
        // An anchor of (0.5, 0.5) puts the icon's centre on the coordinate. setFlat keeps the
        // marker lying on the map surface.
        markerOption.anchor(0.5f, 0.5f);
        markerOption.icon(BitmapDescriptorFactory.fromResource(resId));
        markerOption.position(latLng);
        mAMap.addMarker(markerOption);
    }


    /**
     * Navigation info updates are ignored. Only location changes affect this screen.
     */
    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
        // Skipped until the map has loaded and created the overlay, or when no location is given.
        // Otherwise the car is drawn at the coordinate, rotated by the bearing.
        if (carOverlay != null && location != null)
            carOverlay.draw(mAMap, new LatLng(location.getCoord().getLatitude(), location.getCoord().getLongitude()), location.getBearing());
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_driving_container;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * Network state changes get no handling on this screen.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Extras are not read here. orderId is taken from the intent in initViewsAndEvents instead.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

}
