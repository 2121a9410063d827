/*
 * Abstract RecyclerView adapter that flattens a list of groups, each with its own sub items, into
 * one list of group rows and sub rows. Subclasses create and bind both kinds of holder through the
 * abstract hooks, and this class maps each flat position back to a group index and a sub index.
 * notifyNewData installs the groups, marks every group expanded in groupItemStatus and redraws.
 * getItemCount, getItemViewType and onBindViewHolder all rely on the same position walk, so
 * groupItemStatus must hold one entry per group.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SecondaryListAdapter<GVH, SVH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One DataTree per group, in display order.
     */
    private List<DataTree> dataTrees = new ArrayList<>();

    /**
     * Expansion flag per group, kept parallel to dataTrees; true means the group's sub rows are
     * counted and shown.
     */
    private List<Boolean> groupItemStatus = new ArrayList<>();

    /**
     * 定义分组显示的数据类型
     */
    private static class ItemStatus {
        public final static int VIEW_TYPE_GROUPITEM = 0;
        public final static int VIEW_TYPE_SUBITEM = 1;

        /**
         * Holds VIEW_TYPE_GROUPITEM or VIEW_TYPE_SUBITEM.
         */
        private int viewType;
        private int groupItemIndex = 0;
        /**
         * Stays -1 for group rows and is set only for sub rows.
         */
        private int subItemIndex = -1;

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public int getGroupItemIndex() {
            return groupItemIndex;
        }

        public void setGroupItemIndex(int groupItemIndex) {
            this.groupItemIndex = groupItemIndex;
        }


        public int getSubItemIndex() {
            return subItemIndex;
        }

        public void setSubItemIndex(int subItemIndex) {
            this.subItemIndex = subItemIndex;
        }
    }

    /**
     * 创建组节点
     */
    public abstract RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent);

    /**
     * 组节点绑定数据
     *
     * @param holder
     * @param groupItemIndex
     */
    public abstract void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex);

    /**
     * 组节点点击事件
     * @param isOpen 分组是否被打开
     * @param groupItem 分组的数据源
     * @param groupItemIndex 分组的index
     */
    public abstract void onGroupItemClick(Boolean isOpen, GVH groupItem, int groupItemIndex);

    /**
     * 创建子节点
     */
    public abstract RecyclerView.ViewHolder subItemViewHolder(ViewGroup parentparent);


    /**
     * 子节点绑定数据
     * @param holder
     * @param groupItemIndex
     * @param subItemIndex
     */
    public abstract void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex, int subItemIndex);

    /**
     * 子节点点击事件
     * @param subItem 被点击的子节点的ViewHolder
     * @param groupItemIndex
     * @param subItemIndex
     */
    public abstract void onSubItemClick(SVH subItem, int groupItemIndex, int subItemIndex);

    public void notifyNewData(List dataTrees) {
        setDataTrees(dataTrees);
    }

    /**
     * The flags are rebuilt after the new groups are assigned, because initGroupItemStatus sizes
     * them from this.dataTrees.
     */
    private final void setDataTrees(List dataTrees) {
        this.dataTrees = dataTrees;
        initGroupItemStatus(this.groupItemStatus);
        notifyDataSetChanged();
    }

    private void initGroupItemStatus(List<Boolean> expandableList) {
        expandableList.clear();
        for (int i = 0; i < this.dataTrees.size(); i++) {
            expandableList.add(true);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // The view types are the values 0 and 1 from getItemViewType, which match the ItemStatus
        // constants.
        if (viewType == 0) {
            viewHolder = groupItemViewHolder(parent);
        } else if (viewType == 1) {
            viewHolder = subItemViewHolder(parent);
        }
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemStatus itemStatus = getItemStatusByPosition(position);
        DataTree dataTree = dataTrees.get(itemStatus.getGroupItemIndex());

        if (itemStatus.getViewType() == ItemStatus.VIEW_TYPE_GROUPITEM) {
           onGroupItemBindViewHolder(holder, itemStatus.getGroupItemIndex());
        } else if (itemStatus.getViewType() == ItemStatus.VIEW_TYPE_SUBITEM) {
            onSubItemBindViewHolder(holder, itemStatus.getGroupItemIndex(), itemStatus.getSubItemIndex());
            // The listener captures itemStatus from this bind, so a tap reports the group and sub
            // indices of the position as it was bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSubItemClick((SVH)holder, itemStatus.getGroupItemIndex(), itemStatus.getSubItemIndex());
                }
            });
        }
    }

    @Override
    public final int getItemCount() {
        // Empty flags, as before the first notifyNewData, mean there are no rows.
        if (groupItemStatus.size() == 0) {
            return 0;
        }

        int i = 0;
        for (int e = 0; e < dataTrees.size(); e++) {

            //是否已经开启分组
            if (groupItemStatus.get(e)) {
                // An expanded group takes one row for itself plus one per sub item, and a
                // collapsed group takes only its own row. Example: expanded groups with 2 and 3
                // sub items give 3 + 4 = 7 rows.
                i+= dataTrees.get(e).getSubItems().size() + 1;
            } else {
                ++i;
            }
        }

        return i;
    }

    @Override
    public final int getItemViewType(int position) {
        ItemStatus itemStatus = getItemStatusByPosition(position);
        return itemStatus.getViewType();
    }

    private ItemStatus getItemStatusByPosition(int position) {
        // t holds the flat position where group i starts. Example with expanded groups of 2 and 3
        // sub items: for position 2, group 0 is passed and t becomes 3; at i = 1, t exceeds 2, so
        // the row is sub item 2 - (3 - 2) = 1 of group 0.
        int t = 0;
        int i;
        ItemStatus itemStatus = new ItemStatus();

        for (i = 0; i < groupItemStatus.size(); i++) {
            if (t == position) {

                itemStatus.setViewType(ItemStatus.VIEW_TYPE_GROUPITEM);
                itemStatus.setGroupItemIndex(i);
                return itemStatus;
            }

            // While t has not passed the position, the walk steps over group i's own row and, if
            // the group is expanded, over its sub rows.
            if (t <= position) {
                ++t;

                if (groupItemStatus.get(i)) {
                    t+= dataTrees.get(i).getSubItems().size();
                }
            } else {
                itemStatus.setViewType(ItemStatus.VIEW_TYPE_SUBITEM);
                itemStatus.setGroupItemIndex(i-1);
                itemStatus.setSubItemIndex(position - (t - dataTrees.get(i-1).getSubItems().size()));
                return itemStatus;
            }
        }

        // Positions inside the last group's sub rows leave the loop without returning. With the
        // same groups, position 5 ends with t = 7, giving sub item 5 - (7 - 3) = 1 of group 1.
        if (i >= groupItemStatus.size()) {
            itemStatus.setGroupItemIndex(i-1);
            itemStatus.setViewType(ItemStatus.VIEW_TYPE_SUBITEM);
            itemStatus.setSubItemIndex(position - (t - dataTrees.get(i-1).getSubItems().size()));
        }

        return itemStatus;
    }

    /**
     * Holds one group's header data and its sub items. getSubItems must not return null, because
     * the counting code takes its size.
     */
    public static final class DataTree<K, V> {
        private K groupItem;
        private List<V> subItems;

        public DataTree(K groupItem, List<V> subItems) {
            this.groupItem = groupItem;
            this.subItems = subItems;
        }

        public K getGroupItem() {
            return groupItem;
        }

        public List<V> getSubItems() {
            return subItems;
        }
    }
}
