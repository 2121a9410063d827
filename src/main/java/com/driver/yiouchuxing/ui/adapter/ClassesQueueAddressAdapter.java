/*
 * Fills the nested route list inside a queued-trip row, one row per RouteName with its start and
 * end regions. ClassesQueueAdapter creates one for each row it binds.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.ClassesQueueBean;
import com.github.obsessive.library.utils.TLog;

import java.util.List;

public class ClassesQueueAddressAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;
    private List<ClassesQueueBean.ClassesBean.RouteName> routeNames;

    /**
     * The log line calls toString on the list, so it must be non-null here even though
     * getItemCount and onBindViewHolder tolerate null.
     */
    ClassesQueueAddressAdapter(Context context, List<ClassesQueueBean.ClassesBean.RouteName> strings) {
        this.mContext = context;
        this.routeNames = strings;
        TLog.d("classesQueue", "adapter.data = "+ strings.toString());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return ViewHolder.create(mContext, R.layout.item_classes_queue1, viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (routeNames == null) {
            return;
        }
        ClassesQueueBean.ClassesBean.RouteName routeName = routeNames.get(position);
        TextView txtS = holder.getConvertView().findViewById(R.id.item_txt_start_address);
        TextView txtE = holder.getConvertView().findViewById(R.id.item_txt_end_address);
        // up_region goes in the start-address view and down_region in the end-address view.
        txtS.setText(routeName.getUp_region());
        txtE.setText(routeName.getDown_region());
    }

    @Override
    public int getItemCount() {
        return routeNames != null ? routeNames.size() : 0;
    }
}
