// Stands in for com.amap.api.maps.TextureMapView (AMap 3D map SDK; its native renderer cannot load on a JVM).
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 用 TextureView 画图的地图 view；替身不画图，与 MapView 相同
 */
public class TextureMapView extends MapView {

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
