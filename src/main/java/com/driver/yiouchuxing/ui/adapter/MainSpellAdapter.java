/*
 * Shows a driver's orders as rows, one per order that has at least one passenger entry, with the
 * first passenger supplying the row's details. setData stores the whole response and redraws.
 * getItemCount counts the qualifying orders, and getValidOrder walks the same filter to map a row
 * position back to an order, so the two filters must stay identical. The row layout depends on the
 * current driver's type and the order's order_type. Taps go to a MainSpellItemListener: the phone
 * icon passes both contact numbers, and the row opens one of two screens depending on order_type.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.PassengerBean;
import com.driver.yiouchuxing.bean.ServerOrderBean;
import com.driver.yiouchuxing.bean.ServerOrderBeanNew;
import com.driver.yiouchuxing.utils.DriverUtils;

public class MainSpellAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * The raw response; its res list may hold null orders or orders without passengers, which are
     * skipped at count and bind time rather than removed.
     */
    private ServerOrderBeanNew data;
    private MainSpellItemListener listener;
    protected Context mContext;

    public MainSpellAdapter(Context context, MainSpellItemListener listener) {
        this.mContext = context;
        this.listener = listener;
    }

    public void setData(ServerOrderBeanNew data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_main_order, null);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // No response set yet, so the recycled row is left untouched.
        if (data == null) {
            return;
        }

        // Positions count only qualifying orders, so the filter is re-applied here; e.g. res = [A,
        // null, B] maps position 1 to B.
        final ServerOrderBean bean = getValidOrder(position);
        if (bean == null || bean.passengerDtl == null|| bean.passengerDtl.size() <= 0) {
            return;
        }

        // Only the first passenger feeds the time, phone, addresses, seat count and status shown
        // below.
        PassengerBean passengerBean = bean.passengerDtl.get(0);

        LinearLayout spellView = holder.getView(R.id.spell_view);
        RelativeLayout matterView = holder.getView(R.id.matterView);
        TextView loadNumView = holder.getView(R.id.tvLoadNum);
        TextView matterNumView = holder.getView(R.id.tvMatterNum);
        TextView statusView = holder.getView(R.id.tvStatus);
        ImageView callView = holder.getView(R.id.ivCall);
        TextView typeView = holder.getView(R.id.tvType);
        TextView msgView = holder.getView(R.id.tvMsg);

        // Prefix for the type label: driver type 1 gets one fixed text, type 5 picks between two
        // texts by transfer_type (1 or anything else), and any other driver type leaves it empty
        // so only the suffix shows.
        String strDriver="";
        if(DriverApp.mCurrentDriver.driverType == 1){
            strDriver = "城际";

        }else if(DriverApp.mCurrentDriver.driverType == 5){
            if(bean.transfer_type == 1){
                strDriver = "接机";
            }else{
                strDriver = "送机";
            }

        }

        // Calling equals on order_type requires it to be non-null; "0" selects the layout with
        // passenger and seat counts and no status or call button, any other value the layout with
        // status, call button and optional message.
        if(bean.order_type.equals("0")){
            matterView.setVisibility(View.VISIBLE);
            msgView.setVisibility(View.GONE);
            // Counts passenger entries in the order, while the seat field below shows only the
            // first passenger's on_bus_numb.
            matterNumView.setText(bean.passengerDtl.size() + "");
            loadNumView.setVisibility(View.VISIBLE);
            loadNumView.setText(passengerBean.on_bus_numb + "人");
            statusView.setVisibility(View.GONE);
            callView.setVisibility(View.GONE);
            typeView.setText(strDriver+"拼车");
        }else {
            matterView.setVisibility(View.GONE);
            loadNumView.setVisibility(View.GONE);
            statusView.setVisibility(View.VISIBLE);
            statusView.setText(DriverUtils.newStatusTxt(passengerBean.order_status));
            callView.setVisibility(View.VISIBLE);
            // The message line appears only when cy_leave_word_name is set; its text is leave_word
            // followed by that name, with an empty leave_word contributing nothing.
            if (!TextUtils.isEmpty(passengerBean.cy_leave_word_name)){
                msgView.setVisibility(View.VISIBLE);
                holder.setText(R.id.tvMsg, (TextUtils.isEmpty(passengerBean.leave_word) ? "" : passengerBean.leave_word ) + (TextUtils.isEmpty(passengerBean.cy_leave_word_name) ? "" : passengerBean.cy_leave_word_name));
            }else {
                msgView.setVisibility(View.GONE);
            }
            typeView.setText(strDriver+"包车");
        }

        holder.setText(R.id.tvTime, DriverUtils.formatDate(passengerBean.go_off_time));
        // Null or empty numbers become empty strings, so the listener never receives null.
        final String ckTel = TextUtils.isEmpty(passengerBean.ck_tel) ? "" : passengerBean.ck_tel;
        final String otherTel = TextUtils.isEmpty(passengerBean.others_tel) ? "" : passengerBean.others_tel;
        // Cleared first because holders are recycled; without it a row could keep another order's
        // digits when the checks below fail.
        holder.setText(R.id.tvTel, "");
        // Shows the text after the first seven characters of others_tel when present, else of
        // ck_tel; e.g. "12345678901" shows "8901". The field stays blank unless ck_tel exceeds
        // seven characters and the chosen number does too.
        if (!TextUtils.isEmpty(passengerBean.ck_tel) && passengerBean.ck_tel.length() > 7){
            String tels = TextUtils.isEmpty(passengerBean.others_tel) ?  passengerBean.ck_tel : passengerBean.others_tel;
            if (tels.length() > 7){
                holder.setText(R.id.tvTel, tels.toString().substring(7));
            }

        }

        holder.setText(R.id.tvStart, passengerBean.up_addr);
        holder.setText(R.id.tvEnd, passengerBean.down_addr);

        callView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                listener.spellTel(ckTel, otherTel);
            }
        });
        spellView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Same order_type split as the layout: "0" goes to goToMainOrder, anything else to
                // goToStatus.
                if(bean.order_type.equals("0")){
                    listener.goToMainOrder(bean);
                }else {
                    listener.goToStatus(bean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts non-null orders with at least one passenger; this filter must match getValidOrder
        // or positions point at the wrong orders.
        int num = 0;
        if (data != null && data.res != null && data.res.size() > 0 ){
            for (ServerOrderBean bean : data.res){
                if ( bean != null && bean.passengerDtl != null && bean.passengerDtl.size() > 0){
                    num = num + 1;
                }
            }
        }
        return num;
    }

    /**
     * Returns the order in the position-th qualifying slot, or null past the end, which
     * onBindViewHolder treats as nothing to bind.
     */
    private ServerOrderBean getValidOrder(int position) {
        int index = 0;
        for (ServerOrderBean bean : data.res) {
            if (bean != null && bean.passengerDtl != null && bean.passengerDtl.size() > 0) {
                if (index == position) {
                    return bean;
                }
                index++;
            }
        }
        return null;
    }

    public interface MainSpellItemListener {
        void spellTel(String ckTel, String otherTel);
        void goToStatus(ServerOrderBean passengerBean);
        void goToMainOrder(ServerOrderBean passengerBean);
    }
}
