/*
 * Shows a list of companies, one name per row, from the base adapter's data list.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.MYBaseAdapter;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.api.bean.travel.CompanyBean;

/**
 * 所属公司
 */
public class CompanyAdapter extends MYBaseAdapter {

    public CompanyAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every entry in data must be a CompanyBean, or the cast throws. A recycled convertView is
        // reused, and a layout is inflated only when none is passed in.
        final CompanyBean bean = (CompanyBean) data.get(position);
        if (convertView == null)
            convertView = View.inflate(context, R.layout.item_one_text, null);
        TextView textView = $(convertView, R.id.item_txt);
        textView.setText(bean.getCompanyName());
        return convertView;
    }
}
