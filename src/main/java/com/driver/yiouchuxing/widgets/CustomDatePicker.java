/*
 * A DatePicker that, once the parent constructor has built its wheels, replaces the selection
 * divider of its month, day and year NumberPicker children with the app's divider drawable. Each
 * caught reflection failure is ignored, so the picker then keeps the platform's stock divider.
 */
package com.driver.yiouchuxing.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import com.driver.yiouchuxing.R;

import java.lang.reflect.Field;

public class CustomDatePicker extends DatePicker {

    private static final String TAG = "CustomDatePicker";

    public CustomDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Replace the selection divider of the internal month/day/year pickers via reflection
        try {
            Class<?> idClass = Class.forName("com.android.internal.R$id");
            Field month = idClass.getField("month");
            Field day = idClass.getField("day");
            Field year = idClass.getField("year");
            // The id fields are static, so they are read with a null receiver, and findViewById
            // can find the wheels because super has already built the layout.
            NumberPicker monthPicker = findViewById(month.getInt(null));
            NumberPicker dayPicker = findViewById(day.getInt(null));
            NumberPicker yearPicker = findViewById(year.getInt(null));
            Class<?> numberPickClass = Class.forName("android.widget.NumberPicker");
            // getDeclaredField is used because the divider field is private, and setAccessible is
            // what lets the set calls below write it.
            Field mField = numberPickClass.getDeclaredField("mSelectionDivider");
            mField.setAccessible(true);
            mField.set(monthPicker, getResources().getDrawable(R.drawable.whitie_divider));
            mField.set(dayPicker, getResources().getDrawable(R.drawable.whitie_divider));
            mField.set(yearPicker, getResources().getDrawable(R.drawable.whitie_divider));

        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
        }
    }
}
