/*
 * Lets a driver pick a city and a service to join. On start, a single AMap location fix fills
 * adCityName and adCode, and reverse geocoding supplies the name when the fix has no district. An
 * event with code 1001 overwrites both values with a city chosen elsewhere. Tapping a service row
 * asks the server whether that city offers the service, and only a "yes" opens the owner sign-up
 * page for request 111. A result code of 10 from that page closes this screen as well.
 */
package com.driver.yiouchuxing.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.base.BaseActivity;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.CityCommonBean;
import com.driver.yiouchuxing.bean.IsOpenCityBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.utils.TLog;
import com.tallazo.ARequestCallback;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 车主加盟
 */
public class OwnerJoinActivity extends BaseActivity {

    @Override
    public void onEventComming(EventCenter eventCenter) {
        // Event 1001 carries a CityCommonBean. Its short name and region code replace both values
        // together, so the label and the code sent to the server stay a matching pair.
        if (eventCenter.getEventCode() == 1001) {
            CityCommonBean cityCommonBean = (CityCommonBean) eventCenter.getData();
            adCityName = cityCommonBean.getShort_name();
            mTxtCity.setText("城市：" + adCityName);
            adCode = cityCommonBean.getRegion_code();
        }
    }

    /**
     * The label shows "城市：" plus the city name, or a failure text when location or geocoding
     * fails. Taps on it open city choice.
     */
    @BindView(R.id.join_city)
    TextView mTxtCity;
    private AMapLocationClient aMapLocationClient;
    /**
     * adCityName and adCode must both be non-empty before isOpenCityService will send a request.
     * They are filled by the location fix, by reverse geocoding (name only) or by event 1001.
     */
    private String adCityName;
    private String adCode;
    /**
     * The static instance is set in initViewsAndEvents and cleared when the screen finishes,
     * either in onPause or on result 10.
     */
    public static OwnerJoinActivity instance = null;
    private GeocodeSearch mGeocodeSearch;//查询地址服务

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_owner_join;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, true, R.drawable.return_black, "司机加盟", 1, "", "");
        registBack();
        instance = this;
        // Location is asynchronous, so the label keeps its layout text until the listener in
        // getCurrentCity runs.
        getCurrentCity();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns true, because this screen depends on onEventComming to receive the city-pick
        // event 1001.
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @OnClick({R.id.join_city, R.id.rl_spell, R.id.rl_special, R.id.rl_flight, R.id.rl_travel})
    public void onClick(View view) {

        // Each row maps to a service type: rl_spell gives 1, rl_special 2, rl_travel 3 and
        // rl_flight 5. For example, tapping rl_flight sends type 5 to the server and, on success,
        // puts 5 under "type" in the sign-up bundle.
        switch (view.getId()) {
            case R.id.join_city:
                toChooseCityPager();
                break;
            case R.id.rl_spell:
                isOpenCityService(1);
                break;
            case R.id.rl_special:
                isOpenCityService(2);
                break;
            case R.id.rl_flight:
                isOpenCityService(5);
                break;
            case R.id.rl_travel:
                isOpenCityService(3);
                break;
            default:
                break;
        }
    }

    private void isOpenCityService(final int type) {
        // Without both a name and a code there is nothing to ask the server about, so no request
        // or dialog is started.
        if (TextUtils.isEmpty(adCityName) || TextUtils.isEmpty(adCode)) {
            tip("请先选择城市");
            return;
        }
        // The loading dialog shown here is dismissed in every one of the three callbacks below.
        LoadDialog.show(this);
        MainBiz.isOpenCityService(new ARequestCallback() {
            @Override
            public void onSuccess(int what, Object o) {
                LoadDialog.dismiss(OwnerJoinActivity.this);
                IsOpenCityBean obj = (IsOpenCityBean) o;
                if (obj != null) {
                    // Only the exact string "yes" leads to sign-up. Any other value, and a null
                    // bean, both show the not-open tip.
                    if (obj.getIsOpen().equals("yes")) {
                        toCarOwnersPager(type);
                    } else {
                        tip("当前城市未开通该业务");
                    }
                } else {
                    tip("当前城市未开通该业务");
                }
            }

            @Override
            public void onFail(int what, String message) {
                LoadDialog.dismiss(OwnerJoinActivity.this);
                tip(message);
            }

            @Override
            public void onError(int what, String message) {
                // Unlike onFail, an error only closes the dialog and shows no message.
                LoadDialog.dismiss(OwnerJoinActivity.this);
            }
        }, IsOpenCityBean.class, 1, adCode, type);
    }

    private void toDrivingLicence(int type) {
        //前往上传驾驶证本
        Bundle bundle = new Bundle();
        bundle.putInt("key", 92);
        bundle.putString("cityCode", adCode);
        bundle.putString("serviceType", type + "");
        readyGoForResult(LoginContainerActivity.class, 111, bundle);
    }

    /**
     * Opens the container page chosen by key 95 with the city name, the city code and the numeric
     * type. It uses request code 111 so that onActivityResult can close this screen when the page
     * returns 10.
     */
    private void toCarOwnersPager(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 95);
        bundle.putString("adCityName", adCityName);
        bundle.putString("adCode", adCode);
        bundle.putInt("type", type);
        readyGoForResult(LoginContainerActivity.class, 111, bundle);
    }

    private void toTransportType(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 85);
        bundle.putString("adCityName", adCityName);
        bundle.putString("adCode", adCode);
        bundle.putInt("type", type);
        readyGo(LoginContainerActivity.class, bundle);
    }

    /**
     * Key 3 is started without a result request. A chosen city can reach this screen only through
     * onEventComming.
     */
    private void toChooseCityPager() {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 3);
        readyGo(LoginContainerActivity.class, bundle);
    }

    /**
     * Performs a one-shot, high-accuracy fix that asks for an address and refuses mock positions.
     * The listener below handles its single result.
     */
    private void getCurrentCity() {
        aMapLocationClient = new AMapLocationClient(mContext);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置只定位一次
        mLocationOption.setOnceLocation(true);
        //设置是否开启传感器
        mLocationOption.setSensorEnable(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //是否返回地址
        mLocationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        aMapLocationClient.setLocationOption(mLocationOption);
        //设置定位监听
        aMapLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // An error code of 0 means the fix succeeded. adCode is taken from the fix
                    // even when the district is empty, because the geocoding fallback later fills
                    // in only the name.
                    if (aMapLocation.getErrorCode() == 0) {
                        TLog.e("location", aMapLocation.toString());
                        adCode = aMapLocation.getAdCode();
                        adCityName = aMapLocation.getDistrict();
                        if (TextUtils.isEmpty(adCityName)) {
                            getGeoAddress(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        } else {
                            mTxtCity.setText("城市：" + adCityName);
                        }
                        // The client is stopped only after success. On failure it is left running
                        // until onPause or onDestroy releases it.
                        aMapLocationClient.stopLocation();
                    } else {
                        mTxtCity.setText("当前城市定位失败");
                    }
                } else {
                    mTxtCity.setText("当前城市定位失败");
                }
            }
        });
        aMapLocationClient.startLocation();
    }

    /**
     * 坐标转地址
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    private void getGeoAddress(double latitude, double longitude) {
        // The search object and its listener are created on the first call only, and later calls
        // reuse them.
        if (mGeocodeSearch == null) {
            mGeocodeSearch = new GeocodeSearch(this);
            //地址查询监听
            mGeocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                    // Both 1000 and 0 count as success. Only adCityName is updated here, so adCode
                    // still comes from the location fix.
                    if (rCode == 1000 || rCode == 0) {
                        if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                            TLog.d("uploadAddress", regeocodeResult.getRegeocodeAddress().toString());
                            adCityName = regeocodeResult.getRegeocodeAddress().getDistrict();
                            mTxtCity.setText("城市：" + adCityName);
                        } else {
                            mTxtCity.setText("当前城市数据获取失败");
                        }
                    } else {
                        mTxtCity.setText("当前城市定位获取失败");
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

                }
            });
        }
        search(latitude, longitude);
    }

    //逆向搜索
    public void search(double latitude, double longitude) {
        //逆向根据经纬度搜地址, 第1个参数表示一个Latlng（经纬度），第2参数表示范围多少米，第3个参数表示是火星坐标系还是GPS原生坐标系
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude, longitude), 50, "autonavi");
        // The result arrives asynchronously in the listener set in getGeoAddress. mGeocodeSearch
        // must already exist, so this method is reached only through getGeoAddress.
        mGeocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    protected void onDestroy() {
        if (aMapLocationClient != null)
            aMapLocationClient.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The location client is released as soon as the screen is known to be finishing;
        // onDestroy releases it too when the screen is destroyed without finishing.
        if (isFinishing()) {
            instance = null;
            if (aMapLocationClient != null)
                aMapLocationClient.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 111 is used only by toCarOwnersPager. A result of 10 releases location, clears
        // instance and closes this screen, while any other result leaves it open for another
        // choice.
        if (requestCode == 111 && resultCode == 10) {
            instance = null;
            if (aMapLocationClient != null)
                aMapLocationClient.onDestroy();
            finish();
        }
    }

}
