/*
 * Lists the current driver's activity rewards and opens either one reward's details or the history
 * list. initViewsAndEvents sets a title with right-hand text, then initListView hooks
 * RewardAdapter to mList and calls getActiveList, which checks the network and sends request 100
 * with the driver's employee id. onSuccess appends the response to mList, refreshes the adapter
 * and switches between the list and the no-data view, while onFail and onError show an error
 * message. Item taps and the right-text tap both start LoginContainerActivity, with "key" 32 plus
 * the chosen bean or "key" 33 alone.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.ActiveBean;
import com.driver.yiouchuxing.bean.ActiveBeanList;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.ui.adapter.RewardAdapter;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ActRewardFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    ListView activitieList;
    AutoLinearLayout noData;
    private RewardAdapter adapter;
    /**
     * Backing list handed to the adapter in initListView and indexed by row position in
     * onItemClick.
     */
    private List<ActiveBean> mList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_activities_rewarding;
    }

    @Override
    protected View getLoadingTargetView() {
        return activitieList;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {

        initTitle(true, true, false, false, true, R.drawable.return_black, "活动奖励", -1, "", "历史活动");
        registerBack();
        initListView();
    }

    private void initListView() {
        adapter = new RewardAdapter(getContext(), false);
        // mList is still empty here; rows appear only after onSuccess fills it and notifies the
        // adapter.
        adapter.setData(mList);
        activitieList.setAdapter(adapter);
        activitieList.setOnItemClickListener(this);
        getActiveList();
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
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

    private void getActiveList() {
        // With no connection the network-error state is shown and no request is sent.
        if (!NetWorkUtil.isNetWorkOK(getActivity())) {
            toggleNetworkError(true, null);
            return;
        }
        toggleShowLoading(true, getString(R.string.ing_working));
        // The id comes from the logged-in driver held in DriverApp and is sent as a string.
        int employee_id = DriverApp.mCurrentDriver.employee_id;
        MainBiz.getActivityAwardList(this, ActiveBeanList.class, 100, employee_id + "");
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        super.onSuccess(requestCode, result);
        toggleShowLoading(false, getString(R.string.ing_working));
        ActiveBeanList list = (ActiveBeanList) result;
        // The response's res entries are appended to mList and the adapter is redrawn; the size
        // check below then decides which of the two views is visible.
        mList.addAll(list.res);
        adapter.notifyDataSetChanged();
        // Example: a first response with 0 items leaves mList at size 0, so the no-data layout
        // replaces the list; 2 items give size 2 and the list is shown.
        if (mList.size() == 0) {
            noData.setVisibility(View.VISIBLE);
            activitieList.setVisibility(View.GONE);
        } else {
            noData.setVisibility(View.GONE);
            activitieList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFail(int requestCode, String error) {
        super.onFail(requestCode, error);
        toggleShowError(true, "获取数据失败", null);
    }

    @Override
    public void onError(int requestCode, String error) {
        super.onError(requestCode, error);
        toggleShowError(true, "获取数据失败", null);
    }

    private void toMineTripInfoPager(ActiveBean bean) {
        Bundle bundle = new Bundle();
        // "bean" is the key ActRewardDetFragment reads back from its activity's intent extras.
        bundle.putSerializable("bean", bean);
        bundle.putInt("key", 32);
        readyGo(LoginContainerActivity.class, bundle);
    }

    /**
     * 点击某一项活动，进入活动奖励详情
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // When DriverUtils.isFastClick reports a fast click, the tap is ignored and no page is
        // opened.
        if (DriverUtils.isFastClick()) {
            return;
        }
        toMineTripInfoPager(mList.get(position));
    }

    /**
     * Called by the view binder when the title's right text is tapped; it uses the same fast-click
     * check as item taps.
     */
    public void onClick() {
        if (DriverUtils.isFastClick()) {
            return;
        }
        toHistoryActPager();
    }

    private void toHistoryActPager() {
        Bundle lBundle = new Bundle();
        // Only the key is sent here, with no bean, unlike the detail page.
        lBundle.putInt("key", 33);
        readyGo(LoginContainerActivity.class, lBundle);
    }
}
