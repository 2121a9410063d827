/*
 * Shows outbound and return trips, each encoded as a "time,selected,direction" string, and lets
 * the user toggle each trip's selection and direction. The list passed to setData is kept and
 * edited in place. Taps rewrite field 1 (selected, 0 or 1) or field 2 (direction, 0 outbound, 1
 * return) of the string at that position. Each selection change goes to ClassesDateListener as
 * "position,time,direction,routeId". The route id is bean.getId() for outbound and
 * bean.getBack_route_id() for return.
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
import com.driver.yiouchuxing.bean.ListenInfoBean;

import java.util.List;

/**
 * 往返班次列表
 * 每项格式：时间,是否选中(0未选中1选中),方向(0往1返)
 */
public class ClassesListAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;
    private List<String> data;
    /**
     * Supplies the route ids in listener messages; it must be non-null whenever a selected trip is
     * reported.
     */
    private ListenInfoBean bean;
    /**
     * Must be set before setData if the data holds selected items, and before any tap.
     */
    private ClassesDateListener classesDateListener ;

    public void setClassesDateListener(ClassesDateListener classesDateListener) {
        this.classesDateListener = classesDateListener;
    }

    /**
     * Reports trips that are already selected. For example, "08:00,1,1" at index 2 sends
     * classesDateUpdate(2, "2,08:00,1," + back route id); unselected trips send nothing. It does
     * not notify the adapter of the new data itself.
     */
    public void setData(List<String> data) {
        this.data = data;
        if (data != null) {
            for(int i = 0; i < data.size(); i++) {
                if (data.get(i).split(",")[1].equals("1")) {
                    classesDateListener.classesDateUpdate(i,i+","+data.get(i).split(",")[0]+","+(data.get(i).split(",")[2].equals("0")?"0,"+bean.getId():"1,"+bean.getBack_route_id()));
                }
            }
        }
    }

    public ClassesListAdapter(Context context, ListenInfoBean bean) {
        this.mContext = context;
        this.bean = bean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return ViewHolder.create(mContext, R.layout.item_classes, viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Each string needs three comma fields, with fields 1 and 2 numeric, or the split indexing
        // or parseInt throws.
        if (data == null) {
            return;
        }
        final TextView txtTime = holder.itemView.findViewById(R.id.txt_classes_time);
        final TextView txtRouteState = holder.itemView.findViewById(R.id.txt_classes_route_state);
        txtTime.setText(data.get(position).split(",")[0]);
        // Direction 0 shows "往"; any other number shows "返".
        txtRouteState.setText(((Integer.parseInt(data.get(position).split(",")[2])==0)?"往":"返"));

        // The click handlers read selection from the TextViews' selected flags, not from the
        // string, so each bind copies field 1 into those flags.
        if (Integer.parseInt(data.get(position).split(",")[1])==1) {
            txtTime.setSelected(true);
            txtRouteState.setSelected(true);
        } else {
            txtRouteState.setSelected(false);
            txtTime.setSelected(false);
        }
        // Both handlers capture the bind-time position and write back into data at that index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (txtTime.isSelected()) {
                    txtTime.setSelected(false);
                    txtRouteState.setSelected(false);
                    // Deselecting sets field 1 back to 0, keeps time and direction, and tells the
                    // listener to drop this position.
                    data.set(position,data.get(position).split(",")[0]+",0,"+data.get(position).split(",")[2]);
                    classesDateListener.classesDateRemove(position);
                } else {
                    txtTime.setSelected(true);
                    txtRouteState.setSelected(true);
                    data.set(position, data.get(position).split(",")[0] + ",1," + data.get(position).split(",")[2]);
                    // The reported direction is read from the label ("往" means 0), so it follows
                    // the latest direction toggle.
                    classesDateListener.classesDateUpdate(position,position+","+data.get(position).split(",")[0]+","+(txtRouteState.getText().toString().equals("往")?"0,"+bean.getId():"1,"+bean.getBack_route_id()));
                }
            }
        });
        // Flipping the direction rewrites field 2; only a selected item sends classesDateUpdate.
        txtRouteState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (txtRouteState.getText().toString().equals("往")) {
                    txtRouteState.setText("返");
                    data.set(position, data.get(position).split(",")[0] + "," + data.get(position).split(",")[1] + ",1");
                    if (txtTime.isSelected())
                        classesDateListener.classesDateUpdate(position,position+","+data.get(position).split(",")[0]+","+(txtRouteState.getText().toString().equals("往")?"0,"+bean.getId():"1,"+bean.getBack_route_id()));
                } else {
                    txtRouteState.setText("往");
                    data.set(position, data.get(position).split(",")[0] + "," + data.get(position).split(",")[1] + ",0");
                    if (txtTime.isSelected())
                        classesDateListener.classesDateUpdate(position,position+","+data.get(position).split(",")[0]+","+(txtRouteState.getText().toString().equals("往")?"0,"+bean.getId():"1,"+bean.getBack_route_id()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Receives selection changes keyed by list position. classesDateUpdate gets the
     * "position,time,direction,routeId" string.
     */
    public interface ClassesDateListener {
        void classesDateRemove(int position);
        void classesDateUpdate(int position, String data);
    }
}
