/*
 * Shows the logged-in driver's vehicle record: it requests vehicle info for
 * DriverApp.mCurrentDriver.plate_num through MainBiz with request code 100 and fills the text
 * views in onSuccess. Where the record lacks the service road or id card, it uses the matching
 * fields of the current driver instead. It also listens on the event bus for picks made on other
 * screens: routes (1000), city (1001), the two dates (keyed by view ids), car type (1009) and
 * close (1006). These update both the views and driverJoinInfoBean. The fetch runs in
 * initViewsAndEvents and again on each onUserVisible, so the views must already be bound.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.CarBean;
import com.driver.yiouchuxing.bean.DriverJoinInfoBean;
import com.driver.yiouchuxing.bean.LogonInfoBean;
import com.driver.yiouchuxing.bean.TimeBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.NetWorkUtil;

import java.util.List;

public class CarInfoMiddleFragment extends BaseFragment {

    boolean flag = false;

    TextView tvRoadLine;
    TextView tvRideName;
    TextView tvChooseCity;
    TextView tvLingqujiazhao;
    TextView tvRegisterDate;
    View trans_view;

    TextView editCarBrand;
    TextView tvCarType;
    TextView editName;
    TextView editDriverName;
    TextView editCardNum;
    View routell;

    /**
     * Holds the most recent vehicle record and is replaced on every successful response.
     */
    private CarBean bean;
    /**
     * Collects values picked through events, and is created anew in initViewsAndEvents, so it
     * starts empty each time the views are set up.
     */
    private DriverJoinInfoBean driverJoinInfoBean;

    @Override
    protected void onUserVisible() {
        // This fetch is a second one, on top of the one in initViewsAndEvents, so the record is
        // reloaded each time the fragment becomes visible again.
        getMyCarInfo();
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return trans_view;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_car_owners_middle;
    }

    @Override
    protected void initViewsAndEvents() {
        driverJoinInfoBean = new DriverJoinInfoBean();
        initTitle(true, true, false, false, false, R.drawable.return_black, getString(R.string.car_info),
                -1, "", "编辑资料");
        registerBack();
        editDriverName.addTextChangedListener(textWatcher);
        editName.addTextChangedListener(textWatcher);
        getMyCarInfo();
        // The route row is hidden only for driverType 2, and every other type keeps it visible.
        if (DriverApp.mCurrentDriver.driverType == 2) {
            routell.setVisibility(View.GONE);
        }

    }

    private void getMyCarInfo() {
        // When offline, the network error state is shown and no request is sent, so onSuccess does
        // not run and the fields keep their previous text.
        if (!NetWorkUtil.isNetWorkOK(getActivity())) {
            toggleNetworkError(true, null);//网络没连接
            return;
        }
        toggleShowLoading(true, getString(R.string.ing_working));
        // The response is parsed as CarBean and comes back through onSuccess, onFail or onError
        // with code 100. onSuccess does not check the code, because this is the only request this
        // fragment sends.
        MainBiz.getVehicleInfo(this, CarBean.class, 100, DriverApp.mCurrentDriver.plate_num);
    }

    @Override
    public void onSuccess(final int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        // The loading state is hidden before the null check, so an empty result still clears it.
        toggleShowLoading(false, getString(R.string.ing_working));
        bean = (CarBean) result;
        if (bean == null) return;
        // Each field is written only when non-null, so a missing value leaves whatever text the
        // view already had.
        if (this.bean.city_name != null) {
            tvChooseCity.setText(this.bean.city_name);
        }
        if (this.bean.plateNum != null) {
            editCarBrand.setText(this.bean.plateNum);
        }
        if (this.bean.carModelId != null) {
            tvCarType.setText(this.bean.carModelId);
        }

        if (this.bean.driver_name != null){
            editDriverName.setText(this.bean.driver_name);
        }
        if (this.bean.vehicle_owner != null){
            editName.setText(this.bean.vehicle_owner);
        }

        if (this.bean.vehicleRegDate != null) {
            // Only the first 10 characters are shown, so a 19-character timestamp is cut to its
            // first 10. Shorter strings are shown unchanged, which also avoids substring throwing.
            if (this.bean.vehicleRegDate.length() >= 10)
                tvLingqujiazhao.setText(this.bean.vehicleRegDate.substring(0, 10));
            else {
                tvLingqujiazhao.setText(this.bean.vehicleRegDate);
            }
        }
        // Because the inner if/else is complete, the else-if belongs to the outer null check.
        // driver_reg_date is therefore used only when driverRegDate is null, and it is shown
        // untrimmed.
        if (this.bean.driverRegDate != null)
            if (this.bean.driverRegDate.length() >= 10)
                tvRegisterDate.setText(this.bean.driverRegDate.substring(0, 10));
            else
                tvRegisterDate.setText(this.bean.driverRegDate);
        else if (this.bean.driver_reg_date != null)
            tvRegisterDate.setText(this.bean.driver_reg_date);
        if (this.bean.service_road != null) {
            // Concatenating with "" hands setText a String. When the record has no service road,
            // the logged-in driver's value is shown.
            tvRoadLine.setText("" + this.bean.service_road);
        } else {
            tvRoadLine.setText(DriverApp.mCurrentDriver.service_road);
        }
        if (bean.ride_name != null) {
            tvRideName.setText(bean.ride_name);
        }

        // A record without an id card falls back to the current driver's id card.
        if (bean.id_card == null) {
            editCardNum.setText(DriverApp.mCurrentDriver.id_card);
        } else {
            editCardNum.setText(bean.id_card);
        }

        try {
            if (this.bean.plateNum != null) {
                editCarBrand.setText(this.bean.plateNum);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int requestCode, String result) {
        super.onFail(requestCode, result);
        // onFail shows the error state with a fixed message, while onError only hides the loading
        // indicator and leaves the fields as they were.
        toggleShowError(true, "网络连接异常", null);
    }

    @Override
    public void onError(int requestCode, String result) {
        super.onError(requestCode, result);
        toggleShowLoading(false, getString(R.string.ing_working));
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true registers the fragment with the event bus, so onEventComming receives the
        // pick events below.
        return true;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

        StringBuilder routids = new StringBuilder();
        if (eventCenter.getEventCode() == 1000) {
            // Code 1000 carries the full route list, and only entries with isSelected set are
            // used.
            List<LogonInfoBean> list = (List<LogonInfoBean>) eventCenter.getData();
            StringBuilder routeNames = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelected == true) {
                    // Selected names are joined with commas, and the view is updated after each
                    // one, so it ends with the full list. If nothing is selected, tvRoadLine keeps
                    // its old text, while routeId still becomes empty.
                    routeNames.append(routeNames.length() > 0 ? "," : "").append(list.get(i).route_name);
                    tvRoadLine.setText(routeNames.toString());
                    // routeId lists the ids of the selected items. For example, ids 3 and 7
                    // selected gives "3,7", and no selection gives "".
                    routids.append(list.get(i).id);
                    routids.append(",");
                }
            }
            if (routids.length() > 0) {
                routids.deleteCharAt(routids.toString().length() - 1);
            }
            driverJoinInfoBean.routeId = routids.toString();
        } else if (eventCenter.getEventCode() == 1001) {
            LogonInfoBean data = (LogonInfoBean) eventCenter.getData();
            // The short name is shown and region_code is stored as the city code.
            tvChooseCity.setText(data.short_name);
            driverJoinInfoBean.cityCode = data.region_code;
        } else if (eventCenter.getEventCode() == R.id.tv_registerDate) {
            TimeBean data = (TimeBean) eventCenter.getData();
            // The view shows month and day unpadded, but the stored value pads them: month 3 and
            // day 7 display as "-3-7" and are stored as "-03-07".
            tvRegisterDate.setText(data.year + "-" + data.monthOfYear + "-" + data.dayOfMonth);
            driverJoinInfoBean.driverRegDate = data.year + "-" + (data.monthOfYear < 10 ? "0" + data.monthOfYear : data.monthOfYear) + "-" + (data.dayOfMonth < 10 ? "0" + data.dayOfMonth : data.dayOfMonth);
        } else if (eventCenter.getEventCode() == R.id.tv_lingqujiazhao) {
            TimeBean data = (TimeBean) eventCenter.getData();
            tvLingqujiazhao.setText(data.year + "-" + data.monthOfYear + "-" + data.dayOfMonth);
            driverJoinInfoBean.vehicle_reg_date = data.year + "-" + (data.monthOfYear < 10 ? "0" + data.monthOfYear : data.monthOfYear) + "-" + (data.dayOfMonth < 10 ? "0" + data.dayOfMonth : data.dayOfMonth);
        } else if (eventCenter.getEventCode() == 1006) {//关闭页面
            // Event 1006 closes the host activity.
            getActivity().finish();
        } else if (eventCenter.getEventCode() == 1009) {
            // For code 1009 the data is a String, used both as the displayed car type and as
            // car_model.
            tvCarType.setText((String) eventCenter.getData());
            driverJoinInfoBean.car_model = (String) eventCenter.getData();

        }
    }

    @Override
    protected void onFirstUserVisible() {

    }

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
}
