/*
 * Shows the driver's trips as a paged list with pull-to-refresh and load-more on scroll.
 * initViewsAndEvents sets the title, builds the RecyclerView, fetches the first page and then
 * installs the refresh and scroll listeners. Every fetch runs through getAllTrips to
 * MainBiz.getDriverOrder as request type 9. onSuccess then replaces or appends to list depending
 * on PAGE_NUM and switches between the list and the noData panel. PAGE_NUM, isLoading and
 * isCanLoadMore are shared by the listeners and callbacks: getAllTrips sets isLoading and the
 * callbacks clear it, which keeps scrolling from starting another page while one is pending.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.base.BaseFragment;
import com.base.OnItemClickListeners;
import com.base.ViewHolder;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.OrderBean;
import com.driver.yiouchuxing.bean.OrderBeanList;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.ui.adapter.MineTripListAdapter;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MineAllTripFragment extends BaseFragment implements OnItemClickListeners {

    /**
     * These view fields are package-private so the ViewBinder can assign them.
     */
    RecyclerView mRecycler;

    SwipeRefreshLayout refresh;
    AutoLinearLayout noData;

    ImageView ivError;
    TextView txtError;
    TextView btnReload;

    private MineTripListAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Adapter position of the last visible row, refreshed on every scroll and compared with the
     * item count to detect the end of the list.
     */
    private int lastVisibleItem;
    /**
     * Cleared when a page comes back with fewer than 10 rows, and set again on pull-to-refresh.
     */
    private boolean isCanLoadMore = true;
    private boolean isLoading = false;
    /**
     * 1-based page index sent to the server; page 1 replaces list and later pages append to it.
     */
    private int PAGE_NUM = 1;//当前页
    private int PAGE_SIZE = 10;//每页多少个
    /**
     * Handed to the adapter in initRecycler; onSuccess changes it and then calls
     * notifyDataSetChanged.
     */
    private List<OrderBean> list = new ArrayList<>();

    @Override
    protected View getLoadingTargetView() {
        return mRecycler;
    }


    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, getString(R.string.mine_trip), -1, "", "");
        registerBack();
        // The adapter is created before the first fetch so the reply has an adapter to notify.
        initRecycler();
        getAllTrips();
        initRefresh();

    }



    private void initRefresh() {

        //下拉刷新
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //打开加载功能
                isCanLoadMore = true;
                // Going back to page 1 makes onSuccess clear the list instead of appending.
                PAGE_NUM = 1;
                 getAllTrips();
                // The spinner is hidden at once, not when the reply arrives.
                refresh.setRefreshing(false);
            }
        });

        mRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling stops on the last row and no request is pending;
                // for example, with 10 items, lastVisibleItem 9 + 1 equals getItemCount() 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && !isLoading) {
                    // The page index moves forward before the fetch that uses it.
                    PAGE_NUM ++;
                    if(isCanLoadMore){
                        getAllTrips();
                    }else {
                        Toast.makeText(mContext,"没有更多数据了",Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded here because onScrollStateChanged gives no position.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void getAllTrips() {

        // With no network the request is skipped and the error panel shows the request-failed
        // state; isLoading is left as it was.
        if (!NetWorkUtil.isNetWorkOK(getActivity())) {
            toggleNetworkError(true, null);
            noData.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
            setErrorData(3);
            return;
        }
        // Driver id, page and page size are sent as strings, built by joining each value to an
        // empty string.
        String driver_id = "" + DriverApp.mCurrentDriver.employee_id;
        String pageNum = "" + PAGE_NUM;
        String pageSize = "" + PAGE_SIZE;
        isLoading = true;
        // Request type 9 is the tag onSuccess checks to handle this reply.
        MainBiz.getDriverOrder(this, OrderBeanList.class, 9, driver_id,pageNum,pageSize);
    }

    @Override
    public void onSuccess(int requestType, Object result) {
        super.onSuccess(requestType, result);

        // Only replies tagged 9 are handled here; any other type goes only to the base class.
        if (requestType == 9) {
            isLoading = false;
            OrderBeanList orderBeanList = (OrderBeanList) result;
            // 不满一页（10 条）说明已没有更多
            if(orderBeanList.res.size()<10){
                isCanLoadMore = false;

            }
                // Page 1 replaces the list; for example, PAGE_NUM 2 with 10 rows already held ends
                // with 20 rows.
                if(PAGE_NUM==1){
                    list.clear();
                    list.addAll(orderBeanList.res);
                }else {
                    list.addAll(orderBeanList.res);
                }
                // An empty list shows the no-data panel in state 1 and hides the refresh
                // container.
                if(list.size()==0){
                    noData.setVisibility(View.VISIBLE);
                    refresh.setVisibility(View.GONE);
                    setErrorData(1);
                }else {
                    noData.setVisibility(View.GONE);
                    refresh.setVisibility(View.VISIBLE);
                }

                adapter.notifyDataSetChanged();

            }
    }

    @Override
    public void onFail(int requestType, String error) {
        super.onFail(requestType, error);
        isLoading = false;
        // When DriverUtils.isErrToken reports true, the views are left unchanged.
        if(DriverUtils.isErrToken(error)){
            return;
        }else {
            toggleShowError(true, "数据获取失败", null);
            noData.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
            setErrorData(3);
        }
    }

    @Override
    public void onError(int requestType, String error) {
        super.onError(requestType, error);
        // onError only clears the loading flag; whichever panel is showing stays as it is.
        isLoading = false;
    }

    private void initRecycler() {
        // The fragment is passed as the item click listener, so row taps come back to onItemClick.
        adapter = new MineTripListAdapter(mContext,this);

        linearLayoutManager = new LinearLayoutManager(mContext);
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setItemAnimator(new DefaultItemAnimator());

        adapter.setData(list);
        mRecycler.setAdapter(adapter);
    }


    @Override
    public void onItemClick(ViewHolder holder, Object data, int position) {

        // A tap is dropped when DriverUtils.isFastClick returns true.
        if (DriverUtils.isFastClick()) {
            return;
        }
        // The tapped row's order_id is looked up in list by position and passed on as a string.
        toMineTripPager(""+list.get(position).order_id);
    }

    private void toMineTripPager(String order_id) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id",order_id);
        // LoginContainerActivity receives order_id and key 12 in the bundle.
        bundle.putInt("key", 12);
        readyGo(LoginContainerActivity.class,bundle);
    }


    /**
     * 设置错误页面信息
     *
     * @param type 1:暂无数据，2，网络连接异常，3、加载失败
     */
    private void setErrorData(int type) {
        // A type other than 1, 2 or 3 leaves the error panel unchanged.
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
     * Called by the bound reload button; it fetches again with the current PAGE_NUM.
     */
    public void onClick() {

            getAllTrips();
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_all_trip;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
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

}
