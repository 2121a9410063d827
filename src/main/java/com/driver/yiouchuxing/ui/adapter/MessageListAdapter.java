/*
 * Binds MsgBean messages to rows showing the date part of createTime, the name as title and the
 * details text. Row taps go to an OnItemClickListeners callback with the bound position. setData
 * only replaces the list, so a list must be set before the RecyclerView asks for the item count.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.base.OnItemClickListeners;
import com.base.ViewHolder;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.MsgBean;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<ViewHolder> {

    private List<MsgBean> mList;
    private Context mContext;
    private OnItemClickListeners onItemClickListeners;

    public MessageListAdapter(Context mContext, OnItemClickListeners listener) {
        this.mContext = mContext;
        onItemClickListeners = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_message_list, parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        MsgBean mset = mList.get(position);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time and null in place of a clicked view.
                onItemClickListeners.onItemClick(holder, null, position);
            }
        });
        // Keeps only the text before the first space, so a "date time" string shows its date part;
        // a value without spaces is shown whole.
        holder.setText(R.id.tv_time, mset.createTime.split(" ")[0]+"");
        holder.setText(R.id.tv_title, mset.name);
        holder.setText(R.id.tv_content, mset.details);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Swaps the reference only; no change notification is sent from here.
     */
    public void setData(List<MsgBean> mList) {
        this.mList = mList;
    }

}
