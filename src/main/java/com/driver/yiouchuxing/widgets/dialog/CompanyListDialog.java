/*
 * Bottom-anchored dialog listing CompanyBean entries by company name in a GridView under the
 * heading "所属公司". The list and a state flag come from the three-argument constructor. onCreate
 * styles the window, chooses two columns when state is 0 and one otherwise, and binds
 * CompanyDialogAdapter to the list. Tapping a cell hands the whole list and the position to the
 * OnItemClickListener and closes the dialog. A touch reaching the dialog itself also closes it.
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
import com.driver.yiouchuxing.api.bean.travel.CompanyBean;
import com.github.obsessive.library.utils.CommonUtils;

import java.util.List;

/**
 * 选择公司dialog
 */

public class CompanyListDialog extends Dialog{
    private Context mContext;
    private GridView mGridView;
    private CompanyDialogAdapter mAdapter;
    /**
     * 0 gives a two-column grid; any other value, including the one-argument constructor's
     * default, gives one column.
     */
    private int state;
    private List<CompanyBean> infoBeans;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CompanyListDialog(Context context){
        super(context);
        this.mContext =context;
    }
    public CompanyListDialog(Context context,int state,List<CompanyBean> infoBeans){
        this(context);
        this.state = state;
        this.infoBeans = infoBeans;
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
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        TextView txt = (TextView) findViewById(R.id.dialog_txt);
        // Shares dialog_service_road with the route dialog, so the heading is overwritten here.
        txt.setText("所属公司");
        mGridView = (GridView) findViewById(R.id.dialog_gv);
        mGridView.setNumColumns(state == 0?2:1);
        mAdapter = new CompanyDialogAdapter(mContext,infoBeans);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dismiss sits inside the null check, so without a listener a tap leaves the
                // dialog open.
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(infoBeans,position);
                    dismiss();
                }
            }
        });

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Called for touches no view in the window handled; each one closes the dialog and is
        // reported as consumed.
        dismiss();
        return true;
    }

    private class CompanyDialogAdapter extends MYBaseAdapter{
        private Context mContext;
        private List<CompanyBean> infoBeans;

        public CompanyDialogAdapter(Context context,List<CompanyBean> airBeans) {
            super(context);
            this.mContext =context;
            this.infoBeans = airBeans;

        }

        @Override
        public int getCount() {
            // A null list gives an empty grid instead of an exception.
            return infoBeans==null?0:infoBeans.size();
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if(view==null){
                view = View.inflate(mContext, R.layout.item_service_road,null);
            }
            TextView txt = BaseViewHolder.get(view,R.id.txt_service_road);
            CompanyBean bean =infoBeans.get(i);
            // An empty company name leaves the row's text as it was.
            if (!CommonUtils.isEmpty(bean.getCompanyName())){
                txt.setText(bean.getCompanyName());
            }
            return view;
        }
    }


    public interface OnItemClickListener{
        /**
         * Receives the full list and the index, so the caller reads the chosen company itself.
         */
        void onItemClick(List<CompanyBean> list, int position);
    }
}
