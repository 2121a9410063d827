/*
 * Lists vehicle colour options, one text row per LogonInfoBean showing its description field. A
 * row reuses convertView when one is given and otherwise inflates item_list_color.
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
 * @describe 车的颜色列表
 */
public class ColorAdapter extends MYBaseAdapter {

    public ColorAdapter(Context context) {
        super(context);
    }

    private int[] carColors = new int[]{R.drawable.shape_black_circle, R.drawable.shape_blue_circle,
            R.drawable.shape_white_circle, R.drawable.shape_red_circle,
            R.drawable.shape_green_circle, R.drawable.shape_main_circle, R.drawable.shape_black_circle,
            R.drawable.shape_blue_circle, R.drawable.shape_white_circle, R.drawable.shape_red_circle,
            R.drawable.shape_green_circle, R.drawable.shape_main_circle, R.drawable.shape_black_circle,
            R.drawable.shape_blue_circle, R.drawable.shape_white_circle, R.drawable.shape_red_circle,
            R.drawable.shape_green_circle, R.drawable.shape_main_circle};

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item is cast before any view work, so an item that is not a LogonInfoBean fails
        // here.
        LogonInfoBean LogonInfoBean = (LogonInfoBean) data.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_list_color, null);
        }
        TextView tv_content = $(convertView, R.id.tv_color);
        // description is read directly as a field; a null value leaves the row's text empty.
        tv_content.setText(LogonInfoBean.description);

        return convertView;
    }

}
