/*
 * Shows the passengers of one driver order, selected by the driver_order_id extra, and lets the
 * driver open a passenger's trip or force the order to start. getOrderList runs on resume, on
 * pull-to-refresh, after the listed bus events and after a forced start succeeds. Type 1 drivers
 * post directly through OkHttp, while type 5 drivers go through MainBiz and get their answer in
 * onSuccess with code 113; both paths pick out the matching order and pass it to the adapter. An
 * item click goes through status filtering and an optional reminder dialog before spellItemClick
 * decides whether to launch DrivingContainerActivity.
 */
package com.driver.yiouchuxing.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.BaseActivity;
import com.base.OnItemClickListeners;
import com.base.ViewHolder;
import com.driver.yiouchuxing.Constant;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.PassengerBean;
import com.driver.yiouchuxing.bean.ServerOrderBean;
import com.driver.yiouchuxing.bean.ServerOrderBeanCallBack;
import com.driver.yiouchuxing.bean.ServerOrderBeanNew;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.adapter.TransferOrderAdapter;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.utils.TTSUtil;
import com.driver.yiouchuxing.utils.ToastUtil;
import com.driver.yiouchuxing.widgets.dialog.CallPhoneDialog;
import com.driver.yiouchuxing.widgets.dialog.ForcedRemindDialog;
import com.driver.yiouchuxing.widgets.dialog.TransferRemarkDialog;
import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.utils.TLog;
import com.github.obsessive.library.utils.TokenUtil;
import com.tallazo.bean.BaseBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import okhttp3.Call;

public class OrderMainActivity extends BaseActivity implements OnItemClickListeners {

    /**
     * The view binder fills this field together with txtNoData and btnForced; all three are
     * package-visible so the binder can assign them.
     */
    XRecyclerView orderList;

    AutoLinearLayout txtNoData;
    Button btnForced;

    /**
     * Stays -1 until the intent extras supply an id. While it is -1, no order in a response
     * matches unless the server returns that id, so the adapter is never filled.
     */
    private int driver_order_id = -1;
    /**
     * Read once in initViewsAndEvents. Values 1 and 5 select the two fetch paths in getOrderList;
     * any other value fetches nothing.
     */
    private int driverType;

    private TransferOrderAdapter adapter;
    /**
     * showRemind rebuilds remarkDialog on every call, while forcedRemindDialog is created once and
     * reused.
     */
    TransferRemarkDialog remarkDialog;
    ForcedRemindDialog forcedRemindDialog;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
        // All six listed event codes trigger the same reload; any other code is ignored.
        if(eventCenter.getEventCode() == 1013){
            getOrderList();
        }else if(eventCenter.getEventCode() == 1042){
            getOrderList();
        }else if(eventCenter.getEventCode() == 1049){
            getOrderList();
        }else if(eventCenter.getEventCode() == 1050){
            getOrderList();
        }else if(eventCenter.getEventCode() == 1033){
            getOrderList();
        }else if(eventCenter.getEventCode() == 1036){
            getOrderList();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        driverType = DriverApp.mCurrentDriver.driverType;
        initTitle(true, true,false,
                false, true, R.drawable.return_black,
                (driverType==1)?"城际司机":"接送机司机",1,"","");
        registBack();
        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 when the key is absent, so a bundle without the key sets the id to 0
        // rather than leaving it at -1.
        if (bundle != null) {
            driver_order_id = bundle.getInt("driver_order_id");
        }
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the screen after the driver returns from
        // DrivingContainerActivity.
        getOrderList();
    }

