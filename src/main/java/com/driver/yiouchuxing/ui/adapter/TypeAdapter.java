/*
 * Presents a single-choice list of CityRideItemBean entries as check boxes in a list view. ChooseP
 * holds the checked position and itemBean the matching bean. Both change either through
 * setItemBean, which searches by label, or when the user checks a box. After each change every row
 * is redrawn, so only the box at ChooseP shows as checked.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.base.BaseViewHolder;
import com.base.MYBaseAdapter;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.CityRideItemBean;

import java.util.List;

public class TypeAdapter extends MYBaseAdapter {

    private Context mContext;
    private List<CityRideItemBean> data;
    /**
     * -1 means nothing is chosen; since positions start at 0, no box matches.
     */
    private int ChooseP = -1;

    private CityRideItemBean itemBean;

    public TypeAdapter(Context mContext, List<CityRideItemBean> data) {
        super(mContext);
        this.mContext = mContext;
        this.data = data;
    }

    public CityRideItemBean getItemBean() {
        return itemBean;
    }

    /**
     * Picks the first entry whose label equals the given one, so with duplicate labels the
     * earliest wins. If nothing matches, the earlier choice stays, but the list is still redrawn.
     */
    public void setItemBean(String label) {
        if (data == null || label == null) {
            return;
        }
        for (int i = 0;i < data.size();i++) {
            if (label.equals(data.get(i).getLabel())) {
                this.ChooseP = i;
                itemBean = data.get(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_transport_type1, null);
        }

        final CheckBox checkBox = (CheckBox) BaseViewHolder.get(convertView, R.id.item_rb);

        final CityRideItemBean bean = data.get(position);
        checkBox.setText(bean.getLabel());
        // The old listener is cleared before setChecked. Otherwise, setting the state on a
        // recycled view would fire the previous row's listener and move the choice to that row's
        // position.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(ChooseP == position);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking a box leaves ChooseP and itemBean as they are.
                if (isChecked) {
                    itemBean = bean;
                    ChooseP = position;
                    notifyDataSetChanged();
                }
            }
        });

        return convertView;
    }
}
