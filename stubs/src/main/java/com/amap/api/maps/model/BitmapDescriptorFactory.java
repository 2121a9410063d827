// Stands in for com.amap.api.maps.model.BitmapDescriptorFactory (AMap map SDK).
package com.amap.api.maps.model;

import android.app.ActivityThread;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /**
     * 用应用的资源解码图片；资源不是位图时抛 IllegalArgumentException
     */
    public static BitmapDescriptor fromResource(int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(ActivityThread.currentApplication().getResources(), resId);
        if (bitmap == null) {
            throw new IllegalArgumentException("resource is not a bitmap: 0x" + Integer.toHexString(resId));
        }
        return new BitmapDescriptor(bitmap);
    }

    /**
     * 把 View 按其自身大小量好、排好，画成位图；之后再改 View 不影响这张图
     */
    public static BitmapDescriptor fromView(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDescriptor(bitmap);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
