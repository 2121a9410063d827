/*
 * Lets the user select at most one route from LogonInfoBean items. Each row shows route_name with
 * a check or empty-check drawable on the right, chosen by isSelected. A tap changes isSelected on
 * the beans themselves and then redraws the whole list, so the beans in data hold the selection
 * state.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.base.MYBaseAdapter;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.LogonInfoBean;
import com.github.obsessive.library.utils.CommonUtils;

/**
 * 路线选择
 * 
 */
public class RoadLineAdapter extends MYBaseAdapter {

	private ListView listView;

	public RoadLineAdapter(Context context) {
		super(context);
	}

	public void setView(ListView listView) {
		this.listView = listView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final LogonInfoBean bean = (LogonInfoBean) data.get(position);
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_list_road_line,
					null);
		}

		TextView tv_road_line = (TextView) $(convertView, R.id.tv_road_line);		
		tv_road_line.setText(bean.route_name);
		if (bean.isSelected) {
			CommonUtils.setDrawbleRight(context, tv_road_line, R.drawable.gou_app);
		} else {
			CommonUtils.setDrawbleRight(context, tv_road_line, R.drawable.no_gou_app);
		}
		
		
		tv_road_line.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Tapping the selected route deselects it and leaves none selected. Tapping
				// another route first clears every bean, so only one can be selected at a time.
				if(bean.isSelected) {
					v.setSelected(false);
					bean.isSelected = false;
				} else {
					for(int i=0;i<data.size();i++){
						((LogonInfoBean) data.get(i)).isSelected = false;
					}
					v.setSelected(true);
					bean.isSelected = true;
				}
				// The redraw is what updates the check drawables on the other rows.
				notifyDataSetChanged();
			}
		});

		return convertView;
	}
}
