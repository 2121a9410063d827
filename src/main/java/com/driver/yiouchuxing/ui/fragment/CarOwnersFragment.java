/*
 * Collects a driver's vehicle-joining details on one form, storing each confirmed choice in a
 * DriverJoinInfoBean and passing the bean on once validation and two server checks pass. Picker
 * rows open other screens. Some return through events handled in onEventComming, others through
 * onActivityResult with request codes 111 to 113. The two date rows give the date popup their view
 * id, and events with that id as code carry the chosen date. The type read from the launching
 * intent decides which rows are shown and which prerequisites apply. next validates fields in
 * order, fills the bean and starts the plate check; onSuccess chains it to the ID-card check and
 * then to the next screen.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.api.bean.travel.CompanyBean;
import com.driver.yiouchuxing.bean.ChooseAirBean;
import com.driver.yiouchuxing.bean.CityCommonBean;
import com.driver.yiouchuxing.bean.CityRideItemBean;
import com.driver.yiouchuxing.bean.DriverJoinInfoBean;
import com.driver.yiouchuxing.bean.LogonInfoBean;
import com.driver.yiouchuxing.bean.TimeBean;
import com.driver.yiouchuxing.biz.LoginBiz;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.specialtrain.util.LogUtils;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.driver.yiouchuxing.widgets.popu.ChooseDatePopuWindow;
import com.driver.yiouchuxing.widgets.popu.PlateWindow;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.StringUtil;
import com.github.obsessive.library.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 车主
 */

public class CarOwnersFragment extends BaseFragment {
    /**
     * Set to the live fragment in initViewsAndEvents and cleared in onDestroy, so it is null
     * before setup and after destruction.
     */
    public static CarOwnersFragment instance;
    AutoLinearLayout llFlight;
    TextView tvChooseFlight;
    TextView tvRoadLine;  //运营线路
    TextView tvCityPlate;
    TextView tvChooseCity;
    TextView tvLingqujiazhao;
    TextView tvRegisterDate;
    TextView tvJoinType;
    TextView tvRideType;

    View trans_view;

    EditText editCarBrand;
    TextView tvCarType;
    EditText editName;
    EditText editDriverName;
    EditText editCardNum;

    Button next_btn;
    View routell;

    AutoLinearLayout autoLinearLayout;
    TextView tv_company;

    /**
     * Read from the launching intent's "type" extra. 1 shows the route row and requires a route, 5
     * shows the airport row and requires an airport, and the company row's prerequisite also
     * depends on it.
     */
    private int type;
    /**
     * Comma-joined ids of the selected routes, e.g. selected ids 3 and 7 give "3,7". Emptied when
     * the city changes.
     */
    private String routeId;
    /**
     * Airport id from event 1046, kept as a string; sent in place of routeId when opening the
     * company picker.
     */
    private String gid;
    private ChooseDatePopuWindow popu;
    private String cityName;
    private String cityCode;
    /**
     * Loaded from R.array.items in initViewsAndEvents; getCheckItem searches it.
     */
    private String[] items;
    private PlateWindow plateWindow;
    /**
     * 0 means no company chosen; next refuses to continue while it stays 0, and a city change
     * resets it to 0.
     */
    private int companyId;
    /**
     * Sent to the join-type picker and updated from its result through request code 112.
     */
    private int joinType;    //加盟方式    0自营  1有车  2 无车

    private DriverJoinInfoBean driverJoinInfoBean;

