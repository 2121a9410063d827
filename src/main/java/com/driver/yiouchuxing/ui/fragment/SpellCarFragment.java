/*
 * Intercity carpool screen where the rider picks a pickup point on an AMap map. A pin is held at
 * the map's centre; one location fix centres the map on the rider, and each user drag then
 * reverse-geocodes the pinned point to fill the address labels, upAddressChooseBean and
 * cityCommonBean. Clicks open the pickup chooser, the drop-off chooser or a customer-service phone
 * dialog. Results come back as EventCenter events: code 1 sets a chosen pickup and recentres the
 * map; code 2 carries the drop-off and a route id, then opens confirmation and closes the host
 * activity. The map and location client exist only after onViewCreated has run setUpMap.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.ChooseAddressBean;
import com.driver.yiouchuxing.bean.CityCommonBean;
import com.driver.yiouchuxing.bean.SystemInfoBean;
import com.driver.yiouchuxing.gaodemap.OnLocationGetListener;
import com.driver.yiouchuxing.gaodemap.PositionEntity;
import com.driver.yiouchuxing.gaodemap.RegeocodeTask;
import com.driver.yiouchuxing.gaodemap.utils.MapStyleUtil;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.widgets.dialog.CustomerPhoneDialog;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.StringUtil;
import com.github.obsessive.library.utils.TLog;

/**
 * 拼车
 */
