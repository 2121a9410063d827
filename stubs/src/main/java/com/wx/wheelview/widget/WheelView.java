// Stands in for com.wx.wheelview.widget.WheelView (venshine WheelView 1.3.x, JCenter only): a
// single-choice ListView that shows wheelSize rows; tapping a row or setSelection chooses it.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

public class WheelView<T> extends ListView {
    private BaseWheelAdapter<T> mWheelAdapter;
    private int mWheelSize = 3;
    private int mSelection;

    public enum Skin {
        Common, Holo, None
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setVerticalScrollBarEnabled(false);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelection(position);
            }
        });
    }

    /**
     * 可见的行数；高度没有写死时按行高乘以它
     */
    public void setWheelSize(int wheelSize) {
        mWheelSize = wheelSize;
        requestLayout();
    }

    /**
     * None 不画分割线，其余画细灰线
     */
    public void setSkin(Skin skin) {
        setDivider(skin == Skin.None ? null : new ColorDrawable(0xFFDDDDDD));
        setDividerHeight(skin == Skin.None ? 0 : 1);
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        mWheelAdapter = adapter;
        setAdapter(adapter);
    }

    public void setWheelData(List<T> list) {
        mWheelAdapter.setData(list);
        setSelection(Math.min(mSelection, Math.max(0, list.size() - 1)));
    }

    @Override
    public void setSelection(int position) {
        mSelection = position;
        if (getCount() > 0) {
            setItemChecked(position, true);
        }
        // 选中行放在中间
        super.setSelection(Math.max(0, position - mWheelSize / 2));
    }

    /**
     * 当前选中的数据，没有数据时为 null
     */
    public T getSelectionItem() {
        if (mWheelAdapter == null || mSelection < 0 || mSelection >= mWheelAdapter.getCount()) {
            return null;
        }
        return mWheelAdapter.getItem(mSelection);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                && mWheelAdapter != null && mWheelAdapter.getCount() > 0) {
            View row = mWheelAdapter.getView(0, null, this);
            row.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = row.getMeasuredHeight() * mWheelSize + getDividerHeight() * (mWheelSize - 1);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
