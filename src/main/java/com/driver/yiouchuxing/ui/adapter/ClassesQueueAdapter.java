/*
 * Shows queued trips, one row per ClassesBean with its order number, listen date and time range.
 * Each row nests a vertical RecyclerView that lists the trip's start and end regions through
 * ClassesQueueAddressAdapter. The constructor keeps the given list by reference.
 */
package com.driver.yiouchuxing.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.ClassesQueueBean;
import com.github.obsessive.library.utils.TLog;

import java.util.List;

public class ClassesQueueAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;
    /**
     * May be null, in which case getItemCount reports 0 and nothing binds.
     */
    private List<ClassesQueueBean.ClassesBean> data;

    public ClassesQueueAdapter(Context context, List<ClassesQueueBean.ClassesBean> result) {
        this.mContext = context;
        data = result;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return ViewHolder.create(mContext, R.layout.item_classes_queue, viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (data == null) {
            return;
        }
        ClassesQueueBean.ClassesBean classesBean = data.get(position);
        RecyclerView rv;
        rv = holder.getConvertView().findViewById(R.id.rv_address);
        TextView txtQue = holder.getConvertView().findViewById(R.id.item_txt_queue);
        TextView txtDate = holder.getConvertView().findViewById(R.id.item_txt_date);
        TextView txtTime = holder.getConvertView().findViewById(R.id.item_txt_time_frame);
        // The order number is shown after the "排序：" label.
        txtQue.setText("排序："+classesBean.getNums());
        txtDate.setText(classesBean.getListenDate());
        txtTime.setText(classesBean.getTimeInter());
        // The route list must be non-null, because the log call below invokes toString on it.
        List<ClassesQueueBean.ClassesBean.RouteName> strings = classesBean.getRouteNameList();
        TLog.d("classesAddress", strings.toString());
        // A new layout manager and child adapter are made on every bind, so a recycled row's
        // nested list is replaced by the current trip's routes.
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        ClassesQueueAddressAdapter adapter = new ClassesQueueAddressAdapter(mContext, strings);
        rv.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
