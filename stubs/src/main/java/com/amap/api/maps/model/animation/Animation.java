// Stands in for com.amap.api.maps.model.animation.Animation (AMap map SDK).
package com.amap.api.maps.model.animation;

/**
 * 覆盖物动画的基类
 */
public abstract class Animation {

    private long duration;

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
