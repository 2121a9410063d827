/*
 * Fixed stroke color, fill color and stroke width for drawing outlined, filled shapes.
 */
package com.driver.yiouchuxing.utils;

import android.graphics.Color;

public class GeoFenConst {


    public static final int STROKE_COLOR = Color.argb(180, 34, 193, 63);

    public static final int FILL_COLOR = Color.argb(77, 221, 237, 224);

    public static final float STROKE_WIDTH = 1.0f;

}
