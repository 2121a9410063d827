/*
 * Screen showing the driver's orders with problem questions attached, paged in a ViewPager. On
 * start it requests page 1 of the driver's orders (tag 9). When they arrive it requests the
 * question list (tag 99) and copies that list onto every order before building the pager adapter.
 * The loading indicator stays up across both requests and is hidden once questions arrive or
 * either request fails. A click opens the all-trips screen, and event code 100 opens the
 * single-question screen.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.base.BaseFragment;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.OrderBean;
import com.driver.yiouchuxing.bean.OrderBeanList;
import com.driver.yiouchuxing.bean.OrderQuestionBeanList;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.ui.adapter.OrderProbleamPageAdapter;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.NetWorkUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderProblemFragment extends BaseFragment {

    ViewPager viewpage;
    private OrderBeanList beans;
    private List<OrderBean> mList = new ArrayList<>();
    private OrderProbleamPageAdapter adapter;

    private boolean isCanLoadMore = true;
    private int lastVisibleItem;
    /**
     * Only page 1 of 20 orders is requested, because neither value is changed in this class.
     */
    private int PAGE_NUM = 1;
    private int PAGE_SIZE = 20;

    View view;

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, getString(R.string.order_problem), -1, "", "");
        registerBack();
        getAllTrips();
    }

    private void getAllQuestion(){
        MainBiz.getListInDetail(this, OrderQuestionBeanList.class, 99, "5");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_orderproblem;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        // The view bound from R.id.view is handed to the base class as the loading target.
        return view;
    }


    private void getAllTrips(){
        // When offline, the network-error state is shown and no request is made, so onSuccess
        // never runs.
        if (!NetWorkUtil.isNetWorkOK(getActivity())) {
            toggleNetworkError(true, null);
            return;
        }
        toggleShowLoading(true, getString(R.string.ing_working));
        MainBiz.getDriverOrder(this, OrderBeanList.class, 9, DriverApp.mCurrentDriver.employee_id + "", PAGE_NUM + "", PAGE_SIZE + "");
    }

    @Override
    public void onSuccess(int tag, Object obj) {
        super.onSuccess(tag, obj);
        // Any tag other than 9 is treated as the question-list reply.
        if(tag == 9){
            // The list is cleared before filling, so a repeated tag-9 reply replaces the orders
            // rather than appending to them.
            mList.clear();
            beans = (OrderBeanList) obj;
            mList.addAll(beans.res);
            // An empty result still goes on to fetch questions, so the pager is later built with
            // an empty adapter.
            if(mList.size() ==0){
                toggleShowEmpty(true, "没有数据...", null);
            }
            getAllQuestion();
        }else{
            toggleShowLoading(false, getString(R.string.ing_working));
            OrderQuestionBeanList bean = (OrderQuestionBeanList)obj;
            for (int i = 0; i < mList.size(); i++) {
                // Each order gets its own new list holding the same question objects. Adding to
                // one order's list leaves the others unchanged.
                mList.get(i).questions = new ArrayList<>();
                mList.get(i).questions.addAll(bean.res);
            }
            initViewpage();
        }
    }

    @Override
    public void onFail(int tag, String msg) {
        super.onFail(tag, msg);
        // For a token error this returns before hiding the loading indicator.
        if(DriverUtils.isErrToken(msg)) return;
        // Tag 100 never hides the loading indicator here, while the request tags 9 and 99 do.
        if(tag != 100){
            toggleShowLoading(false, getString(R.string.ing_working));
        }
    }

    @Override
    public void onError(int tag, String msg) {
        super.onError(tag, msg);
        if(tag != 100){
            toggleShowLoading(false, getString(R.string.ing_working));
        }
    }


    private void initViewpage() {
        adapter = new OrderProbleamPageAdapter(getContext());
        adapter.setList(mList);
        viewpage.setAdapter(adapter);
    }

    public void OnClick(View view) {
        toAllTrip();
    }

    private void toAllTrip() {
        Bundle bundle = new Bundle();
        // Key 11 is passed in the bundle to LoginContainerActivity.
        bundle.putInt("key",11);
        readyGo(LoginContainerActivity.class, bundle);
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
        // Event code 100 opens SingleQuestionFragment. The data is cast to int, so a payload that
        // is not an Integer would throw.
        if (eventCenter.getEventCode() == 100) {
            int flag = (int) eventCenter.getData();
            toSingleQuestion();
        }
    }

    private void toSingleQuestion(){
        readyGo(SingleQuestionFragment.class);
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

}
