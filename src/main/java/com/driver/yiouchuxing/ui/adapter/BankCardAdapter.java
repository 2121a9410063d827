/*
 * ViewPager adapter with one page per BankCardBean, showing the bank name and a card number passed
 * through CommonUtils.exchange. Each page's inflated view is its own key: instantiateItem adds and
 * returns it, isViewFromObject compares by identity, and destroyItem removes it. setList swaps the
 * list without notifying the pager, and the list starts empty.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.BankCardBean;
import com.github.obsessive.library.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class BankCardAdapter extends PagerAdapter {
    private Context context;
    private List<BankCardBean> list = new ArrayList<>();
    private VpCardClickListener listener;
    public BankCardAdapter(Context context) {
        this.context = context;
    }

    public void setListener(VpCardClickListener listener) {
        this.listener = listener;
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must do so after swapping the list.
     */
    public void setList(List<BankCardBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_card, container, false);
        initview(inflate,position);
        container.addView(inflate);
        return inflate;
    }

    private void initview(View inflate,final int position) {
        TextView item_bank_type = (TextView) inflate.findViewById(R.id.item_bank_type);
        TextView item_card_type = (TextView) inflate.findViewById(R.id.item_card_type);
        TextView item_card_num = (TextView) inflate.findViewById(R.id.item_card_num);
        final BankCardBean bankCardBean = list.get(position);
        item_bank_type.setText(bankCardBean.getOpening_bank());
        // Only numbers longer than four characters are passed on, with the range 0 to length-4.
        // For example, a 16-digit number passes 0 and 12. Empty or shorter numbers leave the
        // layout's default text.
        if (!TextUtils.isEmpty(bankCardBean.getCard_no())) {
            if (bankCardBean.getCard_no().length() > 4) {
                item_card_num.setText(CommonUtils.exchange(bankCardBean.getCard_no(), 0, bankCardBean.getCard_no().length() - 4));
            }
        }

        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setListener must have been called before any page is tapped.
                listener.onClick(bankCardBean);
            }
        });
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view==o;
    }
    public interface VpCardClickListener{
        void onClick(BankCardBean bankCardBean);
    }
}
