/*
 * Shows one order on a map together with its pickup and drop-off addresses, passenger count, price
 * and time. initViewsAndEvents reads "order_id" from the activity intent. getOrderInfo then either
 * shows the network error view or shows loading and asks MainBiz for the order with request code
 * 0. onSuccess stores the response in beans, adds two markers, fits the camera to pickup and
 * drop-off, and fills the text fields, using the aMap obtained in onActivityCreated. The lifecycle
 * overrides forward resume, pause, save and destroy to mapView.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.base.BaseFragment;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.PaOrderBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.listener.MyImageLoaderListener;
import com.driver.yiouchuxing.utils.AmapUtils;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.DensityUtils;
import com.github.obsessive.library.utils.ImageUtils;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.autolayout.AutoRelativeLayout;

import java.lang.reflect.Field;

public class UnPayFragment extends BaseFragment {
    TextureMapView mapView;
    private AMap aMap;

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

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_obligation;
    }
    private String order_id;
     /*
    *  任务出发时间
    * */
    TextView tvDateGo;
     /*
    *  出行人数及类型
    * */
    TextView tvCount;
    /*
    *  任务位置信息
    * */
    TextView tvUp;
    /*
    *  任务位置信息
    * */
    TextView tvDown;
    TextView tvPrice;


    @Override
    protected void initViewsAndEvents() {
        // Assumes the intent carries extras; "order_id" is the only value kept from them, for
        // getOrderInfo.
        order_id = getActivity().getIntent().getExtras().getString("order_id");
        getActivity().getIntent().getExtras().getInt("order_status");
        initTitle(true, true, false, false, false, R.drawable.return_black, "待评价", -1, "", "");

        registerBack();

        getOrderInfo();

    }

    AutoRelativeLayout view;
    @Override
    protected View getLoadingTargetView() {
        return view;
    }


    private PaOrderBean beans;
    private void getOrderInfo() {
        if (!NetWorkUtil.isNetWorkOK(getActivity())) {
            // 网络连接异常
            toggleNetworkError(true, null);
            return;
        }
        toggleShowLoading(true, getString(R.string.ing_working));
        // onSuccess does not check this request code and treats any response as a PaOrderBean.
        MainBiz.getCkOrderInfo(this,PaOrderBean.class,0,order_id);
    }



    @Override
    public void onSuccess(int requestCode, Object data) {
        super.onSuccess(requestCode, data);
        toggleShowLoading(false, getString(R.string.ing_working));
        beans= (PaOrderBean) data;
        // Called once with true and once with false, both times with the same order.
        AmapUtils.AddMarker(getActivity(), aMap, beans,true);
        AmapUtils.AddMarker(getActivity(), aMap, beans,false);
        // Coordinates arrive as strings and are parsed to doubles; a null or non-numeric value
        // throws here, before any text is filled.
        AmapUtils.setMapZoonTo(getActivity(), aMap, 100, 100, 150, 230,
                new LatLng(Double.parseDouble(beans.up_lat),Double.parseDouble(beans.up_lon)),
                new LatLng(Double.parseDouble(beans.down_lat),Double.parseDouble(beans.down_lon)));
        tvDown.setText(beans.down_addr);
        tvUp.setText(beans.up_addr);
        // With on_bus_numb 3 this reads "出发3人", and tvCount below reads "(3人)预约".
        chufajiren.setText( "出发"+beans.on_bus_numb+"人");
        // Concatenating with an empty string turns order_money into text, so 25.5 shows as "25.5".
        tvPrice.setText(""+beans.order_money);
        tvDateGo.setText(beans.order_time);
        beans.order_source_type.equals("0");
        tvCount.setText("(" + beans.on_bus_numb + "人)预约");
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mapView comes from the layout binding; if it is absent, aMap stays null.
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
            aMap = mapView.getMap();
            // Tilt and rotate gestures are turned off, so the map stays flat and north-up.
            aMap.getUiSettings().setTiltGesturesEnabled(false);
            aMap.getUiSettings().setRotateGesturesEnabled(false);
        }
    }
    /**
     * Centres the camera on the drop-off point at zoom 10 and then animates six zoom-in steps. It
     * adds a marker there whose icon is the passenger photo once it has loaded.
     */
    private void initMarkers() {
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(
                        new LatLng(Double.valueOf(beans.down_lat), Double.valueOf(beans.down_lon)),
                        10, 0, 0)));
        for (int i = 0; i < 6; i++) {
            aMap.animateCamera(CameraUpdateFactory.zoomIn());
        }
        // A 48 dp square, converted to pixels, sized for the marker icon.
        final ImageView imgView = new ImageView(getActivity());
        imgView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dip2px(getActivity(), 48),
                DensityUtils.dip2px(getActivity(), 48)));

        ImageLoader
                .getInstance().displayImage(beans.passenger_head, imgView,
                ImageUtils.optionsMemoryFillet, new MyImageLoaderListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);
                        // The marker is added inside the load callback so the icon captures the
                        // image after it has loaded.
                        aMap.addMarker(new MarkerOptions()
                                .position(
                                        new LatLng(Double.valueOf(beans.down_lat), Double.valueOf(beans.down_lon)))
                                .icon(BitmapDescriptorFactory.fromView(imgView)));
                    }
                });
    }
    TextView chufajiren;
    @Override
    public void onResume() {
        super.onResume();
        // The map view needs these lifecycle calls forwarded; resume, pause and save assume
        // mapView was bound, unlike onDestroy, which checks for null.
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
        if (mapView != null) {
            // The map is destroyed before super.onDestroy runs.
            mapView.onDestroy();
        }
        super.onDestroy();
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // 通过反射清空 mChildFragmentManager
        try {
            // The field is private in Fragment, hence setAccessible; a missing field or refused
            // access is rethrown as a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
