/*
 * Applies a custom map style as soon as an AMap is wrapped: the constructor enables custom styling
 * with a fixed style id and turns map text labels on.
 */
package com.driver.yiouchuxing.gaodemap.utils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CustomMapStyleOptions;

public class MapStyleUtil {
    AMap mAmap;
    public MapStyleUtil(AMap aMap) {
        mAmap = aMap;
        setMapCustomStyleFile(mAmap);
    }

    /**
     * 自定义地图样式
     */
    private static void setMapCustomStyleFile(AMap aMap) {
        CustomMapStyleOptions mapStyleOptions = new CustomMapStyleOptions();
        mapStyleOptions.setEnable(true);
        mapStyleOptions.setStyleId("YOUR_MAP_STYLE_ID");
        aMap.setCustomMapStyle(mapStyleOptions);
        aMap.showMapText(true);
    }
}
