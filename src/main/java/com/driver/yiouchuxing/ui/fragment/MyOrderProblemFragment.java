/*
 * Shows the order-problem screen through BaseFragment's lifecycle hooks. It supplies the layout,
 * sets a title with a back icon, and sends taps on tv_more_problem (wired by its ViewBinder) to
 * LoginContainerActivity with a page key. The visibility callbacks and the event handler are
 * empty, and isBindEventBusHere returns false.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.base.BaseFragment;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.github.obsessive.library.eventbus.EventCenter;

public class MyOrderProblemFragment extends BaseFragment {


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_myorderproblem_details;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, getString(R.string.order_problem), -1, "", "");
        registerBack();
    }

    /**
     * Keep this public with this signature, because the ViewBinder calls it directly; it runs the
     * same action whichever view was clicked.
     */
    public void OnClick(View view) {
        toMyOrderProblemMore();
    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * Builds a new Bundle on each tap and passes it to readyGo together with the destination
     * activity class.
     */
    private void toMyOrderProblemMore() {
        Bundle bundle = new Bundle();
        // 39 selects the "more problems" page in LoginContainerActivity
        bundle.putInt("key", 39);
        readyGo(LoginContainerActivity.class, bundle);
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }
}
