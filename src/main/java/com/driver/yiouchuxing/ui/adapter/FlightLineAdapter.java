/*
 * Lists airports with a checked or unchecked drawable and keeps at most one airport selected. The
 * isSelected flag on each ChooseAirBean holds the state. getView reads it to pick the drawable,
 * and the click handler rewrites the flags and redraws the list. setListener must be called before
 * any row is tapped, because the handler calls the listener directly.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.MYBaseAdapter;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.ChooseAirBean;
import com.github.obsessive.library.utils.CommonUtils;

/**
 * 选择机场
 */
public class FlightLineAdapter extends MYBaseAdapter {

    private FlightOnClickListener listener;

    public FlightLineAdapter(Context context) {
        super(context);
    }

    public void setListener(FlightOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every entry in data must be a ChooseAirBean.
        final ChooseAirBean bean = (ChooseAirBean) data.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_list_road_line, null);
        }
        final TextView textView = $(convertView, R.id.tv_road_line);
        textView.setText(bean.airname);
        // The right-hand drawable only mirrors the bean's flag, so the drawable shown is always
        // rebuilt from the data.
        if (bean.isSelected) {
            CommonUtils.setDrawbleRight(context, textView, R.drawable.gou_app);
        } else {
            CommonUtils.setDrawbleRight(context, textView, R.drawable.no_gou_app);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(true);
                // The listener runs before the flags change, so it still sees the bean's old
                // isSelected value.
                listener.flightListener(bean);
                notifyDataSetChanged();
                // Tapping a selected row clears it and leaves nothing selected. Tapping an
                // unselected row first clears every bean, then selects this one. For example, with
                // A selected, a tap on B leaves A false and B true.
                if (bean.isSelected) {
                    v.setSelected(false);
                    bean.isSelected = false;
                } else {
                    for (int i = 0; i < data.size(); i++) {
                        ChooseAirBean icb = (ChooseAirBean) data.get(i);
                        icb.isSelected = false;
                    }
                    v.setSelected(true);
                    bean.isSelected = true;
                }
                // Redraws every row so the drawables match the updated flags.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public interface FlightOnClickListener {
        void flightListener(ChooseAirBean bean);
    }

}
