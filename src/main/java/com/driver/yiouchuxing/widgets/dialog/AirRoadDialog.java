/*
 * Bottom-anchored dialog listing ChooseAirBean entries in a GridView, one airname per cell. The
 * list and a state flag come from the three-argument constructor. onCreate styles the window,
 * chooses two columns when state is 0 and one otherwise, and binds AirRoadAdapter to the list.
 * Tapping a cell hands the whole list and the tapped position to the registered
 * OnItemClickListener and closes the dialog. A touch that reaches the dialog itself also closes
 * it.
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
import com.driver.yiouchuxing.bean.ChooseAirBean;
import com.github.obsessive.library.utils.CommonUtils;

import java.util.List;

/**
 * 描述：选择航线
 */

public class AirRoadDialog extends Dialog{
    private  Context mContext;
    private GridView mGridView;
    private AirRoadAdapter mAdapter;
    /**
     * 0 gives a two-column grid; any other value, including the default from the one-argument
     * constructor, gives one column.
     */
    private int state;
    private List<ChooseAirBean> airBeans;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public AirRoadDialog(Context context){
        super(context);
        this.mContext =context;
    }
    public AirRoadDialog(Context context,int state,List<ChooseAirBean> airBeans){
        this(context);
        this.state = state;
        this.airBeans = airBeans;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_service_road);
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Assigning flags replaces all existing window flags with dim-behind alone, dimmed at half
        // strength.
        wl.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        wl.dimAmount = 0.5f;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(wl);
        // Spans the full screen width at the bottom and is as tall as its content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        mGridView = (GridView) findViewById(R.id.dialog_gv);
        mGridView.setNumColumns(state == 0?2:1);
        mAdapter = new AirRoadAdapter(mContext,airBeans);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dismiss sits inside the null check, so without a listener a tap leaves the
                // dialog open.
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(airBeans,position);
                    dismiss();
                }
            }
        });

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Dialog.onTouchEvent gets touches that no view in the window handled; each one closes the
        // dialog and is reported as consumed.
        dismiss();
        return true;
    }

    /**
     * Adapter over the same list the dialog holds; rows reuse the supplied view and fetch their
     * TextView through BaseViewHolder.
     */
    private class AirRoadAdapter extends MYBaseAdapter{
        private Context mContext;
        private List<ChooseAirBean> airBeans;

        public AirRoadAdapter(Context context,List<ChooseAirBean> airBeans) {
            super(context);
            this.mContext =context;
            this.airBeans =airBeans;

        }

        @Override
        public int getCount() {
            // A null list gives an empty grid instead of an exception.
            return airBeans==null?0:airBeans.size();
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if(view==null){
                view = View.inflate(mContext, R.layout.item_service_road,null);
            }
            TextView txt = BaseViewHolder.get(view,R.id.txt_service_road);
            ChooseAirBean bean =airBeans.get(i);
            // An empty name clears the row's existing text, which may come from a recycled view.
            if (!CommonUtils.isEmpty(bean.airname)){
                txt.setText(bean.airname);
            } else {
                txt.setText("");
            }
            return view;
        }
    }


    public interface OnItemClickListener{
        /**
         * Receives the full list and the index, so the caller reads the chosen bean itself.
         */
        void onItemClick(List<ChooseAirBean> list,int position);
    }


}
