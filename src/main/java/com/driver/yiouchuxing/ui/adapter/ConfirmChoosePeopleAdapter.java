/*
 * Lets the user pick a number from 1 to num, drawing the row whose number equals selectedNum as
 * selected. Row numbers come from the position, and a tap hands that number to the listener.
 * setSelectedNum only stores the new value, so the caller has to trigger a refresh before the
 * highlight moves.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.OnItemClickListeners;
import com.base.ViewHolder;
import com.driver.yiouchuxing.R;

import java.util.ArrayList;
import java.util.List;

public class ConfirmChoosePeopleAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;
    private OnItemClickListeners onItemClickListeners;
    private List<Integer> data = new ArrayList<>();

    private int num;
    private int selectedNum;

    public ConfirmChoosePeopleAdapter(Context mContext, int num, int selectedNum, OnItemClickListeners onItemClickListeners) {
        this.mContext = mContext;
        this.num = num;
        this.selectedNum = selectedNum;
        this.onItemClickListeners = onItemClickListeners;
        data.clear();
        // Fills data with 1 to num. For example, num 4 gives [1, 2, 3, 4], and a zero or negative
        // num leaves it empty.
        for (int i = 0; i < num; i++) {
            data.add(i + 1);
        }
    }

    /**
     * Does not notify the adapter, so rows keep their old selected state until the caller
     * refreshes them.
     */
    public void setSelectedNum(int selectedNum) {
        this.selectedNum = selectedNum;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_choose_people, null);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // When selectedNum is larger than num, no row can match it. Binding then stops here, so
        // the row gets no text and no click handler from this bind.
        if (num < selectedNum) return;
        // Rows are 1-based: position 0 shows "1", and selectedNum 3 selects position 2.
        final int number = position + 1;
        TextView txtNum = holder.getView(R.id.txt_selected_num);
        txtNum.setText(number + "");
        if (number == selectedNum) {
            txtNum.setSelected(true);
        } else {
            txtNum.setSelected(false);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the 1-based number as the item payload, not the position alone.
                onItemClickListeners.onItemClick(holder, number, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return num;
    }
}
