/*
 * Shows a list of strings in a RecyclerView. Each row shows the same string in two text views and
 * has a button that passes that string to the OnClickListener given at construction. setData only
 * stores the list and does not notify the adapter, so the caller must trigger a refresh itself or
 * set the data before the list is first laid out.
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

import java.util.List;

public class UntreatedDriverInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnClickListener listener;
    private List<String> data;

    public void setData(List<String> data) {
        this.data = data;
    }

    public UntreatedDriverInfoAdapter(Context context, OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Row views are looked up with findViewById on each bind, not kept in the holder.
        return ViewHolder.create(context, R.layout.item_untreated, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final String txt = data.get(position);
        TextView text1 = holder.itemView.findViewById(R.id.supplement1_txt2);
        TextView text2 = holder.itemView.findViewById(R.id.supplement_txt3);
        TextView btn = holder.itemView.findViewById(R.id.supplement1_btn1);
        text1.setText(txt);
        text2.setText(txt);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener must be non-null. It receives the same string shown in the row.
                listener.onClick(txt);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface OnClickListener {
        void onClick(String txt);
    }
}
