/*
 * Shows a map for one order in one of two modes chosen by an intent extra: driving-route choices
 * from the driver's current position to a destination, or markers for the pickup point and
 * destination. initViewsAndEvents reads the intent extras and calls initMap, which registers
 * RouteTask listeners once; when the map has loaded, onMapLoaded either starts a route search or
 * places the markers and zooms. Each route that RouteTask delivers becomes a DrivingRouteOverlay
 * in routeOverlays, keyed by its mode, and that mode is recorded in ints in arrival order. When
 * the search finishes, setRouteLineTag fills up to three route rows. Tapping a row highlights it
 * and sets strategy; the select button then either posts the strategy and opens navigation, or
 * reports the pickup with request tag 500, whose result arrives in onSuccess, onError or onFail.
 * The MapView lifecycle calls are forwarded from the fragment's own callbacks.
 */
package com.driver.yiouchuxing.gaodemap;

import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.gaodemap.delegate.INavigationDelegate;
import com.driver.yiouchuxing.specialtrain.biz.SpecialTrainBiz;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.utils.AMapUtil;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.utils.TextToSpeechUtil;
import com.driver.yiouchuxing.utils.ToastUtil;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.TLog;
import com.github.obsessive.library.utils.ToastUtils;
import com.tallazo.bean.BaseBean;

/**
 * description: 高德地图Fragment
 */
public class AMapFragment extends BaseFragment implements AMap.OnMapLoadedListener {
    MapView aMapView;

    Button btnSelecte;
    LinearLayout llRoute;

    LinearLayout routeOne;
    LinearLayout routeTwo;
    LinearLayout routeThree;

    TextView tvOneStrategy;
    TextView tvTwoStrategy;
    TextView tvThreeStrategy;

    TextView tvOneTime;
    TextView tvTwoTime;
    TextView tvThreeTime;

    TextView tvOneDistance;
    TextView tvTwoDistance;
    TextView tvThreeDistance;

    /**
     * Route overlays keyed by the mode RouteTask reports; a repeated mode replaces its overlay
     * without taking a new slot in ints.
     */
    SparseArray<DrivingRouteOverlay> routeOverlays = new SparseArray<>();
    private RouteTask mRouteTask;

    private AMap mAMap;
    /**
     * Modes in the order they first arrived: ints[0] feeds row one, ints[1] row two and ints[2]
     * row three. index is the last filled slot and starts at -1, so the first route lands in slot
     * 0.
     */
    int[] ints = new int[3];
    private int index = -1;


    /**
     * Applied to a route's first polyline: 1.0 for the focused row's route, 0.3 for the others.
     */
    private final static float ROUTE_SELECTED_TRANSPARENCY = 1.0f;
    private final static float ROUTE_UNSELECTED_TRANSPARENCY = 0.3f;
    private String orderId = "";

    /**
     * Destination, parsed from the "lat"/"lon" extras; it is the search end point in route mode
     * and the second marker otherwise.
     */
    LatLonPoint endLatLng;
    private INavigationDelegate mNavigationDelegate;
    /**
     * The mode shown in each row, copied into strategy when that row is tapped.
     */
    private int stragegyOne = 0;
    private int stragegyTwo = 0;
    private int stragegyThree = 0;

