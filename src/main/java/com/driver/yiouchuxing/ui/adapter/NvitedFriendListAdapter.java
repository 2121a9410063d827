/*
 * Lists invited friends with a processed phone number and a check-status text, and lets the driver
 * send each friend a reminder. Row taps go to an OnItemClickListeners callback with the position.
 * The reminder button calls MainBiz.sendMsgByMid with that friend's phone and shows a toast on
 * success. The list starts empty, and setData only swaps the reference without notifying.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.base.OnItemClickListeners;
import com.base.ViewHolder;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.InvitedListBean;
import com.driver.yiouchuxing.biz.MainBiz;
import com.driver.yiouchuxing.listener.MyCallBack;
import com.driver.yiouchuxing.utils.ToastUtil;
import com.github.obsessive.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class NvitedFriendListAdapter extends RecyclerView.Adapter<ViewHolder> {

    private List<InvitedListBean.InvitedList> mList = new ArrayList<>();
    private Context mContext;
    private OnItemClickListeners onItemClickListeners;

    public NvitedFriendListAdapter(Context mContext, OnItemClickListeners listener) {
        this.mContext = mContext;
        onItemClickListeners = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_nvited_friend_list, parent);
    }

    /**
     * Overwritten on every bind, so it refers to whichever row was bound most recently, not to any
     * particular row.
     */
    private  InvitedListBean.InvitedList bean;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        bean = mList.get(position);
        // the row's own item, so the button reminds this friend and not the last bound one
        final InvitedListBean.InvitedList item = bean;
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListeners.onItemClick(holder, null, position);
            }
        });

        // A missing phone shows as empty text; otherwise the number is passed through
        // StringUtil.mobileTostar before display.
        holder.setText(R.id.tv_tel, TextUtils.isEmpty(bean.getTel()) ? "" : StringUtil.mobileTostar(bean.getTel()) );
        holder.setText(R.id.tv_status, bean.getCheck_status() );
        holder.getView(R.id.tvTixing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a phone number no request is made; a short toast is shown instead.
                if (TextUtils.isEmpty(item.getTel())) {
                    Toast.makeText(mContext,"未获取到手机号",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Sends to this friend's phone with the fixed arguments below; only success adds a
                // toast here, and other outcomes are left to MyCallBack's own handling.
                MainBiz.sendMsgByMid(new MyCallBack(mContext){
                    @Override
                    public void onSuccess(int what, Object obj) {
                        super.onSuccess(what, obj);
                        ToastUtil.show(mContext, "提醒成功");
                    }
                }, String.class, 100, item.getTel(), "158292",  "参数*参数" );
            }
        });
        if (bean.getCheck_status().equals("未激活")){

        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Swaps the list reference without a change notification.
     */
    public void setData(List<InvitedListBean.InvitedList> mList) {
        this.mList = mList;
    }
}
