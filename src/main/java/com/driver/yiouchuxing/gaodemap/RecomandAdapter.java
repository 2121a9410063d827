package com.driver.yiouchuxing.gaodemap;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 关键字搜索到的地点列表，每行显示地点名称
 */
public class RecomandAdapter extends BaseAdapter {

    private final Context mContext;
    private List<PositionEntity> mPositionEntities = new ArrayList<>();

    public RecomandAdapter(Context context) {
        mContext = context;
    }

    public void setPositionEntities(List<PositionEntity> entities) {
        mPositionEntities = entities == null ? new ArrayList<PositionEntity>() : entities;
    }

    @Override
    public int getCount() {
        return mPositionEntities.size();
    }

    @Override
    public PositionEntity getItem(int position) {
        return mPositionEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(mContext);
            int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        textView.setText(getItem(position).address);
        return textView;
    }
}
