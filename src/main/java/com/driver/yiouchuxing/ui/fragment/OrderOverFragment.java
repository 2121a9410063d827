/*
 * Shows the fare summary of a finished order and its follow-up actions. initViewsAndEvents reads
 * "orderId" from the activity intent and calls getOrderInfo. For driver type 2 it requests details
 * through SpecialTrainBiz, for type 1 through MainBiz, both with request code 0; any other type
 * only gets a tip. onSuccess fills in the status, amount, order id, last four phone digits and
 * both addresses. onFail and onError hide the loading view. onClick handles the four bound
 * buttons: copy the order id, open the customer-service dialog, close the screen, or post event
 * 1051 and close.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.PaOrderBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.specialtrain.biz.SpecialTrainBiz;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.widgets.dialog.CustomerPhoneDialog;
import com.github.obsessive.library.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;

public class OrderOverFragment extends BaseFragment {
    TextView txtAmount;
    TextView txtStatus;
    TextView txtOrderId;
    TextView txtTel;
    TextView txtStartAddress;
    TextView txtStopAddr;
    View trans_view;
    /**
     * Set once in initViewsAndEvents and read again by onSuccess and the copy button.
     */
    private String orderId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_over_fragment;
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

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        // The base loading and empty overlays are drawn over trans_view.
        return trans_view;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(false, true, false, false, true, R.drawable.return_black, "确认费用", -1, "", "联系客服");
        registerBack();
        // Without an activity there is no intent to read, so no request is made.
        if (getActivity() == null) {
            return;
        }
        orderId = getActivity().getIntent().getStringExtra("orderId");
        getOrderInfo(orderId);
    }


    private void getOrderInfo(String orderId) {
        // The driver type is read again from the global current driver here and in onSuccess, so
        // the request and the amount field always use the same type.
        if (DriverApp.mCurrentDriver.driverType == 2) {
            toggleShowLoading(true, getString(R.string.ing_working));
            int driverId = DriverApp.mCurrentDriver.employee_id;
            SpecialTrainBiz.getCkOrderInfo(this, PaOrderBean.class, 0, null, driverId + "", orderId);
        } else if (DriverApp.mCurrentDriver.driverType == 1) {
            toggleShowLoading(true, getString(R.string.ing_working));
            MainBiz.getCkOrderInfo(this, PaOrderBean.class, 0, orderId);
        } else  {
            // No loading view was shown on this path, so there is nothing to hide.
            tip("当前司机类型不是城际或市内司机");
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        if (requestCode == 0) {
            toggleShowLoading(false, getString(R.string.ing_working));
            PaOrderBean orderBean = (PaOrderBean) result;
            // A null result leaves every field with its layout text; loading was already hidden
            // above.
            if (orderBean == null) {
                return;
            }
            // order_status must be non-null. Status "6" shows a fixed label; any other status is
            // turned into text by DriverUtils.newStatusTxt.
            txtStatus.setText(orderBean.order_status.equals("6") ? "待支付" : DriverUtils.newStatusTxt(orderBean.order_status));
            // A type 2 driver sees amount and a type 1 driver sees driver_money; for other types
            // the amount text is left as it was.
            if (DriverApp.mCurrentDriver.driverType == 2) {
                txtAmount.setText(orderBean.amount + "");
            } else if (DriverApp.mCurrentDriver.driverType == 1) {
                txtAmount.setText(orderBean.driver_money + "");
            }
            txtOrderId.setText(orderId);
            StringBuffer stringBuffer = new StringBuffer();
            // others_tel is preferred over passenger_tel, and only numbers longer than four
            // characters are used. For example "12345678901" has length 11, so substring(7) gives
            // "8901". If neither number qualifies, txtTel keeps its layout text.
            if (!TextUtils.isEmpty(orderBean.others_tel) && orderBean.others_tel.length() > 4) {
                stringBuffer.append(orderBean.others_tel.substring(orderBean.others_tel.length() - 4));
                txtTel.setText(stringBuffer);
            } else if (!TextUtils.isEmpty(orderBean.passenger_tel) && orderBean.passenger_tel.length() > 4) {
                stringBuffer.append(orderBean.passenger_tel.substring(orderBean.passenger_tel.length() - 4));
                txtTel.setText(stringBuffer);
            }
            txtStartAddress.setText(orderBean.up_addr);
            txtStopAddr.setText(orderBean.down_addr);
        }

    }

    @Override
    public void onFail(int requestCode, String message) {
        super.onFail(requestCode, message);
        // Both failure paths hide loading; only onFail also shows the server message as a tip.
        toggleShowLoading(false, getString(R.string.ing_working));
        tip(message);
    }


    @Override
    public void onError(int requestCode, String message) {
        super.onError(requestCode, message);
        toggleShowLoading(false, getString(R.string.ing_working));
    }

    /**
     * Receives clicks from all four views bound by the ViewBinder; any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_copy:
                copy(orderId);
                break;
            case R.id.right_tv:
                // DriverApp.systemInfoBean must already be loaded to supply the service number for
                // the dialog.
                new CustomerPhoneDialog(getActivity(), R.style.CustomerPhoneDialog, DriverApp.systemInfoBean.driverService).show();
                break;
            case R.id.btn_cancel:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.btn_go_on:
                // Posts EventCenter code 1051 on the default EventBus before finishing, so
                // subscribers are told while this activity still exists.
                EventBus.getDefault().post(new EventCenter<>(1051));
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
        }
    }

    /**
     * 复制内容到剪切板
     *
     * @param copyStr
     */
    private void copy(String copyStr) {
        // getSystemService needs the activity, so nothing is copied when the fragment is detached.
        if (getActivity() == null) {
            return;
        }
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Uses the legacy text-only setText of android.content.ClipboardManager. A null orderId is
        // passed through as is.
        cmb.setText(copyStr);
        tip("复制成功");
    }


}
