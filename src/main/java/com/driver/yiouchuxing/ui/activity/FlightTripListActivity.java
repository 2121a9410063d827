/*
 * Lists the current driver's flight trips page by page, with swipe-to-refresh, scroll-to-bottom
 * loading and an inline panel for empty, offline and failed states. getAllTrips requests the page
 * held in PAGE_NUM. onSuccess either replaces the list (page 1) or appends to it, and a reply
 * shorter than ten rows ends further paging. isLoading is set before each request and cleared in
 * onSuccess, onFail and onError, so the scroll listener starts no second request in the meantime.
 * Tapping a row opens FlightTripActivity with that row's id as order_id.
 */
package com.driver.yiouchuxing.ui.activity;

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
import com.driver.yiouchuxing.bean.TransferTripBean1;
import com.driver.yiouchuxing.bean.TransferTripListBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.adapter.FlightTripListAdapter;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.base.BaseMainAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class FlightTripListActivity extends BaseActivity implements OnItemClickListeners {

    RecyclerView mRecycler;
    SwipeRefreshLayout refresh;
    AutoLinearLayout noData;
    ImageView ivError;
    TextView txtError;
    TextView btnReload;
    private FlightTripListAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Last visible adapter position, kept current by onScrolled and read when scrolling stops.
     */
    private int lastVisibleItem;
    /**
     * Cleared once a page returns fewer than ten rows; only a pull-to-refresh sets it again.
     */
    private boolean isCanLoadMore = true;
    private boolean isLoading = false;
    /**
     * Page index sent with each request, starting at 1. A value of 1 means the list is rebuilt
     * rather than appended to.
     */
    private int PAGE_NUM = 1;
    private List<TransferTripBean1> list = new ArrayList<>();

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_all_trip;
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
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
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
        BaseMainAppCompatActivity.setStatusBarColor(FlightTripListActivity.this, android.R.color.black);
        BaseMainAppCompatActivity.StatusBarLightMode(FlightTripListActivity.this);
        registBack();
        initRecycler();
        // Listeners are attached after the first request is sent. The views they use are already
        // bound, and initRecycler has already set linearLayoutManager for onScrolled.
        getAllTrips();
        initRefresh();
    }

    private void initRefresh() {
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts paging from page 1 and allows load-more again. The spinner is
                // hidden right away, not when the reply arrives.
                isCanLoadMore = true;
                PAGE_NUM = 1;
                getAllTrips();
                refresh.setRefreshing(false);
            }
        });
        mRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //判断RecyclerView的状态 是空闲时，同时，是最后一个可见的ITEM时才加载
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && !isLoading) {
                    PAGE_NUM++;
                    if (isCanLoadMore) {
                        getAllTrips();
                    } else {
                        //显示加载到底的提示
                        Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取最后一个可见的ITEM
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void getAllTrips() {
        if (!NetWorkUtil.isNetWorkOK(mContext)) {
            toggleNetworkError(true, null);
            // Offline, the list is hidden behind the error panel, which shows the no-network image
            // and a visible reload button.
            noData.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
            setErrorData(2);
            return;
        }
        isLoading = true;
        // Needs DriverApp.mCurrentDriver to be set. The reply comes back under request code 111,
        // the only code onSuccess handles.
        MainBiz.getFlightTrips(this, TransferTripListBean.class, 111, DriverApp.mCurrentDriver.employee_id + "",PAGE_NUM+"");
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case 111:
                isLoading = false;
                TransferTripListBean data = (TransferTripListBean) result;
                // 不满一页（10 条）说明已没有更多
                if (data.res.size() < 10) {
                    // Example: page 3 returning 4 rows clears isCanLoadMore, so the next scroll to
                    // the bottom shows the no-more-data toast instead of sending a request.
                    isCanLoadMore = false;
                }
                // Page 1 replaces the rows so a refresh does not duplicate them; later pages
                // append in request order.
                if (PAGE_NUM == 1) {
                    list.clear();
                    list.addAll(data.res);
                } else {
                    list.addAll(data.res);
                }
                // An empty result after merging swaps the list for the panel, which shows the
                // no-orders state without a reload button.
                if (list.size() == 0) {
                    noData.setVisibility(View.VISIBLE);
                    refresh.setVisibility(View.GONE);
                    setErrorData(1);
                } else {
                    noData.setVisibility(View.GONE);
                    refresh.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onFail(int requestCode, String error) {
        super.onFail(requestCode, error);
        isLoading = false;
        // A token error is left to isErrToken and skips the failure panel. Other failures show the
        // request-failed state with a reload button.
        if (DriverUtils.isErrToken(error)) {
            return;
        }
        toggleShowError(true, "数据获取失败", null);
        noData.setVisibility(View.VISIBLE);
        refresh.setVisibility(View.GONE);
        setErrorData(3);

    }

    @Override
    public void onError(int requestCode, String error) {
        super.onError(requestCode, error);
        // onError only clears isLoading, so scroll loading can resume; the views are left as they
        // were.
        isLoading = false;
    }

    private void initRecycler() {
        adapter = new FlightTripListAdapter(mContext, this);
        linearLayoutManager = new LinearLayoutManager(mContext);
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        adapter.setData(list);
        mRecycler.setAdapter(adapter);
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, Object data, int position) {
        // Taps flagged by DriverUtils.isFastClick are dropped before any navigation.
        if (DriverUtils.isFastClick()) {
            return;
        }
        toTransferTripPager(list.get(position).getId() + "");
    }

    /**
     * FlightTripActivity reads this order_id extra in initViewsAndEvents to fetch the trip's
     * passengers.
     */
    private void toTransferTripPager(String order_id) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", order_id);
        readyGo(FlightTripActivity.class, bundle);
    }

    /**
     * Keys: 1 is an empty result, 2 is no network, 3 is a failed request. Only keys 2 and 3 show
     * the reload button, and any other key leaves the panel unchanged.
     */
    private void setErrorData(int key) {
        switch (key) {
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
     * Bound to the reload button. It retries with the current PAGE_NUM and paging flags unchanged.
     */
    public void onClick() {
        getAllTrips();
    }
}
