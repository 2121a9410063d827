/*
 * Shows the customer-service menu with three rows: order problems, the service phone number and
 * the usage guide. initViewsAndEvents hides the order-problem row for driverType 2, sets url to
 * HELP_URL and requests system info. onSuccess stores the SystemInfoBean in bean, or, when the
 * request id is 1000, replaces url with the first item's page link. OnClick first applies the
 * isFastClick filter and then sends each tap to one of three actions: opening
 * LoginContainerActivity, a phone dialog built from bean.driverService, or BaseWebActivity with
 * url.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.ListInBetailBeanList;
import com.driver.yiouchuxing.bean.SystemInfoBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.widgets.dialog.CustomerPhoneDialog;
import com.github.obsessive.library.base.BaseWebActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.zhy.autolayout.AutoLinearLayout;

public class MyCustomerServiceFragment extends BaseFragment {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_call_center;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, getString(R.string.call_center), -1, "", "");
        registerBack();
        // DriverApp.mCurrentDriver must be non-null. A driverType of 2 hides the order-problem
        // row, and every other value shows it.
        if (DriverApp.mCurrentDriver.driverType==2){
            layout.setVisibility(View.GONE);
        }else
            layout.setVisibility(View.VISIBLE);
        // url is set before the request, so the guide opens HELP_URL until a response replaces it.
        url = HELP_URL;
        getSystemInfo();
    }

    private void getSystemInfo() {
        if (!NetWorkUtil.isNetWorkOK(getActivity())) {
            toggleNetworkError(true, null);
            return;
        }
        toggleShowLoading(true, getString(R.string.ing_working));
        // The request id 100 makes onSuccess take its else branch and store the result as a
        // SystemInfoBean.
        MainBiz.getSystemInfo(this, SystemInfoBean.class, 100);
    }

    @Override
    public void onFail(int requestId, String result) {
        super.onFail(requestId, result);
        toggleShowLoading(false, getString(R.string.ing_working));
    }

    @Override
    public void onError(int requestId, String result) {
        super.onError(requestId, result);
        toggleShowLoading(false, getString(R.string.ing_working));
    }

    @Override
    public void onSuccess(int requestId, Object object) {
        super.onSuccess(requestId, object);
        toggleShowLoading(false, getString(R.string.ing_working));
        if (requestId==1000){
            ListInBetailBeanList bean=(ListInBetailBeanList) object;
            // The page link comes from the first element of bean.res.
            url=bean.res.get(0).getPageLink();
        }else
       bean = (SystemInfoBean) object;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }


    @Override
    protected View getLoadingTargetView() {
        return view;
    }

    View view;
    AutoLinearLayout layout;

    public void OnClick(View view) {
        // If DriverUtils.isFastClick reports a fast click, the method returns early, so one quick
        // double tap does not open a screen or dialog twice.
        if (DriverUtils.isFastClick()) return;
        int id = view.getId();

        switch (id) {
            case R.id.layout_o_order:
                toOrderProblem();
                break;
            case R.id.layout_c_number:
                toCustomerPhone();
                break;

            case R.id.layout_h_help:
                tousehelp();
                break;

            default:
                break;
        }
    }

    private void tousehelp() {
        Bundle bundle=new Bundle();
        bundle.putString("BUNDLE_KEY_TITLE","使用指南");
        // url holds whichever value initViewsAndEvents or onSuccess assigned last.
        bundle.putString("BUNDLE_KEY_URL",url);
        readyGo(BaseWebActivity.class,bundle);

    }

    private void toCustomerPhone() {
        // If bean or its driverService is null, the dialog is built with an empty string. The text
        // view is set only when bean exists, and then a fixed string is used when driverService is
        // null.
        CustomerPhoneDialog customerPhoneDialog = new CustomerPhoneDialog(getActivity(), R.style.CustomerPhoneDialog,bean!=null?bean.driverService!=null?bean.driverService:"":"");
        customerPhoneDialog.show();

        if (bean!=null)
            customerPhoneDialog.getTextView().setText(bean.driverService!=null?bean.driverService:"012-3456-78");

    }


    private void toOrderProblem() {
        Bundle bundle = new Bundle();
        // It opens the same host activity that MyCarFragment uses, here with "key" set to 35.
        bundle.putInt("key", 35);
        readyGo(LoginContainerActivity.class, bundle);
    }

    /**
     * Stays null until onSuccess handles a request id other than 1000. toCustomerPhone checks it
     * for null before reading driverService.
     */
    private SystemInfoBean bean;

    /**
     * This is read only when the help row is tapped. It is set first from HELP_URL and may later
     * be replaced by onSuccess.
     */
    private String url;

    /**
     * 使用指南网页；后端地址设置（DriverApp）把它指向设置的地址
     */
    public static String HELP_URL = "http://app.ride-service.example/driverHelp/Driver.html";
}
