/*
 * Lists withdrawal records from RecordBean items, showing the date, bank card, amount and status
 * text on each row. Row taps go to the OnItemclickListenr passed in. setData only swaps the list
 * and does not call notifyDataSetChanged, so the caller must trigger a refresh. Each bind looks up
 * its views by id in the row inflated from item_withdraw_deposit_record.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.RecordBean;

import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<RecordBean> data;
    private OnItemclickListenr onItemclickListenr;

    public void setData(List<RecordBean> data) {
        this.data = data;
    }

    public RecordAdapter(Context mContext, OnItemclickListenr onItemclickListenr) {
        this.mContext = mContext;
        this.onItemclickListenr = onItemclickListenr;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return ViewHolder.create(mContext, R.layout.item_withdraw_deposit_record, null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Returns without binding when no list is set; getItemCount already reports 0 in that
        // case.
        if (data == null) {
            return;
        }
        RecordBean bean = data.get(position);
        TextView date = holder.itemView.findViewById(R.id.txt_wd_record_date);
        TextView bank = holder.itemView.findViewById(R.id.txt_wd_record_bank);
        TextView money = holder.itemView.findViewById(R.id.txt_wd_record_money);
        TextView status = holder.itemView.findViewById(R.id.txt_wd_record_status);
        // The divider is hidden only under the last row and shown on every other row. Both
        // branches are needed because a recycled view keeps the visibility set by an earlier bind.
        if (data.size() > 0 && position == data.size() - 1) {
            holder.itemView.findViewById(R.id.item_wd_record_line).setVisibility(View.GONE);
        } else {
            holder.itemView.findViewById(R.id.item_wd_record_line).setVisibility(View.VISIBLE);
        }
        date.setText(bean.getTimes());
        bank.setText(bean.getBankCard());
        money.setText("￥" + bean.getMoney());
        status.setText(bean.getStatusStr());
        // Each bind replaces the row's click listener, so a tap reports the bean currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemclickListenr.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    public interface OnItemclickListenr {
        void onItemClick(RecordBean bean);
    }
}