    private void getOrderList(){
        if(driverType == 1) {
            OkHttpUtils.post()
                    .addHeader("token", TokenUtil.getToken(this))
                    .url(Constant.GETDRIVERLISTENORDER_N())
                    .addParams("driver_id", "" + DriverApp.mCurrentDriver.employee_id)
                    .build()
                    .execute(new ServerOrderBeanCallBack() {
                                 @Override
                                 public void onError(Call call, Exception e, int id) {
                                     orderList.refreshComplete();
                                 }

                                 @Override
                                 public void onResponse(ServerOrderBeanNew response, int id) {
                                     // refreshComplete stops the pull-to-refresh spinner whether
                                     // or not an order matches.
                                     orderList.refreshComplete();
                                     // A null or empty result closes the screen. A non-empty list
                                     // with no matching id leaves the previous adapter data and
                                     // button state unchanged.
                                     if (response != null && response.res.size() > 0) {
                                         for (ServerOrderBean serverOrderBean : response.res) {
                                             if (serverOrderBean.driver_order_id == driver_order_id) {
                                                 // The forced-start button is hidden when the order
                                                 // is full or its status is 1. For example, isfull
                                                 // "0" with order_status "2" shows the button.
                                                 if ((serverOrderBean.isfull!=null&&serverOrderBean.isfull.equals("1"))||serverOrderBean.order_status.equals("1")) {
                                                     btnForced.setVisibility(View.GONE);
                                                 }else {
                                                     btnForced.setVisibility(View.VISIBLE);
                                                 }
                                                 txtNoData.setVisibility(View.GONE);
                                                 adapter.setData(serverOrderBean);
                                                 break;
                                             }
                                         }
                                     }else {
                                         finish();
                                     }
                                 }
                             }
                    );
        }else if(driverType==5){
            int driverId = DriverApp.mCurrentDriver.employee_id;
            // The result arrives later in onSuccess with request code 113; errors arrive in
            // onError.
            MainBiz.driverTdOrderInfo(OrderMainActivity.this, ServerOrderBeanNew.class, 113, driverId + "");
        }

    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        // Code 113 repeats the type 1 matching logic. Code 114 is the forced-start response sent
        // from showForcedRemind, and it triggers a reload so the button and list reflect the new
        // state.
        if (requestCode == 113) {
            ServerOrderBeanNew response = (ServerOrderBeanNew) result;
            orderList.refreshComplete();
            if (response != null && response.res.size() > 0) {
                for (ServerOrderBean serverOrderBean : response.res) {
                    if (serverOrderBean.driver_order_id == driver_order_id) {
                        // Calling equals on the literal handles a null isfull, the same case the
                        // type 1 path checks explicitly.
                        if ("1".equals(serverOrderBean.isfull)||serverOrderBean.order_status.equals("1")) {
                            btnForced.setVisibility(View.GONE);
                        }else {
                            btnForced.setVisibility(View.VISIBLE);
                        }
                        txtNoData.setVisibility(View.GONE);
                        adapter.setData(serverOrderBean);
                        break;
                    }
                }
            }else {
                finish();
            }
        }else if(requestCode == 114){
            getOrderList();
        }
    }

    @Override
    public void onError(int requestCode, String errorMsg) {
        super.onError(requestCode, errorMsg);
        // Only list-fetch errors are handled in this method; a failed forced start (114) gets no
        // handling here.
        if (requestCode == 113) {
            if(orderList!=null){
                orderList.refreshComplete();
            }
            TLog.e("onError",errorMsg);
        }
    }

    private void initRecyclerView(){
        // The activity itself is passed as the item click listener, so adapter clicks arrive in
        // onItemClick.
        adapter = new TransferOrderAdapter(this,this);
        adapter.setTelListener(new TransferOrderAdapter.TelListener() {
            @Override
            public void tel(String passenger_phone, String change_phone) { //呼叫乘客
                showPassengerDialog(change_phone,passenger_phone);
            }
        });
        orderList.setLayoutManager(new LinearLayoutManager(mContext));
        orderList.setRefreshProgressStyle(2);//设置刷新类型
        orderList.setLoadingMoreProgressStyle(2);
        orderList.setPullRefreshEnabled(true);
        // Pull-to-refresh is the only loading mode, which is why onLoadMore below is empty.
        orderList.setLoadingMoreEnabled(false);
        orderList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getOrderList();


            }

