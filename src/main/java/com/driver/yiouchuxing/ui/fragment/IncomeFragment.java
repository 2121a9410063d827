/*
 * Shows a driver's income and expense totals for one month, along with a paged, grouped list of
 * wallet records, and lets the driver pick a different month. initViewsAndEvents builds the month
 * parameter, starts the first request and sets up the list, whose refresh and load-more callbacks
 * both go through getData. getData is the only path to the wallet request, and its callback
 * updates the totals, the shared datas list, pageNum and isCanLoadMore. A month picked in the
 * popup comes back as an event carrying the month label's id and reloads from page one. Tapping a
 * record opens a screen chosen by its order type.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.IncomeBean;
import com.driver.yiouchuxing.bean.TimeBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.specialtrain.activity.SpecialTrainOkPayActivity;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.ui.adapter.IncomeAdapter;
import com.driver.yiouchuxing.ui.adapter.SecondaryListAdapter;
import com.driver.yiouchuxing.utils.ToastUtil;
import com.driver.yiouchuxing.widgets.LoadDialog;
import com.driver.yiouchuxing.widgets.popu.ChooseMonthPopupWindow;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.github.obsessive.library.utils.StringUtil;
import com.github.obsessive.library.utils.TLog;
import com.tallazo.ARequestCallback;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.DateUtil;

/**
 * 说明：收支明细
 */

public class IncomeFragment extends BaseFragment{

    @BindView(R.id.txt_income_month)
    TextView txtIncomeMonth;
    @BindView(R.id.txt_income_money)
    TextView txtIncomeMoney;
    @BindView(R.id.txt_expend_money)
    TextView txtExpendMoney;
    @BindView(R.id.rl_income)
    XRecyclerView rlIncome;
    @BindView(R.id.ll_income_not_data)
    AutoLinearLayout mLlNotData;
    @BindView(R.id.iv_err)
    ImageView ivError;
    @BindView(R.id.txt_err)
    TextView txtError;
    @BindView(R.id.btn_reload)
    TextView btnReload;


    private IncomeAdapter adapter;
    /**
     * The adapter is given this same list through setData. Page one replaces its contents and
     * later pages append to it, with each entry pairing a ListBean with its rows.
     */
    private List<SecondaryListAdapter.DataTree<IncomeBean.ListBean, IncomeBean.ListBean.RowsBean>> datas = new ArrayList<>();
    private ChooseMonthPopupWindow popupWindow;
    /**
     * Holds the last page that loaded successfully. It stays 0 until the first success, and load
     * more asks for the page after it.
     */
    private int pageNum;
    /**
     * This value is also the load-more threshold: a reply is compared by its number of ListBean
     * groups, not by its rows.
     */
    private int pageSize = 5;
    private String times;
    /**
     * The month sent to the server, always as its first day in the form yyyy-MM-01.
     */
    private String timesParams;
    /**
     * Starts false until a successful full page or a pull-to-refresh sets it true. A short page
     * turns it back off.
     */
    private boolean isCanLoadMore = false;//加载更多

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

        initTitle(true, true, false, false, false, R.drawable.return_black, "收支明细", -1, "", "");
        registerBack();

        // The day is fixed to 01, so the first request names the current month by its first day.
        timesParams = DateUtil.format(new Date(), "yyyy-MM-") + "01";
        times = DateUtil.format(new Date(), "yyyy年MM月");
        txtIncomeMonth.setText(times+" ▿");

