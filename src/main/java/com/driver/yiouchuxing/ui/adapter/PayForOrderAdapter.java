/*
 * Shows passenger orders awaiting payment, one row per PassengerBean, each with a pay button. The
 * caller supplies rows through setData, which replaces the list and redraws. onBindViewHolder
 * fills in the header, phone tail, addresses and amount, and passes pay-button taps to the
 * OnClickPayListener given at construction. Until a list is set, getItemCount reports zero rows.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.PassengerBean;

import java.util.List;

import org.feezu.liuli.timeselector.Utils.DateUtil;

public class PayForOrderAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;
    private List<PassengerBean> data;
    private OnClickPayListener listener;

    public PayForOrderAdapter(Context mContext, OnClickPayListener listener) {
        this.mContext = mContext;
        this.listener = listener;
    }

    public void setData(List<PassengerBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return ViewHolder.create(mContext, R.layout.item_payment_other, null);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        PassengerBean bean = data.get(position);
        if (bean == null) {
            return;
        }
        // An order_type of "0" gives the first label followed by on_bus_numb and 人; any other
        // value gives the second label. go_off_time must parse as yyyy-MM-dd HH:mm and is then
        // formatted for display after the label.
        holder.setText(R.id.tvPaymentOtherHeader, (bean.order_type.equals("0") ? "城际拼车 " + bean.on_bus_numb + "人 " : "城际包车 ") + DateUtil.format(DateUtil.parse(bean.go_off_time, "yyyy-MM-dd HH:mm"), "yyy-MM-dd HH:mm"));

        String tel1 = TextUtils.isEmpty(bean.ck_tel) ? "" : bean.ck_tel;
        String tel2 = TextUtils.isEmpty(bean.others_tel) ? "" : bean.others_tel;
        // The tel view is cleared first, so a recycled row keeps no earlier number when the checks
        // below fail.
        holder.setText(R.id.tvPaymentOrderTel, "");
        // A number is shown only when ck_tel is longer than 7 characters. others_tel is then
        // preferred if present, and only the characters after the seventh are shown, so an
        // 11-character number shows its last 4.
        if (!TextUtils.isEmpty(tel1) && tel1.length() > 7) {
            tel1 = TextUtils.isEmpty(tel2) ? tel1 : tel2;
            if (tel1.length() > 7) {
                holder.setText(R.id.tvPaymentOrderTel, tel1.toString().substring(7));
            }
        }

        holder.setText(R.id.tvPaymentOrderStart, bean.up_addr);
        holder.setText(R.id.tvPaymentOrderEnd, bean.down_addr);

        holder.setText(R.id.item_txt_amount, "￥" + bean.order_money);

        // The listener is reattached on every bind, so a tap always reports the bean of the row as
        // currently bound.
        holder.getView(R.id.item_btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    public interface OnClickPayListener {
        void onClick(PassengerBean bean);
    }
}
