/*
 * Shows OrderBean trips as rows with a shortened order time, a booking marker, the passenger name
 * and avatar, a status label chosen by the numeric order_status, and the pickup and drop-off
 * addresses. The list is untyped and each element is cast to OrderBean at bind time, so setData
 * must receive only OrderBean items. Row taps go to the shared OnItemClickListeners callback with
 * the bound position; setData sends no change notification itself.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.OnItemClickListeners;
import com.base.ViewHolder;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.OrderBean;
import com.github.obsessive.library.utils.ImageUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class MineTripAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Untyped; each element is cast to OrderBean when bound, so any other element type fails there
     * with a ClassCastException.
     */
    protected List data;
    protected Context mContext;
    protected OnItemClickListeners onItemClickListeners;

    public MineTripAdapter(Context mContext, OnItemClickListeners listener) {
        this.mContext = mContext;
        onItemClickListeners = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_mine_trip, parent);
    }


    /**
     * sdf reads the full year-to-seconds timestamp and sdf1 writes the shorter month-day
     * hour-minute form; both fields are reused for every bind.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdf1 = new SimpleDateFormat("MM-dd HH:mm");

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final OrderBean btb = (OrderBean) data.get(position);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListeners.onItemClick(holder, null, position);
            }
        });
        try {
            // Reformats from the full pattern to month-day hour-minute; an unparseable order_time
            // is only logged, and the field keeps what the recycled row last showed.
            holder.setText(R.id.tv_time_num, sdf1.format(sdf.parse(btb.order_time)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // With a null order_source_type the marker is not set and keeps the recycled row's text;
        // otherwise "0" and any other value pick between the two marker texts.
        if (btb.order_source_type!=null){
            holder.setText(R.id.now_or_yuyue,btb.order_source_type.equals("0")?"(预约)":"预约");
        }

        // A null name falls back to a fixed placeholder text.
        if (btb.name != null) {
            holder.setText(R.id.passenger_name_pinche, btb.name);
        } else {
            holder.setText(R.id.passenger_name_pinche, "没起名字呢");
        }
        ImageView imageView = holder.getView(R.id.passenger_head_pinche);

        // The avatar loads only when a head URL is present; otherwise a recycled row keeps the
        // image it showed last.
        if (!TextUtils.isEmpty(btb.head)) {
            ImageUtils.displayByRadius(imageView, btb.head, false);
        }
        // Codes 0 to 13 each map to a fixed label; any other value matches no case and leaves
        // tv_status as the previous bind set it.
        switch (btb.order_status) {
            case 0:
                holder.setText(R.id.tv_status, "待接单");
                break;
            case 1:
                holder.setText(R.id.tv_status, "已接单");
                break;
            case 2:
                holder.setText(R.id.tv_status, "待接驾");
                break;
            case 3:
                holder.setText(R.id.tv_status, "待上车");
                break;
            case 4:
                holder.setText(R.id.tv_status, "已上车");
                break;
            case 5:
                holder.setText(R.id.tv_status, "送达乘客");
                break;
            case 6:
                holder.setText(R.id.tv_status, "待支付");
                break;
            case 7:
                holder.setText(R.id.tv_status, "已完成");
                break;
            case 8:
                holder.setText(R.id.tv_status, "乘客取消");
                break;
            case 9:
                holder.setText(R.id.tv_status, "取消待支付");
                break;
            case 10:
                holder.setText(R.id.tv_status, "客服关闭");
                break;
            case 11:
                holder.setText(R.id.tv_status, "已改派");
                break;
            case 12:
                holder.setText(R.id.tv_status, "被其他平台受理");
                break;
            case 13:
                holder.setText(R.id.tv_status, "无司机应答");
                break;


        }
        holder.setText(R.id.tv_up,btb.up_addr);
        holder.setText(R.id.tv_down,btb.down_addr);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List data) {
        this.data = data;
    }
}
