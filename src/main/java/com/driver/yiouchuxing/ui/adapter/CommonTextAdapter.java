/*
 * Shows question texts, one String item per row, reusing a recycled row view when one is given.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BaseViewHolder;
import com.base.MYBaseAdapter;
import com.driver.yiouchuxing.R;

/**
 * @describe 问题列表
 */
public class CommonTextAdapter extends MYBaseAdapter {

    public CommonTextAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_question_list, null);
        }
        TextView tv_content = BaseViewHolder.get(convertView, R.id.tv_content);
        String text = (String) data.get(position);
        // A null item skips setText, so the row keeps whatever text its view already had,
        // including a recycled row's old text.
        if (text != null) {
            tv_content.setText(text);
        }
        return convertView;
    }
}
