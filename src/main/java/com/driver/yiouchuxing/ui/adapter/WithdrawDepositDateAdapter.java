/*
 * Lists withdrawal date ranges with amounts that the user can tick. Selection is kept in two
 * places that move together: each bean's isSelected flag, drawn as the box icon left of the date,
 * and the chooseBean map from row position to bean, exposed by getChooseBean. Row taps,
 * setAllChoose and setAllNotChoose update both, and taps report back through the AllChooseListener
 * given at construction. setData does not redraw the rows.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.ChooseMoneyForDateBean;
import com.github.obsessive.library.utils.CommonUtils;
import com.github.obsessive.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawDepositDateAdapter extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    private List<ChooseMoneyForDateBean> data;

    public WithdrawDepositDateAdapter(Context mContext, AllChooseListener allChooseListener) {
        this.mContext = mContext;
        this.allChooseListener = allChooseListener;
    }

    public void setData(List<ChooseMoneyForDateBean> data) {
        this.data = data;
    }

    public void setAllChoose() {
        if (data == null) {
            return;
        }
        // The new list holds the same bean objects in the same order, so map keys still match list
        // indices.
        List<ChooseMoneyForDateBean> bean = new ArrayList<>();
        for (int i = 0;i < data.size();i++) {
            ChooseMoneyForDateBean chooseMoneyForDateBean = data.get(i);
            chooseMoneyForDateBean.isSelected = true;
            bean.add(chooseMoneyForDateBean);
            // Keys are list indices, so after selecting all, the map holds one entry per row.
            chooseBean.put(i,chooseMoneyForDateBean);
        }
        setData(bean);
        notifyDataSetChanged();
    }

    public void setAllNotChoose() {
        if (data == null) {
            return;
        }
        List<ChooseMoneyForDateBean> bean = new ArrayList<>();
        for (int i = 0;i < data.size();i++) {
            ChooseMoneyForDateBean chooseMoneyForDateBean = data.get(i);
            chooseMoneyForDateBean.isSelected = false;
            bean.add(chooseMoneyForDateBean);
            // The int is boxed to Integer and passed to Map.remove(Object), so this removes by
            // key, not by index.
            chooseBean.remove(i);
        }
        setData(bean);
        notifyDataSetChanged();
    }

    public Map<Integer,ChooseMoneyForDateBean> getChooseBean() {
        return chooseBean;
    }

    /**
     * Keyed by adapter position, so entries are valid only while the list order stays the same.
     * setData does not clear the map.
     */
    private Map<Integer,ChooseMoneyForDateBean> chooseBean = new HashMap<>();
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_date_withdraw_deposit,null);
    }
    private AllChooseListener allChooseListener;

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        if (null == data) {
            return;
        }
        final ChooseMoneyForDateBean bean = data.get(position);
        TextView txt_choose_date = holder.getView(R.id.txt_choose_date);
        TextView txt_choose_money = holder.getView(R.id.txt_choose_money);
        txt_choose_date.setText(bean.getSweek() + "-" + bean.getEweek());
        // The amount goes through StringUtil.baoLiuLiangWeiXiaoShu and is followed by the yuan
        // character.
        txt_choose_money.setText(StringUtil.baoLiuLiangWeiXiaoShu(bean.getMoney())+"元");

        if (bean.isSelected) {
            CommonUtils.setDrawbleLeft(mContext,txt_choose_date,R.drawable.selectioned_kuang);
        } else {
            CommonUtils.setDrawbleLeft(mContext,txt_choose_date,R.drawable.selection_kuang);
        }

        // The toggle is keyed on bean.isSelected. allChoose is called only when
        // deselecting, and updateChooseMoney after every tap.
        txt_choose_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isSelected) {
                    v.setSelected(false);
                    bean.isSelected = false;
                    allChooseListener.allChoose();
                    // As in setAllNotChoose, position is boxed and removed as a map key.
                    chooseBean.remove(position);
                } else {
                    v.setSelected(true);
                    bean.isSelected = true;
                    chooseBean.put(position,bean);
                }
                allChooseListener.updateChooseMoney();
                // The box icon is chosen from isSelected during binding, so this full redraw is
                // what swaps the icon.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * The listener must be non-null whenever a row can be tapped.
     */
    public interface AllChooseListener {
        void allChoose();
        void updateChooseMoney();
    }
}
