/*
 * Shows the details of one order, taking the order id from the hosting activity's intent. Setup
 * reads the order id, status and title extras and shows the id at once. It then shows a loading
 * state and requests the order info with request code 0. onSuccess for that code hides the loading
 * state, stores the result in bean and fills the status, masked phone, addresses, trip type,
 * times, mileage and amount. The copy button puts order_id on the clipboard. onViewClicked dials
 * the passenger only after bean is set, and onFail hides loading and shows the error text.
 */
package com.driver.yiouchuxing.specialtrain.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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
import com.driver.yiouchuxing.specialtrain.biz.SpecialTrainBiz;
import com.driver.yiouchuxing.specialtrain.util.Utils;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.ui.activity.MainActivity;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.ActivityUtils;
import com.github.obsessive.library.widgets.dialog.CustomDialog;
import com.tallazo.bean.BaseBean;
import com.zhy.autolayout.AutoRelativeLayout;

public class SpecialTrianMingXiFragment extends BaseFragment {
    /**
     * Package-private so the binder in the same package can assign them; they are null before
     * binding and after unbinding.
     */
    TextView txtStatus;
    TextView txtTel;
    TextView txtOrderId;
    TextView txtOrderType;
    TextView txtOrderTime;
    TextView txtPayTime;

    LinearLayout llContent3;
    TextView txtMileage;
    TextView txtAmount;
    AutoRelativeLayout view;
    TextView tvUp;
    TextView tvDown;
    
    /**
     * Built on the first onViewClicked once bean is loaded, then reused for every later show.
     */
    private CustomDialog dialogPhone;
    
    
    /**
     * Stays null when the intent carries no extras; it is the id sent in the info request and the
     * text copied by the copy button.
     */
    private String order_id;

    int order_status;
    String tel;
    /**
     * Null until onSuccess handles request code 0; onViewClicked returns early while it is null.
     */
    private PaOrderBean bean;
    private String title;
    
    
    @Override
    protected View getLoadingTargetView() {
        // Hands the bound layout to the base class as the view its loading state uses.
        return view;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the view fields and the copy button listener from the inflated view; code reading
        // those fields before this runs would see null.
        ButterKnife.bind(this, view);
        return view;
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
    protected void initViewsAndEvents() {

        
        // The null check guards only the order id; the next two reads call getExtras() again
        // directly.
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null) {
            order_id = extras.getString("order_id");
        }
        order_status = getActivity().getIntent().getExtras().getInt("order_status");
        // Falls back to the literal default title when the intent has no title extra.
        title = getActivity().getIntent().getExtras().getString("title", "查看明细");
        txtOrderId.setText(order_id);
        // Only starts the request; the views are filled later, in onSuccess.
        getOrderInfo();
        initTitle(true, true, false
                , false, false, R.drawable.return_black, title, -1, "", "");
        registerBack();
    }
    
    
    private void getOrderInfo() {
        toggleShowLoading(true, getString(R.string.ing_working));
        // The driver's numeric id is sent as a string, so employee_id 42 becomes "42".
        int employee_id = DriverApp.mCurrentDriver.employee_id;
        // Request code 0 matches the onSuccess case that fills the views; PaOrderBean is the class
        // that case casts the result to.
        SpecialTrainBiz.getCkOrderInfo(this, PaOrderBean.class, 0, null, employee_id + "", order_id);
    }
    
    
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
    
    
    @Override
    public void onEventComming(EventCenter eventCenter) {
    
    }


    
    
    /**
     * 联系客户
     */
    public void onViewClicked() {
        // Repeated taps within the fast-click window are ignored before any dialog work.
        if (DriverUtils.isFastClick()) {
            return;
        }
        // Nothing happens until the order has loaded with a non-empty passenger number.
        if (bean == null || TextUtils.isEmpty(bean.passenger_tel)) {
            return;
        }
        if (dialogPhone == null) {
            dialogPhone = new CustomDialog(mContext, bean.passenger_tel,
                    
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The call listener reads bean.passenger_tel when tapped, so it dials
                            // the number of the bean held at that moment.
                            dialogPhone.dismiss();
                            ActivityUtils.callPhone(
                                    getActivity(),
                                    bean.passenger_tel);
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogPhone.dismiss();
                        }
                    });
        }
        dialogPhone.show();
    }
    
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_car_price_details;
    }
    
    @Override
    public void onFail(int requestCode, String errorMsg) {
        // The error text goes to the token check first, then loading is hidden and the same text
        // is shown.
        DriverUtils.isErrToken(errorMsg);
        toggleShowLoading(false, getString(R.string.ing_working));
        tip(errorMsg);
    }
    
    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
      
        switch (requestCode) {
            case 500:
                
                break;
            
            case 0://获取订单详情
                toggleShowLoading(false, getString(R.string.ing_working));

                // The cast holds because getOrderInfo asked for PaOrderBean under this request
                // code.
                bean = (PaOrderBean) result;
                
                txtStatus.setText(DriverUtils.newStatusTxt(
                        bean.order_status
                ));
    
                // Only numbers longer than 7 characters are masked: for "12345678901",
                // substring(7) gives "8901", shown after the prefix. Shorter or empty numbers
                // leave txtTel unchanged.
                if (!TextUtils.isEmpty(bean.passenger_tel) && bean.passenger_tel.length() > 7) {
                    txtTel.setText("尾号" + bean.passenger_tel.substring(7));
                }
    
                tvDown.setText(bean.down_addr);
    
                tvUp.setText(bean.up_addr);
                
                // The passenger count is appended to the fixed label, so on_bus_numb 2 gives the
                // label followed by "2人".
                txtOrderType
                        .setText("市内出行  " + bean.on_bus_numb + "人");
                txtOrderTime.setText(bean.passenger_order_time);
                txtPayTime.setText(bean.pay_time);
                
                // Units are appended as text, so road_haul 12.5 shows "12.5公里" and amount 30 shows
                // "30元".
                txtMileage.setText(bean.road_haul + "公里");
                txtAmount.setText(bean.amount + "元");
                break;
        }
    }
    
    
    public void onClick(View v) {
        // Reached through the binder's copy-button listener; any other id falls through with no
        // action.
        switch (v.getId()) {
            case R.id.btn_copy:
                copy(order_id);
                break;
            default:
                break;
        }
    }
    
    private void copy(String order_id) {
        // Returns early when the fragment is not attached, since the clipboard service comes from
        // the activity.
        if (getActivity() == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) getActivity()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the order id read at setup, not the one in the loaded bean.
        cm.setText(order_id);
        tip("复制成功");
    }
    
    
    public void onClick() {
        if (DriverUtils.isFastClick()) {
        }
    }
    
    
    private void toNaFragment() {
        
        Bundle b = new Bundle();
        b.putInt("key", 55);
        readyGo(LoginContainerActivity.class, b);
    }

    
    private void updateOrderStatus(PaOrderBean bean, String orderId, int i) {
        int employee_id = DriverApp.mCurrentDriver.employee_id;
        SpecialTrainBiz.updateOrderStatus(this, BaseBean.class, i, employee_id + "",
        
                order_id, orderId, Utils.LongTimeChange(System.currentTimeMillis()));
    }
    
    private void intentMainActivity() {
        Intent intent2 = new Intent(getActivity(), MainActivity.class);
        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().startActivity(intent2);
    }
}
