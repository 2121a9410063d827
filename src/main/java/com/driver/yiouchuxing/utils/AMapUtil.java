package com.driver.yiouchuxing.utils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 高德各套坐标类之间的转换
 */
public class AMapUtil {

    /**
     * 搜索结果的坐标转成地图坐标
     */
    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    /**
     * 地图坐标转成导航坐标
     */
    public static NaviLatLng exChangeLatLng(LatLng latLng) {
        return new NaviLatLng(latLng.latitude, latLng.longitude);
    }
}
