// Stands in for com.bigkoo.pickerview.listener.OnItemSelectedListener (Bigkoo Android-PickerView 2.x,
// JCenter only): told the index that the user picked in a WheelView.
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
