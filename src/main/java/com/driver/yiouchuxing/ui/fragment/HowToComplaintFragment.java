/*
 * Static screen that inflates the complaint description layout and only sets a title bar with a
 * back icon and the mdetails string, with back navigation wired through registerBack. It binds no
 * views, ignores events and leaves every visibility callback empty, so it holds no state.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;

import com.base.BaseFragment;
import com.driver.yiouchuxing.R;
import com.github.obsessive.library.eventbus.EventCenter;

public class HowToComplaintFragment extends BaseFragment {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_complaint_describe;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        this.initTitle(true, true, false, false, false, R.drawable.return_black,getString(R.string.mdetails), -1, "", "");
        this.registerBack();
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }
}
