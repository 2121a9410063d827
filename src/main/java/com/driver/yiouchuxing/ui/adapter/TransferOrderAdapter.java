/*
 * Lists the passengers of a single server order as RecyclerView rows. setData stores the order,
 * builds a header from the transfer type and the earliest passenger departure time, then redraws
 * every row. onBindViewHolder takes one of two layouts depending on
 * DriverApp.mCurrentDriver.driverType: type 1 shows each passenger's departure time, while any
 * other type shows the header on row 0 and prefers the flight number over the time. A row tap
 * hands the whole order and the row position to the click listener. The call button passes both
 * phone strings to the TelListener, which must be set through setTelListener before any tap.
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
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.PassengerBean;
import com.driver.yiouchuxing.bean.ServerOrderBean;
import com.driver.yiouchuxing.utils.DriverUtils;

import java.util.Date;

import org.feezu.liuli.timeselector.Utils.DateUtil;

public class TransferOrderAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context mContext;
    private OnItemClickListeners onItemClickListeners;
    /**
     * Holds the order whose passengerDtl list supplies one row per passenger; a null order or an
     * empty list gives zero rows.
     */
    private ServerOrderBean data;
    private TelListener telListener;

    public ServerOrderBean getData() {
        return data;
    }

    public TransferOrderAdapter(Context mContext, OnItemClickListeners onItemClickListeners) {
        this.mContext = mContext;
        this.onItemClickListeners = onItemClickListeners;
    }

    public void setData(ServerOrderBean data) {
        this.data = data;
        if (data != null && data.passengerDtl != null && data.passengerDtl.size() > 0) {
            // Seeds the minimum with the first passenger's time, then keeps any smaller one. For
            // example, 10:00 followed by 09:30 gives 10:00 − 09:30 > 0, so 09:30 is kept.
            long time = DateUtil.parse(data.passengerDtl.get(0).go_off_time, "yyyy-MM-dd HH:mm:ss").getTime();
            for (PassengerBean passengerBean : data.passengerDtl) {
                if (time - DateUtil.parse(passengerBean.go_off_time, "yyyy-MM-dd HH:mm:ss").getTime() > 0) {
                    time = DateUtil.parse(passengerBean.go_off_time, "yyyy-MM-dd HH:mm:ss").getTime();
                }
            }
            // transfer_type 1 picks the airport pickup label and any other value picks drop-off.
            // With no passengers this line is skipped, so txtHeader keeps whatever it held before.
            txtHeader = (data.transfer_type == 1 ? "接机" : "送机") + "订单 " + DateUtil.format(new Date(time), "MM月dd日 HH:mm") + "抵达机场";
        }
        notifyDataSetChanged();
    }

    public void setTelListener(TelListener telListener) {
        this.telListener = telListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_order_main, null);
    }

    /**
     * Header text built in setData. It is read only for row 0 when the driver type is not 1.
     */
    private String txtHeader;

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // A null passenger entry returns before anything is bound.
        final PassengerBean item = data.passengerDtl.get(position);
        if (item == null) {
            return;
        }

        if (DriverApp.mCurrentDriver.driverType == 1) {
            // order_type must be non-null because equals is called on it. "0" shows carpool with
            // the passenger count, and any other value shows charter.
            holder.setText(R.id.tvOrderMainType, data.order_type.equals("0") ? ("拼车" + item.on_bus_numb + "人") : "包车");
            holder.setText(R.id.tvOrderMainTime, DateUtil.format(DateUtil.parse(item.go_off_time, "yyyy-MM-dd HH:mm:ss"), "MM-dd HH:mm"));
        } else {
            // Holders are recycled, so the header is hidden explicitly on every row except 0.
            // Without this, a holder that once showed row 0 would carry the header onto another
            // row.
            if (position == 0) {
                holder.getView(R.id.header).setVisibility(View.VISIBLE);
                holder.setText(R.id.tvTransferHeader, txtHeader);
            } else {
                holder.getView(R.id.header).setVisibility(View.GONE);
            }

            holder.setText(R.id.tvOrderMainType, data.order_type.equals("0") ? ("拼车" + item.on_bus_numb + "人") : "包车");
            holder.setText(R.id.tvOrderMainTime, !TextUtils.isEmpty(item.flightNo) ? item.flightNo : (""+DateUtil.format(DateUtil.parse(item.go_off_time, "yyyy-MM-dd HH:mm:ss"), "MM-dd HH:mm")));
        }


        holder.setText(R.id.tvOrderMainStatus, DriverUtils.newStatusTxt(item.order_status));
        final String tel = TextUtils.isEmpty(item.ck_tel) ? "" : item.ck_tel;
        final String otherPhone = TextUtils.isEmpty(item.others_tel) ? "" : item.others_tel;
        // Runs only when ck_tel is longer than 7 characters. It then shows others_tel if that is
        // set, otherwise ck_tel, starting from index 7. For example, "13812345678" becomes "5678".
        if (!TextUtils.isEmpty(tel) && tel.length() > 7) {
            CharSequence content = TextUtils.isEmpty(otherPhone) ? tel : otherPhone;
            if (content.length() > 7) {
                holder.setText(R.id.tvOrderMainTel, content.toString().substring(7));
            }
        }

        holder.setText(R.id.tvOrderMainStart, item.up_addr);
        holder.setText(R.id.tvOrderMainEnd, item.down_addr);
        // The message appears only when both the name and the word are non-empty, and is shown as
        // the name, a space, then the word.
        if (!TextUtils.isEmpty(item.leave_word) && !TextUtils.isEmpty(item.cy_leave_word_name)) {
            holder.getView(R.id.tvOrderMainMsg).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvOrderMainMsg, (!TextUtils.isEmpty(item.cy_leave_word_name)?item.cy_leave_word_name:"") + " " + (!TextUtils.isEmpty(item.leave_word)?item.leave_word:""));
        } else {
            holder.getView(R.id.tvOrderMainMsg).setVisibility(View.GONE);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole order rather than the passenger. The position is the one
                // captured when the row was bound.
                onItemClickListeners.onItemClick(holder, data, position);
            }
        });
        holder.getView(R.id.itemCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // telListener must be non-null here. Both numbers arrive as empty strings when
                // absent, never as null.
                telListener.tel(tel, otherPhone);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero when the order, its passenger list or the list's size is missing or empty.
        return data == null || data.passengerDtl == null || data.passengerDtl.size() <= 0 ? 0 : data.passengerDtl.size();
    }

    public interface TelListener {
        void tel(String phone, String otherPhone);
    }
}
