/*
 * RecyclerView adapter for choosing a pick-up address. Each row shows the address name and its
 * details text, plus a marker that is visible only when the bean's isTuijian flag is set. A tap
 * passes the holder, the bean and its position to OnItemClickListeners. setDatas does not notify,
 * and getItemCount reads the list directly, so it must be set before layout.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.OnItemClickListeners;
import com.base.ViewHolder;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.ChooseAddressBean;

import java.util.List;

public class ChooseUpAddressAdapter extends RecyclerView.Adapter<ViewHolder> {
    private List<ChooseAddressBean> mDatas;



    public void setDatas(List<ChooseAddressBean> datas) {
        this.mDatas = datas;

    }

    private OnItemClickListeners onItemClickListeners;
    private Context mContext;

    public ChooseUpAddressAdapter(Context mContext, OnItemClickListeners onItemClickListeners) {
        this.mContext = mContext;
        this.onItemClickListeners = onItemClickListeners;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return ViewHolder.create(mContext, R.layout.item_choose_up_address, parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ChooseAddressBean bean = mDatas.get(position);
        TextView tvAdress = holder.getView(R.id.tv_address_name);
        TextView tvMiaoshu = holder.getView(R.id.tv_details);
        ImageView ivJian = holder.getView(R.id.iv_jian);
        // A null name or address leaves that TextView's current text untouched.
        if (bean.getName() != null) {
            tvAdress.setText(bean.getName());
        }
        if (bean.getAddress() != null) {
            tvMiaoshu.setText(bean.getAddress());
        }
        // Visibility is set in both branches so a recycled row never keeps the marker from an
        // earlier bean.
        if (bean.isTuijian) {
            ivJian.setVisibility(View.VISIBLE);
        } else {
            ivJian.setVisibility(View.GONE);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListeners.onItemClick(holder, bean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
