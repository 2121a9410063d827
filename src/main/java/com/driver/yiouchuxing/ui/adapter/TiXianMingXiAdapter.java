/*
 * Fills each row of a list view with one withdrawal record's detail text, time, status and amount,
 * reusing the row view passed in and inflating the row layout only when none is given.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.MYBaseAdapter;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.LogonInfoBean;

/**
 * 提现明细适配
 */
public class TiXianMingXiAdapter extends MYBaseAdapter<LogonInfoBean> {

    public TiXianMingXiAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogonInfoBean logonInfoBean = data.get(position);
        if (null == convertView){
            convertView = View.inflate(context,R.layout.item_list_tixian_mingxi,null);
        }
        TextView tv_detils = $(convertView,R.id.tv_detail);
        TextView tv_time = $(convertView,R.id.tv_time);
        TextView tv_status = $(convertView,R.id.tv_status);
        TextView tv_money = $(convertView,R.id.tv_money);

        tv_detils.setText(logonInfoBean.details);
        tv_time.setText(logonInfoBean.time);

        // Status 0 shows "under review" text and 1 shows "withdrawing". Any other value, including
        // negatives or 2 and up, falls through to the "withdrawal succeeded" text.
        tv_status.setText(logonInfoBean.status == 0?"审核中":logonInfoBean.status == 1?"提现中":"提现成功");
        // Appending "" turns the amount into a String, so the CharSequence overload of setText is
        // used.
        tv_money.setText(logonInfoBean.money+"");
        return convertView;
    }
}