            @Override
            public void onLoadMore() {

            }
        });
        orderList.setAdapter(adapter);
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, Object o, int position) {
        // o is the whole order, and position indexes its passengerDtl list; the clicked
        // passenger's status decides what happens.
        ServerOrderBean serverOrderBean = (ServerOrderBean) o;
        TLog.d("orderMain","刚点击item时position = "+position+","+serverOrderBean.toString());
        String status = serverOrderBean.passengerDtl.get(position).order_status;
        // A passenger in status 7, 8 or 10 through 13 makes the click do nothing.
        if(status.equals("7")||status.equals("8")||status.equals("10")||status.equals("11")||status.equals("12")||status.equals("13")) {
            return;
        }
        // The first passenger has nobody before it to compare with, so its click goes straight to
        // spellItemClick.
        if(position!=0){  //非首位乘客先检查是否需要提醒弹窗
            transferClick(serverOrderBean,position);
        }else {
            spellItemClick(serverOrderBean.order_status,serverOrderBean.passengerDtl.get(position));
        }
    }

    /**
     * Scans the earlier passengers from position-1 down to 0 without breaking, so passengerBean
     * ends as the lowest-index match. For example, with order status 1, a clicked passenger in "3"
     * and passengers 0 and 1 in "2" and "4": index 1 fails 3 >= 4, index 0 passes 3 >= 2, so
     * passenger 0 is used.
     */
    private void transferClick(ServerOrderBean serverOrderBean, int position) {
        List<PassengerBean> list = serverOrderBean.passengerDtl;
        PassengerBean passengerBean = null;
        boolean isRemind = false;
        PassengerBean clickBean = serverOrderBean.passengerDtl.get(position); //被点击的乘客
        // With order status 1, a match is an earlier passenger ranked at or below the clicked one.
        // Otherwise, a match is any earlier passenger in status 2 or 3.
        if (serverOrderBean.order_status.equals("1")) {  //比较当前点击乘客order_status和之前的乘客的order_status
            for (int i= position-1;i>=0;i--) {
                PassengerBean item = list.get(i);
                if(takeGreatValue(clickBean.order_status, item.order_status)) {
                    passengerBean = item;
                    isRemind = true;
                }
            }
        }else {
            for (int i= position-1;i>=0;i--) {
                PassengerBean item = list.get(i);
                if(item.order_status.equals("2")||item.order_status.equals("3")) {
                    passengerBean = item;
                    isRemind = true;
                }
            }
        }
        if(isRemind){
            showRemind(serverOrderBean.order_status,clickBean,passengerBean);
        }else {
            spellItemClick(serverOrderBean.order_status,clickBean);
        }
    }

    /**
     * Returns false when either status is null or empty. Otherwise it compares the statusFormat
     * ranks, so "3" against "2" gives 3 >= 2, which is true.
     */
    private boolean takeGreatValue(String status1,String status2){
        if (TextUtils.isEmpty(status1) || TextUtils.isEmpty(status2)) return false;
        return statusFormat(status1) >= statusFormat(status2);
    }

    /**
     * Maps "1" through "5" to 1 through 5 and any other string to 0. An unknown status therefore
     * ranks below every known one and ties with other unknown statuses.
     */
    private int statusFormat(String status){
        int orderStatus = 0;
        switch (status) {
            case "1":
                orderStatus = 1;
                break;
            case "2":
                orderStatus = 2;
                break;
            case "3":
                orderStatus = 3;
                break;
            case "4":
                orderStatus = 4;
                break;
            case "5":
                orderStatus = 5;
                break;
        }
        return orderStatus;
    }

    /**
     * bean is the clicked passenger and bean2 is the earlier passenger found by transferClick. The
     * left button opens bean2 and the right button opens bean. Any previous dialog is cancelled
     * first so that only one listener stays live.
     */
    private void showRemind(final String driver_order_status, final PassengerBean bean, final PassengerBean bean2) {
        if(bean!=null) TLog.d("orderMain","刚到提醒弹窗时"+bean.toString());
        if (remarkDialog != null) {
            remarkDialog.cancel();
            remarkDialog = null;
        }
        remarkDialog = new TransferRemarkDialog(this);
        remarkDialog.setListener(new TransferRemarkDialog.TransferRemarkOnClick() {
            @Override
            public void leftOnClick() {
                if (bean != null) {
                    spellItemClick(driver_order_status,bean2);
                }
            }

            @Override
            public void rightOnclick() {
                if (bean != null) {
                    spellItemClick(driver_order_status,bean);
                }
            }
        });
        if (!remarkDialog.isShowing()) {
            remarkDialog.show();
        }
    }

    private void showForcedRemind() {
        // The dialog is built with its listener on first use, and later calls only reshow it. The
        // listener still works because it reads driver_order_id and the current driver when the
        // button is pressed.
        if (forcedRemindDialog == null) {
            forcedRemindDialog = new ForcedRemindDialog(mContext);
            forcedRemindDialog.setListener(new ForcedRemindDialog.ForcedRemindOnClick() {
                @Override
                public void leftOnClick() {
                }

                @Override
                public void rightOnclick() {
                    // This checks driverType on the current driver at click time, not the cached
                    // field. Type 1 uses forcedToStart and type 5 uses transferStart; both send
                    // code 114. The left button does nothing.
                    if(DriverApp.mCurrentDriver.driverType==1) {
                        MainBiz.forcedToStart(OrderMainActivity.this, BaseBean.class, 114,
                                DriverApp.mCurrentDriver.employee_id + "",driver_order_id +"");
                    }else if(DriverApp.mCurrentDriver.driverType==5){
                        MainBiz.transferStart(OrderMainActivity.this, BaseBean.class, 114,
                                DriverApp.mCurrentDriver.employee_id + "",driver_order_id +"");
                    }
                }
            });
            forcedRemindDialog.show();
        } else {
            if (!forcedRemindDialog.isShowing()) {
                forcedRemindDialog.show();
            }
        }
    }

    private void toDrivingContainer(String passengerOrderId) {
        Intent intent = new Intent(this, DrivingContainerActivity.class);
        // The id is passed as a String extra under "orderId".
        intent.putExtra("orderId", passengerOrderId);
        startActivity(intent);
    }

    private void showPassengerDialog(String change_phone,String phone) {
        CallPhoneDialog passengerDialog=new CallPhoneDialog(OrderMainActivity.this, R.style.CustomerPhoneDialog);
        passengerDialog.setHeadImage(R.drawable.safety);
        // Dials the changed number when one is given and the passenger's own number otherwise; the
        // changed-number line is hidden when none exists.
        passengerDialog.setDailogCallNumber(TextUtils.isEmpty(change_phone)?phone:change_phone);
        if(TextUtils.isEmpty(change_phone)) {
            passengerDialog.setTvChangeGone();
        }
        passengerDialog.setPassengerPhone(phone);
        passengerDialog.setTvDescription("呼叫乘车人");
        passengerDialog.show();
    }

    private void spellItemClick(String driver_status, PassengerBean passengerBean){
        TLog.d("orderMain","点击时"+passengerBean.toString());
        // Returns early when DriverUtils.isFastClick(1000) reports a fast click, so a double tap
        // cannot launch two screens.
        if(DriverUtils.isFastClick(1000)){
            return;
        }
        String order_status = passengerBean.order_status;
        // The time check applies only to type 1 drivers whose passenger is in status 2 while the
        // order status is not 1.
        if(DriverApp.mCurrentDriver.driverType==1 && order_status.equals("2") && driver_status.equals("1")==false){ //上车时间前一小时之前不能前往上车点
            String departure_time = passengerBean.go_off_time; //上车时间
            long nowTime = System.currentTimeMillis(); //现在的时间
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // Subtracting 3600*1000 ms moves the cutoff one hour earlier, so a 10:00:00 pickup
                // allows navigation from 09:00:00 onward. An unparseable time is only logged, and
                // the check is skipped.
                long departureTime = simpleDateFormat.parse(departure_time).getTime()-3600*1000;
                if(nowTime<departureTime){
                    TTSUtil.getInstance().speech(mContext.getString(R.string.yuyueshijian));
                    Toast.makeText(mContext,R.string.yuyueshijian,Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Statuses 2 and 4 announce the next leg by speech before navigating, and 4 also requires
        // order status 1. Statuses 1, 3 and 5 navigate without speech, and any other status does
        // nothing.
        if ("2".equals(order_status)) {
            TTSUtil.getInstance().speech(getString(R.string.geton_position));
            TLog.d("orderMain","前往上车点时passenger_order_id = "+passengerBean.passenger_order_id);
            toDrivingContainer(passengerBean.passenger_order_id + "");
        } else if ("4".equals(order_status)) {
            if("1".equals(driver_status)==false) {
                ToastUtil.show(this,"未满足发车条件，请确保所有乘客已上车");
                TTSUtil.getInstance().speech("未满足发车条件，请确保所有乘客已上车");
                return;
            }
            TTSUtil.getInstance().speech(getString(R.string.geton_destination));
            toDrivingContainer(passengerBean.passenger_order_id + "");
        } else if ("3".equals(order_status)) {
            toDrivingContainer(passengerBean.passenger_order_id + "");
        } else if ("1".equals(order_status)) {
            toDrivingContainer(passengerBean.passenger_order_id + "");
        }else if("5".equals(order_status)){
            toDrivingContainer(passengerBean.passenger_order_id+"");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_main;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * The binder's debounced click handler on btnForced calls this method.
     */
    public void onViewClicked() {
        showForcedRemind();
    }
}
