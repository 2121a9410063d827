// Stands in for com.amap.api.maps.model.animation.TranslateAnimation (AMap map SDK).
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

/**
 * 把点标记移到 target 的动画
 */
public class TranslateAnimation extends Animation {

    private final LatLng target;

    public TranslateAnimation(LatLng target) {
        this.target = target;
    }
}
