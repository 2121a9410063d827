package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 只有一种条目布局的通用列表适配器：条目内容交给 ItemBinder 填充，点击交给 OnRecyclerItemClickListener。
 */
public class CommonRecyclerViewAdapter<T> extends RecyclerView.Adapter<CommonRecyclerViewAdapter.CommonViewHolder> {

    private final Context mContext;
    private final int itemLayoutId;
    private final OnRecyclerItemClickListener onItemClickListener;
    private final ItemBinder<T> itemBinder;
    private final List<T> dataSource = new ArrayList<>();

    public CommonRecyclerViewAdapter(Context context, int itemLayoutId,
                                     OnRecyclerItemClickListener onItemClickListener, ItemBinder<T> itemBinder) {
        this.mContext = context;
        this.itemLayoutId = itemLayoutId;
        this.onItemClickListener = onItemClickListener;
        this.itemBinder = itemBinder;
    }

    /**
     * 替换全部数据并刷新
     */
    public void setDataSource(ArrayList<T> data) {
        dataSource.clear();
        if (data != null) {
            dataSource.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(itemLayoutId, parent, false);
        return new CommonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CommonViewHolder holder, int position) {
        if (itemBinder != null) {
            itemBinder.bindData(dataSource.get(position), holder.itemView);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, adapterPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    static class CommonViewHolder extends RecyclerView.ViewHolder {
        CommonViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ItemBinder<T> {
        void bindData(T data, View convertView);
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(View view, int position);
    }
}
