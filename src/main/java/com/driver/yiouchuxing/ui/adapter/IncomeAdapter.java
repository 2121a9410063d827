/*
 * Shows a two-level income list. Each group is a ListBean holding a date with its income and
 * expense totals, and each child is a RowsBean entry with a sign, an amount and a balance. setData
 * gives the list of DataTree objects to SecondaryListAdapter through notifyNewData and also keeps
 * it in dts. The bind and click callbacks read dts using the group and child positions the base
 * class supplies. A child's background corners and divider depend on where it sits in its group.
 * Group clicks do nothing, and child clicks go to the listener.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.IncomeBean;
import com.github.obsessive.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class IncomeAdapter extends SecondaryListAdapter<IncomeAdapter.GroupItemViewHolder, IncomeAdapter.SubItemViewHolder> {

    public interface OnIncomeItemClickListener {
        void onIncomeItemClick(IncomeBean.ListBean.RowsBean rowsBean);
    }

    private OnIncomeItemClickListener listener;

    /**
     * Must be the same list the base class was given, because the callbacks index it with the base
     * class's positions. setData keeps the two in step.
     */
    private List<DataTree<IncomeBean.ListBean, IncomeBean.ListBean.RowsBean>> dts = new ArrayList<>();
    private Context context;

    public IncomeAdapter(Context context, OnIncomeItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Raw List: its entries must be DataTree objects of ListBean and RowsBean, or the casts in the
     * bind and click methods fail.
     */
    public void setData(List dts) {
        this.dts = dts;
        notifyNewData(dts);
    }

    @Override
    public RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent) {
        // Inflating with the parent and false gives the row the parent's layout params without
        // adding it to the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result_income_group, parent, false);
        GroupItemViewHolder holder = new GroupItemViewHolder(view);
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result_income, parent, false);
        SubItemViewHolder holder = new SubItemViewHolder(view);
        return holder;
    }

    @Override
    public void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupItemViewHolder groupItemViewHolder = (GroupItemViewHolder) holder;
        groupItemViewHolder.tvDate.setText(dts.get(position).getGroupItem().getDate());
        // The totals come from getInMoeny and getOutMoeny, formatted by
        // StringUtil.baoLiuLiangWeiXiaoShu.
        groupItemViewHolder.tvIncome.setText("收入：￥" + StringUtil.baoLiuLiangWeiXiaoShu(dts.get(position).getGroupItem().getInMoeny()));
        groupItemViewHolder.tvWd.setText("支出：￥" + StringUtil.baoLiuLiangWeiXiaoShu(dts.get(position).getGroupItem().getOutMoeny()));
    }

    @Override
    public void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, final int groupPosition, final int childPosition) {
        // Rounds the corners so the group's children read as one card. A single child is rounded
        // all round. With two children, the first is rounded at the top and the second at the
        // bottom. With more, only the first and last are rounded, and the middle rows are plain
        // white. For example, with three children: top, white, bottom.
        if (dts.get(groupPosition).getSubItems().size() <= 1) {
            ((SubItemViewHolder) holder).subItem.setBackgroundResource(R.drawable.raduis_white_15);
        } else if (dts.get(groupPosition).getSubItems().size() == 2) {
            if (childPosition == 0) {
                ((SubItemViewHolder) holder).subItem.setBackgroundResource(R.drawable.radius_white_top_15);
            } else {
                ((SubItemViewHolder) holder).subItem.setBackgroundResource(R.drawable.radius_white_bottom_15);
            }
        } else {
            if (childPosition == 0) {
                ((SubItemViewHolder) holder).subItem.setBackgroundResource(R.drawable.radius_white_top_15);
            } else if ((childPosition + 1) == dts.get(groupPosition).getSubItems().size()) {
                ((SubItemViewHolder) holder).subItem.setBackgroundResource(R.drawable.radius_white_bottom_15);
            } else {
                ((SubItemViewHolder) holder).subItem.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }
        // Every child entry must be a RowsBean.
        IncomeBean.ListBean.RowsBean rb = (IncomeBean.ListBean.RowsBean) dts.get(groupPosition).getSubItems().get(childPosition);
        String status = "";
        String num = "";
        // Type 0 is an incoming entry marked "+", and any other type is outgoing and marked "-".
        // The amount goes through Math.abs, so only the type sets the sign. For example, money
        // -12.5 with type 1 shows "-￥" followed by the formatted 12.5.
        if (rb.getType() == 0) {
            status = "入账";
            num = "+";
        } else {
            status = "出账";
            num = "-";
        }
        ((SubItemViewHolder) holder).tvDateSub.setText((TextUtils.isEmpty(rb.getOrderTypeName()) ? "" : rb.getOrderTypeName()) + " " + rb.getTime() + status);
        ((SubItemViewHolder) holder).tvIncomeSub.setText(num + "￥" + StringUtil.baoLiuLiangWeiXiaoShu(Math.abs(rb.getMoney())));
        ((SubItemViewHolder) holder).tvWdSub.setText("余额：￥" + StringUtil.baoLiuLiangWeiXiaoShu(rb.getYe()));

        // Hides the divider on a group's last entry and shows it on every other entry.
        if (dts.get(groupPosition).getSubItems().size() > 0) {
            if (childPosition == dts.get(groupPosition).getSubItems().size() - 1) {
                ((SubItemViewHolder) holder).viewLine.setVisibility(View.GONE);
            } else {
                ((SubItemViewHolder) holder).viewLine.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onGroupItemClick(Boolean isExpand, GroupItemViewHolder holder, int position) {
    }

    @Override
    public void onSubItemClick(SubItemViewHolder holder, int groupPosition, int childPosition) {
        // Needs a non-null listener, which only the constructor sets.
        listener.onIncomeItemClick((IncomeBean.ListBean.RowsBean) dts.get(groupPosition).getSubItems().get(childPosition));
    }

    /**
     * Finds the group row's views once, when the holder is created, so each bind only sets text.
     */
    public static class GroupItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;
        TextView tvIncome;
        TextView tvWd;

        public GroupItemViewHolder(View itemView) {
            super(itemView);
            tvDate = (TextView) itemView.findViewById(R.id.txt_income_result_date_group);
            tvIncome = (TextView) itemView.findViewById(R.id.txt_result_income_group);
            tvWd = (TextView) itemView.findViewById(R.id.txt_result_wd_group);
        }
    }

    public static class SubItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout subItem;
        TextView tvDateSub;
        TextView tvIncomeSub;
        TextView tvWdSub;
        View viewLine;

        /**
         * Finds the child row's container, text views and divider once per holder, for reuse on
         * every bind.
         */
        public SubItemViewHolder(View itemView) {
            super(itemView);
            subItem = (LinearLayout) itemView.findViewById(R.id.ll_income_sub);
            tvDateSub = (TextView) itemView.findViewById(R.id.txt_income_date);
            tvIncomeSub = (TextView) itemView.findViewById(R.id.txt_income_result_money);
            tvWdSub = (TextView) itemView.findViewById(R.id.txt_income_result_money1);
            viewLine = itemView.findViewById(R.id.item_result_income_line);
        }
    }

}
