/*
 * Shows a join guide whose button opens the car-owner registration flow and passes its outcome
 * back. initViewsAndEvents copies type, adCityName and adCode from the host activity's intent
 * extras. onClick forwards them to LoginContainerActivity with key 89 under request code 111. When
 * that screen returns result code 11 for request 111, the host activity finishes with result code
 * 10.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.base.BaseFragment;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.ui.activity.LoginContainerActivity;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.github.obsessive.library.eventbus.EventCenter;

public class JoinGuideFragment extends BaseFragment {
    private int type;
    private String adCityName;
    private String adCode;
    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_join_guide;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, "司机加盟",
                -1, "", "");
        registerBack();
        if (getActivity()==null){
            return;
        }
        Bundle bun = getActivity().getIntent().getExtras();
        // With no extras, the fields keep their Java defaults, type 0 and both strings null,
        // instead of the "" defaults used below.
        if (bun == null) {
            return;
        }
        // The defaults apply per key, so a bundle that lacks only adCode still yields an empty
        // adCode.
        type = bun.getInt("type",0);
        adCityName=bun.getString("adCityName","");
        adCode=bun.getString("adCode","");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code sent in toCarOwnersPager and the result code must match; any other
        // result leaves this screen open.
        if (requestCode == 111 && resultCode == 11) {
            setResult();
        }
    }

    private void setResult() {
        if (getActivity()==null){
            return;
        }
        // The result is set before finish so that the caller receives 10 when this activity
        // closes.
        getActivity().setResult(10);
        getActivity().finish();
    }

    public void onClick() {
        // A click that isFastClick reports as too fast is ignored, so the registration screen is
        // not opened twice.
        if (DriverUtils.isFastClick()){
            return;
        }
        toCarOwnersPager(adCityName, adCode,type);
    }
    /**
     * 跳转车主注册界面
     * @param adCityName 城市名
     * @param code 城市编码
     * @param type 类型
     */
    private void toCarOwnersPager(String adCityName, String code, int type) {
        Bundle extras = new Bundle();
        extras.putInt("key", 89);//车主注册
        extras.putString("adCityName", adCityName);
        extras.putString("adCode", code);
        extras.putInt("type", type);
        // Request code 111 must stay in step with the check in onActivityResult.
        readyGoForResult(LoginContainerActivity.class, 111, extras);
    }


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }
}
