/*
 * Lets a driver confirm a drop-off point and then a pick-up point on an AMap map, where each point
 * must lie inside an operating fence fetched from the server. The addresses and a route id come
 * from the host activity's intent extras. Once both they and the map are ready, the fences for the
 * drop-off area code are fetched, drawn as polygons and tested against the drop-off point; on a
 * hit the fences are cleared and the same check runs for the pick-up point. Dragging the map
 * reverse-geocodes the new centre and replaces the current phase's address, and the confirm button
 * re-runs the fence test. isDownStatus selects the phase. The polygons and geoFenceBeans lists
 * stay index-aligned so that a hit can record its fence id.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.base.BaseFragment;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.ChooseAddressBean;
import com.driver.yiouchuxing.bean.GeoFenceBean;
import com.driver.yiouchuxing.bean.GeoFenceBeanList;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.gaodemap.OnLocationGetListener;
import com.driver.yiouchuxing.gaodemap.PositionEntity;
import com.driver.yiouchuxing.gaodemap.RegeocodeTask;
import com.driver.yiouchuxing.gaodemap.utils.MapStyleUtil;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.utils.AmapUtils;
import com.driver.yiouchuxing.utils.GeoFenConst;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.TLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 确定上下车点的fragment界面
 */

public class ConfirmUpAndDownFragment extends BaseFragment implements AMap.OnMapLoadedListener,
        AMap.OnCameraChangeListener, OnLocationGetListener {
    /**
     * Fields without modifiers are filled and cleared by the view binder, so they are null before
     * binding and after unbind.
     */
    RelativeLayout llView;
    TextView mTxtWindow;
    TextView mTxtAddress;
    Button mTxtConfirm;
    MapView mMapView;
    private AMap mAmap;
    private MyLocationStyle myLocationStyle;
    /**
     * Drawn fence polygons. Entry i belongs to geoFenceBeans entry i, because drawPolygon adds to
     * both lists together and each clear empties both.
     */
    private List<Polygon> polygons = new ArrayList<>();
    private List<GeoFenceBean> geoFenceBeans = new ArrayList<>();
    /**
     * Starts true, so the drop-off point is checked before the pick-up point; it is only ever set
     * to false here.
     */
    private boolean isDownStatus=true;//确认上车还是下车，true是下车，false是上车
    /**
     * Set by any map touch and consumed by onCameraChangeFinish, so only camera moves that follow
     * a touch trigger a reverse geocode.
     */
    private boolean isMove = false;
    /**
     * Map centre after the last user drag. onRegecodeGet writes these values into the geocoded
     * result in place of the geocoder's own coordinates.
     */
    private double lat, lon;
    private Marker homeMarker;
    private RegeocodeTask mRegeocodeTask;
    private ChooseAddressBean upAddressBean;
    private ChooseAddressBean downAddressBean;
    private String routeId;
    /**
     * Together with isOnCreate, lets whichever of onMapLoaded and initViewsAndEvents runs second
     * start the fence request, since that request needs both the map and the intent addresses.
     */
    private boolean isLoadedMap = false;
    private boolean isOnCreate = false;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpMap(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the drawn polygons and the pin from the map before the MapView itself is
        // destroyed.
        for (Polygon polygon : polygons) {
            polygon.remove();
        }
        if (null != homeMarker) {
            homeMarker.remove();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }


    /**
     * 地图的控制逻辑
     *
     * @param savedInstanceState 状态保存bundle
     */
    private void setUpMap(Bundle savedInstanceState) {
        // MapView needs onCreate before getMap is used; the other lifecycle overrides forward
        // onResume, onPause, onSaveInstanceState and onDestroy to it for the same reason.
        mMapView.onCreate(savedInstanceState);
        mAmap = mMapView.getMap();
        new MapStyleUtil(mAmap);
         mAmap.setMapCustomEnable(true);
        myLocationStyle = new MyLocationStyle();
        // Location updates every 2000 ms; both accuracy-circle colours have alpha 0, so only the
        // location icon shows.
        myLocationStyle.interval(2000);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));//设置定位蓝点精度圆圈的边框颜色的方法
        myLocationStyle.radiusFillColor(Color
                .argb(0, 0, 0, 0));//设置定位蓝点精度圆圈的填充颜色的方法。
        myLocationStyle.myLocationType(5);
        myLocationStyle.showMyLocation(true);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.navi_map_gps_locked));
        mAmap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        mAmap.setMyLocationStyle(myLocationStyle);
        // Starts at zoom 17 with zoom buttons hidden and tilt and rotation off. Pinch zoom keeps
        // the map centre fixed, so the centre pin stays over the chosen point.
        mAmap.moveCamera(CameraUpdateFactory.zoomTo(17));
        mAmap.getUiSettings().setZoomControlsEnabled(false);
        mAmap.getUiSettings().setGestureScaleByMapCenter(true);//设置以Map 地图中心点进行操作
        mAmap.getUiSettings().setTiltGesturesEnabled(false);//禁止Map地图3D视图
        mAmap.getUiSettings().setRotateGesturesEnabled(false);//禁用地图旋转手势
        mAmap.getUiSettings().setZoomPosition(1);
        mAmap.getUiSettings().setLogoPosition(2);
        mAmap.setOnMapLoadedListener(this);
        mRegeocodeTask = new RegeocodeTask(mContext);
        mRegeocodeTask.setOnLocationGetListener(this);
        mAmap.setOnCameraChangeListener(this);
        mAmap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                //地图手势操作
                isMove = true;
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        // The root layout bound as llView is given to the base class as its loading target.
        return llView;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Clears the flag before use, so a later camera move with no touch does not geocode again.
        // Example: a drag ending at 39.90, 116.40 stores those values in lat/lon, hops the pin and
        // asks the geocoder for that point; the reply arrives in onRegecodeGet.
        if (isMove) {
            isMove = false;
            lat = cameraPosition.target.latitude;
            lon = cameraPosition.target.longitude;
            pinJumpAnimation(homeMarker, cameraPosition.target);
            mRegeocodeTask.search(cameraPosition.target.latitude, cameraPosition.target.longitude);
        }
    }

    /**
     * 移动图钉的动画效果
     *
     * @param marker 地图中的图钉
     * @param latlng 经纬度
     */
    public void pinJumpAnimation(Marker marker, LatLng latlng) {
        try {
            if (marker != null) {
                // Converts the point to screen pixels, lifts it 8 dp (screen y grows downward),
                // converts it back to a LatLng and animates the marker there over 300 ms. Any
                // exception is swallowed, so the caller still runs the geocode.
                Point point = mAmap.getProjection().toScreenLocation(latlng);
                point.y -= dip2px(mContext, 8);
                LatLng target = mAmap.getProjection()
                        .fromScreenLocation(point);
                // 动画
                Animation animation = new TranslateAnimation(target);
                animation.setDuration(300l);
                marker.setAnimation(animation);

                marker.startAnimation();

            }
        } catch (Throwable e) {
        }
    }

    /**
     * dip转换px
     *
     * @param context 上下文
     * @param dpValue dp值
     * @return .
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 8 dp at density 1.33125 gives
        // 10.65 + 0.5 = 11.15, which becomes 11 px.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onMapLoaded() {
        // Places the centre pin, then starts the fence request only if the intent addresses have
        // already been read.
        isLoadedMap = true;
        setUpMarker();
        if (isOnCreate) {
            LoadDialog.show(mContext);
            getGeoFenceInfoByCityCode(routeId, downAddressBean.getAdCode());
        }
    }

    @Override
    public void onLocationGet(PositionEntity entity) {
    }

    @Override
    public void onRegecodeGet(PositionEntity entity) {
        // Overwrites the geocoder's coordinates with the recorded map centre, so the saved point
        // is exactly where the pin was dropped.
        entity.latitue = lat;
        entity.longitude = lon;
        // A point inside a fence enables confirm; a point outside shows the warning for the
        // current phase and disables confirm. The address text updates either way.
        if (containsLatLng(new LatLng(entity.latitue, entity.longitude))) {
            mTxtConfirm.setEnabled(true);
        } else {
            if (isDownStatus) {
                mTxtWindow.setText("您所选的下车点超出运营区域，\n请选择围栏内距离您最近的点");
            } else {
                mTxtWindow.setText("您所选的上车点超出运营区域，\n请选择围栏内距离您最近的点");
            }
            mTxtConfirm.setEnabled(false);
        }

        mTxtAddress.setText(entity.address);
        // A new bean replaces the current phase's address. City code and area code both take
        // region_code, and onClick later re-tests this bean's coordinates.
        if (isDownStatus) {
            downAddressBean = new ChooseAddressBean();
            downAddressBean.setLon(String.valueOf(entity.longitude));
            downAddressBean.setLat(String.valueOf(entity.latitue));
            downAddressBean.setName(entity.address);
            downAddressBean.setAddress(entity.address);
            downAddressBean.setCityCode(entity.region_code);
            downAddressBean.setAdCode(entity.region_code);
            downAddressBean.setDistrict(entity.district);
        } else {
            upAddressBean = new ChooseAddressBean();
            upAddressBean.setLon(String.valueOf(entity.longitude));
            upAddressBean.setLat(String.valueOf(entity.latitue));
            upAddressBean.setName(entity.address);
            upAddressBean.setAddress(entity.address);
            upAddressBean.setCityCode(entity.region_code);
            upAddressBean.setAdCode(entity.region_code);
            upAddressBean.setDistrict(entity.district);
        }
    }

    private void setUpMarker() {
        // Only the first map load creates the pin.
        if (null == homeMarker) {
            homeMarker = mAmap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.home_location)));
            // Waits for layout so the MapView has a size, then fixes the marker to screen pixels.
            // With anchor 0.5, 0.5 and y raised by half the icon height, the icon's bottom edge
            // sits on the map centre. Example: a 1080×1600 view with an 80 px icon gives (540,
            // 760), so the icon spans 720–800. The listener removes itself so this runs once.
            mMapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mMapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    homeMarker.setPositionByPixels(mMapView.getWidth() / 2, mMapView.getHeight() / 2 - ((BitmapDescriptor) homeMarker.getIcons().get(0)).getHeight() / 2);
                }
            });
            // 地图中心移到下车点
            mAmap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(Double.parseDouble(downAddressBean.getLat()), Double.parseDouble(downAddressBean.getLon()))));
        }
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, "确认上下车点", -1, "", "");
        registerBack();
        // Without extras, isOnCreate stays false, so neither this method nor onMapLoaded requests
        // fences.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        upAddressBean = (ChooseAddressBean) bundle.getSerializable("upAddress");
        downAddressBean = (ChooseAddressBean) bundle.getSerializable("downAddress");
        // A missing routeId becomes an empty string.
        routeId= bundle.getString("routeId","");
        isOnCreate = true;
        if (isLoadedMap) {
            LoadDialog.show(mContext);
            getGeoFenceInfoByCityCode(routeId, downAddressBean.getAdCode());
        }
    }

    /**
     * 获取区域的多边形框
     *
     * @param routeId  线路id
     * @param cityCode 城市code
     */
    private void getGeoFenceInfoByCityCode(String routeId, String cityCode) {
        // Returns without a request unless both beans exist and have non-empty area codes. Request
        // code 111 is how onSuccess recognises the reply.
        if (upAddressBean == null || TextUtils.isEmpty(upAddressBean.getAdCode())) {
            return;
        }
        if (downAddressBean == null || TextUtils.isEmpty(downAddressBean.getAdCode())) {
            return;
        }
        MainBiz.geofenceforcitycode(this, GeoFenceBeanList.class, 111, routeId, cityCode);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        if (requestCode == 111) {
            GeoFenceBeanList geoFenceBeanList = (GeoFenceBeanList) result;
            List<GeoFenceBean> res = geoFenceBeanList.res;
            // Fences are sorted by level before drawing, so the order in which a point is matched
            // against them follows ascending level. Both phases draw and then test in the same
            // way; an empty or missing list just dismisses the loading dialog.
            if (res != null && res.size() > 0) {
                Collections.sort(res, comparator);
                if (isDownStatus) {
                    for (GeoFenceBean info : res) {
                        drawPolygon(info);
                    }
                    containsUpAndDown();
                }else {
                    for (GeoFenceBean info : res) {
                        drawPolygon(info);
                    }
                    containsUpAndDown();
                }

            } else {
                LoadDialog.dismiss(mContext);
            }
        }
    }

    /**
     * Runs after each fence load. In the drop-off phase, a hit switches to the pick-up phase,
     * clears the fences and requests the pick-up area's fences while the loading dialog stays up.
     * In the pick-up phase, a hit goes straight to the next screen. So if both intent addresses
     * already lie inside fences, the driver passes through without touching anything. A miss
     * dismisses the dialog, shows the confirm button and the warning, and zooms to show the point
     * together with the first, lowest-level fence.
     */
    private void containsUpAndDown() {
        if (isDownStatus) {
            if (containsLatLng(new LatLng(Double.parseDouble(downAddressBean.getLat()), Double.parseDouble(downAddressBean.getLon())))) {
                isDownStatus = false;
                mTxtConfirm.setText("确定上车点");
                if (polygons != null && polygons.size() > 0) {
                    for (Polygon polygon : polygons) {
                        polygon.remove();
                    }
                    polygons.clear();
                    geoFenceBeans.clear();
                }
                getGeoFenceInfoByCityCode(routeId, upAddressBean.getAdCode());
            } else {
                LoadDialog.dismiss(mContext);
                mTxtConfirm.setVisibility(View.VISIBLE);
                mTxtWindow.setText("您所选的下车点超出运营区域,\n请选择围栏内距离您最近的点");
                if (polygons.size() > 0) {
                    AmapUtils.zoomToSpanWithCenter(mAmap, new LatLng(Double.parseDouble(downAddressBean.getLat()), Double.parseDouble(downAddressBean.getLon())), polygons.get(0).getPoints());
                }
            }
            mTxtAddress.setText(downAddressBean.getName());
        }else {
            if (containsLatLng(new LatLng(Double.parseDouble(upAddressBean.getLat()), Double.parseDouble(upAddressBean.getLon())))) {
                LoadDialog.dismiss(mContext);
                gotoConfirmUpDown(upAddressBean, downAddressBean);
            } else {
                LoadDialog.dismiss(mContext);
                mTxtConfirm.setVisibility(View.VISIBLE);
                mTxtWindow.setText("您所选的上车点超出运营区域,\n请选择围栏内距离您最近的点");
                if (polygons.size() > 0) {
                    AmapUtils.zoomToSpanWithCenter(mAmap, new LatLng(Double.parseDouble(upAddressBean.getLat()), Double.parseDouble(upAddressBean.getLon())), polygons.get(0).getPoints());
                }
            }
            mTxtAddress.setText(upAddressBean.getName());
        }
    }

    @Override
    public void onFail(int requestCode, String msg) {
        LoadDialog.dismiss(mContext);
        tip(msg);
    }

    @Override
    public void onError(int requestCode, String error) {
        LoadDialog.dismiss(mContext);
        TLog.e("confirm_up_down", error);
    }

    /**
     * Reads points as "lon,lat" pairs separated by semicolons, at least three of them; an empty or
     * shorter string draws nothing and leaves both lists unchanged. Each pair is swapped into
     * LatLng(lat, lon).
     */
    private void drawPolygon(GeoFenceBean fenceInfo) {
        String points = fenceInfo.getPoints();
        if (!TextUtils.isEmpty(points) && points.contains(";") && points.split(";").length >= 3) {
            String[] split = points.split(";");
            List<LatLng> latLngs = new ArrayList<>();
            for (String s : split) {
                String[] lonLat = s.split(",");
                latLngs.add(new LatLng(Double.valueOf(lonLat[1]), Double.valueOf(lonLat[0])));
            }
            PolygonOptions options = new PolygonOptions();
            options.addAll(latLngs);
            // Repeats the first vertex to close the ring, so three pairs give four polygon points.
            options.add(latLngs.get(0));
            options.strokeColor(GeoFenConst.STROKE_COLOR).fillColor(GeoFenConst.FILL_COLOR).strokeWidth(1.0f);
            Polygon p = mAmap.addPolygon(options);
            // Adding the polygon and its bean in the same step keeps both lists index-aligned.
            polygons.add(p);
            geoFenceBeans.add(fenceInfo);
        }
    }

    /**
     * Orders fences by numeric level, ascending. An empty level counts as 0, so it sorts before
     * level 1. A non-numeric level makes Integer.valueOf throw NumberFormatException.
     */
    Comparator comparator = new Comparator<GeoFenceBean>() {
        @Override
        public int compare(GeoFenceBean o1, GeoFenceBean o2) {
            int level1 = TextUtils.isEmpty(o1.getLevel()) ? 0 : Integer.valueOf(o1.getLevel());
            int level2 = TextUtils.isEmpty(o2.getLevel()) ? 0 : Integer.valueOf(o2.getLevel());
            return Integer.compare(level1, level2);
        }
    };

    /**
     * 判断点是否在目标围栏内
     *
     * @param latLng 经纬度
     * @return true在，false不在
     */
    private boolean containsLatLng(LatLng latLng) {
        // Returns at the first polygon that contains the point and records that fence's id on the
        // current phase's bean; with no polygons it returns false.
        if (polygons.size() > 0) {
            for (int i = 0; i < polygons.size(); i++) {
                if (polygons.get(i).contains(latLng)) {
                    if (isDownStatus) {
                        downAddressBean.setElefence_id(geoFenceBeans.get(i).getId());
                    } else {
                        upAddressBean.setElefence_id(geoFenceBeans.get(i).getId());
                    }
                    return true;
                }
            }
        }
        return false;
    }

    private void gotoConfirmUpDown(ChooseAddressBean upAddressBean, ChooseAddressBean downAddressBean) {
        Bundle bundle = new Bundle();
        // Passes both beans under the same keys the intent supplied, then finishes the host
        // activity.
        bundle.putInt("key", 78);
        bundle.putSerializable("upAddress", upAddressBean);
        bundle.putSerializable("downAddress", downAddressBean);
        readyGo(LoginContainerActivity.class, bundle);
        getActivity().finish();
    }

    /**
     * Click handler wired by the view binder. It does nothing until both address beans exist.
     */
    public void onClick() {
        if (upAddressBean == null || downAddressBean == null || polygons == null) {
            return;
        }
        // Re-tests the stored point, which also writes its fence id. In the drop-off phase, a hit
        // removes the drawn fences, switches to the pick-up phase and disables confirm until a
        // later drag lands inside a fence; the pick-up area's fences then load through onSuccess.
        if (isDownStatus) {
            if (containsLatLng(new LatLng(Double.parseDouble(downAddressBean.getLat()), Double.parseDouble(downAddressBean.getLon())))) {
                showL();
                if (polygons != null && polygons.size() > 0) {
                    for (Polygon polygon : polygons) {
                        polygon.remove();
                    }
                    polygons.clear();
                    geoFenceBeans.clear();
                }
                isDownStatus = false;
                mTxtConfirm.setEnabled(false);
                getGeoFenceInfoByCityCode(routeId, upAddressBean.getAdCode());
                mTxtConfirm.setText("确定上车点");
            } else {
                tip("当前位置不在接送范围内");
            }
        }else {
            if (containsLatLng(new LatLng(Double.parseDouble(upAddressBean.getLat()), Double.parseDouble(upAddressBean.getLon())))) {
                gotoConfirmUpDown(upAddressBean, downAddressBean);
            } else {
                tip("当前位置不在接送范围内");
            }
        }
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_confirm_up_dwon;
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
    protected boolean isBindEventBusHere() {
        return false;
    }
}
