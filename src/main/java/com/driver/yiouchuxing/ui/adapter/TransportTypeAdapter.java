/*
 * Shows a list of CityRideItemBean entries in a RecyclerView, one row each with its label and
 * remarks. Tapping a row hands the holder, the bean and the row position to the
 * OnItemClickListeners given at construction. setData replaces the list and redraws every row.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.OnItemClickListeners;
import com.base.ViewHolder;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.CityRideItemBean;

import java.util.List;

public class TransportTypeAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context mContext;
    private OnItemClickListeners onItemClickListeners;
    private List<CityRideItemBean> data;

    public void setData(List<CityRideItemBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public TransportTypeAdapter(Context mContext, OnItemClickListeners onItemClickListeners) {
        this.mContext = mContext;
        this.onItemClickListeners = onItemClickListeners;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_transport_type, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Safe to read data here because getItemCount reports zero while data is null, so no
        // binding happens.
        final CityRideItemBean bean = data.get(position);
        holder.setText(R.id.txt_type, bean.getLabel());
        holder.setText(R.id.txt_type_state, bean.getRemarks());

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed at bind time. setData redraws every row, so a replaced
                // list rebinds fresh positions.
                onItemClickListeners.onItemClick(holder, bean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
