/*
 * Lists transfer routes, one TransferTripBean1 per row, with the route name, a status label, the
 * order time and the passenger count. A tap passes a null payload and the position, so the
 * listener has to look up the entry itself. setData swaps the list reference without notifying.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.base.OnItemClickListeners;
import com.base.ViewHolder;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.TransferTripBean1;

import java.util.ArrayList;
import java.util.List;

public class FlightTripListAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;
    private OnItemClickListeners onItemClickListeners;
    /**
     * Starts empty, so the count is 0 until setData is called.
     */
    private List data = new ArrayList<>();

    public FlightTripListAdapter(Context mContext, OnItemClickListeners onItemClickListeners) {
        this.mContext = mContext;
        this.onItemClickListeners = onItemClickListeners;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_mine_trip_list, parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        TransferTripBean1 bean = (TransferTripBean1) data.get(position);
        holder.setText(R.id.tv_road_line, bean.getRoutName());
        // Status codes other than 0 to 3 leave tv_status unchanged, so a recycled row shows the
        // label from its earlier bind.
        switch (bean.getOrder_status()) {
            case 0://接单中
                holder.setText(R.id.tv_status, "接单中");
                break;
            case 1://送客中
                holder.setText(R.id.tv_status, "送客中");
                break;
            case 2://已完成
                holder.setText(R.id.tv_status, "已完成");
                break;
            case 3://已取消
                holder.setText(R.id.tv_status, "已取消");
                break;
        }
        // Shows the order time, three spaces, then getPassengerDtl() followed by "单".
        holder.setText(R.id.tv_time, bean.getOrder_time() + "   " + bean.getPassengerDtl() + "单");
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListeners.onItemClick(holder, null, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Replaces the reference only; the caller must notify afterwards.
     */
    public void setData(List data) {
        this.data = data;
    }
}
