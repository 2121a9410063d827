/*
 * Shows the current driver's trips as a paged list with pull-to-refresh and load-on-scroll-to-end,
 * plus a placeholder panel for no data, no network or a failed request. getAllTrips requests page
 * PAGE_NUM, and the reply arrives in onSuccess, onError or onFail. Each of these first calls
 * runPendingRefresh, so a refresh made mid-request is replayed as a fresh page-1 request. The
 * refresh listener, the scroll listener and these callbacks share the paging state in PAGE_NUM,
 * isCanLoadMore, isLoading and isRefreshPending. Tapping a row opens the trip detail screen.
 */
package com.driver.yiouchuxing.specialtrain.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.base.BaseActivity;
import com.base.OnItemClickListeners;
import com.base.ViewHolder;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.specialtrain.adapter.SpecialTrainMineTripAdapter;
import com.driver.yiouchuxing.specialtrain.biz.SpecialTrainBiz;
import com.driver.yiouchuxing.specialtrain.entity.SpecialTrainOrderBeanList;
import com.driver.yiouchuxing.specialtrain.entity.SpecialTrainOrderEntity;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.utils.UpdateVersion;
import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.base.BaseMainAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SpecialTrainMineTripListActivity extends BaseActivity implements OnItemClickListeners {
    /**
     * Rows behind the adapter; handed to adapter.setData in initRecycler, then changed in place by
     * onSuccess before notifyDataSetChanged.
     */
    private List<SpecialTrainOrderEntity> list = new ArrayList<>();
    /**
     * These six views are assigned by the matching $$ViewBinder, so they stay package-visible and
     * become null after unbind.
     */
    RecyclerView mRecycler;
    SwipeRefreshLayout refresh;
    AutoLinearLayout noData;
    ImageView ivError;
    TextView txtError;
    TextView btnReload;
    private SpecialTrainMineTripAdapter adapter;
    /**
     * Status of the last tapped row, parsed in onItemClick and read by toMineTripInfoPager.
     */
    private int order_status;

    /**
     * 1-based page sent with each request; a value of 1 also tells onSuccess to replace the list
     * rather than append.
     */
    private int PAGE_NUM = 1;

    /**
     * Cleared when a page returns fewer than 10 rows; reset to true by a refresh.
     */
    private boolean isCanLoadMore = true;
    /**
     * True while a trips request is in flight.
     */
    private boolean isLoading = false;
    /**
     * Set when a refresh is requested while another request is in flight; page 1 is requested once
     * that response arrives, and that response is dropped.
     */
    private boolean isRefreshPending = false;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Updated on every scroll so onScrollStateChanged can test it when scrolling settles.
     */
    private int lastVisibleItem;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_special_train_mine_trip;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected View getLoadingTargetView() {
        return mRecycler;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, getString(R.string.mine_trip), -1, "", "");
        BaseMainAppCompatActivity.setStatusBarColor(this, android.R.color.black);
        BaseMainAppCompatActivity.StatusBarLightMode(this);
        registBack();
        // The adapter and list must be wired before the first request, because onSuccess calls
        // adapter.notifyDataSetChanged.
        initRecycler();
        getAllTrips();
        initRefresh();
    }

    /**
     * Installs the pull-to-refresh handler, which resets paging to page 1, and the scroll handler,
     * which asks for the next page at the end of the list.
     */
    private void initRefresh() {
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isCanLoadMore = true;
                PAGE_NUM = 1;
                // While a request is in flight the refresh is deferred: runPendingRefresh issues
                // page 1 when that response arrives and drops the response.
                if (isLoading) {
                    isRefreshPending = true;
                } else {
                    getAllTrips();
                }
                // The spinner is hidden at once; no indicator stays up for the new or deferred
                // request.
                refresh.setRefreshing(false);
            }
        });
        mRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when scrolling stops with the last row visible, e.g. 20 rows and
                // lastVisibleItem 19 give 19 + 1 == 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    PAGE_NUM++;
                    // Once a short page has cleared isCanLoadMore, reaching the end shows a toast
                    // instead of sending a request.
                    if (isCanLoadMore) {
                        getAllTrips();
                    } else {
                        Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The layout manager reports the last adapter position at least partly on screen.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * Requests page PAGE_NUM for the current driver. Offline, it shows the no-network panel (case
     * 2) and returns without setting isLoading.
     */
    private void getAllTrips() {
        if (!NetWorkUtil.isNetWorkOK(this)) {
            toggleNetworkError(true, null);
            noData.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
            setErrorData(2);
            return;
        }
        // Set before sending so a refresh during the request is deferred; each response callback
        // clears it through runPendingRefresh.
        isLoading = true;
        SpecialTrainBiz.getAllTrips(this, SpecialTrainOrderBeanList.class, 9, "" + DriverApp.mCurrentDriver.employee_id, null, PAGE_NUM + "");
    }

    /**
     * Each response callback calls this first. It ends the in-flight state, and if a refresh was
     * deferred it resets paging and sends page 1, returning true so the caller discards the stale
     * response. It returns false when no refresh was waiting.
     */
    private boolean runPendingRefresh() {
        isLoading = false;
        if (!isRefreshPending) {
            return false;
        }
        isRefreshPending = false;
        isCanLoadMore = true;
        PAGE_NUM = 1;
        getAllTrips();
        return true;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        if (runPendingRefresh()) {
            return;
        }
        SpecialTrainOrderBeanList orderBeanList = (SpecialTrainOrderBeanList) result;
        // A page with fewer than 10 rows is treated as the last, e.g. 7 rows on page 3 stops
        // scroll loading until a refresh.
        if (orderBeanList.res.size() < 10) {
            isCanLoadMore = false;
        }
        // Page 1, from the first load or a refresh, replaces the list; later pages append to it.
        if (PAGE_NUM == 1) {
            list.clear();
            list.addAll(orderBeanList.res);
        } else {
            list.addAll(orderBeanList.res);
        }
        // An empty list after merging shows the no-data panel (case 1, reload hidden); otherwise
        // the list is shown again.
        if (list.size() == 0) {
            noData.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
            setErrorData(1);
        } else {
            noData.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int requestCode, String errMsg) {
        super.onError(requestCode, errMsg);
        if (runPendingRefresh()) {
            return;
        }
        // Any error swaps the list for the request-failed panel (case 3), whose reload button
        // calls onClick.
        toggleShowError(true, "获取数据失败", null);
        noData.setVisibility(View.VISIBLE);
        refresh.setVisibility(View.GONE);
        setErrorData(3);
    }

    @Override
    public void onFail(int requestCode, String errMsg) {
        super.onFail(requestCode, errMsg);
        // The token check runs before the pending-refresh check, so it happens even when this
        // response is dropped.
        DriverUtils.isErrToken(errMsg);
        if (runPendingRefresh()) {
            return;
        }
        toggleShowError(true, "获取数据失败", null);
        noData.setVisibility(View.VISIBLE);
        refresh.setVisibility(View.GONE);
        setErrorData(3);
    }

    private void initRecycler() {
        // The activity is passed as the item-click listener, so row taps arrive in onItemClick.
        adapter = new SpecialTrainMineTripAdapter(mContext, this);

        linearLayoutManager = new LinearLayoutManager(mContext);
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        adapter.setData(list);
        mRecycler.setAdapter(adapter);
    }

    @Override
    public void onItemClick(ViewHolder holder, Object o, int position) {
        // Taps are skipped while DriverUtils.isFastClick() returns true.
        if (!DriverUtils.isFastClick()) {
            // The entity holds status as a string; Integer.parseInt throws NumberFormatException
            // on a non-numeric value.
            order_status = Integer.parseInt(list.get(position).status);
            toMineTripInfoPager(list.get(position).orderId + "");
        }
    }

    /**
     * Opens SpecialTrainOkPayActivity with the order id under "order_id", which that activity
     * reads in initViewsAndEvents.
     */
    private void toOKPayPager(String order_id) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", order_id);
        readyGo(SpecialTrainOkPayActivity.class, bundle);

    }

    /**
     * Same bundle shape as toOKPayPager, but it targets SpecialTrainUnPayActivity.
     */
    private void toDaipingjiaPayPager(String order_id) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", order_id);
        readyGo(SpecialTrainUnPayActivity.class, bundle);

    }

    /**
     * Opens LoginContainerActivity with the order id, order_status, an empty tel, a title from
     * statusTxt and a fixed key of 52.
     */
    private void toMineTripInfoPager(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        bundle.putInt("order_status", order_status);
        bundle.putString("tel", "");
        bundle.putString("title", statusTxt(order_status));
        bundle.putInt("key", 52);
        readyGo(LoginContainerActivity.class, bundle);
    }


    @Override
    protected boolean isAntiTakeScreen() {
        return true;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }


    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        UpdateVersion updateVersion = new UpdateVersion(mContext);
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fills the placeholder panel. Index 1 is no data with reload hidden, 2 is no network and 3 is
     * request failed, both with reload shown; any other index leaves the panel unchanged.
     */
    private void setErrorData(int index) {
        switch (index) {
            case 1:
                ivError.setImageResource(R.mipmap.order_no_data);
                txtError.setText("暂无数据");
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
            default:
                break;
        }
    }

    /**
     * Reload-button handler wired by the ViewBinder; retries with PAGE_NUM and the paging flags as
     * they stand.
     */
    public void onClick() {
        getAllTrips();
    }

    /**
     * Maps statuses 0 through 13 to title text; any other value gives an empty string.
     */
    private String statusTxt(int status) {
        String str = "";
        switch (status) {
            case 0:
                str = "待接单";//待接单
                break;
            case 1:
                str = "已接单";//已接单
                break;
            case 2:
                str = "待接驾";//待接驾
                break;
            case 3:
                str = "待上车";//待上车
                break;
            case 4:
                str = "已上车";//已上车
                break;
            case 5:
                str = "送达乘客";//送达乘客
                break;
            case 6:
                str = "确认费用";//确认费用
                break;

            case 7:
                str = "已完成";//已完成
                break;
            case 8:
                str = "乘客取消";//乘客取消
                break;
            case 9:
                str = "取消待支付";//取消待支付
                break;
            case 10:
                str = "客服关闭";//客服关闭
                break;
            case 11:
                str = "已改派";//已改派
                break;
            case 12:
                str = "被其他平台受理";//其他平台受理
                break;
            case 13:
                str = "无司机应答";//无司机应答
                break;
            default:
                break;
        }
        return str;
    }
}
