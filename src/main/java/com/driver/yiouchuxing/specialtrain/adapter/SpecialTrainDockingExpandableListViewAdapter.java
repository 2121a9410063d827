/*
 * Feeds a docking expandable list. All group and child counts, items and views come from an
 * IDockingAdapterDataSource, and getDockingState picks a docking mode for a position from the
 * list's expand state. The constructor takes the source and the list. setData swaps the source
 * without refreshing, while clear only asks the list to redraw and leaves the source as it is.
 */
package com.driver.yiouchuxing.specialtrain.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.xinxin.dockingexpandablelistview.adapter.IDockingAdapterDataSource;
import com.xinxin.dockingexpandablelistview.controller.IDockingController;
import com.xinxin.dockingexpandablelistview.view.AnimatedExpandableListView;

public class SpecialTrainDockingExpandableListViewAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter implements IDockingController {
    private Context mContext;
    private ExpandableListView mListView;
    private IDockingAdapterDataSource mData;

    public void setData(IDockingAdapterDataSource data) {
        this.mData = data;
    }
    public void clear() {
        notifyDataSetChanged();
    }
    public SpecialTrainDockingExpandableListViewAdapter(Context pContext, ExpandableListView pListView, IDockingAdapterDataSource data) {
        mContext = pContext;
        mListView = pListView;
        mData = data;
    }

    @Override
    public int getGroupCount() {
        return mData.getGroupCount();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData.getGroup(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mData.getChild(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every child reports id 0, while groups use their position as id.
        return 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return mData.getGroupView(groupPosition,isExpanded,convertView,parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * The animated base adapter calls these real-child methods in place of the usual child view
     * and count methods.
     */
    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return mData.getChildView(groupPosition,childPosition,isLastChild,convertView,parent);
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        return mData.getChildCount(groupPosition);
    }
    /**
     * Returns 1, 2 or 3. For a group with 3 children: child -1 on a collapsed group gives 1, child
     * 2 gives 2, and child 0 or 1 gives 3. Child -1 on an expanded group gives 3, unless the group
     * is empty, since then -1 equals count - 1 and the result is 2.
     */
    @Override
    public int getDockingState(int groupPosition, int childPosition) {

        //如果当前点击的childPosition为－1，并且该组已经折叠了，则认为吸顶应该为普通状态；
        if (childPosition == -1 && !mListView.isGroupExpanded(groupPosition)) {
            return 1;
        } else {
            //获取当前组的所有子项的个数；
            int count = getChildrenCount(groupPosition);
            //如果处于组下的最后一个，则认为当前的吸顶状态是完全吸顶；
            if (childPosition == count - 1) {
                return 2;
            } else {
                //否则认为当前需要一直实时更新吸顶的信息；
                return 3;
            }
        }

    }
}
