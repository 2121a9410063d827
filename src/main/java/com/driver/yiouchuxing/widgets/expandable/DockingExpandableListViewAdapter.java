/*
 * Adapts an IDockingAdapterDataSource to AnimatedExpandableListView's adapter and to
 * IDockingController. Counts, items and row views are forwarded to mData, with children going
 * through the getRealChildView and getRealChildrenCount methods that the animated base adapter
 * defines. Group ids are just positions, and hasStableIds is false to match. getDockingState
 * derives a state for a row from mListView's expanded state and the row's position among its
 * group's children.
 */
package com.driver.yiouchuxing.widgets.expandable;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.xinxin.dockingexpandablelistview.adapter.IDockingAdapterDataSource;
import com.xinxin.dockingexpandablelistview.controller.IDockingController;
import com.xinxin.dockingexpandablelistview.view.AnimatedExpandableListView;

/**
 * @实现必须实现的Adapter方法
 * 以及IDockingController
 */
public class DockingExpandableListViewAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter
        implements IDockingController {
    private Context mContext;
    private IDockingAdapterDataSource mData;
    private ExpandableListView mListView;

    /**
     * Replaces the data source without notifying the list, so callers must call
     * notifyDataSetChanged afterwards for the change to show.
     */
    public void setData(IDockingAdapterDataSource mData) {
        this.mData = mData;
    }

    /**
     * Removes only the group at index 0 and then refreshes the list; the cast requires mData to be
     * a DemoDockingAdapterDataSource.
     */
    public void clear() {
        ((DemoDockingAdapterDataSource) mData).removeGroup(0);
        this.notifyDataSetChanged();
    }

    public DockingExpandableListViewAdapter(Context context,
                                            ExpandableListView listView,
                                            IDockingAdapterDataSource data) {
        this.mContext = context;
        this.mListView = listView;
        this.mData = data;
    }

    @Override
    public int getGroupCount() {
        return mData.getGroupCount();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData.getGroup(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mData.getChild(groupPosition, childPosition);
    }

    /**
     * Every child gets id 0; with hasStableIds false the list does not rely on these ids.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        return mData.getGroupView(groupPosition, isExpanded, convertView, parent);
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
        return mData.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        return mData.getChildCount(groupPosition);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Returns 1 for a group header (childPosition -1) whose group is collapsed, 2 for the last
     * child of the group, and 3 for every other row. With 3 children, child 2 gives 2 and child 0
     * gives 3; the header of an expanded group with no children also gives 2, since -1 equals 0 -
     * 1.
     */
    @Override
    public int getDockingState(int groupPosition, int childPosition) {
        if (childPosition == -1 && mListView.isGroupExpanded(groupPosition) == false) {
            return 1;
        } else if (childPosition == getChildrenCount(groupPosition) - 1) {
            return 2;
        } else {
            return 3;
        }
    }
}
