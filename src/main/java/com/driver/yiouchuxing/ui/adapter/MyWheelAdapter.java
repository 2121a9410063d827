/*
 * Supplies String rows to a wheel picker through BaseWheelAdapter. Each row inflates a simple
 * list-item layout and shows the string at its position in the inherited mList. A ViewHolder kept
 * in the view's tag lets a reused view skip inflating and lookup, so later binds only reset the
 * text.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.driver.yiouchuxing.R;
import com.wx.wheelview.adapter.BaseWheelAdapter;

public class MyWheelAdapter extends BaseWheelAdapter<String> {
    private Context context;

    public MyWheelAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new slot is inflated and its TextView lookup cached in the tag; a reused view reads
        // that tag back instead.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list, null);
            holder.textView = (TextView) convertView.findViewById(R.id.item_name);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // mList is inherited from BaseWheelAdapter and holds the strings shown on the wheel.
        holder.textView.setText(mList.get(position));
        return convertView;
    }

    static class ViewHolder {
        TextView textView;
    }
}