    /**
     * True (the default when the extra is absent) means route choosing with the 开始导航 button; false
     * means the pickup markers and the 接到乘客 button.
     */
    private boolean isRouteStatus = true;
    /**
     * Pickup point from the "lat1"/"lon1" extras; it is set only when isRouteStatus is false,
     * which is the only case in which the markers and bounds use it.
     */
    LatLng uplatLng;
    /**
     * Mode of the focused row, taken from ints by the row focus setters and passed on to the
     * navigation screen.
     */
    private int mode = 0;
    private String lat = "";
    private String lon = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // MapView needs its saved state before getMap is used; onResume, onPause,
        // onSaveInstanceState and onDestroy below forward the rest of its lifecycle.
        aMapView.onCreate(savedInstanceState);
    }

    /**
     * The mAMap null check makes this run once, so the RouteTask listeners and map settings are
     * not registered twice.
     */
    private void initMap() {
        if (mAMap == null) {
            mAMap = aMapView.getMap();

            mRouteTask = RouteTask.getInstance(getActivity());
            mAMap.setTrafficEnabled(false);
            mAMap.setOnMapLoadedListener(this);
            mAMap.getUiSettings().setZoomControlsEnabled(false);
            mRouteTask.setOnRouteLineAddMapListener(new RouteTask.OnRouteLineAddMapListener() {
                @Override
                public void onRouteLineAddMap(DrivePath drivePath, LatLonPoint start, LatLonPoint end, int mMode) {
                    DrivingRouteOverlay routeOverlay = new DrivingRouteOverlay(mContext, mAMap, drivePath,
                            start, end, null);
                    routeOverlay.setNodeIconVisibility(false);
                    routeOverlay.setIsColorfulline(true);
                    routeOverlay.removeFromMap();
                    routeOverlay.isVisibleMarker(true);
                    routeOverlay.setRouteWidth(40f);
                    routeOverlay.addToMap();
                    // Only a mode not seen before takes a slot in ints. Example: modes arriving as
                    // 10, 12, 10 leave ints as [10, 12, 0] and index at 1, with the second overlay
                    // for 10 replacing the first in routeOverlays.
                    if (routeOverlays.get(mMode) == null) {
                        index++;
                        ints[index] = mMode;
                    }
                    routeOverlays.put(mMode, routeOverlay);
                }
            });
            mRouteTask.setOnSearchThreeListener(new RouteTask.OnSearchThreeListener() {

                @Override
                public void onSearchThreeSuccess() {
                    // Runs once RouteTask reports the search as done, when routeOverlays and ints
                    // hold every route that arrived.
                    setRouteLineTag(routeOverlays, ints);
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        TLog.e(AMapFragment.class.getSimpleName(), "onPause");
        aMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        aMapView.onResume();
    }

    @Override
    protected View getLoadingTargetView() {
        return left_iv;
    }

    /**
     * Reads every input from the host activity's intent; lat1/lon1 are parsed only in the pickup
     * branch, because only that branch uses uplatLng.
     */
    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, getActivity().getIntent().getStringExtra("title"), 1, "", "");
        orderId = getActivity().getIntent().getStringExtra("orderId");
        isRouteStatus = getActivity().getIntent().getBooleanExtra("isRouteStatus", true);
        String lat1 = getActivity().getIntent().getStringExtra("lat1");
        String lon1 = getActivity().getIntent().getStringExtra("lon1");
        if (isRouteStatus) {
            btnSelecte.setText("开始导航");
            llRoute.setVisibility(View.VISIBLE);
        } else {
            btnSelecte.setText("接到乘客");
            llRoute.setVisibility(View.GONE);
            uplatLng = new LatLng(Double.valueOf(lat1), Double.valueOf(lon1));
        }
        initMap();
        lat = getActivity().getIntent().getStringExtra("lat");
        lon = getActivity().getIntent().getStringExtra("lon");
        endLatLng = new LatLonPoint(Double.valueOf(lat), Double.valueOf(lon));
    }

    @Override
    protected void registerBack() {
        super.registerBack();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_amap;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        TLog.e(AMapFragment.class.getSimpleName(), "onSaveInstanceState");
        aMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TLog.e(AMapFragment.class.getSimpleName(), "onDestroy");
        if (aMapView != null) {
            aMapView.onDestroy();
        }
    }

    /**
     * In route mode the search starts from DriverApp.latLng, the shared current position, and ends
     * at endLatLng; the null checks skip the search if initMap has not run.
     */
    @Override
    public void onMapLoaded() {
        if (isRouteStatus) {
            if (mAMap != null) {
                if (mRouteTask != null) {
                    mRouteTask.setStartPoint(new LatLonPoint(DriverApp.latLng.latitude, DriverApp.latLng.longitude));
                    mRouteTask.setEndPoint(endLatLng);
                    mRouteTask.search();
                }
            }
        } else {
            // Pickup mode draws no route: it adds the two markers and moves the camera to cover
            // both.
            setFromAndToMarker();
            zoomToSpan();
        }
    }

    private void setFromAndToMarker() {
        mAMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(new LatLonPoint(uplatLng.latitude, uplatLng.longitude)))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.qidianmarker)));
        mAMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(new LatLonPoint(endLatLng.getLatitude(), endLatLng.getLongitude())))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.zhongdianmarker)));

    }

    /**
     * Smallest bounds containing the pickup point and the destination, used by zoomToSpan.
     */
    protected LatLngBounds getLatLngBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(uplatLng);
        b.include(new LatLng(endLatLng.getLatitude(), endLatLng.getLongitude()));
        return b.build();
    }

    /**
     * 将地图镜头移动到包含起点和终点的范围。
     */
    private void zoomToSpan() {
        try {
            LatLngBounds bounds = getLatLngBounds();
            // The 300 is the padding around the bounds; any Throwable from building the bounds or
            // moving the camera is printed rather than thrown.
            mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 300));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Fills rows in arrival order until routeOverlays.size() is reached, hides the rest and always
     * focuses row one. Example: with 2 overlays, rows one and two get content and are shown, row
     * three is hidden, and row one is highlighted. With none, all three rows are hidden and
     * strategy keeps its previous value.
     */
    private void setRouteLineTag(SparseArray<DrivingRouteOverlay> routeOverlays, int[] strategy) {
        if (routeOverlays.size() < 1) {
            visiableRouteLine(false, false, false);
            return;
        }
        DrivingRouteOverlay overlay = routeOverlays.get(strategy[0]);
        DrivePath drivePath = overlay.getDrivePath();
        String strategyName = drivePath.getStrategy();
        stragegyOne = strategy[0];
        // Makes the first route the default strategy if the driver presses the button without
        // tapping a row.
        this.strategy = stragegyOne;
        Log.e("amapFragemnt", "stragegyOne = " + stragegyOne);
        setLinelayoutOneContent(strategy[0], strategyName);
        if (routeOverlays.size() == 1) {
            visiableRouteLine(true, false, false);
            focuseRouteLine(true, false, false);
            return;
        }

        overlay = routeOverlays.get(strategy[1]);
        drivePath = overlay.getDrivePath();
        strategyName = drivePath.getStrategy();
        stragegyTwo = strategy[1];
        setLinelayoutTwoContent(strategy[1], strategyName);
        if (routeOverlays.size() == 2) {
            visiableRouteLine(true, true, false);
            focuseRouteLine(true, false, false);
            return;
        }
        overlay = routeOverlays.get(strategy[2]);
        drivePath = overlay.getDrivePath();
        strategyName = drivePath.getStrategy();
        stragegyThree = strategy[2];
        setLinelayoutThreeContent(strategy[2], strategyName);
        if (routeOverlays.size() == 3) {
            visiableRouteLine(true, true, true);
            focuseRouteLine(true, false, false);
        }
        Log.e("amapFragemnt", "stragegyTagOne = " + stragegyOne + "\nstragegyTagTwo = " + stragegyTwo + "\n stragegyTagThree = " + stragegyThree);

    }

    private void visiableRouteLine(boolean one, boolean two, boolean three) {
        setLinelayoutOneVisiable(one);
        setLinelayoutTwoVisiable(two);
        setLinelayoutThreeVisiable(three);
    }

    private void setLinelayoutOneVisiable(boolean visiable) {
        if (visiable) {
            routeOne.setVisibility(View.VISIBLE);
        } else {
            routeOne.setVisibility(View.GONE);
        }
    }

    private void setLinelayoutTwoVisiable(boolean visiable) {
        if (visiable) {
            routeTwo.setVisibility(View.VISIBLE);
        } else {
            routeTwo.setVisibility(View.GONE);
        }
    }

    private void setLinelayoutThreeVisiable(boolean visiable) {
        if (visiable) {
            routeThree.setVisibility(View.VISIBLE);
        } else {
            routeThree.setVisibility(View.GONE);
        }
    }

    /**
     * Each row stores its mode as a tag, which the focus setters read back to find the overlay.
     * Only row one also moves the camera, fitting its route with padding 100.
     */
    private void setLinelayoutOneContent(int strategyTagOne, String strategy) {
        routeOne.setTag(strategyTagOne);
        DrivingRouteOverlay routeOverlaysOne = routeOverlays.get(strategyTagOne);
        routeOverlaysOne.zoomToSpan(100);
        DrivePath drivePathOne = routeOverlaysOne.getDrivePath();
        tvOneStrategy.setText(strategy);
        // Duration and distance come from the route's DrivePath and are turned into display text
        // by the shared Utils helpers.
        String friendlyTimeOne = com.driver.yiouchuxing.gaodemap.utils.Utils.getFriendlyTime((int) drivePathOne.getDuration());
        tvOneTime.setText(friendlyTimeOne);
        String friendlyDistanceOne = com.driver.yiouchuxing.gaodemap.utils.Utils.getFriendlyDistance(drivePathOne.getDistance());
        tvOneDistance.setText(friendlyDistanceOne);
    }

    private void setLinelayoutTwoContent(int strategyTagTwo, String strategy) {
        routeTwo.setTag(strategyTagTwo);
        DrivingRouteOverlay routeOverlaysTwo = routeOverlays.get(strategyTagTwo);
        DrivePath drivePathTwo = routeOverlaysTwo.getDrivePath();
        tvTwoStrategy.setText(strategy);
        String friendlyTimeTwo = com.driver.yiouchuxing.gaodemap.utils.Utils.getFriendlyTime((int) drivePathTwo.getDuration());
        tvTwoTime.setText(friendlyTimeTwo);
        String friendlyDistanceTwo = com.driver.yiouchuxing.gaodemap.utils.Utils.getFriendlyDistance(drivePathTwo.getDistance());
        tvTwoDistance.setText(friendlyDistanceTwo);
    }

    private void setLinelayoutThreeContent(int strategyTagThree, String strategy) {
        routeThree.setTag(strategyTagThree);
        DrivingRouteOverlay routeOverlaysThree = routeOverlays.get(strategyTagThree);
        DrivePath drivePathThree = routeOverlaysThree.getDrivePath();
        tvThreeStrategy.setText(strategy);
        String friendlyTimeThree = com.driver.yiouchuxing.gaodemap.utils.Utils.getFriendlyTime((int) drivePathThree.getDuration());
        tvThreeTime.setText(friendlyTimeThree);
        String friendlyDistanceThree = com.driver.yiouchuxing.gaodemap.utils.Utils.getFriendlyDistance(drivePathThree.getDistance());
        tvThreeDistance.setText(friendlyDistanceThree);
    }


    /**
     * Callers pass exactly one true; each setter skips a row that is not visible, so calls for
     * hidden rows change nothing.
     */
    private void focuseRouteLine(boolean one, boolean two, boolean three) {
        setLinelayoutOne(one);
        setLinelayoutTwo(two);
        setLinelayoutThree(three);
    }

    /**
     * The row's tag gives the overlay key. Focusing sets mode from ints[0] and makes the first
     * polyline fully opaque with green text; unfocusing dims it to 0.3 with the title text color.
     * Any exception, such as a missing tag or overlay, is printed instead of thrown.
     */
    private void setLinelayoutOne(boolean one) {
        if (routeOne.getVisibility() != View.VISIBLE) return;
        try {
            DrivingRouteOverlay routeOverlaysOne = routeOverlays.get((int) routeOne.getTag());
            if (one) {
                int strategyTagOne = (int) routeOne.getTag();
                mode = ints[0];
                routeOverlaysOne.allPolyLines.get(0).setTransparency(ROUTE_SELECTED_TRANSPARENCY);
                tvOneStrategy.setTextColor(getResources().getColor(R.color.green_txt_route));
                tvOneTime.setTextColor(getResources().getColor(R.color.green_txt_route));
                tvOneDistance.setTextColor(getResources().getColor(R.color.green_txt_route));
            } else {
                routeOverlaysOne.allPolyLines.get(0).setTransparency(ROUTE_UNSELECTED_TRANSPARENCY);
                tvOneStrategy.setTextColor(getResources().getColor(R.color.title_text_color));
                tvOneTime.setTextColor(getResources().getColor(R.color.title_text_color));
                tvOneDistance.setTextColor(getResources().getColor(R.color.title_text_color));
            }
            Log.e("DrivingRouteOverlay", "routeOverlaysOne.transparency = " + routeOverlaysOne.getTransparency());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as row one, using the row two views and ints[1].
     */
    private void setLinelayoutTwo(boolean two) {
        if (routeTwo.getVisibility() != View.VISIBLE) return;
        try {
            DrivingRouteOverlay routeOverlaysTwo = routeOverlays.get((int) routeTwo.getTag());
            if (two) {
                int strategyTagTwo = (int) routeTwo.getTag();
                mode = ints[1];
                routeOverlaysTwo.allPolyLines.get(0).setTransparency(ROUTE_SELECTED_TRANSPARENCY);
                tvTwoStrategy.setTextColor(getResources().getColor(R.color.green_txt_route));
                tvTwoTime.setTextColor(getResources().getColor(R.color.green_txt_route));
                tvTwoDistance.setTextColor(getResources().getColor(R.color.green_txt_route));
            } else {
                routeOverlaysTwo.allPolyLines.get(0).setTransparency(ROUTE_UNSELECTED_TRANSPARENCY);
                tvTwoStrategy.setTextColor(getResources().getColor(R.color.title_text_color));
                tvTwoTime.setTextColor(getResources().getColor(R.color.title_text_color));
                tvTwoDistance.setTextColor(getResources().getColor(R.color.title_text_color));
            }
            Log.e("DrivingRouteOverlay", "routeOverlaysTwo.transparency = " + routeOverlaysTwo.getTransparency());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Same as row one, using the row three views and ints[2], but it returns early when no overlay
     * matches the row's tag.
     */
    private void setLinelayoutThree(boolean three) {
        if (routeThree.getVisibility() != View.VISIBLE) return;
        try {
            DrivingRouteOverlay routeOverlaysThree = routeOverlays.get((int) routeThree.getTag());
            if (routeOverlaysThree == null) {
                return;
            }
            if (three) {
                int strategyTagThree = (int) routeThree.getTag();
                mode = ints[2];
                routeOverlaysThree.allPolyLines.get(0).setTransparency(ROUTE_SELECTED_TRANSPARENCY);
                tvThreeStrategy.setTextColor(getResources().getColor(R.color.green_txt_route));
                tvThreeTime.setTextColor(getResources().getColor(R.color.green_txt_route));
                tvThreeDistance.setTextColor(getResources().getColor(R.color.green_txt_route));
            } else {
                routeOverlaysThree.allPolyLines.get(0).setTransparency(ROUTE_UNSELECTED_TRANSPARENCY);
                tvThreeStrategy.setTextColor(getResources().getColor(R.color.title_text_color));
                tvThreeTime.setTextColor(getResources().getColor(R.color.title_text_color));
                tvThreeDistance.setTextColor(getResources().getColor(R.color.title_text_color));
            }
            Log.e("DrivingRouteOverlay", "routeOverlaysThree.transparency = " + routeOverlaysThree.getTransparency());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The strategy sent to updateStrategy. It starts as the first route's mode and changes when a route row is tapped.
     */
    private int strategy;

    /**
     * The whole handler is skipped when DriverUtils.isFastClick reports a repeated tap. Route rows
     * change strategy and focus; select_route acts on the mode chosen at start-up.
     */
    public void onClick(View v) {
        if (DriverUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.left_iv:
                registerBack();
                break;
            case R.id.route_line_one:
                strategy = stragegyOne;
                focuseRouteLine(true, false, false);
                break;
            case R.id.route_line_two:
                strategy = stragegyTwo;
                focuseRouteLine(false, true, false);
                break;
            case R.id.route_line_three:
                strategy = stragegyThree;
                focuseRouteLine(false, false, true);
                break;
            case R.id.select_route:
                // Disabled to stop duplicate submissions; onError, onFail, or the no-driver path
                // in updateOrderStatus enables it again.
                btnSelecte.setEnabled(false);
                if (isRouteStatus) {
                    // Sent as "2" only for a current driver with driverType 2; with no current
                    // driver it stays "1".
                    String driverType = "1";
                    if (DriverApp.mCurrentDriver != null)
                        if (DriverApp.mCurrentDriver.driverType == 2) {
                            driverType = "2";
                        }
                    // Posted with request tag 0, which onSuccess ignores; navigation opens at once
                    // without waiting for the response.
                    MainBiz.updateStrategy(this, BaseBean.class, 0, driverType, orderId, strategy + "");
                    toNaFragment();
                } else updateOrderStatus(orderId, "2", 500);

                break;
            default:
                break;
        }
    }

    /**
     * Drivers with driverType 2 go through SpecialTrainBiz with their employee_id and the current
     * time; everyone else goes through MainBiz. With no current driver no request is sent, so the
     * button is enabled again here.
     */
    private void updateOrderStatus(String orderId, String status, int requestTag) {
        if (DriverApp.mCurrentDriver != null) {
            if (DriverApp.mCurrentDriver.driverType == 2) {
                String driverId = DriverApp.mCurrentDriver.employee_id + "";
                SpecialTrainBiz.updateOrderStatus(this, BaseBean.class, requestTag, driverId, orderId + "", status, com.driver.yiouchuxing.specialtrain.util.Utils.LongTimeChange(System.currentTimeMillis()));
            } else MainBiz.updateOrderStatus(this, BaseBean.class, requestTag, orderId + "", status);

        } else btnSelecte.setEnabled(true);

    }

    /**
     * Passes the focused mode and the destination strings to LoginContainerActivity, then finishes
     * the host activity so this screen is left behind.
     */
    private void toNaFragment() {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 55);
        bundle.putInt("mode", mode);
        bundle.putString("lat", lat);
        bundle.putString("lon", lon);
        readyGo(LoginContainerActivity.class, bundle);
        getActivity().finish();
    }

    /**
     * Only the pickup update (tag 500) is handled: it shows a toast, speaks the button's text, and
     * closes the activity.
     */
    @Override
    public void onSuccess(int requestTag, Object resutlt) {
        if (requestTag == 500) {
            ToastUtils.toast(getActivity(), "订单更新完成");
            TextToSpeechUtil.getInstance().speek(getActivity(), btnSelecte.getText().toString());
            getActivity().finish();
        }

    }

    /**
     * The button is enabled again for any failed request, but the retry message is shown only for
     * the pickup update.
     */
    @Override
    public void onError(int requestTag, String errStr) {
        btnSelecte.setEnabled(true);
        if (requestTag == 500) {
            ToastUtil.show(getActivity(), "接到乘客失败，请重试或联系客服");
        }
    }

    @Override
    public void onFail(int requestTag, String strErrCode) {
        btnSelecte.setEnabled(true);
        // When DriverUtils.isErrToken accepts the code, the method returns with the button enabled
        // but without a message.
        if (DriverUtils.isErrToken(strErrCode)) return;
        if (requestTag == 500) {
            ToastUtil.show(getActivity(), "接到乘客失败，请重试或联系客服");
        }
    }
}
