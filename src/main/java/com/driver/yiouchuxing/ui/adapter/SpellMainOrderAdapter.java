/*
 * Lists passenger rows for intercity orders by flattening a ServerOrderBeanNew response. setData
 * walks each ServerOrderBean in res, copies the order's order_type onto each of its passengers and
 * appends them to passengerBeans. onBindViewHolder shows each passenger's type, departure time,
 * status text, phone tail, addresses and message, and forwards row taps to the
 * OnItemClickListeners given at construction.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.OnItemClickListeners;
import com.base.ViewHolder;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.PassengerBean;
import com.driver.yiouchuxing.bean.ServerOrderBean;
import com.driver.yiouchuxing.bean.ServerOrderBeanNew;
import com.driver.yiouchuxing.utils.DriverUtils;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.DateUtil;

public class SpellMainOrderAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context mContext;
    private List<PassengerBean> passengerBeans;
    private OnItemClickListeners onItemClickListeners;
    /**
     * Holds the latest response passed to setData; the rows come from passengerBeans, not from
     * this field.
     */
    private ServerOrderBeanNew data;

    public SpellMainOrderAdapter(Context mContext, OnItemClickListeners onItemClickListeners) {
        this.mContext = mContext;
        this.onItemClickListeners = onItemClickListeners;
        this.passengerBeans = new ArrayList<>();
    }

    /**
     * Appends one row per passenger of each entry in data.res, with the order's order_type. Rows
     * from earlier calls stay. A null argument adds nothing and only redraws.
     */
    public void setData(ServerOrderBeanNew data) {
        this.data = data;
        if(data != null){
            for(int i= 0;i <this.data.res.size();i++){
                ServerOrderBean serverOrderBean = this.data.res.get(i);
                // An order without passenger details adds no rows.
                if (serverOrderBean.passengerDtl == null) continue;
                for (PassengerBean passengerBean : serverOrderBean.passengerDtl) {
                    // The passenger takes the order's type because onBindViewHolder reads
                    // order_type from the passenger to choose its label.
                    passengerBean.order_type = serverOrderBean.order_type;
                    passengerBeans.add(passengerBean);
                }
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_order_main, null);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        PassengerBean bean = passengerBeans.get(position);
        if (bean == null) {
            return;
        }
        // An order_type of "0" gives the first label followed by on_bus_numb and 人; any other
        // value gives the second label.
        holder.setText(R.id.tvOrderMainType, bean.order_type.equals("0") ? "城际拼车" + bean.on_bus_numb + "人" : "城际包车");
        // go_off_time must parse as yyyy-MM-dd HH:mm:ss, and only the month, day, hour and minute
        // are shown.
        holder.setText(R.id.tvOrderMainTime, DateUtil.format(DateUtil.parse(bean.go_off_time, "yyyy-MM-dd HH:mm:ss"), "MM-dd HH:mm"));
        holder.setText(R.id.tvOrderMainStatus, DriverUtils.newStatusTxt(bean.order_status));

        // A tail is written only when ck_tel is longer than 7 characters, with others_tel
        // preferred when set. Otherwise the view is not written and keeps whatever it already
        // holds.
        if (!TextUtils.isEmpty(bean.ck_tel) && bean.ck_tel.length() > 7) {
            String tel = TextUtils.isEmpty(bean.others_tel) ? bean.ck_tel : bean.others_tel;
            if (tel.length() > 7) {
                holder.setText(R.id.tvOrderMainTel, tel.toString().substring(7));
            }
        }


        holder.setText(R.id.tvOrderMainStart, bean.up_addr);
        holder.setText(R.id.tvOrderMainEnd, bean.down_addr);

        // By operator precedence, a non-empty leave_word is shown alone. Otherwise
        // cy_leave_word_name is shown, or an empty string if that is also empty.
        String msg = !TextUtils.isEmpty(bean.leave_word) ?  bean.leave_word: "" + (!TextUtils.isEmpty(bean.cy_leave_word_name) ? bean.cy_leave_word_name : "");
        holder.setText(R.id.tvMsg, msg);


        // The click listener is set on the row's root view at each bind and reports this bind's
        // bean and position.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListeners.onItemClick(holder, bean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return passengerBeans.size();
    }

}
