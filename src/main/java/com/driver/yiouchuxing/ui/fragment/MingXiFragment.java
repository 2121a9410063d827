/*
 * Shows the details of one order for the signed-in driver. initViewsAndEvents reads order_id and
 * title from the hosting activity's intent, sets the labels it already knows, and calls
 * getOrderInfo, which chooses a request from the driver's driverType. The result comes back
 * through onSuccess, whose id (0 or 111) picks the branch that fills the text views and stores the
 * order in bean. The copy button puts order_id on the clipboard, and onViewClicked opens a call
 * dialog once bean is loaded. The view fields stay null until ButterKnife.bind runs in
 * onCreateView.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.PaOrderBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.widgets.dialog.CallPhoneDialog;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.github.obsessive.library.widgets.dialog.CustomDialog;
import com.zhy.autolayout.AutoRelativeLayout;

public class MingXiFragment extends BaseFragment {


    TextView txtStatus;
    TextView txtTel;
    TextView txtOrderId;
    TextView txtOrderType;
    TextView txtOrderTime;
    TextView txtPayTime;
    LinearLayout llContent3;
    TextView txtMileage;
    TextView txtAmount;
    /**
     * Layout root used by the base class as the area that shows loading and network-error states.
     */
    AutoRelativeLayout view;
    TextView tvUp;
    TextView tvDown;
    private String order_id;
    private String title;
    /**
     * Null until a response arrives; onViewClicked relies on this to ignore taps made before the
     * order has loaded.
     */
    private PaOrderBean bean;
    private int driverType;
    private String txtDriverType;

    private CustomDialog dialogPhone;
    CallPhoneDialog dialog;

    @Override
    protected View getLoadingTargetView() {
        return view;
    }

    @Override
    protected void initViewsAndEvents() {
        // Extras come from the activity's intent, not from fragment arguments; without extras
        // order_id stays null and the title falls back to the default text.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            order_id = bundle.getString("order_id");
            title = bundle.getString("title", "");
        }
        initTitle(true, true, false, false, false,R.drawable.return_black, !TextUtils.isEmpty(title) ? title : "查看明细", -1, "", "");
        registerBack();
        driverType = DriverApp.mCurrentDriver.driverType;
        // Only 1 gets the intercity label; every other driverType, 5 included, gets the
        // airport-transfer label.
        txtDriverType = driverType == 1 ? "城际专线" : "接送机";
        txtOrderType.setText(txtDriverType);
        txtOrderId.setText(order_id);
        getOrderInfo();
    }


    @Override
    public void onError(int id, String message) {
        super.onError(id, message);
    }

    @Override
    public void onFail(int id, String message) {
        super.onFail(id, message);
    }

    /**
     * id is the request code passed in getOrderInfo: 0 for driverType 1 and 111 for driverType 5.
     * The two branches differ only in the amount prefix.
     */
    @Override
    public void onSuccess(int id, Object response) {
        toggleShowLoading(false, getString(R.string.ing_working));
        switch (id) {
            case 0://城际
                bean = (PaOrderBean) response;
                txtStatus.setText(DriverUtils.newStatusTxt(bean.order_status));
                // Shows only the part of the number after its seventh character, so an
                // 11-character number becomes "尾号" plus its last four characters; a number of
                // seven characters or fewer leaves the field unchanged.
                if (!TextUtils.isEmpty(bean.passenger_tel) && bean.passenger_tel.length() > 7) {
                    txtTel.setText("尾号" + bean.passenger_tel.substring(7));
                }
                tvDown.setText(bean.down_addr);
                tvUp.setText(bean.up_addr);
                // order_type "1" gives the chartered label and any other value gives the carpool
                // label, then the passenger count: for example label, two spaces, type, two
                // spaces, "3人".
                txtOrderType.setText(txtDriverType + "  " + (bean.order_type.equals("1") ? "包车" : "拼车") + "  " + bean.on_bus_numb + "人");
                txtOrderTime.setText(bean.order_time);
                txtPayTime.setText(bean.pay_time);
                txtMileage.setText(bean.road_haul + "公里");
                txtAmount.setText(bean.order_money + "元");
                break;

            case 111://接送机
                bean = (PaOrderBean) response;
                String creat = bean.order_status;
                txtStatus.setText(DriverUtils.newStatusTxt(bean.order_status));
                if (!TextUtils.isEmpty(bean.passenger_tel) && bean.passenger_tel.length() > 7) {
                    txtTel.setText("尾号" + bean.passenger_tel.substring(7));
                }
                tvDown.setText(bean.down_addr);
                tvUp.setText(bean.up_addr);
                txtOrderType.setText(txtDriverType + "  " + (bean.order_type.equals("1") ? "包车" : "拼车") + "  " + bean.on_bus_numb + "人");
                txtOrderTime.setText(bean.order_time);
                txtPayTime.setText(bean.pay_time);
                txtMileage.setText(bean.road_haul + "公里");
                String string = "";
                // The prefix is added only when order_status is "8" and pay_state is 3; with
                // order_money 50 the text becomes "补偿金额共50元", and otherwise it is just "50元".
                if (creat.equals("8") && bean.pay_state == 3) {//已补偿
                    string = "补偿金额共";
                }
                txtAmount.setText(string +  bean.order_money + "元");
                break;

        }
    }

    private void getOrderInfo() {
        // With no network the error view is shown and no request is made, so onSuccess never runs.
        if (!NetWorkUtil.isNetWorkOK(getActivity())) {
            toggleNetworkError(true, null);
            return;
        }
        toggleShowLoading(true, getString(R.string.ing_working));
        // driverType values other than 1 and 5 send no request.
        if (driverType == 1) {
            MainBiz.getCkOrderInfo(this, PaOrderBean.class, 0, order_id);
        } else if (driverType == 5) {
            MainBiz.getFlightPassengerInfo(this, PaOrderBean.class, 111, order_id);
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_car_price_details;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }


    /**
     * Called by the generated binder for the copy button.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_copy:
                copy(order_id);
                break;
        }
    }

    /**
     * Returns without copying if the fragment is no longer attached, since the clipboard service
     * needs an activity.
     */
    private void copy(String code) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(code);
        tip("复制成功");
    }


    /**
     * Ignored on a rapid repeat tap or before the order loads; an empty others_tel or
     * passenger_tel is passed as "".
     */
    public void onViewClicked() {

        if (DriverUtils.isFastClick()) {
            return;
        }
        if (bean == null) {
            return;
        }
        showPassengerDialog(!TextUtils.isEmpty(bean.others_tel) ? bean.others_tel : "", !TextUtils.isEmpty(bean.passenger_tel) ? bean.passenger_tel : "");
    }

    /**
     * The dialog is built and given its numbers only the first time; later calls just show that
     * same dialog again, even if the numbers differ.
     */
    private void showPassengerDialog(String others_tel, final String passenger_tel) {
        if (dialog == null) {
            dialog = new CallPhoneDialog(getActivity(), R.style.CustomerPhoneDialog);
            dialog.setHeadImage(R.drawable.safety);
            // Dials others_tel when present and otherwise passenger_tel; with no others_tel the
            // option to switch numbers is hidden.
            dialog.setDailogCallNumber(TextUtils.isEmpty(others_tel) ? passenger_tel : others_tel);
            if (TextUtils.isEmpty(others_tel))
                dialog.setTvChangeGone();
            dialog.setPassengerPhone(passenger_tel);
            dialog.setTvDescription("呼叫乘车人");
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, and binding here fills the view fields before they
        // are used.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }
}
