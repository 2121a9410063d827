/*
 * Bottom-anchored dialog that shows a grid of five share targets, each an icon paired with a
 * label. demoList and mStrings are parallel arrays indexed by grid position, and ShareIconAdapter
 * reads both. A tapped cell is passed unchanged to the OnItemClickListener. The dialog does not
 * dismiss itself on a tap, so the listener must close it if needed, while any touch that no view
 * consumes dismisses it.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseViewHolder;
import com.base.MYBaseAdapter;
import com.driver.yiouchuxing.R;
import com.github.obsessive.library.utils.CommonUtils;

/**
 * 选择分享类型
 */

public class ShareFriendsDialog extends Dialog {
    private Context mContext;
   private GridView mGridView;
    private ShareIconAdapter mAdapter;
    /**
     * Icon resources. The length of this array sets the cell count, so mStrings must have at least
     * as many entries, in the same order.
     */
    private int[] demoList = {
            R.mipmap.share_qq,      R.mipmap.share_wx,       R.mipmap.share_wx_circle,       R.mipmap.share_sina,                R.mipmap.share_message,
    };

    /**
     * Label for the icon at the same index: position 1 gets the second icon and the second label.
     */
    private String [] mStrings={"QQ","微信","朋友圈","微博","短信"};
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ShareFriendsDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
    }

    public ShareFriendsDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext =context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_share);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Assignment leaves FLAG_DIM_BEHIND as the only window flag, and dimAmount 0.5 dims the
        // screen behind to half.
        attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        attributes.dimAmount = 0.5f;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(attributes);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        mGridView = (GridView) findViewById(R.id.gridView);
        // The selector drawable replaces the GridView's default pressed highlight on cells.
        mGridView.setSelector(R.drawable.selector_back_grid);
        mAdapter = new ShareIconAdapter(mContext, demoList,mStrings);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
             // The listener gets the raw AdapterView arguments, so it must map position to a share
             // target in the same order as demoList.
             if (onItemClickListener!=null){
                onItemClickListener.onItemClick(parent,view,position,id);
             }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dismiss();
        return true;
    }

    private class ShareIconAdapter extends MYBaseAdapter {
        private Context mContext;
        private int[] mInts;
        private String [] mStrings;

        public ShareIconAdapter(Context context, int[] ints, String[] strings) {
            super(context);
            mContext = context;
            mInts = ints;
            mStrings=strings;
        }

        @Override
        public int getCount() {
            // The count comes from the icon array alone, so getView indexes mStrings with
            // positions 0 to mInts.length - 1.
            return mInts.length;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_pop_share_icon_iv, null);

            }
            ImageView imageView = (ImageView) BaseViewHolder.get(convertView, R.id.iv_icon);
            TextView tv ; tv= (TextView) BaseViewHolder.get(convertView, R.id.tv_share);
            // Every bind reloads the drawable, so a recycled view gets the icon for its new
            // position.
            imageView.setImageDrawable(mContext.getResources().getDrawable(mInts[position]));
            String s = mStrings[position];
            // An empty label leaves the TextView unchanged, so it keeps whatever text it already
            // shows.
            if (!CommonUtils.isEmpty(s)){
                tv.setText(s);
            }
            return convertView;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
