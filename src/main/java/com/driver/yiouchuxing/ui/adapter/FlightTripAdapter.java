/*
 * Lists airport transfer orders, one PassengerDtlBean per row. Each row shows the departure time,
 * the passenger's nickname or the tail of their phone number, an avatar, a status label mapped
 * from the order status code, and the pickup and drop-off addresses. setData must be called before
 * the list is shown, because data starts as null. A tap passes the row's status label and its
 * position to the listener.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.OnItemClickListeners;
import com.base.ViewHolder;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.TransferTripBean;
import com.github.obsessive.library.utils.ImageUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 机场接送
 */
public class FlightTripAdapter extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected List data;
    protected OnItemClickListeners onItemClickListeners;
    /**
     * sdf parses the departure time in "yyyy-MM-dd HH:mm:ss" form, and sdf1 re-formats it as
     * "MM-dd HH:mm", dropping the year and the seconds. Both instances are reused for every bind.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdf1 = new SimpleDateFormat("MM-dd HH:mm");

    public FlightTripAdapter(Context mContext, OnItemClickListeners onItemClickListeners) {
        this.mContext = mContext;
        this.onItemClickListeners = onItemClickListeners;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_mine_trip, parent);
    }

    /**
     * This field is shared across binds. It is reset before each bind, so a status code not listed
     * below shows empty text.
     */
    private String txtStatus = "";

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final TransferTripBean.PassengerDtlBean bean = (TransferTripBean.PassengerDtlBean) data.get(position);
        try {
            // If parsing fails, the exception is only printed, and a recycled row keeps the time
            // text from its previous bind.
            holder.setText(R.id.tv_time_num, sdf1.format(sdf.parse(bean.getGo_off_time())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Sets the nickname, or a placeholder when there is no nickname.
        if (!TextUtils.isEmpty(bean.getNickname())) {
            holder.setText(R.id.passenger_name_pinche, bean.getNickname());
        } else {
            holder.setText(R.id.passenger_name_pinche, "没起名字呢");
        }
        // Without a nickname, a phone number longer than 7 characters replaces the placeholder
        // with "尾号" plus everything from index 7 on. For example, an 11-digit number shows its
        // last four digits. A phone number that is empty or 7 characters or shorter leaves the
        // placeholder in place.
        if (!TextUtils.isEmpty(bean.getNickname())) {
            holder.setText(R.id.passenger_name_pinche, bean.getNickname());
        } else {
            if (!TextUtils.isEmpty(bean.getCk_tel())) {
                if (bean.getCk_tel().length() > 7) {
                    holder.setText(R.id.passenger_name_pinche, "尾号" + bean.getCk_tel().substring(7));
                }
            }
        }

        ImageView head = (ImageView) holder.getView(R.id.passenger_head_pinche);
        // The avatar loads only when there is a URL. Otherwise a recycled row keeps its previous
        // image.
        if (!TextUtils.isEmpty(bean.getHead())) {
            ImageUtils.displayByRadius(head, bean.getHead(), false);
        }

        txtStatus = "";
        // A switch on a String throws NullPointerException if getOrder_status returns null.
        switch (bean.getOrder_status()) {
            case "0"://待接单
                txtStatus = "待接单";
                break;
            case "1"://待接驾
                txtStatus = "待接驾";
                break;
            case "3"://到达上车地
                txtStatus = "到达上车地";
                break;
            case "4"://已上车
                txtStatus = "已上车";
                break;
            case "5"://已送达
                txtStatus = "已送达";
                break;
            case "6"://待支付
                txtStatus = "待支付";
                break;
            case "7"://已结算
                txtStatus = "已结算";
                break;
            case "8"://已取消
                // A cancelled order with pay_state 3 is labelled as a compensation order instead
                // of as cancelled.
                if (bean.getPay_state() == 3) {
                    txtStatus = "补偿订单";
                } else {
                    txtStatus = "已取消";
                }
                break;
            case "9"://取消待支付
                txtStatus = "取消待支付";
                break;
            case "10"://客服关闭
                txtStatus = "客服关闭";
                break;
            case "11"://已改派
                txtStatus = "已改派";
                break;
            case "12"://被其他平台受理
                txtStatus = "被其他平台受理";
                break;
            case "13"://无司机应答
                txtStatus = "无司机应答";
                break;
        }
        holder.setText(R.id.tv_status, txtStatus);
        holder.setText(R.id.tv_up, bean.getUp_addr());
        holder.setText(R.id.tv_down, bean.getDown_addr());

        // The label is copied to a final local because the txtStatus field is overwritten by each
        // later bind. Reading the field at click time would return the label of the row bound most
        // recently, not this one.
        final String finalTxtStatus = txtStatus;
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListeners.onItemClick(holder, finalTxtStatus, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws if setData has not been called yet, since data is still null.
        return data.size();
    }

    /**
     * Keeps only a reference and does not notify, so the caller must refresh the list.
     */
    public void setData(List data) {
        this.data = data;
    }

}
