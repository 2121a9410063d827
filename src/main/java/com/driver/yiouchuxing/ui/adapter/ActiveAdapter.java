/*
 * RecyclerView adapter that shows MsgBean entries as full-width banner images. Each image's width
 * is the display width minus 40dp, and its height is half that width. Images load from
 * ARequest.IMG_HOST plus the bean's imgUrl. setData does not notify the adapter, and getItemCount
 * reads data directly, so data must be set before the list is laid out.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.base.OnItemClickListeners;
import com.base.ViewHolder;
import com.driver.yiouchuxing.DriverApp;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.MsgBean;
import com.github.obsessive.library.utils.DensityUtils;
import com.github.obsessive.library.utils.ImageUtils;
import com.tallazo.ARequest;

import java.util.List;

public class ActiveAdapter extends RecyclerView.Adapter<ViewHolder> {
    private OnItemClickListeners onItemClickListeners;
    private Context mContext;
    private List<MsgBean> data;

    public ActiveAdapter(Context mContext, OnItemClickListeners onItemClickListeners) {
        this.mContext = mContext;
        this.onItemClickListeners = onItemClickListeners;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_message_active, parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        MsgBean msgBean = data.get(position);
        ImageView img = holder.getView(R.id.img);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
        // For example, a 1080px-wide display at density 3 gives 40dp = 120px, so the image is 960
        // by 480.
        layoutParams.width = DensityUtils.getDisplayWidth(DriverApp.getInstance()) - DensityUtils.dip2px(DriverApp.getInstance(), 40);
        layoutParams.height = layoutParams.width / 2;
        img.setLayoutParams(layoutParams);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is passed along with a null item, so the
                // listener must look the bean up itself.
                onItemClickListeners.onItemClick(holder, null, position);
            }
        });
        // A null or empty URL skips loading, so the ImageView keeps whatever image it already
        // holds.
        if (msgBean.imgUrl != null && !msgBean.imgUrl.equals("")) {
            ImageUtils.displayImgByNet(img, ARequest.IMG_HOST + msgBean.imgUrl, true);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<MsgBean> data) {
        this.data = data;
    }
}
