// Stands in for com.amap.api.maps.model.BitmapDescriptor (AMap map SDK).
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * 覆盖物用的图片
 */
public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getHeight() {
        return bitmap.getHeight();
    }
}
