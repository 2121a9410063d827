/*
 * Shows a fixed home list of two message rows. Row 1 is filled with an activity title, text and
 * icon, and row 0 sets only its icon. A tap on either row passes a null payload and the position
 * to the listener.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.base.OnItemClickListeners;
import com.base.ViewHolder;
import com.driver.yiouchuxing.R;

public class MainMessageAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;
    private OnItemClickListeners onItemClickListeners;

    public MainMessageAdapter(Context mContext, OnItemClickListeners onItemClickListeners) {
        this.mContext = mContext;
        this.onItemClickListeners = onItemClickListeners;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_home_message, null);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Only position 1 sets its texts, so row 0 shows whatever text the layout declares.
        if (position == 1) {
            holder.setText(R.id.tv_message_title, "活动");
            holder.setText(R.id.tv_message_content, "最新热门活动");
            holder.setBgRes(R.id.img, R.mipmap.main_voice_no);
        } else {
            holder.setBgRes(R.id.img, R.mipmap.main_message_no);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListeners.onItemClick(holder, null, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is always 2, and the adapter holds no data list.
        return 2;
    }

}
