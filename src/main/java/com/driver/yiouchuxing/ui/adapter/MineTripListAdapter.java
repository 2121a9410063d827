/*
 * Lists route summaries as OrderBean rows showing the route name, a status label, and the order
 * time followed by the order count. Row taps go to an OnItemClickListeners callback with their
 * position. The list starts empty, so the adapter can be attached before setData, which only swaps
 * the reference.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.base.OnItemClickListeners;
import com.base.ViewHolder;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.OrderBean;

import java.util.ArrayList;
import java.util.List;

public class MineTripListAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Untyped; each element is cast to OrderBean when bound.
     */
    private List data = new ArrayList();
    private Context mContext;
    private OnItemClickListeners onItemClickListeners;

    public MineTripListAdapter(Context mContext, OnItemClickListeners listener) {
        this.mContext = mContext;
        onItemClickListeners = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_mine_trip_list, parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final OrderBean btb = (OrderBean) data.get(position);

        holder.setText(R.id.tv_road_line, btb.route_name);

        //0 接单中  1 送客中  2 已完成
        switch (btb.order_status) {
            // Values outside 0 to 2 match no case, so tv_status keeps the text from the holder's
            // previous bind.
            case 0:
                holder.setText(R.id.tv_status, "接单中");
                break;
            case 1:
                holder.setText(R.id.tv_status, "送客中");
                break;
            case 2:
                holder.setText(R.id.tv_status, "已完成");
                break;
        }
        // Joins order_time, three spaces, then orderNum and a unit suffix; with orderNum 3 the
        // text ends in "3单".
        holder.setText(R.id.tv_time, btb.order_time + "   " + btb.orderNum + "单");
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
     * Replaces the list without notifying the RecyclerView.
     */
    public void setData(List data) {
        this.data = data;
    }

}