    /**
     * Single click handler for every bound row; it switches on the clicked view's id. Rows with a
     * prerequisite show a tip and return before navigating, and tv_choose_city has no action here.
     */
    public void chooseCarNumber(View view) {
        switch (view.getId()) {
            case R.id.tv_car_type:
                toChooseCarNumber();
                break;
            case R.id.tv_city_plate://车牌号码
                showItemsDialog();
                break;
            case R.id.tv_choose_city:
                break;
            case R.id.tv_choose_flight:
                //机场
                if (TextUtils.isEmpty(cityCode)) {
                    tip("请先选择城市");
                    return;
                }
                toChooseAirPager(cityCode);
                break;
            case R.id.tv_road_line:
                //线路
                if (TextUtils.isEmpty(cityCode)) {
                    tip("请先选择城市");
                    return;
                }
                toRoadLinePager("" + cityCode);
                break;
            case R.id.tv_lingqujiazhao:  //选择领取驾照日期
                showDateWindow("请确保领取驾照在3年以上", R.id.tv_lingqujiazhao);
                break;
            case R.id.tv_registerDate:
                showDateWindow("请确保车辆注册的时间在8年内", R.id.tv_registerDate);
                break;
            case R.id.next_btn://下一步
                next();
                break;
            case R.id.tv_company://机构
                // The company picker's prerequisite depends on type: a route for 1, a city for 2,
                // an airport for 5. Any other type opens the picker directly.
                switch (type) {
                    case 1:
                        if (TextUtils.isEmpty(routeId)) {
                            tip("请先选择线路");
                            return;
                        }
                        break;
                    case 2:

                        if (TextUtils.isEmpty(cityCode)) {
                            tip("请先选择城市");
                            return;
                        }
                        break;
                    case 5:
                        if (TextUtils.isEmpty(gid)) {
                            tip("请先选择机场");
                            return;
                        }
                        break;
                }
                toCompanyFragment();
                break;
            case R.id.tv_join_type:     //自营 / 无车 / 有车
                toJoinType();
                break;
            case R.id.tv_ride_type://运力类型
                toTransportType(type);
                break;

        }
    }

