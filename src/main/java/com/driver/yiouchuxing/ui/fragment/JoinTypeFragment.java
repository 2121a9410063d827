/*
 * Lets the user pick one of three join types and hands the choice back to the hosting activity.
 * The binder routes clicks on the three views to onViewClicked, which maps each view id to 0, 1 or
 * 2. choseeType puts that number under "joinType" in a RESULT_OK result and finishes the activity,
 * so the screen closes on the first pick.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.base.BaseFragment;
import com.driver.yiouchuxing.R;
import com.github.obsessive.library.eventbus.EventCenter;

public class JoinTypeFragment extends BaseFragment {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_join_type;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, "加盟类型", -1, "", "");
        registerBack();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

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

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_join_type0:
                choseeType(0);
                break;
            case R.id.tv_join_type1:
                choseeType(1);
                break;
            case R.id.tv_join_type2:
                choseeType(2);
                break;
            // Clicks from any other view are ignored and leave the activity open.
            default:
                break;
        }
    }

    private void choseeType(int type){
        Intent intent = new Intent();
        intent.putExtra("joinType", type);
        // The result is set before finish so the caller receives it; for example, a tap on
        // tv_join_type2 delivers joinType 2.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
