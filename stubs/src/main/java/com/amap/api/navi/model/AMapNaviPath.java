// Stands in for com.amap.api.navi.model.AMapNaviPath (AMap navi SDK).
package com.amap.api.navi.model;

import java.util.List;

/**
 * 一条算好的驾车路线：途经的点、策略、全长（米）和全程时间（秒）
 */
public class AMapNaviPath {

    private final List<NaviLatLng> coordList;
    private final int strategy;
    private final int allLength;
    private final int allTime;

    public AMapNaviPath(List<NaviLatLng> coordList, int strategy, int allLength, int allTime) {
        this.coordList = coordList;
        this.strategy = strategy;
        this.allLength = allLength;
        this.allTime = allTime;
    }

    public List<NaviLatLng> getCoordList() {
        return coordList;
    }

    public int getStrategy() {
        return strategy;
    }

    public int getAllLength() {
        return allLength;
    }

    public int getAllTime() {
        return allTime;
    }
}
