// Stands in for com.wx.wheelview.adapter.BaseWheelAdapter (venshine WheelView 1.3.x, JCenter
// only): a list adapter over mList whose rows come from bindView; the chosen row is shaded.
package com.wx.wheelview.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseWheelAdapter<T> extends BaseAdapter {
    protected List<T> mList = new ArrayList<>();

    public final void setData(List<T> list) {
        mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return mList.size();
    }

    @Override
    public final T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = bindView(position, convertView, parent);
        if (view != null && view.getBackground() == null) {
            // WheelView 以单选方式标记选中行（activated）
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(0xFFF0F0F0));
            background.addState(new int[0], new ColorDrawable(Color.TRANSPARENT));
            view.setBackground(background);
        }
        return view;
    }

    protected abstract View bindView(int position, View convertView, ViewGroup parent);
}
