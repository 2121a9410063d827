/*
 * Holds orders as groups and their passengers as children for a docking expandable list, and
 * builds the row views for both. Orders live in mGroups, and each order's passengers live in
 * mGroupData under a key equal to that order's index in mGroups. Callers fill it with chained
 * calls: addGroup sets mCurrentGroup, and the following addChild calls append to that group.
 * removeGroup shifts the later keys down to keep keys and indexes in line. Clicks on rows are not
 * handled here but posted to EventBus as EventCenter events.
 */
package com.driver.yiouchuxing.widgets.expandable;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.PassengerBean;
import com.driver.yiouchuxing.bean.ServerOrderBean;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.driver.yiouchuxing.utils.photo.OnMultiClickListener;
import com.driver.yiouchuxing.widgets.dialog.PayDialog;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.ImageUtils;
import com.github.obsessive.library.utils.TLog;
import com.xinxin.dockingexpandablelistview.adapter.IDockingAdapterDataSource;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @实现IDockingAdapterDataSource提供数据
 */
public class DemoDockingAdapterDataSource implements IDockingAdapterDataSource {
    private Context mContext;
    /**
     * Used both to force each bound group open and to read its expanded state for the arrow icon.
     */
    private ExpandableListView mListView;
    /**
     * Keyed by group index, not by order id, so the key of a group's list must change whenever
     * earlier groups are removed.
     */
    private SparseArray<List<PassengerBean>> mGroupData = new SparseArray<>();
    /**
     * Index of the group most recently added, or -1 when there are none or the last added was a
     * duplicate. addChild appends to this group.
     */
    private int mCurrentGroup = -1;
    private List<ServerOrderBean> mGroups = new ArrayList<>();
    private Resources resources;
    /**
     * Overwritten by getGroupView for every group it binds, so it holds the group bound most
     * recently.
     */
    private ServerOrderBean beans;
    private PayDialog dialog;
    /**
     * Copied from the bound group in getGroupView, so like beans it reflects the most recently
     * bound group.
     */
    private int driver_order_id;
    private boolean fal = true;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdf1 = new SimpleDateFormat("MM-dd HH:mm");

    public List<ServerOrderBean> getMGroups() {
        return mGroups;
    }

    public SparseArray<List<PassengerBean>> getMGroupsData() {
        return mGroupData;
    }

    /**
     * Sets the group that the next addChild calls append to; a value with no list in mGroupData
     * makes addChild drop its passengers.
     */
    public void setCurrentGroup(int i) {
        mCurrentGroup = i;
    }

    public DemoDockingAdapterDataSource(Context context, ExpandableListView listView) {
        this.mContext = context;
        this.mListView = listView;
        this.resources = context.getResources();
    }

    @Override
    public int getGroupCount() {
        return mGroups.size();
    }

    @Override
    public List<PassengerBean> getGroup(int groupPosition) {
        if (mGroupData.get(groupPosition) != null) {
            return mGroupData.get(groupPosition);
        } else {
            return null;
        }
    }

    @Override
    public int getChildCount(int groupPosition) {
        if (mGroupData.get(groupPosition) != null) {
            return mGroupData.get(groupPosition).size();
        } else {
            return 0;
        }
    }

    @Override
    public PassengerBean getChild(int groupPosition, int childPosition) {
        if (mGroupData.get(groupPosition) != null) {
            List<PassengerBean> serverOrderBeanList = mGroupData.get(groupPosition);
            if (childPosition >= 0 && childPosition < serverOrderBeanList.size()) {
                return serverOrderBeanList.get(childPosition);
            }
        }
        return null;
    }

