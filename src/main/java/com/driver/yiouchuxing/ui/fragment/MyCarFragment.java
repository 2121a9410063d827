/*
 * Shows the vehicle-information menu with two rows. A tap on either row goes through onClick,
 * which first filters fast repeat taps and then opens LoginContainerActivity with a Bundle. The
 * two rows put different "key" values in that Bundle. The picture row also puts isNeedButton as
 * false, the same extra name that MyCarPicMessageFragment reads to decide whether its next button
 * shows. The two layout fields are set by MyCarFragment$$ViewBinder.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.base.BaseFragment;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.github.obsessive.library.eventbus.EventCenter;
import com.zhy.autolayout.AutoLinearLayout;

public class MyCarFragment extends BaseFragment {
    AutoLinearLayout layoutCarInformation;
    AutoLinearLayout layoutImgInformation;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_car_information;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, "车辆信息", -1, "", "");
        registerBack();

    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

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


    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    public void toCarMessagePager() {
        Bundle bundle = new Bundle();
        // This "key" value is 49 here and 26 in toPicMessagePager. Both pages open
        // LoginContainerActivity, so this value is part of what tells them apart.
        bundle.putInt("key", 49);
        readyGo(LoginContainerActivity.class, bundle);
    }

    public void toPicMessagePager() {
        Bundle bundle = new Bundle();
        // If isNeedButton is left out, the reader falls back to true, so this false is what hides
        // the next button on the picture page.
        bundle.putBoolean("isNeedButton", false);
        bundle.putInt("key", 26);
        readyGo(LoginContainerActivity.class, bundle);
    }


    public void onClick(View view) {
        // If DriverUtils.isFastClick reports a fast click, the method returns early before reading
        // the id, so a quick double tap does not open a page twice.
        if (DriverUtils.isFastClick()) return;
        int id = view.getId();

        switch (id) {
            case R.id.layout_car_information:
                toCarMessagePager();
                break;
            case R.id.layout_img_information:
                toPicMessagePager();
                break;

            // Any id other than the two bound rows is ignored.
            default:
                break;
        }
    }
}
