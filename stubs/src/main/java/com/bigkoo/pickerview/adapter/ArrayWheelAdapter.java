// Stands in for com.bigkoo.pickerview.adapter.ArrayWheelAdapter (Bigkoo Android-PickerView 2.x,
// JCenter only): the items of one WheelView.
package com.bigkoo.pickerview.adapter;

import java.util.List;

public class ArrayWheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    /**
     * length 在原库里是估算列宽用的字数；这里列宽由布局决定，不再使用
     */
    public ArrayWheelAdapter(List<T> items, int length) {
        this(items);
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 越界时给空串
     */
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return items.get(index);
        }
        return "";
    }
}
