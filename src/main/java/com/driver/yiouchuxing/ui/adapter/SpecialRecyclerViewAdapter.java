/*
 * Binds special-train passenger orders to rows showing the drop-off and pick-up addresses, a phone
 * tail, the order time, an optional message and a status label on a button. Row taps go to the
 * OnItemClickListeners given at construction. Taps on the phone icon post an EventBus event
 * carrying both phone numbers. setData replaces the list without redrawing, and getItemCount reads
 * data without a null check, so a list must be set before the adapter is shown.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.OnItemClickListeners;
import com.base.ViewHolder;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.specialtrain.entity.SpecialTrainPassengerEntity;
import com.driver.yiouchuxing.utils.DriverUtils;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.utils.TLog;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpecialRecyclerViewAdapter extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected List data;
    protected OnItemClickListeners onItemClickListeners;

    public SpecialRecyclerViewAdapter(Context mContext, OnItemClickListeners onItemClickListeners) {
        this.mContext = mContext;
        this.onItemClickListeners = onItemClickListeners;
    }

    /** 创建布局 */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return ViewHolder.create(mContext, R.layout.special_child_view_item, null);
    }

    /** 给item 设置数据  设置点击事件*/
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SpecialTrainPassengerEntity passengerEntity = (SpecialTrainPassengerEntity) data.get(position);
        TLog.d("special",passengerEntity.toString());
        //乘客下车地址
        holder.setText(R.id.tv_down, passengerEntity.down_addr);
        //乘客上车地址
        holder.setText(R.id.tv_up, passengerEntity.up_addr);
        //电话尾数
        String phoneNum = "";
        // others_tel is preferred. ck_tel is used only when others_tel is empty and ck_tel is
        // longer than 7 characters. Only the characters after the seventh are shown after the tail
        // prefix, so an 11-character number shows its last 4.
        if(passengerEntity.others_tel.isEmpty()){
            if(!passengerEntity.ck_tel.isEmpty() && passengerEntity.ck_tel.length()>7){
                phoneNum = passengerEntity.ck_tel;
            }
        }else{
            phoneNum = passengerEntity.others_tel;
        }
        holder.setText(R.id.tv_weihao, phoneNum.length()>7 ?"尾号"+phoneNum.substring(7):"");
        // The background is reset to white on every bind, so a recycled row does not keep another
        // background.
        holder.getView(R.id.all).setBackgroundResource(R.color.white);

        // If formatDate throws, the exception is caught and printed and the time view keeps its
        // old text; an empty order time shows a zero placeholder.
        try {
            //时间
            if(!TextUtils.isEmpty(passengerEntity.passenger_order_time)){
                holder.setText(R.id.text_time, DriverUtils.formatDate(passengerEntity.passenger_order_time));
            }else{
                holder.setText(R.id.text_time,"00-00 00:00");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        LinearLayout llLiuyan = (LinearLayout) holder.getView(R.id.ll_liuyan);
        TextView tvLy = (TextView) holder.getView(R.id.tv_ly);
        if(TextUtils.isEmpty(passengerEntity.leave_word)){
            llLiuyan.setVisibility(View.GONE);
        }else{
            llLiuyan.setVisibility(View.VISIBLE);
            // The message gets cy_leave_word_name and a comma in front only when that name is set.
            // With no leave_word, the whole message area is hidden.
            String cyLeaveWord =TextUtils.isEmpty(passengerEntity.cy_leave_word_name)?"":(passengerEntity.cy_leave_word_name+",");
            tvLy.setText(cyLeaveWord + passengerEntity.leave_word);
        }
        View all = holder.getView(R.id.all);
        // A row whose passenger has no nickname is made invisible but keeps its space.
        if(passengerEntity.nickname==null){
            all.setVisibility(View.INVISIBLE);
        }else{
            all.setVisibility(View.VISIBLE);
        }

        int orderStatus = 0;
        TextView tvBtn = (TextView) holder.getView(R.id.tv_btn);
        // Concatenating with "" turns order_status into a string whatever its type, so values 1 to
        // 5 map to indices 0 to 4. Any other value gives -1, and the button text is then left
        // unchanged.
        switch ("" + passengerEntity.order_status) {
            case "1":
                orderStatus = 0;
                break;
            case "2":
                orderStatus = 1;
                break;
            case "3":
                orderStatus = 2;
                break;
            case "4":
                orderStatus = 3;
                break;
            case "5":
                orderStatus = 4;
                break;
            default:
                orderStatus = -1;
                break;
        }
        switch (orderStatus) {
            case 0:
                tvBtn.setText("已接单");
                break;
            case 1:
                tvBtn.setText("前往上车地 ");
                break;
            case 2:
                tvBtn.setText("已到达上车地");
                break;
            case 3:
                tvBtn.setText("前往目的地 ");
                break;
            case 4:
                tvBtn.setText("确认费用 ");
                break;
            default:
                break;
        }
        // The row click passes on the holder, the entity and the position from this bind.
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListeners.onItemClick(holder, passengerEntity, position);
            }
        });
        ImageView tvPhone = (ImageView) holder.getView(R.id.tv_phone);
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFastClick drops rapid repeat taps, so a quick double tap posts one event.
                if (DriverUtils.isFastClick()) return;
                HashMap hashMap = new HashMap();
                // A missing number goes into the map as an empty string before the map is posted.
                hashMap.put("other_tel", TextUtils.isEmpty(passengerEntity.others_tel)?"":passengerEntity.others_tel);
                hashMap.put("ck_tel", !TextUtils.isEmpty(passengerEntity.ck_tel)?passengerEntity.ck_tel:"");
                EventBus.getDefault().post(new EventCenter<>(1026, hashMap));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdf1 = new SimpleDateFormat("MM-dd HH:mm");


    /** 刷新数据*/
    public void setData(List data) {
        this.data = data;
    }
}
