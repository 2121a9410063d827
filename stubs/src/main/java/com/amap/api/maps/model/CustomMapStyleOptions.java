// Stands in for com.amap.api.maps.model.CustomMapStyleOptions (AMap map SDK).
package com.amap.api.maps.model;

/**
 * 自定义地图样式的参数
 */
public class CustomMapStyleOptions {

    private boolean enable;
    private String styleId;

    public CustomMapStyleOptions setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public CustomMapStyleOptions setStyleId(String styleId) {
        this.styleId = styleId;
        return this;
    }
}
