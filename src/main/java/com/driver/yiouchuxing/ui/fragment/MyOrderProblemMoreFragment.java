/*
 * Shows the extended order-problem page: it has its own layout, uses the same title and back
 * button as MyOrderProblemFragment, and has no click bindings.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;

import com.base.BaseFragment;
import com.driver.yiouchuxing.R;
import com.github.obsessive.library.eventbus.EventCenter;

public class MyOrderProblemMoreFragment extends BaseFragment {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_myorderproblem_details_more;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Uses the same title string as MyOrderProblemFragment, so both pages show the same
        // heading.
        initTitle(true, true, false, false, false, R.drawable.return_black, getString(R.string.order_problem), -1, "", "");
        registerBack();
    }

    /**
     * All three visibility callbacks are empty, so nothing is reloaded when the page is shown or
     * hidden.
     */
    @Override
    protected void onUserInvisible() {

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
