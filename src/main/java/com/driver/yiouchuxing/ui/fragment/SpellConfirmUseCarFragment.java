/*
 * Confirms an intercity ride: it reads pick-up and drop-off addresses from the host activity's
 * intent, marks both on an AMap map, collects a departure time slot, a passenger count with an
 * order type, and a passenger phone, then submits an order. Network work goes through MainBiz with
 * request codes 113 (departure times), 111 (price) and 112 (submit), and results return through
 * onSuccess, onFail and onError, which branch on that code. Choosing a time slot requests a price.
 * The first price result opens the passenger popup, and while isFirstGoing is set, closing that
 * popup opens the phone popup. The shared fields time, onBusNum, orderType, priceBean and
 * order_money carry these choices into confirmUseCar.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.base.BaseFragment;
import com.bigkoo.pickerview.OptionsPickerView;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.CallCarPriceBean;
import com.driver.yiouchuxing.bean.ChooseAddressBean;
import com.driver.yiouchuxing.bean.CityCommonBean;
import com.driver.yiouchuxing.bean.FenceTimeBean;
import com.driver.yiouchuxing.bean.SystemInfoBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.gaodemap.utils.MapStyleUtil;
import com.driver.yiouchuxing.utils.AmapUtils;
import com.driver.yiouchuxing.utils.DateUtil;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.driver.yiouchuxing.widgets.dialog.CustomerPhoneDialog;
import com.driver.yiouchuxing.widgets.popu.ChooseFenceTimePopup;
import com.driver.yiouchuxing.widgets.popu.ConfirmChoosePeopleDPopup;
import com.driver.yiouchuxing.widgets.popu.EditPhoneNumPopup;
import com.driver.yiouchuxing.widgets.popu.PriceDetailsPopuWindow;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.StringUtil;
import com.github.obsessive.library.utils.TLog;
import com.github.obsessive.library.utils.ToastUtils;
import com.tallazo.bean.BaseBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class SpellConfirmUseCarFragment extends BaseFragment implements AMap.OnMapLoadedListener {

    /**
     * Filled by the view binder; they are nulled when the binding is cleared.
     */
    MapView mMapView;
    AutoLinearLayout spellConfirmView;
    TextView mTxtCarState;
    TextView mTxtTime;
    TextView txtAmount;
    TextView txtPeopleNum;
    TextView txtPassengerTel;
    View transView;
    Button shareCallCar;

    private AMap mAmap;

    private ChooseFenceTimePopup fenceTimePopup;//发车时间选择
    private ChooseAddressBean upAddressChooseBean = null;//经纬度上车点
    private ChooseAddressBean downAddressChooseBean = null;//经纬度下车点
    private ConfirmChoosePeopleDPopup choosePeoplePopup;
    private CallCarPriceBean priceBean;//价格
    private EditPhoneNumPopup editPhoneNumPopup;
    private PriceDetailsPopuWindow priceDetailsPopuWindow;
    private CityCommonBean cityBean;
    /**
     * time is null until a slot is picked, then holds "start,end" datetimes built by the time
     * popup listener; order_money is the price string set by getPriceToText and sent with the
     * order.
     */
    private String time, order_money;
    /**
     * Current passenger count, replaced by every choice in the passenger popup and sent with price
     * and order requests.
     */
    private int onBusNum = 1;//乘车人数
    /**
     * Seat capacity; each price response overwrites it with load_num and it bounds the passenger
     * choices.
     */
    private int load_num = 4;//总人数
    private OptionsPickerView<String> mPersonalCountPickView = null; //人数选择器
    /**
     * Set only by the passenger popup; getPriceToText and the labels branch on "0" versus "1".
     */
    private String orderType = "0";//0:拼车 1:包车
    /**
     * While true, closing the passenger popup opens the phone popup; the first close of the phone
     * popup clears it.
     */
    private boolean isFirstGoing = true;//是否首次进入
    /**
     * Lets only the first price response open the passenger popup; later responses just refresh
     * the price text.
     */
    private boolean isFirstGetPrice = true;
    private FenceTimeBean fenceTimeBean;
    /**
     * Rounds to two decimals with at least one integer digit, for example 3.456 becomes "3.46" and
     * 12.5 becomes "12.50".
     */
    DecimalFormat df = new DecimalFormat("######0.00");

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_spell_car_confirm;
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
        initTitle(true, true, false, false, false, R.drawable.return_black, "确认用车", -1, "", "");
        registerBack();
        // Without extras the method stops before addresses, requests and popups are set up.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (null == bundle) return;

        upAddressChooseBean = (ChooseAddressBean) bundle.getSerializable("upAddress");
        downAddressChooseBean = (ChooseAddressBean) bundle.getSerializable("downAddress");
        // The departure time response opens fenceTimePopup, which is created two lines below.
        getClassesTime();
        initEditPhonePopup();
        initFenceTimePopup();
        initChoosePeoplePopup();

        priceDetailsPopuWindow = new PriceDetailsPopuWindow(mContext);
        // Reverses showDetails: it hides the overlay and plays a fade-out when the price details
        // popup closes.
        priceDetailsPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (transView.getVisibility() == View.VISIBLE) {
                    transView.setVisibility(View.GONE);
                }
                transView.clearAnimation();
                Animation fadeOut = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
                transView.startAnimation(fadeOut);
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map is set up here because the binder has filled mMapView by now, and the MapView
        // needs the saved state to restore itself.
        setUpMap(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView has to receive the fragment's resume, pause, save and destroy calls to keep
        // its own lifecycle in step.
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
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    private void setUpMap(Bundle savedInstanceState) {
        // onCreate must be called before getMap, so that it returns a usable map.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        mAmap = mMapView.getMap();
        new MapStyleUtil(mAmap);
        // Starts at zoom 17 and turns off zoom buttons, tilt and rotate; pinch zoom scales around
        // the map centre, and onMapLoaded below waits for this listener before placing markers.
        mAmap.moveCamera(CameraUpdateFactory.zoomTo(17));
        mAmap.getUiSettings().setZoomControlsEnabled(false);
        mAmap.getUiSettings().setGestureScaleByMapCenter(true);
        mAmap.getUiSettings().setTiltGesturesEnabled(false);
        mAmap.getUiSettings().setRotateGesturesEnabled(false);
        mAmap.getUiSettings().setZoomPosition(1);
        mAmap.getUiSettings().setLogoPosition(2);
        mAmap.setOnMapLoadedListener(this);
        mAmap.setMapCustomEnable(true); //是否自定义地图
    }

    //客服电话
    private void toCustomerPhone() {
        // Does nothing until the app-wide system info is loaded; a missing service number is shown
        // as empty text.
        if (DriverApp.systemInfoBean == null) return;
        SystemInfoBean systemInfoBean = DriverApp.systemInfoBean;
        CustomerPhoneDialog Dialog = new CustomerPhoneDialog(getActivity(), R.style.CustomerPhoneDialog,
                systemInfoBean.driverService == null ? "" : systemInfoBean.driverService);
        Dialog.show();
    }

    /**
     * The one click handler for all seven views the binder wires up, dispatched on view id; the
     * time label reopens the time popup with isClick true, unlike the automatic opening after the
     * time request.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_people_num:
                showChoosePeoplePopup();
                break;
            case R.id.txt_passenger_tel:
                editPhoneNumPopup.show(transView);
                break;
            case R.id.share_call_car://确认用车
                // Passes the latest price result, so nothing is submitted before a price has
                // arrived.
                confirmUseCar(priceBean);
                break;
            case R.id.iv_call://打电话
                toCustomerPhone();
                break;
            case R.id.iv_location://地图定位
                move();
                break;
            case R.id.iv_detailed:
                showDetails();
                break;
            case R.id.tv_choose_time:
                showFenceTimePopup(fenceTimeBean, true);
                break;
        }

    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
    }

    //编辑手机号码popup
    private void initEditPhonePopup() {
        editPhoneNumPopup = new EditPhoneNumPopup(mContext);
        editPhoneNumPopup.setEditPhoneNumListener(new EditPhoneNumPopup.EditPhoneNumListener() {
            @Override
            public void editNum(String num) {
                // Only shows the number; confirmUseCar reads it back from this view and validates
                // it.
                txtPassengerTel.setText("" + num);
            }
        });
        editPhoneNumPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The first close of the phone popup ends the first-run chain, so later passenger
                // popup closes no longer reopen it.
                if (isFirstGoing) {
                    isFirstGoing = false;
                }
            }
        });
    }

    private void initFenceTimePopup() {
        fenceTimePopup = new ChooseFenceTimePopup(mContext);
        fenceTimePopup.setOnClickListener(new ChooseFenceTimePopup.TimeOnClickListener() {
            @Override
            public void onClick(String date, String time) {
                // time 为 "开始-结束" 形式的时间段
                if (!TextUtils.isEmpty(date) && !TextUtils.isEmpty(time) && time.contains("-")) {
                    mTxtTime.setText(date + time + "出发");
                    String d = DateUtil.exchangeDate(date, "yyyy-MM-dd");
                    // With slot 08:00-09:00 and converted date d, time becomes d+" 08:00:00,"+d+"
                    // 09:00:00"; only the first two parts of the split are used.
                    SpellConfirmUseCarFragment.this.time = d + " " + time.split("-")[0] + ":00" + "," + d + " " + time.split("-")[1] + ":00";
                    // The price is refetched for the newly chosen slot with the current passenger
                    // count.
                    getPrice(onBusNum, SpellConfirmUseCarFragment.this.time);
                }
            }
        });
    }

    //选择时间popup
    private void showFenceTimePopup(FenceTimeBean fenceTimeBean, boolean isClick) {
        // Stays a no-op until the departure times response has set fenceTimeBean.
        if (fenceTimeBean == null) return;
        fenceTimePopup.setData(fenceTimeBean, isClick);
        fenceTimePopup.show(transView);
    }

    //初始化选择乘客数量popup
    private void initChoosePeoplePopup() {
        choosePeoplePopup = new ConfirmChoosePeopleDPopup(mContext);
        choosePeoplePopup.setClickListener(new ConfirmChoosePeopleDPopup.ChoosePeopleNumListener() {
            @Override
            public void chooseListener(int person, String orderType) {
                onBusNum = person;
                SpellConfirmUseCarFragment.this.orderType = orderType;
                if (orderType.equals("0")) {
                    mTxtCarState.setText("城际拼车");
                    txtPeopleNum.setText("拼车" + onBusNum + "人");
                } else {
                    mTxtCarState.setText("城际包车");
                    txtPeopleNum.setText("包车" + onBusNum + "人");
                }
                getPrice(onBusNum, time);
            }
        });
        choosePeoplePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Continues the first-run chain from passenger count to phone entry.
                if (isFirstGoing) {
                    editPhoneNumPopup.show(transView);
                }
            }
        });
    }


    private void showChoosePeoplePopup() {
        // Silent until the first price arrives, since the fee ranges come from it.
        if (priceBean == null) return;
        String toServiceFee, backServiceFee;
        // Outside the night period the base prices pass through. Across it each fee becomes
        // "low-high", for example base 40 and night 36 give "36-40". The comparison parses
        // doubles, but the original strings are what get shown.
        if (priceBean.getIsAcrossTime().equals("0")) {//是否跨夜间时段
            toServiceFee = priceBean.getPc_base_price();
            backServiceFee = priceBean.getBc_base_price();
        } else {
            toServiceFee = Double.parseDouble(priceBean.getPc_base_price()) > Double.parseDouble(priceBean.getPc_base_price_night())
                    ? priceBean.getPc_base_price_night() + "-" + priceBean.getPc_base_price() :
                    priceBean.getPc_base_price() + "-" + priceBean.getPc_base_price_night();
            backServiceFee = Double.parseDouble(priceBean.getBc_base_price()) > Double.parseDouble(priceBean.getBc_base_price_night())
                    ? priceBean.getBc_base_price_night() + "-" + priceBean.getBc_base_price() :
                    priceBean.getBc_base_price() + "-" + priceBean.getBc_base_price_night();
        }

        // Passes the capacity and the current choices so the popup can present them.
        choosePeoplePopup.setData(mContext, toServiceFee, backServiceFee, load_num, onBusNum, orderType);
        choosePeoplePopup.show(transView);
    }

    private void showDetails() {
        // Fades in the overlay before showing the price details under the confirm button; the
        // dismiss listener set in initViewsAndEvents reverses this.
        if (transView.getVisibility() == View.GONE)
            transView.setVisibility(View.VISIBLE);
        transView.clearAnimation();
        Animation fadeIn = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
        transView.startAnimation(fadeIn);
        priceDetailsPopuWindow.setData(priceBean);
        priceDetailsPopuWindow.show(shareCallCar);
    }

    @Override
    public void onMapLoaded() {
        // Places the start and end markers once the map is ready, then frames both points.
        addMarker(upAddressChooseBean, true);
        addMarker(downAddressChooseBean, false);
        move();
    }

    private void getPrice(int num, String time) {
        // No price is requested until both addresses are known.
        if (upAddressChooseBean == null || downAddressChooseBean == null) return;
        LoadDialog.show(mContext);
        HashMap<String, String> m = new HashMap<String, String>();
        m.put("times", time);
        m.put("on_bus_numb", "" + num);
        int employee_id = DriverApp.mCurrentDriver.employee_id;
        m.put("employee_id", "" + employee_id);
        m.put("up_elefence_id", upAddressChooseBean.getElefence_id());
        m.put("down_elefence_id", downAddressChooseBean.getElefence_id());
        // Code 111 sends the reply to the price branch of onSuccess.
        MainBiz.getUseCarPriceInfo(this, CallCarPriceBean.class, 111, m);
    }

    private void confirmUseCar(CallCarPriceBean priceBean) {
        // Returns silently without both addresses and a price.
        if (upAddressChooseBean == null || downAddressChooseBean == null || priceBean == null)
            return;
        String phone = txtPassengerTel.getText().toString().trim();
        // An empty phone shows a tip and an invalid one shows a toast; either way the method stops
        // before the loading dialog appears.
        if (TextUtils.isEmpty(phone)) {
            tip("请输入手机号");
            return;
        } else {
            if (!StringUtil.isPhoneNumber(phone)) {
                ToastUtils.toast(getActivity(), getString(R.string.phone_num_wrong));
                return;
            }
        }
        LoadDialog.show(mContext);
        String up_region_code = upAddressChooseBean.getAdCode();
        String up_addr = upAddressChooseBean.getName();
        String up_lat = upAddressChooseBean.getLat();
        String up_lon = upAddressChooseBean.getLon();
        String down_region_code = downAddressChooseBean.getAdCode();
        String down_addr = downAddressChooseBean.getName();
        String down_lat = downAddressChooseBean.getLat();
        String down_lon = downAddressChooseBean.getLon();
        String driverId = DriverApp.mCurrentDriver.employee_id + "";
        String go_off = "";
        // go_off takes the slot start; it stays empty when time has no comma.
        if (time.contains(",")) {
            go_off = time.split(",")[0];
        }
        String order_type = orderType;
        String road_haul = priceBean.getRoute_km();
        String on_bus_numb = onBusNum + "";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ck_tel", phone);
        map.put("up_region_code", up_region_code);
        map.put("up_addr", up_addr);
        map.put("up_lat", up_lat);
        map.put("up_lon", up_lon);
        map.put("down_region_code", down_region_code);
        map.put("down_addr", down_addr);
        map.put("down_lat", down_lat);
        map.put("down_lon", down_lon);
        map.put("driverId", driverId);
        map.put("go_off", go_off);
        map.put("on_bus_numb", on_bus_numb);
        map.put("order_type", order_type);
        map.put("road_haul", road_haul);
        // Carries the lower bound when the trip crosses the night period, as getPriceToText sets
        // it.
        map.put("order_money", order_money);
        map.put("times", time);
        // Code 112 leads onSuccess to close the activity.
        MainBiz.passengerOrder(this, BaseBean.class, 112, map);
    }

    //获取发车时间
    private void getClassesTime() {
        // Each of the three result callbacks dismisses this dialog.
        LoadDialog.show(mContext);
        int driverId = DriverApp.mCurrentDriver.employee_id;
        MainBiz.getFenceTimes(this, FenceTimeBean.class, 113, driverId + "",
                upAddressChooseBean.getAdCode(), downAddressChooseBean.getAdCode());
    }

    @Override
    public void onSuccess(int how, Object t) {
        // Each branch dismisses the loading dialog shown by the matching request.
        if (how == 111) {
            LoadDialog.dismiss(mContext);
            priceBean = (CallCarPriceBean) t;
            if (priceBean != null) {
                // The capacity comes as a string; a non-numeric value throws NumberFormatException
                // here.
                load_num = Integer.valueOf(priceBean.getLoad_num());
                if (isFirstGetPrice) {
                    isFirstGetPrice = false;
                    showChoosePeoplePopup();
                }
                // Runs on every price response, so the amount and order_money follow the latest
                // slot and passenger count.
                getPriceToText(priceBean);
            }
        } else if (how == 112) {
            LoadDialog.dismiss(mContext);
            // A successful order closes the host activity.
            getActivity().finish();
        } else if (how == 113) {
            LoadDialog.dismiss(mContext);
            fenceTimeBean = (FenceTimeBean) t;
            if (fenceTimeBean != null) {
                // Opened with isClick false, unlike the later reopen from a tap on the time label.
                showFenceTimePopup(fenceTimeBean, false);
            }
        }
    }

    @Override
    public void onFail(int how, String errorInfo) {
        // Failures show their message to the user, while errors are only logged; both close the
        // dialog for any request code.
        LoadDialog.dismiss(mContext);
        tip(errorInfo);
    }

    @Override
    public void onError(int how, String errorInfo) {
        LoadDialog.dismiss(mContext);
        TLog.e("confirm", errorInfo);
    }

    //显示选择乘车人数pickView
    private void showChooseCountPickView() {
        ArrayList<String> list = new ArrayList<>();
        // Builds one "n人" entry for each n from 1 to load_num, so load_num 4 gives four entries
        // and a value below 1 gives none.
        for (int i = 1; i <= load_num; i++) {
            list.add(String.valueOf(i) + "人");
        }
        if (list.size() <= 0) return;
        if (mPersonalCountPickView == null)
            mPersonalCountPickView = new OptionsPickerView<>(mContext);
        mPersonalCountPickView.setPicker(list);
        mPersonalCountPickView.setCyclic(false);
        // Always starts on the first entry, one passenger, whatever onBusNum currently is.
        mPersonalCountPickView.setSelectOptions(0);
        mPersonalCountPickView.setShowLine(true);
        mPersonalCountPickView.show();
    }

    private Marker addMarker(ChooseAddressBean address, boolean upCar) {
        MarkerOptions options = new MarkerOptions();
        // Latitude and longitude are stored as strings; a non-numeric value throws
        // NumberFormatException.
        options.position(new LatLng(Double.parseDouble(address.getLat()), Double.parseDouble(address.getLon())));
        options.setFlat(true);
        options.anchor(0.5f, 0.5f);
        // The icon is drawn from an inflated layout holding the address name and a start or end
        // image, chosen by upCar.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.point_view, null, false);
        ImageView viewById = (ImageView) inflate.findViewById(R.id.img_type);
        TextView address_name = (TextView) inflate.findViewById(R.id.tv_address);
        address_name.setText(address.getName());
        if (upCar) {
            viewById.setImageResource(R.mipmap.qidianmarker);
        } else {
            viewById.setImageResource(R.mipmap.zhongdianmarker);
        }
        options.icon(BitmapDescriptorFactory.fromView(inflate));
        Marker marker = mAmap.addMarker(options);
        marker.setInfoWindowEnable(true);
        return marker;
    }

    private void move() {
        // Fits the camera around the pick-up and drop-off coordinates, using the constants 100,
        // 100, 100 and 300.
        AmapUtils.setMapZoonTo(mContext, mAmap, 100, 100, 100, 300,
                new LatLng(Double.parseDouble(upAddressChooseBean.getLat()), Double.parseDouble(
                        upAddressChooseBean.getLon())), new LatLng(Double.parseDouble(downAddressChooseBean.getLat()), Double.parseDouble(
                        downAddressChooseBean.getLon())));
    }

    /**
     * Picks the car-pool or charter prices by orderType and leaves everything unchanged for any
     * other value. Across the night period both totals are rounded through df and parsed back. The
     * amount then shows "low-high" and order_money keeps the low value; for example totals 45.678
     * and night 50 show "45.68-50.0" and keep "45.68". Otherwise the single rounded total is both
     * shown and kept.
     */
    public void getPriceToText(CallCarPriceBean priceSingle) {
        if (orderType.equals("0")) {
            mTxtCarState.setText("城际拼车");
            if (!priceSingle.getIsAcrossTime().equals("0")) {//跨夜间时段
                double pc_night_price = Double.parseDouble(df.format(Double.parseDouble(priceSingle.getPc_all_price_night())));
                double pc_all_price = Double.parseDouble(df.format(Double.parseDouble(priceSingle.getPc_all_price())));
                txtAmount.setText(pc_all_price - pc_night_price >= 0 ? pc_night_price + "-" + pc_all_price : pc_all_price + "-" + pc_night_price);
                order_money = (pc_all_price - pc_night_price >= 0 ? pc_night_price : pc_all_price) + "";
            } else {
                txtAmount.setText(df.format(Double.parseDouble(priceSingle.getPc_all_price())));
                order_money = df.format(Double.parseDouble(priceSingle.getPc_all_price()));
            }
        } else if (orderType.equals("1")) {
            mTxtCarState.setText("城际包车");
            if (!priceSingle.getIsAcrossTime().equals("0")) {//跨夜间时段
                double bc_night_price = Double.parseDouble(df.format(Double.parseDouble(priceSingle.getBc_all_price_night())));
                double bc_all_price = Double.parseDouble(df.format(Double.parseDouble(priceSingle.getBc_all_price())));
                txtAmount.setText(bc_all_price - bc_night_price >= 0 ? bc_night_price + "-" + bc_all_price : bc_all_price + "-" + bc_night_price);
                order_money = (bc_all_price - bc_night_price >= 0 ? bc_night_price : bc_all_price) + "";
            } else {
                txtAmount.setText(df.format(Double.parseDouble(priceSingle.getBc_all_price())));
                order_money = df.format(Double.parseDouble(priceSingle.getBc_all_price()));
            }
        }
    }
}
