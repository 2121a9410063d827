/*
 * Lists the pending-payment passenger orders for the current driver and lets the driver pay one
 * through WeChat. The list is fetched (tag 111) on every resume, on pull-to-refresh and on the
 * reload button. Results fill PayForOrderAdapter, and the no-data panel shows one of three states.
 * Tapping pay on a row remembers that order and opens a payment-type dialog. Choosing WeChat sends
 * a prepay request (tag 112), whose reply either reports the order as already paid and reloads the
 * list, or launches the WeChat SDK payment. LoadDialog is shown before each request and dismissed
 * on reply, failure, or event code 111.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.PassengerBean;
import com.driver.yiouchuxing.bean.PassengerBeanList;
import com.driver.yiouchuxing.bean.WxPrePayBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.adapter.PayForOrderAdapter;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.driver.yiouchuxing.widgets.dialog.DialogPayForType;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.github.obsessive.library.utils.StringUtil;
import com.github.obsessive.library.utils.TLog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;

public class PaymentOtherFragment extends BaseFragment {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_main;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    XRecyclerView orderList;
    AutoLinearLayout noData;
    ImageView ivError;
    TextView txtError;
    TextView btnReload;

    private PayForOrderAdapter adapter;
    private DialogPayForType dialogPayForType;
    private PassengerBean bean;

    @Override
    protected View getLoadingTargetView() {
        // No loading target view is given, so progress is shown with LoadDialog and failures with
        // the noData panel.
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, "代付款订单", -1, "", "");
        registerBack();
        initRecycler();

        // One dialog is created per view setup and reused, and its choice is passed to pay.
        dialogPayForType = new DialogPayForType(mContext);
        dialogPayForType.setListener(new DialogPayForType.PayForTypeListener() {
            @Override
            public void payForType(int payWay) {
                TLog.d("payment", "当前选择的是" + (payWay == 0 ? "微信" : "支付宝"));
                pay(payWay);
            }
        });
    }

    private void initRecycler(){
        adapter = new PayForOrderAdapter(mContext, new PayForOrderAdapter.OnClickPayListener() {
            @Override
            public void onClick(PassengerBean bean) {
                // The tapped order is saved so that wxAppPrePay, which runs after the dialog
                // choice, knows which order to pay for.
                PaymentOtherFragment.this.bean = bean;
                TLog.d("payment", bean.toString());
                // Checking isShowing stops a second tap from showing the dialog again.
                if (!dialogPayForType.isShowing()) {
                    dialogPayForType.show();
                }
            }
        });
        orderList.setLayoutManager(new LinearLayoutManager(mContext));
        orderList.setRefreshProgressStyle(2);
        orderList.setLoadingMoreProgressStyle(2);
        orderList.setPullRefreshEnabled(true);
        // Load-more is off because a single request returns the whole list; pull-to-refresh
        // fetches it again.
        orderList.setLoadingMoreEnabled(false);
        orderList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getPassengerOrderByDriver();
            }

            @Override
            public void onLoadMore() {

            }
        });
        orderList.setAdapter(adapter);
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case 111:
                LoadDialog.dismiss(mContext);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched again on every resume, including when returning from the WeChat app
        // after a payment attempt.
        getPassengerOrderByDriver();
    }

    /**
     * 获取代付款订单
     */
    private void getPassengerOrderByDriver() {
        // When offline, the network-error state with its reload button is shown and no request is
        // sent.
        if (!NetWorkUtil.isNetWorkOK(mContext)) {
            noData.setVisibility(View.VISIBLE);
            setErrorData(2);
            return;
        }
        // Without a logged-in driver this returns silently, leaving the panel and list as they
        // were.
        if (null == DriverApp.mCurrentDriver) {
            return;
        }
        LoadDialog.show(mContext);
        MainBiz.getPassengerOrderByDriver(this, PassengerBeanList.class, 111, DriverApp.mCurrentDriver.employee_id);
    }

    /**
     * 微信支付
     */
    private void wxAppPrePay() {
        // bean stays null until a row has been tapped, so no prepay request is possible before
        // then.
        if (bean == null) return;
        LoadDialog.show(mContext);
        int id = bean.id;
        MainBiz.wxAppPrePay(this, WxPrePayBean.class, 112, "1", id + "", StringUtil.baoLiuLiangWeiXiaoShu(bean.order_money));
    }

    @Override
    public void onSuccess(int tag, Object obj) {
        if(tag == 111){
            LoadDialog.dismiss(mContext);
            orderList.refreshComplete();
            PassengerBeanList bean = (PassengerBeanList) obj;
            // A null reply or an empty res shows the "no orders" state. A null reply also passes
            // null to the adapter.
            if (null != bean && bean.res.size() > 0) {
                noData.setVisibility(View.GONE);
            } else {
                noData.setVisibility(View.VISIBLE);
                setErrorData(1);
            }
            adapter.setData(bean == null ? null : bean.res);
        }else if(tag == 112){
            WxPrePayBean bean = (WxPrePayBean) obj;
            if (bean == null) {
                LoadDialog.dismiss(mContext);
                return;
            }
            // An isPay value of "1" means the server already regards the order as paid, so the
            // list is reloaded instead of launching WeChat.
            if (bean.getIsPay().equals("1")) {
                tip("当前订单已支付");
                getPassengerOrderByDriver();
            } else {
                wxPay(bean);
            }
        }
    }

    @Override
    public void onFail(int tag, String msg) {
        // Every failing tag, including the prepay request, replaces the view with the "request
        // failed" panel and its reload button.
        LoadDialog.dismiss(mContext);
        orderList.refreshComplete();
        tip(msg);
        noData.setVisibility(View.VISIBLE);
        setErrorData(3);
    }

    @Override
    public void onError(int tag, String msg) {
        LoadDialog.dismiss(mContext);
        orderList.refreshComplete();
        TLog.e("payment", msg);
        noData.setVisibility(View.VISIBLE);
        setErrorData(3);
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

    /**
     * 支付
     *
     * @param payWay 支付方式，0：微信支付，1：支付宝支付
     */
    private void pay(int payWay) {
        LoadDialog.show(mContext);
        // Only payWay 0 (WeChat) proceeds. Any other value dismisses the dialog that was just
        // shown and shows a tip.
        if (payWay == 0) {
            wxAppPrePay();
        } else {
            LoadDialog.dismiss(mContext);
            tip("暂不支持其他支付");
        }
    }

    /**
     * 微信支付
     *
     */
    private void wxPay(WxPrePayBean bean) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, null);
        // The app id from the prepay reply is stored globally and registered before the request is
        // sent.
        DriverApp.wxAppId = bean.getAppid();
        msgApi.registerApp(bean.getAppid());
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.partnerId = bean.getMch_id();
        request.prepayId = bean.getPrepay_id();
        // The package value is fixed. Every other field comes from the server's prepay reply.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = bean.getNonceStr();
        // The timestamp is turned into text because PayReq holds it as a String.
        request.timeStamp = bean.getTimeStamp() + "";
        request.sign = bean.getPaySign();
        msgApi.sendReq(request);
    }

    /**
     * 设置错误显示数据
     *
     * @param type 1,无数据；2，请检查网络；3，请求失败
     */
    private void setErrorData(int type) {
        // Only the network and failure states show the reload button. A type outside 1 to 3 leaves
        // the panel unchanged.
        switch (type) {
            case 1:
                ivError.setImageResource(R.mipmap.order_no_data);
                txtError.setText("暂无订单消息");
                btnReload.setVisibility(View.GONE);
                break;
            case 2:
                ivError.setImageResource(R.mipmap.icon_no_network);
                txtError.setText("网络连接异常");
                btnReload.setVisibility(View.VISIBLE);
                break;
            case 3:
                ivError.setImageResource(R.mipmap.icon_request_failed);
                txtError.setText("请求失败");
                btnReload.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Called by the reload button's listener and fetches the list again.
     */
    public void onClick() {
        getPassengerOrderByDriver();
    }
}
