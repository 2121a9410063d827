/*
 * Shows one order on a map screen: pick-up and drop-off markers, the route area zoomed to fit
 * both, and the addresses, amount and order time as text. initViewsAndEvents reads the order id
 * and status from the intent extras and uses the status to set the title. It then calls
 * getOrderInfo, which checks the network, shows the loading overlay and asks SpecialTrainBiz for
 * the order details, passing this activity and request type 0. onSuccess and onFail hide the
 * overlay and either fill the screen or report the error. The activity lifecycle methods forward
 * to the map view, which must receive onCreate before getMap is used.
 */
package com.driver.yiouchuxing.specialtrain.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.base.BaseActivity;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.PaOrderBean;
import com.driver.yiouchuxing.specialtrain.biz.SpecialTrainBiz;
import com.driver.yiouchuxing.utils.AmapUtils;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.utils.UpdateVersion;
import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.zhy.autolayout.AutoRelativeLayout;

public class SpecialTrainUnPayActivity extends BaseActivity {
    int order_status;


    TextureMapView mapView;
    TextView tvDateGo;
    TextView tvUp;
    TextView tvDown;
    TextView tvPrice;

    AutoRelativeLayout view;

    @Override
    protected View getLoadingTargetView() {
        // Loading and network-error overlays from the base class cover the layout bound as view.
        return view;
    }

    private AMap aMap;
    private PaOrderBean beans;
    private String order_id;


    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_obligation_;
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
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isAntiTakeScreen() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound during super.onCreate, so mapView is only read after it. Tilt and
        // rotate gestures are turned off so the map stays flat and north-up.
        if (mapView != null) {
            //重要！！！！否则加载不了地图
            mapView.onCreate(savedInstanceState);
            aMap = mapView.getMap();
            aMap.getUiSettings().setTiltGesturesEnabled(false);
            aMap.getUiSettings().setRotateGesturesEnabled(false);
        }

    }

    @Override
    protected void initViewsAndEvents() {
        // order_status falls back to 0 when the extra is missing, since Bundle.getInt defaults to
        // 0.
        order_id = getIntent().getExtras().getString("order_id");
        order_status = getIntent().getExtras().getInt("order_status");


        // getTitle returns null for any status outside 0 to 6, so the title text comes from that
        // null.
        initTitle(true, true, false, false, false, R.drawable.return_black, getTitle(order_status),
                -1, "", "");
        registBack();
        getOrderInfo();
    }


    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onSuccess(int requestType, Object result) {
        super.onSuccess(requestType, result);
        // The overlay is hidden before the result is read, so it is gone even if parsing below
        // throws.
        toggleShowLoading(false, getString(R.string.ing_working));
        beans = (PaOrderBean) result;
        // The same bean goes to AddMarker twice, and only the boolean flag differs between the
        // calls.
        AmapUtils.AddMarker(SpecialTrainUnPayActivity.this, aMap, beans, true);
        AmapUtils.AddMarker(SpecialTrainUnPayActivity.this, aMap, beans, false);
        // Coordinates arrive as strings and go through Double.parseDouble, which throws on null or
        // non-numeric text. The four integers are passed to setMapZoonTo unchanged.
        AmapUtils.setMapZoonTo(SpecialTrainUnPayActivity.this, aMap, 100, 100, 20, 200,
                new LatLng(Double.parseDouble(beans.up_lat), Double.parseDouble(beans.up_lon)),
                new LatLng(Double.parseDouble(beans.down_lat), Double.parseDouble(beans.down_lon))
        );
        tvDown.setText(beans.down_addr);
        tvUp.setText(beans.up_addr);
        // The empty-string concatenation turns the amount into text for setText.
        tvPrice.setText(beans.amount + "");
        tvDateGo.setText(beans.passenger_order_time);
    }

    @Override
    public void onFail(int requestType, String error) {
        toggleShowLoading(false, getString(R.string.ing_working));
        // The error text is checked for token expiry before it is shown as a toast.
        DriverUtils.isErrToken(error);//同一处理token失效的问题
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }


    private void getOrderInfo() {
        // When offline, the error view replaces the screen and no request is sent, so the loading
        // overlay is never shown.
        if (!NetWorkUtil.isNetWorkOK(this)) {
            toggleNetworkError(true, null);
            return;
        }
        toggleShowLoading(true, getString(R.string.ing_working));
        // The employee id comes from the static current driver and is sent as a string with the
        // order id.
        int employee_id = DriverApp.mCurrentDriver.employee_id;
        //获取订单详情
        SpecialTrainBiz.getCkOrderInfo(this, PaOrderBean.class, 0, null, employee_id + "",
                order_id);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        new UpdateVersion(mContext);  //检测版本更新

    }

    @Override
    protected void onNetworkDisConnected() {

    }


    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // The map is destroyed before super.onDestroy, and only if binding produced it.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * 0待接单 1待接驾 2已上车 3已取消 4待支付 5待评价 6已完成
     */
    private String getTitle(int order_status) {
        switch (order_status) {
            case 0:
                return "待接单";
            case 1:
                return "待接驾";
            case 2:
                return "已上车";
            case 3:
                return "已取消";
            case 4:
                return "待支付";
            case 5:
                return "待评价";
            case 6:
                return "已完成";
        }
        // Statuses other than 0 to 6 fall through the switch to null.
        return null;
    }

}
