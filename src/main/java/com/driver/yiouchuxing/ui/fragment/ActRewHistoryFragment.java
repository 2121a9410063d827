/*
 * Lists the driver's past activity rewards and opens a detail page for a tapped row. On setup it
 * attaches a RewardAdapter given mList. Then, if the network is up, it shows loading and requests
 * the list for the current driver's employee id. onSuccess appends the answer to mList, refreshes
 * the adapter and switches between the list and the no-data layout; a failed or error answer shows
 * an error state. Tapping a row sends that ActiveBean to LoginContainerActivity in a bundle.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.ActiveBean;
import com.driver.yiouchuxing.bean.ActiveBeanList;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.ui.adapter.RewardAdapter;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.NetWorkUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ActRewHistoryFragment extends BaseFragment {

    ListView activitie_list;
    AutoLinearLayout noData;

    private RewardAdapter adapter;
    /**
     * The item click reads the tapped row from this list by position, so it must stay in the order
     * the list view shows.
     */
    private List<ActiveBean> mList = new ArrayList<>();


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return activitie_list;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, "历史活动", -1, "", "");
        registerBack();
        adapter = new RewardAdapter(getContext(), true);
        adapter.setData(mList);
        activitie_list.setAdapter(adapter);
        activitie_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                toHistoryDetPager(mList.get(position));
            }
        });
        // Runs after the adapter is attached so that onSuccess can refresh it.
        getActiveList();
    }

    private void getActiveList() {
        boolean isNetWorkOk = NetWorkUtil.isNetWorkOK(getActivity());
        // Without network the error state is shown and no request is made; otherwise loading text
        // is shown until onSuccess hides it.
        if (!isNetWorkOk) {
            toggleNetworkError(true, null);
            return;
        } else {
            toggleShowLoading(true, getString(R.string.ing_working));
        }
        // Needs a current driver; its employee id is sent as a string.
        int id = DriverApp.mCurrentDriver.employee_id;
        MainBiz.getActivityAwardList(ActRewHistoryFragment.this, ActiveBeanList.class, 100, id + "");

    }

    @Override
    public void onSuccess(int requestCode, Object object) {
        super.onSuccess(requestCode, object);
        toggleShowLoading(false, getString(R.string.ing_working));
        ActiveBeanList list = (ActiveBeanList) object;
        // Results are added to whatever mList already holds.
        mList.addAll(list.res);
        adapter.notifyDataSetChanged();
        // Example: an empty res on the first load leaves size 0, so the no-data layout replaces
        // the list.
        if (mList.size() == 0) {
            noData.setVisibility(View.VISIBLE);
            activitie_list.setVisibility(View.GONE);
        } else {
            noData.setVisibility(View.GONE);
            activitie_list.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFail(int requestCode, String error) {
        // Both failure paths show the same error state whatever the request code, and neither
        // calls the base class.
        this.toggleShowError(true, "数据获取失败", null);
    }

    @Override
    public void onError(int requestCode, String error) {
        this.toggleShowError(true, "数据获取失败", null);
    }

    private void toHistoryDetPager(ActiveBean bean) {
        Bundle bundle = new Bundle();
        // putSerializable requires ActiveBean to be Serializable so the bean can travel in the
        // bundle.
        bundle.putSerializable("bean", bean);
        bundle.putInt("key", 32);

        readyGo(LoginContainerActivity.class, bundle);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_activities_rewarding;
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
    public void onEventComming(EventCenter eventCenter) {

    }

}
