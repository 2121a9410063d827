/*
 * ListView adapter that lists ChooseAirBean airport names using the city-list row layout, with
 * that layout's letter label hidden. setData replaces the list and notifies the view. getCount
 * reads the list directly, so it must be set before the adapter is asked for a count, whereas
 * getItem returns null while there is no list.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.ChooseAirBean;

import java.util.List;

public class AirAdapter extends BaseAdapter {
    private Context context;
    private List<ChooseAirBean>mList;

    public AirAdapter(Context context) {
        this.context=context;
    }

    public void setData(List<ChooseAirBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        if (mList==null){
            return null;
        }
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and only new ones are inflated.
        if (convertView==null){
            convertView=View.inflate(context,R.layout.item_list_city,null);
        }
        TextView tvCity = (TextView) convertView.findViewById(R.id.tv_city);
        TextView tvZimj = (TextView) convertView.findViewById(R.id.tv_zimo);
        // Hidden on every row, including recycled ones, because this list shows names only.
        tvZimj.setVisibility(View.GONE);
        tvCity.setText(mList.get(position).airname);
        return convertView;
    }
}