    @Override
    public View getGroupView(int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        // Runs before the position check below, so groupPosition is expected to be a valid index
        // here.
        beans = mGroups.get(groupPosition);
        driver_order_id = beans.driver_order_id;
        // Every group bound is asked to expand, so the list keeps groups open and the arrow check
        // below normally sees an expanded group.
        mListView.expandGroup(groupPosition);
        //invalid selection
        if (groupPosition < 0) {
            return null;
        }

        TLog.d("listView", beans.toString());

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.group_view_item, parent, false);
        }
        TextView groupTitle = convertView.findViewById(R.id.group_view_title);
        TextView tv_cancel_order = convertView.findViewById(R.id.gaipai_btn);
        final ImageView groupStateIcon = convertView.findViewById(R.id.group_view_status_icon);
        if (mListView.isGroupExpanded(groupPosition)) {
            groupStateIcon.setImageResource(R.mipmap.down);
        } else {
            groupStateIcon.setImageResource(R.mipmap.left_fanhui);
        }

        groupTitle.setText(beans.route_name);
        //点击联系改派按钮
        tv_cancel_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventCenter<>(1012, DriverApp.systemInfoBean.sosTel));
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        List<PassengerBean> data = mGroupData.get(groupPosition);
        final PassengerBean passenger = getChild(groupPosition, childPosition);
        TLog.d("adapterDataChild", passenger.toString());
        if (data == null || childPosition < 0 || childPosition > data.size()) {
            return null;
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.child_view_item, parent, false);
        }
        ImageView head_child = convertView.findViewById(R.id.iv_head_child);
        TextView text_time = convertView.findViewById(R.id.text_time);
        TextView type = convertView.findViewById(R.id.type);
        TextView child_view_money = convertView.findViewById(R.id.child_view_money);
        TextView tv_up = convertView.findViewById(R.id.tv_up);
        TextView tv_down = convertView.findViewById(R.id.tv_down);
        TextView tv_ly_title = convertView.findViewById(R.id.tv_ly);
        LinearLayout ll_LY = convertView.findViewById(R.id.ll_liuyan);
        View view1 = convertView.findViewById(R.id.all);
        //电话,尾号
        ImageView tv_phone = convertView.findViewById(R.id.tv_phone);
        TextView tv_weihao = convertView.findViewById(R.id.tv_weihao);

        //隐藏/显示
        TextView title_visible = convertView.findViewById(R.id.title_visible);
        TextView txt_content_visible = convertView.findViewById(R.id.txt_content_visible);
        title_visible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        txt_content_visible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        if (!TextUtils.isEmpty(passenger.head)) {
            ImageUtils.displayByRadius(head_child, passenger.head, false);
        } else {
            ImageUtils.displayByRadius(head_child,
                    Uri.parse("android.resource://" + resources.getResourcePackageName(R.drawable.head) + "/" +
                            resources.getResourceTypeName(R.drawable.head) + "/" + resources.getResourceEntryName(R.drawable.head)).toString(),
                    false);
        }

        if (passenger.nickname == null) {
            // INVISIBLE, unlike GONE, keeps the view's space in the layout, so rows with and
            // without a nickname keep the same height.
            view1.setVisibility(View.INVISIBLE);
        } else {
            view1.setVisibility(View.VISIBLE);
        }


        if (TextUtils.isEmpty(passenger.leave_word)) {
            ll_LY.setVisibility(View.GONE);
        } else {
            // The optional name is appended after a comma, so a leave_word of A with name B shows
            // as "A,B" and without a name as just "A".
            String cy_leave_word_name = !TextUtils.isEmpty(passenger.cy_leave_word_name) ? "," + passenger.cy_leave_word_name : "";
            tv_ly_title.setText(passenger.leave_word + cy_leave_word_name);
            ll_LY.setVisibility(View.VISIBLE);
        }

        ServerOrderBean group = mGroups.get(groupPosition);
        // Order type "0" shows the passenger count on the row; any other non-empty type shows the
        // other fixed label; an empty type leaves the text as it was.
        if (!TextUtils.isEmpty(group.order_type)) {
            if (group.order_type.equals("0")) {
                type.setText("拼车" + passenger.on_bus_numb + "人");
            } else {
                type.setText("城际包车");
            }
        }

        // Any exception from DriverUtils.formatDate is caught and printed, so a badly formatted
        // time does not break binding; the text view then keeps its earlier text.
        try {
            if (!TextUtils.isEmpty(passenger.go_off_time)) {
                text_time.setText(DriverUtils.formatDate(passenger.go_off_time));
            } else {
                text_time.setText("00-00 00:00");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        //跑马灯效果
        type.setSelected(true);
        tv_down.setText(passenger.down_addr);
        tv_up.setText(passenger.up_addr);
        child_view_money.setText("￥" + passenger.order_money);


        //默认显示的是乘客手机号的尾号
        if (!TextUtils.isEmpty(passenger.ck_tel) && passenger.ck_tel.length() > 7) {
            String tel = TextUtils.isEmpty(passenger.others_tel) ? passenger.ck_tel : passenger.others_tel;
            if (tel.length() > 7) {
                tv_weihao.setText("尾号" + tel.toString().substring(7));
            }
        }

        //根据订单状态显示按钮文字
        TextView tv_btn = convertView.findViewById(R.id.tv_btn);
        // Reset to visible first because views are recycled: a row reused after showing status "4"
        // would otherwise stay hidden.
        tv_btn.setVisibility(View.VISIBLE);

        // Status "4" hides the button; statuses "1", "9" and "2" each set their own label; any
        // other status keeps the text from the layout or from an earlier bind.
        switch (passenger.order_status) {
            case "1":
                tv_btn.setText("前往上车地 ");
                break;
            case "9":
                tv_btn.setText("已到达上车地");
                break;
            case "4":
                tv_btn.setText("待付款 ");
                tv_btn.setVisibility(View.GONE);
                break;
            case "2":
                tv_btn.setText("前往目的地 ");
                break;
            default:
                break;
        }

        //联系乘客
        tv_phone.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The multi-click listener plus the isFastClick check drop repeated taps; a kept
                // tap posts code 1026 with both numbers, using empty strings in place of missing
                // ones so the map holds no nulls.
                if (DriverUtils.isFastClick())
                    return;
                HashMap<String, String> map = new HashMap<>();
                map.put("other_tel", TextUtils.isEmpty(passenger.others_tel) ? "" : passenger.others_tel);
                map.put("ck_tel", !TextUtils.isEmpty(passenger.ck_tel) ? passenger.ck_tel : "");
                EventBus.getDefault().post(new EventCenter<>(1026, map));
            }
        });
        return convertView;
    }


    /**
     * 增加Group。由于Group包含Child，因此这里采用链式调用增加Child
     *
     * @return DemoDockingAdapterDataSource本身
     */
    public DemoDockingAdapterDataSource addGroup(final ServerOrderBean data) {
        // Duplicates are detected by driver_order_id. A duplicate sets mCurrentGroup to -1,
        // so the following addChild calls add nothing.
        for (int i = 0; i < mGroups.size(); i++) {
            //去重
            if (mGroups.get(i).driver_order_id == data.driver_order_id) {
                this.mCurrentGroup = -1;
                return this;
            }
        }

        // Taking the size before add keeps the new list's key equal to the group's index.
        this.mCurrentGroup = mGroups.size();
        mGroups.add(data);
        mGroupData.put(mCurrentGroup, new ArrayList<PassengerBean>());
        return this;
    }

    /**
     * 给当前group增加child
     */
    public DemoDockingAdapterDataSource addChild(PassengerBean passenger) {
        // With no current group, as after a duplicate addGroup or before any group,
        // mGroupData.get(-1) is null and the passenger is dropped without error.
        if (mGroupData.get(mCurrentGroup) != null) {
            mGroupData.get(mCurrentGroup).add(passenger);
        }
        return this;
    }

    /**
     * 移除child元素
     */
    public DemoDockingAdapterDataSource removeChild(int groupPosition, int childPosition) {
        if (mGroupData.get(groupPosition) != null) {
            // Removal is by index, so later children in the group move down one place.
            mGroupData.get(groupPosition).remove(childPosition);
        }
        return this;
    }

    /**
     * Clears every group and child, then sets mCurrentGroup to -1 so later addChild calls add
     * nothing until addGroup runs.
     */
    public DemoDockingAdapterDataSource removeAll() {
        // Going from the last group down means each removeGroup call finds no later groups, so its
        // shifting loop does no work; children are likewise removed from the end of each list.
        for (int i = mGroups.size() - 1; i >= 0; i--) {   //第i组的子节点
            if (mGroupData.get(i) != null) {
                for (int j = mGroupData.get(i).size() - 1; j >= 0; j--) {
                    removeChild(i, j);
                }
            }
            removeGroup(i);
        }
        this.mCurrentGroup = -1;
        return this;
    }

    /**
     * 移除Group元素
     */
    public DemoDockingAdapterDataSource removeGroup(int groupPosition) {
        // Entries of later groups in mGroupData shift down by one, like later entries in mGroups.
        if (mGroupData.get(groupPosition) != null) {
            mGroupData.remove(groupPosition);
        }
        if (groupPosition >= 0) {
            for (int k = groupPosition + 1; k < mGroups.size(); k++) {
                mGroupData.put(k - 1, mGroupData.get(k));
                mGroupData.remove(k);
            }
            mGroups.remove(groupPosition);
            // Decremented on every removal, which keeps mCurrentGroup on the same group when that
            // group sat after the removed one.
            this.mCurrentGroup--;
        }
        return this;
    }

}
