/*
 * Shows and edits a driver's vehicle and licence details. The form is filled from a vehicle
 * lookup, and the values are gathered into a DriverJoinInfoBean that is handed to the next screen.
 * initViewsAndEvents creates the bean, the date popup, the plate window and the plate-prefix list,
 * then calls getMyCarInfo; the reply reaches onSuccess, which fills the views and copies server
 * fields into the bean through changeBean. Picker results arrive as event-bus events in
 * onEventComming, which update both the views and the bean. The next button runs next, which
 * validates the fields in order and, when all of them pass, writes the typed values into the bean
 * and opens LoginContainerActivity.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.CarBean;
import com.driver.yiouchuxing.bean.DriverJoinInfoBean;
import com.driver.yiouchuxing.bean.LogonInfoBean;
import com.driver.yiouchuxing.bean.TimeBean;
import com.driver.yiouchuxing.biz.LoginBiz;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.listener.MyCallBack;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.driver.yiouchuxing.widgets.popu.ChooseDatePopuWindow;
import com.driver.yiouchuxing.widgets.popu.PlateWindow;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.github.obsessive.library.utils.StringUtil;
import com.github.obsessive.library.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class CarInfoFragment extends BaseFragment {


    /**
     * Filled and later cleared by CarInfoFragment$$ViewBinder, which is why these fields are
     * package-private.
     */
    TextView            tvRoadLine;
    TextView            tvCityPlate;
    TextView            tvChooseCity;
    TextView            tvLingqujiazhao;
    TextView            tvRegisterDate;
    View                trans_view;
    EditText            editCarBrand;
    TextView            tvCarType;
    EditText            editName;
    EditText            editDriverName;
    EditText            editCardNum;
    TextView            txtJoinType;
    TextView            txtRideType;
    TextView            tvCompany;
    View                routell;
    /**
     * The last vehicle record received in onSuccess; it stays null until that reply arrives.
     */
    private CarBean              bean;
    private ChooseDatePopuWindow popu;
    /**
     * Shared state written by changeBean, the event handlers and next, then sent by toNextPager;
     * it is created in initViewsAndEvents.
     */
    private DriverJoinInfoBean   driverJoinInfoBean;
    /**
     * Plate-prefix labels loaded from R.array.items; getCheckItem compares the current prefix
     * against them.
     */
    private String[]             items;
    /**
     * Built on first use and then reused, so its items and initial selection are fixed at that
     * time.
     */
    AlertDialog dialog;
    boolean flag = false;

    /**
     * A fast repeat click returns before the switch. tv_road_line and tv_choose_city also route
     * here but match no case, so their clicks do nothing in this method.
     */
    public void chooseCarNumber(View view) {
        if (DriverUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_car_type:
                toChooseCarNumber();
                break;
            case R.id.tv_city_plate:
                showItemsDialog();
                break;
            case R.id.tv_registerDate:
                // The view id is passed as the popup tag; onEventComming fills the field for
                // events whose code equals this same id.
                showDateWindow("请确保车辆注册的时间在8年内", R.id.tv_registerDate);
                break;
            case R.id.tv_lingqujiazhao:
                showDateWindow("请确保领取驾照时间在三年以上", R.id.tv_lingqujiazhao);
                break;
            case R.id.next_btn:
                next();
                break;

        }
    }

    /*
     *
     * 校验身份证号
     */
    private void checkPlateNum() {
        // Shows a loading dialog and sends driverJoinInfoBean.idCard to LoginBiz.checkIDCard with
        // request code 999. It moves to the next page only on success, and each of the three
        // callbacks dismisses the dialog.
        LoadDialog.show(getActivity());
        LoginBiz.checkIDCard(new MyCallBack(getActivity()) {
            @Override
            public void onSuccess(int requestCode, Object result) {
                super.onSuccess(requestCode, result);
                LoadDialog.dismiss(getActivity());
                toNextPager();
            }

            @Override
            public void onFail(int requestCode, String message) {
                super.onFail(requestCode, message);
                LoadDialog.dismiss(getActivity());
                DriverUtils.isErrToken(message);

            }

            @Override
            public void onError(int requestCode, String message) {
                super.onError(requestCode, message);
                LoadDialog.dismiss(getActivity());
            }
        }, String.class, driverJoinInfoBean.idCard, 999);
    }

    private void showItemsDialog() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(getActivity())
                    .setSingleChoiceItems(items, getCheckItem(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Writes the chosen prefix into tvCityPlate and closes the dialog.
                            tvCityPlate.setText(items[which]);
                            dialog.dismiss();
                        }
                    }).create();
        }
        // plateWindow, created in initViewsAndEvents, is shown anchored to tvChooseCity.
        plateWindow.show(tvChooseCity);
    }

    /**
     * Returns the index of the item equal to the trimmed prefix text, or 0 when none matches, for
     * example while tvCityPlate is still empty, so the first item is preselected.
     */
    private int getCheckItem() {
        for (int i = 0; i < items.length; i++) {
            if (items[i].equals(tvCityPlate.getText().toString().trim())) {
                return i;
            }
        }
        return 0;
    }

    private PlateWindow plateWindow;
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast, so each tap
     * reports only one problem.
     */
    private void next() {
        if (tvChooseCity.getText().toString().trim().equals("")) {
            ToastUtils.toast(getActivity(), getString(R.string.please_choose_city));
            return;
        }
        if (editCarBrand.getText().toString().trim().equals("")) {
            ToastUtils.toast(getActivity(), getString(R.string.please_car_brand));
            return;
        }
        // The plate is checked as prefix plus typed text, both untrimmed; the value stored in the
        // bean further down is built from trimmed parts.
        String carNum = tvCityPlate.getText().toString() + editCarBrand.getText().toString();
        if (!StringUtil.isCarNum(carNum)) {
            ToastUtils.toast(getActivity(), getString(R.string.car_num_no_correct));
            return;
        }
        if (tvCarType.getText().toString().trim().equals("")) {
            ToastUtils.toast(getActivity(), getString(R.string.please_choose_car_color));
            return;
        }
        if (editName.getText().toString().trim().equals("")) {
            ToastUtils.toast(getActivity(), getString(R.string.please_fill_car_name));
            return;
        }
        if (tvRegisterDate.getText().toString().trim().equals("")) {
            ToastUtils.toast(getActivity(), getString(R.string.please_fill_car_register_time));
            return;
        }

        // Parsed as yyyy-MM-dd and rejected only if it lies after now. Picker text such as
        // 2020-3-5 still parses, because the numeric fields accept a single digit. Text that
        // cannot be parsed raises ParseException, which is printed, and the checks continue.
        long nowMils = System.currentTimeMillis();
        String timeStr = tvRegisterDate.getText().toString();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            long lingqu = sdf.parse(timeStr).getTime();
            if (nowMils < lingqu) {
                ToastUtils.toast(getActivity(), getString(R.string.car_register_data_no_correct));
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The route is required only while routell is shown; initViewsAndEvents hides it for
        // driverType 2.
        if (routell.getVisibility() == View.VISIBLE) {
            if (tvRoadLine.getText().toString().trim().equals("")) {
                ToastUtils.toast(getActivity(), getString(R.string.please_fill_car_road_line));
                return;
            }
        }

        if (editDriverName.getText().toString().trim().equals("")) {
            ToastUtils.toast(getActivity(), getString(R.string.please_fill_driver_name));
            return;
        }

        if (editCardNum.getText().toString().trim().equals("")) {
            ToastUtils.toast(getActivity(), getString(R.string.please_fill_card_num));
            return;
        }
        // A non-empty number must also pass StringUtil.isCard.
        if (!StringUtil.isCard(editCardNum.getText().toString().trim())) {
            ToastUtils.toast(getActivity(), "身份证输入格式不正确");
            return;
        }
        if (tvLingqujiazhao.getText().toString().trim().equals("")) {
            ToastUtils.toast(getActivity(), getString(R.string.please_fill_lingzhao_date));
            return;
        }

        long nowMils1 = System.currentTimeMillis();
        String timeStr1 = tvLingqujiazhao.getText().toString();
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        try {
            long lingqu = sdf1.parse(timeStr1).getTime();
            if (nowMils1 < lingqu) {
                ToastUtils.toast(getActivity(), getString(R.string.lingqu_jiazhao_data_no_correct));
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The form values are copied into the bean only after every check passes; checkStatus and
        // tel come from the logged-in driver.
        driverJoinInfoBean.checkStatus = DriverApp.mCurrentDriver.checkStatus;
        driverJoinInfoBean.sj_name = editDriverName.getText().toString().trim();
        driverJoinInfoBean.cz_name = editName.getText().toString().trim();
        driverJoinInfoBean.idCard = editCardNum.getText().toString().trim();
        // Replaces the plateNum that changeBean copied from the server with the trimmed prefix
        // plus the trimmed remainder.
        driverJoinInfoBean.plateNum = tvCityPlate.getText().toString().trim() + editCarBrand.getText().toString().trim();
        driverJoinInfoBean.tel = DriverApp.mCurrentDriver.tel;
        toNextPager();
    }

    private void showDateWindow(String str, int tag) {
        // The keyboard is hidden first so it does not cover the popup. trans_view is then faded in
        // as a backdrop, and setFillAfter keeps the end state of the fade.
        hideInputKeyBroad();
        if (trans_view.getVisibility() == View.GONE) {
            trans_view.setVisibility(View.VISIBLE);
        }
        // Cancels any fade-out still running from the popup's dismiss listener before the fade-in
        // starts.
        trans_view.clearAnimation();
        Animation tita = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        tita.setFillAfter(true);
        trans_view.startAnimation(tita);
        popu.show(str, trans_view, tag);
    }

    private void toNextPager() {
        Bundle bundle = new Bundle();
        // The collected bean travels under "bean", with "key" set to 48; toChooseCarNumber opens
        // the same activity with key 4 and no bean.
        bundle.putSerializable("bean", driverJoinInfoBean);
        bundle.putInt("key", 48);
        readyGo(LoginContainerActivity.class, bundle);
    }

    private void toChooseCarNumber() {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 4);
        readyGo(LoginContainerActivity.class, bundle);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_car_owners;
    }


    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        editDriverName.addTextChangedListener(textWatcher);
        editName.addTextChangedListener(textWatcher);
        // Created before getMyCarInfo, because onSuccess and changeBean write into it.
        driverJoinInfoBean = new DriverJoinInfoBean();
        initTitle(true, true, false, false,
                false, R.drawable.return_black, getString(R.string.car_info), -1, "", "");
        registerBack();
        popu = new ChooseDatePopuWindow(getActivity());
        // When the popup is dismissed, trans_view fades out; showDateWindow clears this animation
        // before its own fade-in.
        popu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                trans_view.clearAnimation();
                Animation tita = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
                tita.setFillAfter(true);
                trans_view.startAnimation(tita);
                tita.start();
            }
        });
        // Must be loaded before showItemsDialog or getCheckItem run, since both read it.
        items = getActivity().getResources().getStringArray(R.array.items);
        plateWindow = new PlateWindow(getActivity());
        getMyCarInfo();

        // Hiding routell also turns off the route check in next.
        if (DriverApp.mCurrentDriver.driverType == 2) {
            routell.setVisibility(View.GONE);
        }

    }

    /*
     *获取我的车辆信息
     */
    private void getMyCarInfo() {
        // With no network, the error view is shown and no request is sent. Otherwise a loading
        // view covers the page and the request goes out with code 100 and the driver's stored
        // plate number.
        if (!NetWorkUtil.isNetWorkOK(getActivity())) {
            toggleNetworkError(true, null);
            return;
        }
            toggleShowLoading(true, getString(R.string.ing_working));
        MainBiz.getVehicleInfo(this, CarBean.class, 100, DriverApp.mCurrentDriver.plate_num);
    }

    @Override
    public void onSuccess(int requestType, Object o) {
        super.onSuccess(requestType, o);
        toggleShowLoading(false, getString(R.string.ing_working));
        // Each view is set only when the reply has a value, so fields the reply leaves empty keep
        // their current text.
        bean = (CarBean) o;
        if (bean.city_name != null) {
            tvChooseCity.setText(bean.city_name);
        }
        if (bean.carModelId != null) {
            tvCarType.setText(bean.carModelId);
        }
        if (bean.driver_name != null) {
            editDriverName.setText(bean.driver_name);
        }
        if (bean.vehicle_owner != null) {
            editName.setText(bean.vehicle_owner);
        }
        // Values of ten or more characters are cut to the first ten; for example, 2019-05-06
        // followed by a time shows as 2019-05-06.
        if (bean.vehicleRegDate != null) {
            if (bean.vehicleRegDate.length() >= 10) {
                tvLingqujiazhao.setText(bean.vehicleRegDate.substring(0, 10));
            } else {
                tvLingqujiazhao.setText(bean.vehicleRegDate);
            }
        }
        if (bean.driverRegDate != null) {
            if (bean.driverRegDate.length() >= 10) {
                tvRegisterDate.setText(bean.driverRegDate.substring(0, 10));
            } else {
                tvRegisterDate.setText(bean.driverRegDate);
            }
        } else if (bean.driver_reg_date != null) {
            tvRegisterDate.setText(bean.driver_reg_date);
        }
        // The route text and the ID number fall back to the logged-in driver's values when the
        // reply lacks them.
        if (bean.service_road != null) {
            tvRoadLine.setText("" + bean.service_road);
        } else {
            tvRoadLine.setText(DriverApp.mCurrentDriver.service_road);
        }

        if (bean.id_card == null) {
            editCardNum.setText(DriverApp.mCurrentDriver.id_card);
        } else {
            editCardNum.setText(bean.id_card);
        }
        if (!TextUtils.isEmpty(bean.companyName)) {
            tvCompany.setText(bean.companyName);
        }
        if (!TextUtils.isEmpty(bean.ride_name)) {
            txtRideType.setText(bean.ride_name);
        }

        // Runs before the plate split below, so the bean holds the server plateNum until next
        // replaces it.
        changeBean();
        // The plate is split into its first character for tvCityPlate and the rest for
        // editCarBrand, so a seven-character plate gives 1 + 6. An empty plateNum throws at
        // substring(0, 1), and the catch only prints the message.
        try {
            if (bean.plateNum != null) {
                tvCityPlate.setText(bean.plateNum.substring(0, 1));
            }
            if (bean.plateNum != null) {
                editCarBrand.setText(bean.plateNum.substring(1, bean.plateNum.length()));
            }
        } catch (Exception e) {
            System.out.print(e.getMessage());
        }
    }

    /**
     * Both driverNum and plateNum receive bean.plateNum, and both driverRegDate and
     * vehicle_reg_date receive vehicleRegDate until a date event overwrites one of them.
     */
    private void changeBean() {
        driverJoinInfoBean.drivingLicenseUrlmp = bean.drivingLicenseUrlmp;
        driverJoinInfoBean.drivingLicenseUrlvp = bean.drivingLicenseUrlvp;
        driverJoinInfoBean.driverNumUrlmp = bean.driverNumUrlmp;
        driverJoinInfoBean.driverNumUrlvp = bean.driverNumUrlvp;
        driverJoinInfoBean.id_card_url = bean.id_card_url;
        driverJoinInfoBean.driverNum = bean.plateNum;
        driverJoinInfoBean.plateNum = bean.plateNum;
        driverJoinInfoBean.id = bean.id;
        driverJoinInfoBean.driverRegDate = bean.vehicleRegDate;
        driverJoinInfoBean.vehicle_reg_date = bean.vehicleRegDate;
        driverJoinInfoBean.cityCode = bean.city_code;
        driverJoinInfoBean.car_model = bean.carModelId;
        driverJoinInfoBean.routeId = bean.route_id;
        driverJoinInfoBean.carModelId = bean.carModelId;
        driverJoinInfoBean.serviceRoad = bean.service_road;
        // Taken from the logged-in driver rather than from the reply.
        driverJoinInfoBean.driverType = DriverApp.mCurrentDriver.driverType;
    }

    @Override
    public void onFail(int requestType, String errString) {
        super.onFail(requestType, errString);
        // The failure text is replaced by a fixed network-error message shown in the error view.
        toggleShowError(true, "网络连接异常", null);
    }

    @Override
    public void onError(int requestType, String errString) {

            // Only hides the loading view and does not call super.
            toggleShowLoading(false, getString(R.string.ing_working));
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
    protected View getLoadingTargetView() {
        // Loading and error views are drawn over trans_view, the same view that serves as the date
        // popup backdrop.
        return trans_view;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
        // Collects selected route ids; only event 1000 uses it.
        StringBuilder build = new StringBuilder();
        if (eventCenter.getEventCode() == 1000) {
            // The route ids are joined with a comma after each one, and the last comma is then
            // removed, so "3,7," becomes "3,7". With nothing selected, routeId is empty.
            List<LogonInfoBean> roadBean = (List<LogonInfoBean>) eventCenter.getData();

            StringBuilder routeNames = new StringBuilder();
            for (int i = 0; i < roadBean.size(); i++) {
                if (roadBean.get(i).isSelected) {
                    routeNames.append(routeNames.length() > 0 ? "," : "").append(roadBean.get(i).route_name);
                    // Rewritten after each selected route, so it ends as all selected names joined
                    // by commas; with none selected it keeps its old text.
                    tvRoadLine.setText(routeNames.toString());
                    build.append(roadBean.get(i).id + ",");
                }
            }
            if (build.length() > 0) {
                build.deleteCharAt(build.toString().length() - 1);
            }
            driverJoinInfoBean.routeId = build.toString();
            return;
        }
        if (eventCenter.getEventCode() == 1001) {
            LogonInfoBean b = (LogonInfoBean) eventCenter.getData();
            tvChooseCity.setText(b.short_name);
            driverJoinInfoBean.cityCode = b.region_code;
            return;
        }
        // These codes are the same view ids that showDateWindow passes to the popup.
        if (eventCenter.getEventCode() == R.id.tv_registerDate) {
            TimeBean bean = (TimeBean) eventCenter.getData();
            // The view shows an unpadded date, while the bean gets a zero-padded month and day:
            // year 2020, month 3, day 5 shows as 2020-3-5 and is stored as 2020-03-05.
            tvRegisterDate.setText(bean.year + "-" + bean.monthOfYear + "-" + bean.dayOfMonth);
            driverJoinInfoBean.vehicle_reg_date = (bean.year + "-" + (bean.monthOfYear < 10 ? ("0" + bean.monthOfYear) : bean.monthOfYear) + "-" + (bean.dayOfMonth < 10 ? ("0" + bean.dayOfMonth) : bean.dayOfMonth));
            return;
        }
        if (eventCenter.getEventCode() == R.id.tv_lingqujiazhao) {
            TimeBean bean = (TimeBean) eventCenter.getData();
            tvLingqujiazhao.setText(bean.year + "-" + bean.monthOfYear + "-" + bean.dayOfMonth);
            // Same formatting as above, stored in driverRegDate.
            driverJoinInfoBean.driverRegDate = (bean.year + "-" + (bean.monthOfYear < 10 ? ("0" + bean.monthOfYear) : bean.monthOfYear) + "-" + (bean.dayOfMonth < 10 ? ("0" + bean.dayOfMonth) : bean.dayOfMonth));
            return;
        }
        if (eventCenter.getEventCode() == 1006) {
            // Event 1006 closes the hosting activity.
            getActivity().finish();
            return;
        }
        if (eventCenter.getEventCode() == 1009) {
            // Event 1009 carries a String that is shown as the car type and stored as car_model.
            tvCarType.setText((String) eventCenter.getData());
            driverJoinInfoBean.car_model = (String) eventCenter.getData();
        }

        if (eventCenter.getEventCode() == 1019) {
            // 车牌类型
            tvCityPlate.setText((String) eventCenter.getData());
        }

    }


}