        getData(timesParams,1,pageSize);//请求网络
        popupWindow = new ChooseMonthPopupWindow(mContext);
        // The listener restores the full window opacity that showDateWindow dimmed to 0.5.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
                setBackgroundAlpha(1f, mContext);
            }
        });


        adapter = new IncomeAdapter(mContext, new IncomeAdapter.OnIncomeItemClickListener() {
            @Override
            public void onIncomeItemClick(IncomeBean.ListBean.RowsBean bean) {
                onItemClickGoto(bean);

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rlIncome.setLayoutManager(manager);

        rlIncome.setRefreshProgressStyle(2);
        rlIncome.setLoadingMoreProgressStyle(2);
        rlIncome.setPullRefreshEnabled(true);
        rlIncome.setLoadingMoreEnabled(true);

        rlIncome.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Paging is re-enabled before reloading, so a list that had reached its last page
                // can page again; onSuccess then resets the flag from the new reply's size.
                isCanLoadMore = true;
                //这里写下拉刷新的任务
                pageNum=1;
                getData(timesParams,pageNum,pageSize);
            }

            @Override
            public void onLoadMore() {
                // Any pull-refresh indicator is ended first, whichever branch follows.
                rlIncome.refreshComplete();
                // If the previous reply was short, no request is sent. For example, if the last
                // page returned 3 groups (fewer than 5), only the toast is shown.
                if(isCanLoadMore) {
                    //这里写加载更多的任务
                    getData(timesParams, pageNum + 1, pageSize);

                }else {
                    ToastUtil.show(mContext,"沒有更多数据了");

                }
            }
        });



        // datas is still empty at this point and is filled in place by getData's callback.
        adapter.setData(datas);
        rlIncome.setAdapter(adapter);


    }

    //跳转
    private void onItemClickGoto(IncomeBean.ListBean.RowsBean bean) {
        // Types 6, 2, 7 and 8 open specific screens, types 3 and 9 open nothing, and every other
        // type falls through to the generic payment page, which receives the type.
        if(bean.getOrderType()==6){

            toMineTripInfoPager(""+bean.getOrderId(),bean.getOrderTypeName());
        }else if(bean.getOrderType()==3||bean.getOrderType()==9){
          //nothing  不进入详情

        }else if(bean.getOrderType()==2){

            toSpecialOKPayPager(""+bean.getOrderId());
        }else if(bean.getOrderType()==7){
            gotoWdInfo(bean.getOrderId());
        }else if(bean.getOrderType()==8){
            gotoWdInfo(bean.getOrderId());
        }else {
            toOKPayPager(""+bean.getOrderId(),bean.getOrderType());
        }
    }

    private void gotoWdInfo(int id){
        Bundle bundle = new Bundle();
        // LoginContainerActivity reads key 70 along with the numeric order id; it is used for both
        // type 7 and type 8.
        bundle.putInt("key", 70);
        bundle.putInt("id", id);
        readyGo(LoginContainerActivity.class, bundle);
    }





    //SpecialTrainOkPayActivity
    private void toSpecialOKPayPager(String orderMo) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderMo);
        readyGo(SpecialTrainOkPayActivity.class, bundle);
    }

    private void toOKPayPager(String orderId, int driverType) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        bundle.putInt("driverType", driverType);
        // Unlike the other routes, this one also passes the order type as driverType, together
        // with key 45.
        bundle.putInt("key", 45);
        readyGo(LoginContainerActivity.class, bundle);
    }

    private void toMineTripInfoPager(String orderId, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        bundle.putString("title", title);
        bundle.putInt("key", 50);
        readyGo(LoginContainerActivity.class, bundle);
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
        // This handles only events whose code is the month label's id, which is the same id
        // showDateWindow passes to the popup.
        if (eventCenter.getEventCode() == R.id.txt_income_month){
            //更新时间
            TimeBean timeBean=(TimeBean) eventCenter.getData();
            // For example, a year of 2023 and monthOfYear of 5 give "2023-5-01", with the month
            // concatenated as it is.
            timesParams = timeBean.year+"-"+timeBean.monthOfYear+"-01";
            times = timeBean.year+"年"+timeBean.monthOfYear+"月";
            txtIncomeMonth.setText(times+" ▿");
            // The reload starts at page one, so the list is replaced rather than appended.
            getData(timesParams,1,pageSize);//请求网络

        }

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_details_of_income;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @OnClick({R.id.txt_income_month, R.id.btn_reload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reload:
                // Reload always fetches page one of the currently selected month.
                getData(timesParams,1,pageSize);//请求网络
                break;
            case R.id.txt_income_month:
                //日期
                showDateWindow(view.getId());
                break;
        }
    }

    /**
     * 请求数据
     */
    private void getData(String date, final int pageNum, int pageSize) {
        // When offline, no request is sent: the list is hidden and error state 2 is shown along
        // with the reload button.
        if (!NetWorkUtil.isNetWorkOK(mContext)) {
            mLlNotData.setVisibility(View.VISIBLE);
            rlIncome.setVisibility(View.GONE);
            setErrorData(2);
            return;
        }

        // With no current driver the method returns silently, so no dialog is shown and the views
        // stay as they are.
        if (DriverApp.mCurrentDriver == null) {
            return;
        }
        // The loading dialog is dismissed in each of the three callbacks below.
        LoadDialog.show(mContext);
        MainBiz.getDriverWallet(new ARequestCallback() {

            @Override
            public void onSuccess(int code, Object t) {
                LoadDialog.dismiss(mContext);
                rlIncome.refreshComplete();
                IncomeBean incomeBean = (IncomeBean) t;
                // A null reply is treated as an empty month: paging stops and both totals show
                // 0.0元.
                if (incomeBean == null) {
                    datas.clear();
                    isCanLoadMore = false;
                    txtIncomeMoney.setText("0.0元");
                    txtExpendMoney.setText("0.0元");
                } else {
                    // With pageSize 5, a reply of 5 groups allows load more and a reply of 4
                    // groups stops it.
                    isCanLoadMore = incomeBean.getList().size() >= pageSize;
                    txtIncomeMoney.setText(StringUtil.baoLiuLiangWeiXiaoShu(incomeBean.getInMoeny())+ "元");
                    txtExpendMoney.setText(StringUtil.baoLiuLiangWeiXiaoShu(incomeBean.getOutMoeny()) + "元");
                    // Only page one clears the list; higher pages append their groups to it.
                    if(pageNum==1) {
                        datas.clear();
                    }
                    for (IncomeBean.ListBean dataBean : incomeBean.getList()) {
                        datas.add(new SecondaryListAdapter.DataTree<>(dataBean, dataBean.getRows()));

                    }
                }

                // This check runs after either branch, so it also covers a null reply or a
                // page-one reply with no groups. Error state 1 hides the reload button.
                if (datas.size() == 0) {
                    mLlNotData.setVisibility(View.VISIBLE);
                    rlIncome.setVisibility(View.GONE);
                    setErrorData(1);
                } else {
                    mLlNotData.setVisibility(View.GONE);
                    rlIncome.setVisibility(View.VISIBLE);
                }
                adapter.setData(datas);

                // The field is qualified because the parameter shadows it. Because it is set only
                // on success, a failed load more asks for the same page again.
                IncomeFragment.this.pageNum = pageNum;
            }

            @Override
            public void onFail(int code, String msg) {
                LoadDialog.dismiss(mContext);
                rlIncome.refreshComplete();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                // A server failure hides the list and shows error state 3 with the reload button,
                // after a toast with the message.
                mLlNotData.setVisibility(View.VISIBLE);
                rlIncome.setVisibility(View.GONE);
                setErrorData(3);
            }

            @Override
            public void onError(int code, String msg) {
                LoadDialog.dismiss(mContext);
                rlIncome.refreshComplete();
                TLog.e("incomeFragment", msg);
            }
        }, IncomeBean.class, 111, DriverApp.mCurrentDriver.employee_id, date, pageNum, pageSize);
    }


    /**
     * 显示时间的选择器
     */
    private void showDateWindow(int id) {
        // The window is dimmed before the popup is shown; the dismiss listener undoes this.
        setBackgroundAlpha(0.5f, mContext);
        popupWindow.show(txtIncomeMonth, id);
    }



    /**
     * 设置添加屏幕的透明度
     *
     * @param bgAlpha
     * @param context
     */
    public static void setBackgroundAlpha(float bgAlpha, Context context) {
        // The context must be an Activity, because the alpha is applied to that Activity's whole
        // window.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * 设置无网络或者无数据
     *
     * @param flag 1 表示空数据， 2 表示网络出现错误， 3 表示请求失败
     */
    private void setErrorData(int flag) {
        // Flag values other than 1, 2 and 3 leave the error view unchanged.
        switch (flag) {
            case 1://表示空数据的情况
                ivError.setImageResource(R.mipmap.order_no_data);
                txtError.setText("暂无数据");
                btnReload.setVisibility(View.GONE);
                break;
            case 2://网络断开连接
                ivError.setImageResource(R.mipmap.icon_no_network);
                txtError.setText("网络连接异常");
                btnReload.setVisibility(View.VISIBLE);
                break;
            case 3://如果已经请求了网络数据，返回的是请求失败
                ivError.setImageResource(R.mipmap.icon_request_failed);
                txtError.setText("请求失败");
                btnReload.setVisibility(View.VISIBLE);
                break;
        }
    }

}
