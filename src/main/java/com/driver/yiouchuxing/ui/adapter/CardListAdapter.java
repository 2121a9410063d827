/*
 * RecyclerView adapter that lists bank cards. Each row shows the bank name and a card number
 * passed through CommonUtils.exchange, and a tap on the card area hands its bean to
 * CardListOnClick. A null list yields zero items, and binding returns early. setData does not
 * notify the adapter.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.BankCardBean;
import com.github.obsessive.library.utils.CommonUtils;

import java.util.List;

public class CardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;

    private List<BankCardBean> list;
    private CardListOnClick onClick;

    public void setOnClick(CardListOnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Replaces the list without notifying, so callers must refresh the adapter themselves.
     */
    public void setData(List<BankCardBean> d) {
        this.list = d;
    }

    public  CardListAdapter(Context application) {
        this.mContext=application;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_card, null);
    }
    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
        if (list==null){
            return;
        }
        final BankCardBean bankCardBean = list.get(position);
        RelativeLayout rl_view = (RelativeLayout) holder.itemView.findViewById(R.id.rl_bank_card_view);
        TextView item_bank_type = (TextView) holder.itemView.findViewById(R.id.item_bank_type);
        TextView item_card_type = (TextView)holder.itemView.findViewById(R.id.item_card_type);
        TextView item_card_num = (TextView) holder.itemView.findViewById(R.id.item_card_num);
        // Backgrounds cycle every three rows: positions 0 and 3 get red, 1 and 4 get blue, and 2
        // and 5 get green.
        if (position % 3 == 0) {
            rl_view.setBackgroundResource(R.drawable.radius_red_15);
        } else if (position % 3 == 1) {
            rl_view.setBackgroundResource(R.drawable.radius_blue_15);
        } else {
            rl_view.setBackgroundResource(R.drawable.radius_green_15);
        }
        item_bank_type.setText(bankCardBean.getOpening_bank());
        if (!TextUtils.isEmpty(bankCardBean.getCard_no())) {
            // Numbers of four characters or fewer, or empty numbers, are left as the layout's
            // default text. Longer ones pass the range 0 to length-4, for example 0 and 12 for 16
            // digits.
            if (bankCardBean.getCard_no().length() > 4) {
                item_card_num.setText(CommonUtils.exchange(bankCardBean.getCard_no(), 0, bankCardBean.getCard_no().length() - 4));
            }
        }
        // Only the card area reacts to taps, and setOnClick must have been called first.
        rl_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.onClick(bankCardBean);
            }
        });
    }
    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    public interface CardListOnClick{
        void onClick(BankCardBean bankCardBean);
    }
}
