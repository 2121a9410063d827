// Stands in for com.xinxin.dockingexpandablelistview.controller.IDockingController (qianxin's
// DockingExpandableListView demo module, never published): the pinned-header state of a row
// (childPosition -1 is the group header), as the implementing adapter works it out.
package com.xinxin.dockingexpandablelistview.controller;

public interface IDockingController {
    int getDockingState(int groupPosition, int childPosition);
}
