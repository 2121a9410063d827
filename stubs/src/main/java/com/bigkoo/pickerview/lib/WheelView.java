// Stands in for com.bigkoo.pickerview.lib.WheelView (Bigkoo Android-PickerView 2.x, a locally
// modified copy with setNeedShowLine/getText; JCenter only). The wheel is a ListView: tapping a row
// selects it and tells the OnItemSelectedListener; setCurrentItem selects without telling it.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

public class WheelView extends ListView {
    // 循环滚动时把数据重复这么多遍，从中间开始显示
    private static final int CYCLE_COPIES = 1000;

    private ArrayWheelAdapter<?> adapter;
    // 写全名：ListView 继承来的 AdapterView.OnItemSelectedListener 会遮住同名的 import
    private com.bigkoo.pickerview.listener.OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private boolean cyclic;
    private String label;
    private float textSize = 18;
    private final Rows rows = new Rows();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setNeedShowLine(true);
        super.setAdapter(rows);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentItem = position % getItemsCount();
                rows.notifyDataSetChanged();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(currentItem);
                }
            }
        });
    }

    public final void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        rows.notifyDataSetChanged();
        scrollToCurrent();
    }

    public final void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        rows.notifyDataSetChanged();
        scrollToCurrent();
    }

    public final int getCurrentItem() {
        return currentItem;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * 当前选中项（不带单位），没有数据时为空串
     */
    public Object getText() {
        return adapter == null ? "" : adapter.getItem(currentItem);
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        rows.notifyDataSetChanged();
        scrollToCurrent();
    }

    /**
     * 每项后面显示的单位
     */
    public void setLabel(String label) {
        this.label = label;
        rows.notifyDataSetChanged();
    }

    /**
     * 字号，单位 sp
     */
    public final void setTextSize(float size) {
        if (size > 0) {
            textSize = size;
            rows.notifyDataSetChanged();
        }
    }

    /**
     * 是否在各项之间画分割线
     */
    public void setNeedShowLine(boolean needShowLine) {
        setDivider(needShowLine ? new ColorDrawable(0xFFDDDDDD) : null);
        setDividerHeight(needShowLine ? 1 : 0);
    }

    public final void setOnItemSelectedListener(com.bigkoo.pickerview.listener.OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    private void scrollToCurrent() {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int position = cyclic ? count * (CYCLE_COPIES / 2) + currentItem : currentItem;
        // 选中项上方留一行
        setSelection(Math.max(0, position - 1));
    }

    private class Rows extends BaseAdapter {

        @Override
        public int getCount() {
            int count = getItemsCount();
            return cyclic ? count * CYCLE_COPIES : count;
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position % getItemsCount());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = (TextView) convertView;
            if (row == null) {
                row = new TextView(getContext());
                row.setGravity(Gravity.CENTER);
                row.setSingleLine(true);
                int padding = (int) (10 * getResources().getDisplayMetrics().density);
                row.setPadding(0, padding, 0, padding);
            }
            row.setText(String.valueOf(getItem(position)) + (label == null ? "" : label));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            boolean selected = position % getItemsCount() == currentItem;
            row.setTextColor(selected ? 0xFF333333 : 0xFFAAAAAA);
            row.setBackgroundColor(selected ? 0xFFF0F0F0 : Color.TRANSPARENT);
            return row;
        }
    }
}
