/*
 * Shows the details of one activity-reward item picked on the reward list. initViewsAndEvents
 * reads the serialized ActiveBean stored under "bean" in the hosting activity's intent extras,
 * sets up the title bar and back handling, then fills the text views through setData. The view
 * fields are assigned by ButterKnife.bind on the view returned from the base onCreateView.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.base.BaseFragment;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.ActiveBean;
import com.github.obsessive.library.eventbus.EventCenter;

public class ActRewardDetFragment extends BaseFragment{

    TextView tvNameActivities;
    TextView tvDateActivities;
    TextView btResultActivities;
    TextView tvActicitiesDate;
    TextView tvActivitiesBody;
    TextView tvActivitiesLimit;
    private ActiveBean bean;

    @Override
    protected void initViewsAndEvents() {
        // The key "bean" matches the one ActRewardFragment puts in its bundle. The intent must
        // carry extras for this chain of calls to succeed.
        bean = (ActiveBean) getActivity().getIntent().getExtras().getSerializable("bean");
        initTitle(true, true, false, false, false, R.drawable.return_black, "活动奖励详情", -1, "", "");
        registerBack();
        setData();
    }

    /**
     * Each optional text is written only when its bean field is non-null, so a missing value
     * leaves the layout's own text in place. The id line is always written.
     */
    private void setData(){
        if (bean.activity_time_start != null){
            tvActicitiesDate.setText("活动时间：" + bean.activity_time_start);
        }
        if (bean.activity_rule != null){
            tvActivitiesLimit.setText("活动限制：" + bean.activity_rule);
        }
        if (bean.details != null){
            tvActivitiesBody.setText("活动内容：" + bean.details);
        }
        if (bean.name != null){
            tvNameActivities.setText(bean.name);
        }
        if (bean.if_award != null){
            btResultActivities.setText(bean.if_award);
        }
        // String concatenation turns the numeric id into text after a fixed label and run of
        // spaces.
        tvDateActivities.setText("ID          " + bean.id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= super.onCreateView(inflater,container,savedInstanceState);
        // Fills the six view fields through ActRewardDetFragment$$ViewBinder, using the view the
        // base class inflated.
        ButterKnife.bind(this,view);
        return view;
    }
    @Override
    protected int getContentViewLayoutID() {
        // This layout must contain every id the view binder looks up, or binding fails.
        return R.layout.activity_details_activities_rewarding;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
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
}
