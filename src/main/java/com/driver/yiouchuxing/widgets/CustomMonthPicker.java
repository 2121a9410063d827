/*
 * A DatePicker that, once the parent constructor has built its wheels, replaces the selection
 * divider of only its month and year NumberPicker children with the app's divider drawable,
 * leaving the day wheel untouched. Each caught reflection failure is ignored, leaving the stock
 * divider.
 */
package com.driver.yiouchuxing.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import com.driver.yiouchuxing.R;

import java.lang.reflect.Field;

public class CustomMonthPicker extends DatePicker {

    private static final String TAG = "CustomDatePicker";

    public CustomMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Replace the selection divider of the internal month/year pickers via reflection
        try {
            Class<?> idClass = Class.forName("com.android.internal.R$id");
            Field month = idClass.getField("month");
            Field year = idClass.getField("year");
            // The static id fields are read with a null receiver, and the wheels already exist
            // because super has built the layout.
            NumberPicker monthPicker = findViewById(month.getInt(null));
            NumberPicker yearPicker = findViewById(year.getInt(null));
            Class<?> numberPickClass = Class.forName("android.widget.NumberPicker");
            Field mField = numberPickClass.getDeclaredField("mSelectionDivider");
            mField.setAccessible(true);
            mField.set(monthPicker, getResources().getDrawable(R.drawable.whitie_divider));
            mField.set(yearPicker, getResources().getDrawable(R.drawable.whitie_divider));

        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
        }
    }




}
