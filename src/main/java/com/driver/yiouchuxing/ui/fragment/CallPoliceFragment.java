/*
 * Emergency alarm screen. On setup it starts a one-shot, high-accuracy location fix and prepares a
 * reverse geocoder. When a fix arrives without error, it stores "longitude,latitude" in lonLat,
 * stops locating, and requests the address, which onRegeocodeSearched writes into tvLocation.
 * Tapping the alarm view dials 110 and posts an alarm carrying lonLat, which is still empty if no
 * fix has arrived. onDestroy tears down the location client.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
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
import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.biz.LoginBiz;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.github.obsessive.library.base.BaseWebActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.ActivityUtils;
import com.tallazo.ARequest;
import com.tallazo.ARequestCallback;
import com.tallazo.bean.BaseBean;

import java.text.DecimalFormat;

public class CallPoliceFragment extends BaseFragment implements AMapLocationListener,GeocodeSearch.OnGeocodeSearchListener {

    TextView tvLocation;
    private String lonLat = "";
    /**
     * Six fixed decimals; for example, 116.4 gives "116.400000" and 39.123456789 gives
     * "39.123457".
     */
    private DecimalFormat locationDf = new DecimalFormat("######0.000000");


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_warning;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, true, R.drawable.return_black, "一键报警"
                , -1, "", "功能说明");
        // initRegeocode has to set mGeocodeSearch before search runs, because onLocationChanged
        // calls search on each good fix.
        initAMapLocation();
        initRegeocode();
    }

    public void onClick(View view) {
        // This second guard sits on top of the binder's debounce; a tap judged too fast is ignored
        // silently.
        if (DriverUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.left_iv:
                getActivity().finish();
                break;
            case R.id.right_tv:
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_TITLE", "功能说明");
                // The page's base URL follows ARequest.ISDUBUG, choosing between the debug and
                // release hosts.
                bundle.putString("BUNDLE_KEY_URL", (ARequest.ISDUBUG ? ARequest.DEBUG_URL : ARequest.RELEASE_URL) + "passengerHelp/baojingdescription.html");
                bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", true);
                ActivityUtils.startActivityForBundleData(getActivity(), BaseWebActivity.class, bundle);
                break;
            case R.id.warning_police:
                // The dialer is started before the request, so the call happens even when
                // callPolice returns early.
                ActivityUtils.callPhone(getActivity(), "110");//拨打110
                callPolice();
                break;
        }
    }

    /**
     * 一键报警
     */
    private void callPolice() {
        // Without a logged-in driver, no alarm request is sent.
        if (DriverApp.mCurrentDriver == null) {
            return;
        }
        int employee_id = DriverApp.mCurrentDriver.employee_id;
        int driverType = DriverApp.mCurrentDriver.driverType;

        // Every outcome is ignored, so the user sees no feedback from the alarm request.
        ARequestCallback callBack = new ARequestCallback() {
            @Override
            public void onSuccess(int mark, Object obj) {

            }

            @Override
            public void onFail(int mark, String message) {

            }

            @Override
            public void onError(int mark, String errorMessage) {

            }
        };
        // The ids are sent as strings under mark 111, and lonLat is sent as "longitude,latitude"
        // or as an empty string.
        LoginBiz.callPolice(callBack, BaseBean.class, 111, employee_id+"", driverType+"", lonLat);
    }

    /**
     * 定位
     */
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption option;

    private void initAMapLocation() {
        // The option and the client are each created once and reused on later calls. Once-location
        // mode asks for a single fix.
        if (option == null) {
            option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(true);
        }
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getActivity());
            mLocationClient.setLocationListener(this);
        }
        startMoreLocation();
    }


    /**
     * 逆码转
     */
    private GeocodeSearch mGeocodeSearch;

    /**
     * Each call replaces the geocoder with a new one that reports back to this fragment.
     */
    public void initRegeocode() {
        mGeocodeSearch = new GeocodeSearch(getActivity());
        mGeocodeSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    /**
     * 逆码转查询
     */
    public void search(double latitude, double longitude) {

        //（第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系）
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude, longitude), 50.0f, "autonavi");
        // The result arrives asynchronously in onRegeocodeSearched.
        mGeocodeSearch.getFromLocationAsyn(query);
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
    public void onEventComming(EventCenter eventCenter) {

    }

    private void startMoreLocation(){
        // Background location is switched on with a notification built by DriverUtils; onDestroy
        // switches it off again.
        mLocationClient.enableBackgroundLocation(2001, DriverUtils.buildNotification(getActivity()));
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    @Override
    public void onDestroy() {
        // Teardown runs in this order: disable background location, stop, destroy, then drop the
        // reference. The null check covers a client that was never created or was already torn
        // down.
        if (mLocationClient != null) {
            mLocationClient.disableBackgroundLocation(true);
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 marks a usable fix; any other fix is ignored and lonLat keeps its
        // previous value.
        if(aMapLocation!=null&&aMapLocation.getErrorCode()==0){
            search(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            mLocationClient.stopLocation();
            // Longitude comes first; for example, 116.4 and 39.9 give "116.400000,39.900000".
            lonLat = locationDf.format(aMapLocation.getLongitude()) + "," + locationDf.format(aMapLocation.getLatitude());
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // rCode 1000 or 0 counts as success; any other code leaves tvLocation unchanged.
        if (rCode == 1000 || rCode == 0) {
            if (result != null && result.getRegeocodeAddress() != null) {
                String address = result.getRegeocodeAddress().getFormatAddress();
                tvLocation.setText(address);
            }
        }
    }
}
