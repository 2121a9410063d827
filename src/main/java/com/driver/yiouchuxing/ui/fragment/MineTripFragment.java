/*
 * Shows the trips that belong to one order, taken from the order_id extra of the host activity's
 * intent. initViewsAndEvents reads that id, sets the title, builds the RecyclerView around list
 * and makes one request through MainBiz.getAllTrips. onSuccess replaces the whole list with the
 * reply and shows an empty state when nothing came back. Tapping a row opens the trip detail
 * screen with that row's passenger order id and status.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BaseFragment;
import com.base.OnItemClickListeners;
import com.base.ViewHolder;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.OrderBean;
import com.driver.yiouchuxing.bean.OrderBeanList;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.ui.adapter.MineTripAdapter;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.NetWorkUtil;

import java.util.ArrayList;
import java.util.List;

public class MineTripFragment extends BaseFragment implements OnItemClickListeners {

    RecyclerView mRecycler;
    private MineTripAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private String order_id;
    /**
     * Status of the last tapped row; onItemClick sets it just before toMineTripInfoPager reads it.
     */
    private int order_status;

    private List<OrderBean> list = new ArrayList<>();

    @Override
    protected View getLoadingTargetView() {
        return mRecycler;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        // The host activity's intent must carry extras, because order_id is read from them here.
        order_id = getActivity().getIntent().getExtras().getString("order_id");
        initTitle(true, true, false, false, false, R.drawable.return_black, getString(R.string.mine_trip), -1, "", "");
        registerBack();
        initRecycler();
        getAllTrips();

    }

    private void getAllTrips() {
        if (!NetWorkUtil.isNetWorkOK(getActivity())) {
            toggleNetworkError(true, null);
            return;
        }
        // The loading overlay shown here is hidden again in onSuccess and in onFail.
        toggleShowLoading(true, getString(R.string.ing_working));
        String order_id = this.order_id;
        // A null order_id is sent as the string "null" because of the concatenation.
        MainBiz.getAllTrips(this, OrderBeanList.class, 9, "" + order_id);
    }

    @Override
    public void onSuccess(int requestType, Object result) {
        super.onSuccess(requestType, result);
        toggleShowLoading(false, "");
        // Each reply replaces the whole list, and requestType is not checked.
        OrderBeanList infoBeanList = (OrderBeanList) result;
        list.clear();
        list.addAll(infoBeanList.res);
        adapter.notifyDataSetChanged();
        // An empty reply shows the base class's empty view over the cleared list.
        if (list.size() == 0) {
            toggleShowEmpty(true, "没有数据...", null);
        }
    }

    @Override
    public void onFail(int requestType, String error) {
        super.onFail(requestType, error);
        toggleShowLoading(false, null);
        DriverUtils.isErrToken(error);
    }

    private void initRecycler() {
        adapter = new MineTripAdapter(mContext, this);
        linearLayoutManager = new LinearLayoutManager(mContext);
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        adapter.setData(list);
        mRecycler.setAdapter(adapter);
    }

    @Override
    public void onItemClick(ViewHolder holder, Object data, int position) {
        order_status = list.get(position).order_status;
        // The detail screen gets the row's passenger_order_id, not the order_id this fragment was
        // opened with.
        toMineTripInfoPager("" + list.get(position).passenger_order_id);

    }

    private void toOKPayPager(String order_id) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", order_id);
        bundle.putInt("key", 45);
        readyGo(LoginContainerActivity.class, bundle);
    }

    private void toOKdaiping(String order_id) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", order_id);
        bundle.putInt("key", 44);
        readyGo(LoginContainerActivity.class, bundle);
    }

    private void toMineTripInfoPager(String order_id) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", order_id);
        // order_status must be set before this call, which onItemClick does.
        bundle.putInt("order_status", order_status);
        bundle.putInt("key", 50);
        readyGo(LoginContainerActivity.class, bundle);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_trip;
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
