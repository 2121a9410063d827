/*
 * Lists trip orders in a RecyclerView. Each row is inflated from the trip item layout and shows
 * the creation time, a status label chosen from the string status code, and the start and end
 * titles. A row tap goes to the listener with the row position. setData only stores the list, so
 * it must be set before the view asks for the item count, and the caller must notify the adapter
 * of changes.
 */
package com.driver.yiouchuxing.specialtrain.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.base.OnItemClickListeners;
import com.base.ViewHolder;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.specialtrain.entity.SpecialTrainOrderEntity;

import java.util.List;

public class SpecialTrainMineTripAdapter extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;

    protected List data;
    protected OnItemClickListeners onItemClickListeners;

    public SpecialTrainMineTripAdapter(Context context, OnItemClickListeners onItemClickListeners) {
        this.mContext = context;
        this.onItemClickListeners = onItemClickListeners;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = ViewHolder.create(mContext, R.layout.item_special_mine_trip, parent);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The raw list must hold SpecialTrainOrderEntity items, or this cast throws.
        final SpecialTrainOrderEntity entity = (SpecialTrainOrderEntity) data.get(position);
        // The click listener captures the position at bind time and passes null as the second
        // argument.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListeners.onItemClick(holder, null, position);
            }
        });
        holder.setText(R.id.tv_time_num, entity.createTime);
        // Codes are compared as strings. A code outside 0 to 13 matches no case, so tv_status
        // keeps whatever text the recycled holder last showed.
        switch (entity.status) {
            //订单状态 0待接单 1已接单 2待接驾 3待上车 4已上车 5送达乘客 6确认费用 7已完成 8乘客取消 9取消待支付 10客服关闭 11已改派 12被其他平台受理 13无司机应答
            case "0":
                holder.setText(R.id.tv_status, "待接单");

                break;
            case "1":
                holder.setText(R.id.tv_status, "已接单");

                break;
            case "2":
                holder.setText(R.id.tv_status, "待接驾");

                break;
            case "3":
                holder.setText(R.id.tv_status, "待上车");

                break;
            case "4":
                holder.setText(R.id.tv_status, "已上车");
                break;
            case "5":
                holder.setText(R.id.tv_status, "送达乘客");

                break;
            case "6":
                holder.setText(R.id.tv_status, "确认费用");

                break;
            case "7":
                holder.setText(R.id.tv_status, "已完成");

                break;
            case "8":
                holder.setText(R.id.tv_status, "乘客取消");

                break;
            case "9":
                holder.setText(R.id.tv_status, "取消待支付");

                break;
            case "10":
                holder.setText(R.id.tv_status, "客服关闭");

                break;
            case "11":
                holder.setText(R.id.tv_status, "已改派");

                break;
            case "12":
                holder.setText(R.id.tv_status, "被其他平台受理");

                break;
            case "13":
                holder.setText(R.id.tv_status, "无司机应答");

                break;
        }

        // The concatenation shows a null title as the text "null" rather than throwing.
        holder.setText(R.id.tv_up, entity.startTitle + "");
        holder.setText(R.id.tv_down, entity.endTitle + "");
    }

    @Override
    public int getItemCount() {
        // Reads data directly, so setData must have been called first.
        return data.size();
    }

    /**
     * Only the reference is replaced. Nothing is notified here, so rows redraw only after the
     * caller calls a notify method.
     */
    public void setData(List data) {
        this.data = data;
    }


}
