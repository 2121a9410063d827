/*
 * Fills a list of activities from ActiveBean items in the inherited data list, showing the name
 * and start date. When the constructor flag is true, it also shows a result button carrying
 * if_award. convertView is reused when given, and views are looked up on every call.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.MYBaseAdapter;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.ActiveBean;

public class RewardAdapter extends MYBaseAdapter {
	private TextView bt;
	private boolean flag;

	public RewardAdapter(Context context,boolean flag) {
		super(context);
		this.flag = flag;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ActiveBean bean = (ActiveBean) data.get(position);

		if (convertView == null) {
			
			convertView = View.inflate(context, R.layout.item_activitiesandrewarding_list, null);
			
		}
		bt = (TextView) $(convertView, R.id.bt_result_activities);
		TextView name = (TextView) $(convertView, R.id.tv_name_activities);
		TextView date = (TextView) $(convertView, R.id.tv_date_activities);
		// A null name or start time leaves that view's text unchanged.
		if(bean.name!=null){
			
			name.setText(bean.name);
		}
		if(bean.activity_time_start!=null){
			// Only the text before the first space is shown, so a value holding a date and a time
			// shows just the date.
			date.setText("活动时间："+bean.activity_time_start.split(" ")[0]);
		}
		// INVISIBLE keeps the button's space in the layout, so rows line up whether or not it is
		// shown.
		if (flag) {
			bt.setVisibility(View.VISIBLE);
			if (bean.if_award != null) {
				bt.setText(bean.if_award);
			}
		}else{
			bt.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}
}
