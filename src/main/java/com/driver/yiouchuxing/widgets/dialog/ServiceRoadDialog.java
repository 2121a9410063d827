/*
 * Bottom-anchored dialog that lists route names from a list of LogonInfoBean in a GridView. The
 * constructor only stores the state and the list. onCreate styles the window, picks one or two
 * columns from state, and binds ServiceDialogAdapter to that same list. Tapping a cell hands the
 * whole list and the position to the OnItemClickListener and then dismisses; with no listener set,
 * a tap does nothing. Any touch that no view consumes also dismisses.
 */
package com.driver.yiouchuxing.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.base.BaseViewHolder;
import com.base.MYBaseAdapter;
import com.driver.yiouchuxing.R;
import com.driver.yiouchuxing.bean.LogonInfoBean;
import com.github.obsessive.library.utils.CommonUtils;

import java.util.List;

public class ServiceRoadDialog extends Dialog {
    private Context mContext;
    private GridView mGridView;
    private ServiceDialogAdapter mAdapter;
    /**
     * Sets the column count in onCreate: 0 gives two columns and any other value gives one. It
     * stays 0 when the single-argument constructor is used.
     */
    private int state;
    /**
     * Shared by reference with the adapter and passed back on item clicks. It may be null, which
     * the adapter treats as an empty list.
     */
    private List<LogonInfoBean> infoBeans;

    private ServiceRoadDialog.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(ServiceRoadDialog.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ServiceRoadDialog(Context context) {
        super(context);
        mContext = context;
    }

    public ServiceRoadDialog(Context context, int state, List<LogonInfoBean> info) {
        this(context);
        this.state = state;
        this.infoBeans = info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_service_road);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Assignment replaces all window flags with FLAG_DIM_BEHIND alone; with dimAmount 0.5 the
        // screen behind is dimmed to half.
        attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        attributes.dimAmount = 0.5f;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(attributes);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.dialogWindowAnim);

        mGridView = (GridView) findViewById(R.id.dialog_gv);
        // For example, state 1 lays the routes out one per row, while state 0 puts two side by
        // side.
        if (state != 0){
            mGridView.setNumColumns(1);
        }else {
            mGridView.setNumColumns(2);
        }
        mAdapter = new ServiceDialogAdapter(mContext, infoBeans);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(infoBeans, position);
                    // Dismiss sits inside the null check, so without a listener the dialog stays
                    // open after a tap.
                    dismiss();
                }
            }
        });

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dismiss();
        return true;
    }

    private class ServiceDialogAdapter extends MYBaseAdapter {

        private Context mContext;
        private List<LogonInfoBean> infoBeans;

        public ServiceDialogAdapter(Context context, List<LogonInfoBean> infoBeans) {
            super(context);
            this.mContext = context;
            this.infoBeans = infoBeans;
        }

        @Override
        public int getCount() {
            // A null list yields zero cells, so getView is never asked for a position.
            return infoBeans == null ? 0 : infoBeans.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_service_road, null);
            }
            TextView textView = (TextView) BaseViewHolder.get(convertView, R.id.txt_service_road);
            LogonInfoBean info = infoBeans.get(position);
            // An empty route_name clears the TextView's text.
            if (!CommonUtils.isEmpty(info.route_name)) {
                textView.setText(info.route_name);
            } else {
                // Needed because convertView may be a recycled cell that still shows an earlier
                // route name.
                textView.setText("");
            }
            return convertView;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(List<LogonInfoBean> infos, int position);
    }

}
