// Stands in for cn.qqtheme.framework.widget.WheelView (AndroidPicker WheelPicker 1.5.x, JCenter
// only): a ListView of text rows that shows offset rows above and below the chosen one; tapping a
// row or setSelection chooses it, getSelectedItem reads it back.
package cn.qqtheme.framework.widget;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WheelView extends ListView {
    private final List<String> items = new ArrayList<>();
    private int selectedIndex;
    private int offset = 1;
    private float textSize = 16;
    private int textColor = 0xFF0288CE;
    private final Rows rows = new Rows();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setLineConfig(new LineConfig());
        setAdapter(rows);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelection(position);
            }
        });
    }

    public final void setItems(String[] items) {
        setItems(Arrays.asList(items));
    }

    public final void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        rows.notifyDataSetChanged();
        setSelection(Math.min(selectedIndex, Math.max(0, items.size() - 1)));
    }

    /**
     * 选中项上下各显示的行数
     */
    public final void setOffset(int offset) {
        this.offset = offset;
        requestLayout();
    }

    /**
     * 字号，单位 sp
     */
    public final void setTextSize(float textSize) {
        this.textSize = textSize;
        rows.notifyDataSetChanged();
    }

    /**
     * 选中项的文字颜色，其余行用同色半透明
     */
    public final void setTextColor(int textColor) {
        this.textColor = textColor;
        rows.notifyDataSetChanged();
    }

    public final void setLineConfig(LineConfig config) {
        setDivider(config.visible ? new ColorDrawable(config.color) : null);
        setDividerHeight(config.visible ? 1 : 0);
    }

    @Override
    public void setSelection(int index) {
        selectedIndex = index;
        rows.notifyDataSetChanged();
        super.setSelection(Math.max(0, index - offset));
    }

    /**
     * 当前选中的文字，没有数据时为空串
     */
    @Override
    public String getSelectedItem() {
        if (selectedIndex < 0 || selectedIndex >= items.size()) {
            return "";
        }
        return items.get(selectedIndex);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && !items.isEmpty()) {
            View row = rows.getView(0, null, this);
            row.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int visible = offset * 2 + 1;
            int height = row.getMeasuredHeight() * visible + getDividerHeight() * (visible - 1);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 分割线设置
     */
    public static class LineConfig {
        private boolean visible = true;
        private int color = 0xFF83CDE6;

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }

    private class Rows extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public String getItem(int position) {
            return items.get(position);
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
                int padding = (int) (8 * getResources().getDisplayMetrics().density);
                row.setPadding(padding, padding, padding, padding);
            }
            row.setText(items.get(position));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            boolean selected = position == selectedIndex;
            row.setTextColor(selected ? textColor : (textColor & 0x00FFFFFF) | 0x80000000);
            row.setBackgroundColor(selected ? 0xFFF0F0F0 : Color.TRANSPARENT);
            return row;
        }
    }
}