public class SpellCarFragment extends BaseFragment implements OnLocationGetListener,
        AMap.OnCameraChangeListener {

    /**
     * Filled in and cleared by the view binder; the lifecycle forwarding below assumes mMapView is
     * set.
     */
    TextureMapView mMapView;
    TextView tvUpAddress;
    TextView tvDownAddress;
    TextView tvAddressMain;

    private AMap mAmap;
    /**
     * Point that pinJumpAnimation reverse-geocodes. It is set by the first location fix and by
     * each user drag, not by pickups chosen through events.
     */
    private LatLng mStartPosition;
    private Marker mUpMarker;
    /**
     * Reverse-geocoding helper whose results arrive in onRegecodeGet.
     */
    private RegeocodeTask mRegeocodeTask;
    /**
     * Stays null until a geocode result or a chosen pickup arrives; both navigation helpers refuse
     * to proceed while it is null.
     */
    private CityCommonBean cityCommonBean;
    private ChooseAddressBean upAddressChooseBean;//上车地点信息
    private ChooseAddressBean downAddressChooseBean;//下车地点信息
    /**
     * Set true by any map touch and cleared in onCameraChangeFinish, so only camera moves the user
     * started trigger a new reverse-geocode.
     */
    private boolean isMove = false;
    private boolean isLocation = true;
    private AMapLocationClient aMapLocationClient;
    MyLocationStyle myLocationStyle;

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true makes the base class deliver events to onEventComming.
        return true;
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
    protected int getContentViewLayoutID() {
        return R.layout.layout_spell_car_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, "城际出行", -1, "", "");
        registerBack();

        // Starting with empty beans means that gotoChooseCityFragment and the confirmation step
        // never receive a null bean, even before anything is chosen.
        downAddressChooseBean = new ChooseAddressBean();
        upAddressChooseBean = new ChooseAddressBean();
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {

            // 选择了上车地点
            case 1:
                // Code 1 handling: it copies the chosen pickup into the labels and the city bean,
                // then recentres the map.
                if (eventCenter.getData() != null) {
                    upAddressChooseBean = (ChooseAddressBean) eventCenter.getData();
                    if (upAddressChooseBean.getName() != null) {
                        tvUpAddress.setText(upAddressChooseBean.getName());
                        tvAddressMain.setText(upAddressChooseBean.getName());
                    }
                    cityCommonBean = new CityCommonBean();
                    cityCommonBean.setShort_name(upAddressChooseBean.getDistrict());
                    cityCommonBean.setRegion_code(upAddressChooseBean.getAdCode());
                    // Double.parseDouble throws if either coordinate string is null or not
                    // numeric.
                    LatLng latLng = new LatLng(Double.parseDouble(upAddressChooseBean.getLat()), Double.parseDouble(upAddressChooseBean.getLon()));
                    // Clearing the flag before the programmatic move keeps onCameraChangeFinish
                    // from re-geocoding and overwriting the pickup that was just chosen.
                    isMove = false;
                    mAmap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
                }
                break;

            // 选择了下车地点
            case 2:
                // Code 2 handling: the data must be a Bundle holding "downBean"; routeId falls
                // back to an empty string when it is absent.
                Bundle bundle = (Bundle) eventCenter.getData();
                downAddressChooseBean = (ChooseAddressBean) bundle.getSerializable("downBean");
                String routeId = bundle.getString("routeId", "");
                gotoConfirm(upAddressChooseBean, downAddressChooseBean, routeId);
                break;

            default:
                break;

        }
    }

    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.linear_choose_up_city:
                gotoChooseAddressFragment();
                break;

            case R.id.linear_down:
                gotoChooseCityFragment();
                break;

            case R.id.iv_location:
                // getMyLocation is null until the blue dot has a fix, so the button does nothing
                // until then.
                if (mAmap != null && mAmap.getMyLocation() != null) {
                    CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(mAmap.getMyLocation().getLatitude(), mAmap.getMyLocation().getLongitude()), 17);
                    mAmap.animateCamera(update);
                    // The camera move is programmatic and leaves isMove false, so the geocode is
                    // started here directly rather than by onCameraChangeFinish.
                    mRegeocodeTask.search(mAmap.getMyLocation().getLatitude(), mAmap.getMyLocation().getLongitude());
                }
                break;

            case R.id.iv_service:
                toCustomerPhone();
                break;

            default:
                break;
        }
    }

    private void gotoChooseAddressFragment() {
        if (cityCommonBean == null) {
            tip("定位中，请稍后");
            return;
        }
        // The 'key' values 74, 76 and 77 select different destinations, all opened in the same
        // LoginContainerActivity.
        Bundle bundle = new Bundle();
        bundle.putInt("key", 74);
        bundle.putInt("CHOOSE_CITY_TYPE", 1);
        bundle.putSerializable("cityCommonBean", cityCommonBean);
        readyGo(LoginContainerActivity.class, bundle);
    }

    private void gotoChooseCityFragment() {
        if (cityCommonBean == null) {
            tip("还未定位或选择上车点");
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("key", 76);
            // The drop-off chooser is scoped by the current pickup's area code and city name.
            bundle.putString("code", upAddressChooseBean.getAdCode());
            bundle.putString("city", cityCommonBean.getShort_name());
            readyGo(LoginContainerActivity.class, bundle);
        }

    }

    private void gotoConfirmUpDown(ChooseAddressBean upAddress, ChooseAddressBean downAddress) {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 77);
        bundle.putSerializable("upAddress", upAddress);
        bundle.putSerializable("downAddress", downAddress);
        readyGo(LoginContainerActivity.class, bundle);
    }

    private void gotoConfirm(ChooseAddressBean upAddress, ChooseAddressBean downAddress, String routeId) {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 77);
        bundle.putSerializable("upAddress", upAddress);
        bundle.putSerializable("downAddress", downAddress);
        bundle.putString("routeId", routeId);
        readyGo(LoginContainerActivity.class, bundle);
        // Finishing the host activity takes this screen out of the back stack once the
        // confirmation screen has opened.
        getActivity().finish();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map is set up here, once the view exists, and savedInstanceState is passed on to the
        // map view's onCreate.
        setUpMap(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The AMap view needs the host's lifecycle calls forwarded to it; onPause,
        // onSaveInstanceState and onDestroy below do the same.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null checks cover the case where setUpMap never ran. The location client is stopped
        // before it is destroyed.
        if (aMapLocationClient != null) {
            aMapLocationClient.stopLocation();
            aMapLocationClient.onDestroy();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    private void setUpMap(Bundle savedInstanceState) {
        //创建地图
        mMapView.onCreate(savedInstanceState);
        // mMapView.onCreate has to run before getMap, and every later map call uses mAmap.
        mAmap = mMapView.getMap();
        new MapStyleUtil(mAmap);
        // 设置定位蓝点
        myLocationStyle = new MyLocationStyle();
        // The blue dot updates every 2000 ms.
        myLocationStyle.interval(2000L);
        //设置定位蓝点的Style
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));//设置定位蓝点精度圆圈的边框颜色的方法
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置定位蓝点精度圆圈的填充颜色的方法
        myLocationStyle.myLocationType(5);//设置定位蓝的Style
        myLocationStyle.showMyLocation(true);//设置是否显示定位小蓝点
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.navi_map_gps_locked));
        // 将自定义的 myLocationStyle 对象添加到地图上
        mAmap.setMyLocationEnabled(true);
        mAmap.setMyLocationStyle(myLocationStyle);
        //缩放级别（zoom）
        mAmap.moveCamera(CameraUpdateFactory.zoomTo(17));
        //自定义是否需要显示缩放按钮
        UiSettings mUiSettings = mAmap.getUiSettings();//实例化UiSettings类对象
        mUiSettings.setZoomControlsEnabled(false);
        //通过设置为true，限定以地图中心为圆心缩放地图
        mUiSettings.setGestureScaleByMapCenter(true);
        //是否允许倾斜手势
        mUiSettings.setTiltGesturesEnabled(false);
        //是否允许旋转手势
        mUiSettings.setRotateGesturesEnabled(false);
        // 设置缩放控件的位置
        mAmap.getUiSettings().setZoomPosition(1);
        mAmap.getUiSettings().setLogoPosition(2);// 设置logo的位置
        // Its results come back through this fragment's onRegecodeGet.
        mRegeocodeTask = new RegeocodeTask(mContext);
        mRegeocodeTask.setOnLocationGetListener(this);
        mAmap.setOnCameraChangeListener(this);
        mAmap.setMapCustomEnable(true);
        mAmap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                isMove = true;
            }
        });
        // The marker is added before location starts, because pinJumpAnimation does nothing when
        // the marker is null.
        setUpMarker();
        getCurrentCity();

    }

    private void getCurrentCity() {
        aMapLocationClient = new AMapLocationClient(mContext);
        //初始化定位参数
        AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式
        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次,默认为false
        aMapLocationClientOption.setOnceLocation(false);
        //设置是否使用传感器
        aMapLocationClientOption.setSensorEnable(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        aMapLocationClientOption.setMockEnable(false);
        //设置是否返回地址信息
        aMapLocationClientOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        aMapLocationClient.setLocationOption(aMapLocationClientOption);
        //设置定位回调
        aMapLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {

                // Failed fixes are ignored. Because once-only mode is off, the client keeps trying
                // until a fix succeeds.
                if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
                    return;
                }
                TLog.e("location", aMapLocation.toString());
                mStartPosition = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(mStartPosition, 17);
                mAmap.animateCamera(update);
                // Stopping after the first good fix makes the continuous client one-shot, so later
                // fixes never pull the map away from where the user dragged it.
                aMapLocationClient.stopLocation();
                // The pin jump then reverse-geocodes mStartPosition, which was just set to the
                // fix.
                pinJumpAnimation(mUpMarker, mStartPosition);
            }
        });
        //启动定位
        aMapLocationClient.startLocation();
    }

    /**
     * 初始化中心点坐标Mark
     */
    private void setUpMarker() {
        // The guard keeps repeated calls from adding a second centre marker.
        if (mUpMarker == null) {
            mUpMarker = mAmap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.home_location)));
            final DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            // The map view's measured height is 0 until layout, so the marker is placed in a
            // one-time layout callback.
            mMapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first so that it runs only once.
                    mMapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    TLog.d("测试：", "mMapView.getMeasuredHeight() = " + mMapView.getMeasuredHeight() +
                            ",marker的半高度 = " + mUpMarker.getIcons().get(0).getHeight());
                    // The marker is pinned to screen pixels, so it stays put while the map pans.
                    // For example, a map 1200 px tall puts it at x = half the screen width and y =
                    // 600 - 49 = 551.
                    mUpMarker.setPositionByPixels(metrics.widthPixels / 2, mMapView.getMeasuredHeight() / 2 - 49);
                }
            });
        }

    }

    @Override
    public void onLocationGet(PositionEntity pos) {

    }

    @Override
    public void onRegecodeGet(PositionEntity pos) {
        tvUpAddress.setText(pos.address);
        tvAddressMain.setText(pos.address);
        // Any geocode result replaces both beans, so a later drag overrides a pickup chosen
        // earlier through an event.
        cityCommonBean = new CityCommonBean();
        cityCommonBean.setShort_name(pos.city);
        cityCommonBean.setRegion_code(pos.region_code);
        upAddressChooseBean = new ChooseAddressBean();
        upAddressChooseBean.setLon(StringUtil.formatPointNum(pos.longitude));
        upAddressChooseBean.setLat(StringUtil.formatPointNum(pos.latitue));
        upAddressChooseBean.setName(pos.address);
        upAddressChooseBean.setAddress(pos.address);
        upAddressChooseBean.setAdCode(pos.region_code);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // The main address label is hidden while the camera moves and shown again when the move
        // finishes.
        tvAddressMain.setVisibility(View.GONE);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        tvAddressMain.setVisibility(View.VISIBLE);
        // The flag is consumed here, so one touch leads to at most one re-geocode.
        if (isMove) {
            isMove = false;
            mStartPosition = cameraPosition.target;
            pinJumpAnimation(mUpMarker, cameraPosition.target);
        }

    }

    /**
     * Converts the target to a screen point, shifts it up by 8 dp, converts it back to a LatLng
     * and animates the marker there over 300 ms. It then geocodes mStartPosition rather than
     * targetly, so callers set mStartPosition first. For example, at density 3 the shift is 24 px.
     */
    public void pinJumpAnimation(final Marker marker, final LatLng targetly) {
        try {
            if (marker != null) {
                //根据屏幕距离计算需要移动的目标点
                Point targetPoint = mAmap.getProjection().toScreenLocation(targetly);
                targetPoint.y -= dip2px(mContext, 8f);
                LatLng latLng = mAmap.getProjection().fromScreenLocation(targetPoint);
                Animation animation = new TranslateAnimation(latLng);
                animation.setDuration(300);
                marker.setAnimation(animation);
                marker.startAnimation();
                // Any Throwable is swallowed, including one from a null mStartPosition, so a
                // failure here only leaves the labels unchanged.
                mRegeocodeTask.search(mStartPosition.latitude, mStartPosition.longitude);
            }
        } catch (Throwable e) {
        }
    }


    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }


    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel. For example, 8 dp
     * at density 2.75 gives 22.5, which becomes 22.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 客服电话
     */
    private void toCustomerPhone() {
        // With no system info loaded, the service button does nothing.
        if (DriverApp.systemInfoBean == null) {
            return;
        }
        SystemInfoBean bean = DriverApp.systemInfoBean;
        // An empty string is passed when no driver service number is set.
        CustomerPhoneDialog phoneDialog = new CustomerPhoneDialog(getActivity(), R.style.CustomerPhoneDialog,
                bean.driverService != null ? bean.driverService : "");
        phoneDialog.show();
    }

}
