package com.driver.yiouchuxing.ui.fragment;

import android.widget.TextView;

import com.base.BaseFragment;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.ActiveBean;
import com.github.obsessive.library.eventbus.EventCenter;

/**
 * 历史活动详情（key 34）：显示宿主 intent 中 "bean" 的 ActiveBean，与进行中活动的详情页（key 32）同一布局。
 */
public class ActRewHistoryDetFragment extends BaseFragment {

    TextView tvNameActivities;
    TextView tvDateActivities;
    TextView btResultActivities;
    TextView tvActicitiesDate;
    TextView tvActivitiesBody;
    TextView tvActivitiesLimit;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_details_activities_rewarding;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.return_black, "历史活动详情", -1, "", "");
        registerBack();
        ActiveBean bean = (ActiveBean) getActivity().getIntent().getExtras().getSerializable("bean");
        tvNameActivities.setText(bean.name);
        tvDateActivities.setText("ID          " + bean.id);
        btResultActivities.setText(bean.if_award);
        // 历史活动有结束时间
        String time = bean.activity_time_start == null ? "" : bean.activity_time_start;
        if (bean.activity_time_end != null) {
            time += " 至 " + bean.activity_time_end;
        }
        tvActicitiesDate.setText("活动时间：" + time);
        if (bean.activity_rule != null) {
            tvActivitiesLimit.setText("活动限制：" + bean.activity_rule);
        }
        if (bean.details != null) {
            tvActivitiesBody.setText("活动内容：" + bean.details);
        }
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
    }
}
