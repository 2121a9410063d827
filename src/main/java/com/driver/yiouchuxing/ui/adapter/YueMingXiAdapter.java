/*
 * Fills each row of a list view with one balance record's detail text, time and amount, reusing
 * the row view passed in and inflating the layout only when none is given.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.MYBaseAdapter;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.DetlsBean;

/**
 * 余额明细 适配
 */
public class YueMingXiAdapter extends MYBaseAdapter<DetlsBean> {

    public YueMingXiAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DetlsBean detlsBean = data.get(position);
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.item_list_yue_mingxi, null);
        }

        TextView yuemingxi_tv_mingxi = $(convertView, R.id.details);
        TextView yuemingxi_tv_chefeishijian = $(convertView, R.id.yuemingxi_tv_chefeishijian);
        TextView yuemingxi_tv_shouchefei = $(convertView, R.id.yuemingxi_tv_shouchefei);

        // Appending "" makes each value a String, so setText(CharSequence) is used. A null field
        // shows as the text "null".
        yuemingxi_tv_mingxi.setText(detlsBean.details + "");
        yuemingxi_tv_chefeishijian.setText(detlsBean.time + "");
        yuemingxi_tv_shouchefei.setText(detlsBean.money + "");
        return convertView;
    }
}
