package com.base;

/**
 * RecyclerView 条目点击回调，data 为该条目的数据
 */
public interface OnItemClickListeners {

    void onItemClick(ViewHolder viewHolder, Object data, int position);
}