    /**
     * Builds the single-choice dialog once and caches it in dialog, then shows plateWindow
     * anchored at tvChooseCity.
     */
    private void showItemsDialog() {
        if (dialog == null) {
            AlertDialog.Builder alertBuilder =
                    new AlertDialog.Builder(getActivity()).setSingleChoiceItems(items, getCheckItem(),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Picking an entry copies that string into the plate prefix
                                    // view.
                                    tvCityPlate.setText(items[which]);
                                }
                            });
            dialog = alertBuilder.create();
        }
        plateWindow.show(tvChooseCity);
    }

    AlertDialog dialog;

    /**
     * Returns the index of the items entry equal to the trimmed plate prefix text, or 0 when none
     * matches; an empty field therefore preselects the first entry.
     */
    private int getCheckItem() {
        for (int i = 0; i < items.length; i++) {
            if (items[i].equals(tvCityPlate.getText().toString().trim()))
                return i;
        }
        return 0;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_car_owners;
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
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // A fresh bean per view setup; every picker result below writes into it, and toNextPager
        // sends it on.
        driverJoinInfoBean = new DriverJoinInfoBean();
        instance = this;
        initTitle(true, true, false, false, false, R.drawable.return_black, getString(R.string.car_jiameng), -1, "", "");
        registerBack();
        // Extras come from the hosting activity's intent, not fragment arguments. Without them
        // type stays 0, which hides both the airport and route rows, and cityCode stays null.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            cityName = bundle.getString("adCityName", "");
            tvChooseCity.setText(cityName);
            cityCode = bundle.getString("adCode", "");
            driverJoinInfoBean.cityCode = cityCode;
        }
        popu = new ChooseDatePopuWindow(getActivity());
        // Dismissing the date popup fades trans_view out; fillAfter keeps the faded state once the
        // animation ends.
        popu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                trans_view.clearAnimation();
                Animation lightOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
                lightOut.setFillAfter(true);
                trans_view.startAnimation(lightOut);
                lightOut.start();
            }
        });

        items = getResources().getStringArray(R.array.items);
        plateWindow = new PlateWindow(getActivity());
        // The airport row appears only for type 5 and the route row only for type 1, matching the
        // checks in next and in the company prerequisite.
        if (type == 5) {
            llFlight.setVisibility(View.VISIBLE);
        } else {
            llFlight.setVisibility(View.GONE);
        }
        if (type == 1) {
            routell.setVisibility(View.VISIBLE);
        } else {
            routell.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
        // Code 1000 carries the route list. The first entry's name labels the row, the ids of
        // selected entries are joined with commas, and the trailing comma is removed, e.g.
        // selected ids 3 and 7 give "3,7".
        if (eventCenter.getEventCode() == 1000) {   //选择运营线路
            StringBuilder sb = new StringBuilder();
            List<LogonInfoBean> list = (List<LogonInfoBean>) eventCenter.getData();
            tvRoadLine.setText(list.get(0).route_name);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelected) {
                    sb.append(list.get(i).id);
                    sb.append(",");
                }
            }
            sb.deleteCharAt(sb.toString().length() - 1);
            routeId = sb.toString();
            driverJoinInfoBean.routeId = sb.toString();
        } else if (eventCenter.getEventCode() == 1001) {   //选择城市
            // Code 1001 switches the city and then clears everything that depended on the previous
            // one.
            CityCommonBean bean = (CityCommonBean) eventCenter.getData();
            tvChooseCity.setText(bean.getShort_name());
            cityCode = bean.getRegion_code();
            driverJoinInfoBean.cityCode = bean.getRegion_code();
            chooseCityInitData();
        } else if (eventCenter.getEventCode() == R.id.tv_registerDate) {
            TimeBean timeBean = (TimeBean) eventCenter.getData();
            // The displayed string pads only the month, e.g. 2016-03-5; the parser still reads the
            // one-digit day, and the bean value below pads both parts.
            String tt = timeBean.year + "-" + (timeBean.monthOfYear < 10 ? ("0" + timeBean.monthOfYear) : timeBean.monthOfYear)
                    + "-" + timeBean.dayOfMonth + "";
            try {
                Date da = simpleDateFormat.parse(tt);
                // Current milliseconds are rounded down to a multiple of 1,440,000, and the gap to
                // the chosen date must be under 8*365+2 days in milliseconds. A date nine years
                // back fails, so only the tip is shown and the row is not updated.
                if ((System.currentTimeMillis() / (1000 * 60 * 24) * (1000 * 60 * 24)) - da.getTime() <
                        1000f * 60 * 60 * 24 * (365 * 8 + 2)) {

                    tvRegisterDate.setText(tt);
                    driverJoinInfoBean.vehicle_reg_date = timeBean.year + "-" +
                            (timeBean.monthOfYear < 10 ? ("0" + timeBean.monthOfYear) : timeBean.monthOfYear)
                            + "-" + (timeBean.dayOfMonth < 10 ? ("0" + timeBean.dayOfMonth) : timeBean.dayOfMonth);
                } else {
                    tip("请选择8年时间内");
                }
            } catch (ParseException e) {
                e.printStackTrace();
                LogUtils.e("车辆注册时间ParseException");
            }
        } else if (eventCenter.getEventCode() == R.id.tv_lingqujiazhao) {
            TimeBean timeBean = (TimeBean) eventCenter.getData();
            String tt = timeBean.year + "-" + (timeBean.monthOfYear < 10 ? ("0" + timeBean.monthOfYear) : timeBean.monthOfYear)
                    + "-" + timeBean.dayOfMonth + "";
            try {
                Date da = simpleDateFormat.parse(tt);

                // Uses the same rounding, but here the gap must exceed 3*365+1 days, so a licence
                // date under about three years old is rejected with a tip.
                if ((System.currentTimeMillis() / (1000 * 60 * 24) * (1000 * 60 * 24)) - da.getTime() > 1000f * 60 * 60 * 24 * (365 * 3 + 1)) {

                    tvLingqujiazhao.setText(tt);
                    driverJoinInfoBean.driverRegDate = timeBean.year + "-" +
                            (timeBean.monthOfYear < 10 ? ("0" + timeBean.monthOfYear) : timeBean.monthOfYear)
                            + "-" + (timeBean.dayOfMonth < 10 ? ("0" + timeBean.dayOfMonth) : timeBean.dayOfMonth);
                } else {
                    tip("请选择3年以上");
                }
            } catch (ParseException e) {
                e.printStackTrace();
                LogUtils.e("领取驾照时间ParseException");
            }
        } else if (eventCenter.getEventCode() == 1006) {
            // Code 1006 closes the hosting activity.
            getActivity().finish();
        } else if (eventCenter.getEventCode() == 1009) {   //选择车类型
            tvCarType.setText((String) eventCenter.getData());
            // The car model string is both displayed and stored; next only checks that the
            // displayed text is non-empty.
            driverJoinInfoBean.car_model = (String) eventCenter.getData();
        } else if (eventCenter.getEventCode() == 1019) {

            // Code 1019 writes the plate prefix view, the same view the single-choice dialog
            // writes.
            tvCityPlate.setText((String) eventCenter.getData());
        } else if (eventCenter.getEventCode() == 1046) {  //选择机场
            ChooseAirBean airBean = (ChooseAirBean) eventCenter.getData();
            tvChooseFlight.setText(airBean.airname);
            // An airport choice stores "city-airport" as the service road and puts the airport id
            // into the bean's routeId, so route and airport share that bean field.
            driverJoinInfoBean.serviceRoad = tvChooseCity.getText().toString().trim() + "-" + airBean.airname;
            driverJoinInfoBean.routeId = airBean.gid + "";
            gid = airBean.gid + "";
        }

    }

    /**
     * 选择其他城市下面的数据要初始化
     */
    private void chooseCityInitData() {
        // Clears route, airport and company so nothing chosen for the old city survives. The
        // bean's routeId is cleared once for the route and again for the airport.
        tvRoadLine.setText("");//线路
        tvRoadLine.setHint("选择运营线路");
        routeId = "";
        driverJoinInfoBean.routeId = "";

        tvChooseFlight.setText("");//机场
        tvChooseFlight.setHint("选择机场");
        driverJoinInfoBean.serviceRoad = "";
        driverJoinInfoBean.routeId = "";
        gid = "";

        // Resetting companyId to 0 makes next demand a new company for the new city.
        companyId = 0;//机构
        tv_company.setText("");
        tv_company.setHint("请选择机构");
        driverJoinInfoBean.company_id = 0;
    }


    /**
     * Parser for the date events in onEventComming; next creates its own instances.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 下一步
     */
    private void next() {
        // Checks run in screen order and stop at the first failure with a toast, so the user fixes
        // one field at a time.
        if (tvChooseCity.getText().toString().trim().equals("")) {
            ToastUtils.toast(getActivity(), getString(R.string.please_choose_city));
            return;
        }
        if (type == 5 && tvChooseFlight.getText().toString().trim().equals("")) {
            tip("请选择机场");
            return;
        }
        if (companyId == 0) {
            tip("请选择机构");
            return;
        }
        if (editCarBrand.getText().toString().trim().equals("")) {
            ToastUtils.toast(getActivity(), getString(R.string.please_car_brand));
            return;
        }

        // The plate is validated as the prefix plus the typed remainder, the same concatenation
        // stored as plateNum below.
        if (!StringUtil.isCarNum(tvCityPlate.getText().toString().trim() +
                editCarBrand.getText().toString().trim())) {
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
        // Rejects a registration date later than now. A parse failure is only printed, and the
        // check is skipped.
        long time = System.currentTimeMillis();
        String last = tvRegisterDate.getText().toString();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        try {
            if ((time < sdf.parse(last).getTime())) {
                ToastUtils.toast(getActivity(), getString(R.string.car_register_data_no_correct));
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(tvJoinType.getText().toString())) {
            ToastUtils.toast(getActivity(), "请选择加盟类型");
            return;
        }

        if (TextUtils.isEmpty(tvRideType.getText().toString())) {
            ToastUtils.toast(getActivity(), "请选择运力类型");
            return;
        }

        // A route is required only for type 1, matching the route row shown only for that type.
        if (type == 1 && tvRoadLine.getText().toString().trim().equals("")) {
            ToastUtils.toast(getActivity(), getString(R.string.please_fill_car_road_line));
            return;
        }
        if (editDriverName.getText().toString().trim().equals("")) {
            ToastUtils.toast(getActivity(), getString(R.string.please_fill_driver_name));
            return;
        }
        if (editCardNum.getText().toString().trim().equals("")) {
            ToastUtils.toast(getActivity(), getString(R.string.please_fill_card_num));
            return;
        }
        // After the non-empty check, the ID number must also pass StringUtil.isCard before the
        // licence date is checked.
        if (!StringUtil.isCard(editCardNum.getText().toString().trim())) {
            ToastUtils.toast(getActivity(), "身份证输入格式不正确");
            return;
        }
        if (tvLingqujiazhao.getText().toString().trim().equals("")) {
            ToastUtils.toast(getActivity(), getString(R.string.please_fill_lingzhao_date));
            return;
        }
        long ti = System.currentTimeMillis();
        String ttt = tvLingqujiazhao.getText().toString();
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        try {

            // Rejects a licence date in the future; as above, a parse failure only prints and
            // moves on.
            if (ti < sd.parse(ttt).getTime()) {
                ToastUtils.toast(getActivity(), getString(R.string.lingqu_jiazhao_data_no_correct));
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // checkStatus and tel come from the current driver held by DriverApp; the other values are
        // read from the form at this point.
        driverJoinInfoBean.checkStatus = DriverApp.mCurrentDriver.checkStatus;
        driverJoinInfoBean.sj_name = editDriverName.getText().toString().trim();
        driverJoinInfoBean.cz_name = editName.getText().toString().trim(); //车主名字
        driverJoinInfoBean.idCard = editCardNum.getText().toString().trim();
        driverJoinInfoBean.plateNum = tvCityPlate.getText().toString().trim() + editCarBrand.getText().toString().trim();
        driverJoinInfoBean.tel = DriverApp.mCurrentDriver.tel;

        // Submission continues asynchronously: the plate check result arrives in onSuccess with
        // request type 100.
        checkPlateNum();
    }

    private void checkPlateNum() {
        // The loading dialog shown here is dismissed in onSuccess, onFail and onError.
        LoadDialog.show(getActivity());
        // Request type 100 tags this call so onSuccess can tell it apart from the ID-card check,
        // tagged 999.
        MainBiz.checkPlateNumber(this, String.class, 100, driverJoinInfoBean.plateNum);
    }

    @Override
    public void onSuccess(int requestType, Object o) {
        super.onSuccess(requestType, o);
        LoadDialog.dismiss(getActivity());
        // The ID card is checked only after the plate check succeeds, and the next page opens only
        // after both succeed. The ID check runs without the loading dialog, which was dismissed
        // just above.
        if (requestType == 100) {
            LoginBiz.checkIDCard(this, String.class, driverJoinInfoBean.idCard, 999);
        } else if (requestType == 999) {
            toNextPager();
        }
    }

    @Override
    public void onFail(int requestType, String error) {
        super.onFail(requestType, error);
        // On failure the form keeps its values, so pressing next again repeats both checks.
        LoadDialog.dismiss(getActivity());
        DriverUtils.isErrToken(error);
    }

    @Override
    public void onError(int requestType, String error) {
        super.onError(requestType, error);
        LoadDialog.dismiss(getActivity());
    }

    /**
     * Hides the keyboard, fades trans_view in and shows the date popup anchored at next_btn,
     * passing eventCode, which onEventComming later matches for the date result.
     */
    private void showDateWindow(String content, int eventCode) {
        hideInputKeyBroad();
        if (trans_view.getVisibility() == View.GONE) {
            trans_view.setVisibility(View.VISIBLE);
        }

        middle_tv.setText(getString(R.string.photo_data_upload));

        trans_view.clearAnimation();
        Animation lightIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        // When the fade-in ends, trans_view is set back to GONE.
        lightIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                trans_view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        lightIn.setFillAfter(true);
        trans_view.startAnimation(lightIn);
        popu.show(content, next_btn, eventCode);
    }

    private void toNextPager() {
        // driverType records the type this form was opened with. Every navigation in this class
        // targets LoginContainerActivity and differs only in the "key" extra and the other extras.
        driverJoinInfoBean.driverType = type;
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", driverJoinInfoBean);
        bundle.putInt("key", 6);
        readyGo(LoginContainerActivity.class, bundle);
    }

    /**
     * 运力类型
     *
     * @param type
     */
    private void toTransportType(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 85);
        bundle.putString("adCode", cityCode);
        bundle.putInt("type", type);
        // The chosen ride type returns with request code 113 and is read in onActivityResult.
        readyGoForResult(LoginContainerActivity.class, 113, bundle);
    }

    private void toCompanyFragment() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        // routeId and gid are both stored under the "routeId" key, so when both are set the
        // airport id is what the picker receives.
        if (!TextUtils.isEmpty(cityCode))
            bundle.putString("cityCode", cityCode);
        if (!TextUtils.isEmpty(routeId))
            bundle.putString("routeId", routeId);
        if (!TextUtils.isEmpty(gid))
            bundle.putString("routeId", gid);
        bundle.putInt("key", 79);
        readyGoForResult(LoginContainerActivity.class, 111, bundle);
    }

    private void toJoinType() {
        Bundle bundle = new Bundle();
        bundle.putInt("joinType", joinType);
        bundle.putInt("key", 83);
        // The chosen join type returns with request code 112.
        readyGoForResult(LoginContainerActivity.class, 112, bundle);
    }


    /**
     * 跳转到车辆类型选择
     */
    private void toChooseCarNumber() {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 4);
        readyGo(LoginContainerActivity.class, bundle);
    }

    private void toChooseCityPager() {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 3);
        readyGo(LoginContainerActivity.class, bundle);
    }

    /**
     * 跳转到机场选择
     */
    private void toChooseAirPager(String cityCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("key", 57);
        bundle.putString("cityCode", cityCode);
        // The airport result returns as event 1046, not through onActivityResult.
        readyGo(LoginContainerActivity.class, bundle);
    }

    /**
     * 运营线路
     */
    private void toRoadLinePager(String cityCode) {
        Bundle bundle = new Bundle();
        bundle.putString("cityCode", cityCode);
        bundle.putInt("key", 5);
        // The route result returns as event 1000 with the full list and its selection flags.
        readyGo(LoginContainerActivity.class, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; a cancelled picker leaves the form unchanged.
        if (requestCode == 111 && resultCode == -1) {
            // A null companyBean leaves the previous choice in place. Otherwise the company row
            // becomes visible and companyId becomes the chosen id, which next requires to be
            // non-zero.
            CompanyBean companyBean = (CompanyBean) data.getSerializableExtra("companyBean");
            if (companyBean != null) {
                autoLinearLayout.setVisibility(View.VISIBLE);
                companyId = companyBean.getCompanyId();
                String name = companyBean.getCompanyName();
                tv_company.setText(name);
                driverJoinInfoBean.company_id = companyId;
            }
        } else if (requestCode == 112 && resultCode == -1) {
            // A missing extra defaults to 0, which setTxtJoin shows as the first of its three
            // labels.
            joinType = data.getIntExtra("joinType", 0);
            setTxtJoin(joinType);
            driverJoinInfoBean.join_type = joinType;
        } else if (requestCode == 113 && resultCode == -1) {
            CityRideItemBean cityRideItemBean = (CityRideItemBean) data.getSerializableExtra("CityRideItemBean");
            // A missing ride item leaves both the label and the bean's rideType unchanged.
            if (cityRideItemBean == null)
                return;
            tvRideType.setText(cityRideItemBean.getLabel());
            driverJoinInfoBean.rideType = cityRideItemBean.getValue();
        }
    }


    /**
     * 根据加盟的id设置加盟的值
     *
     * @param joinType
     */
    private void setTxtJoin(int joinType) {
        // Maps 0, 1 and 2 to their labels; any other value leaves the text as it was.
        switch (joinType) {
            case 0:
                tvJoinType.setText("自营");

                break;
            case 1:
                tvJoinType.setText("有车");
                break;
            case 2:
                tvJoinType.setText("无车");
                break;
        }
    }

    public void finish() {
        // getActivity is null when the fragment is not attached, so the call then does nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference so the destroyed fragment is no longer held by the class.
        instance = null;
    }
}
