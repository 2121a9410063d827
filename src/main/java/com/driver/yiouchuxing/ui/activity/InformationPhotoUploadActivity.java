/*
 * Shows the photo data upload screen: a title bar with a black back arrow and the
 * photo_data_upload title, a white status bar in light mode, and back handling through registBack.
 * It reads no bundle extras, does not bind the event bus, and on each network connection
 * constructs a new UpdateVersion.
 */
package com.driver.yiouchuxing.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.base.BaseActivity;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.utils.UpdateVersion;
import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.base.BaseMainAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;

public class InformationPhotoUploadActivity extends BaseActivity {
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_information_photo_upload;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, getString(R.string.photo_data_upload),
                -1, "", "");
        BaseMainAppCompatActivity.setStatusBarColor(this, android.R.color.white);
        BaseMainAppCompatActivity.StatusBarLightMode(this);
        registBack();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
        // The UpdateVersion instance is not kept, so only the work its constructor does takes
        // effect, and it repeats on every connect event.
        new UpdateVersion(mContext);
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}
