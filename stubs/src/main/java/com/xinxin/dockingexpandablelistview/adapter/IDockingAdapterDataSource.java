// Stands in for com.xinxin.dockingexpandablelistview.adapter.IDockingAdapterDataSource (qianxin's
// DockingExpandableListView demo module, never published): the groups, children and their views.
package com.xinxin.dockingexpandablelistview.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface IDockingAdapterDataSource {
    int getGroupCount();

    int getChildCount(int groupPosition);

    Object getGroup(int groupPosition);

    Object getChild(int groupPosition, int childPosition);

    View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent);

    View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);
}
