// Stands in for com.amap.api.services.core.PoiItem (AMap search SDK).
package com.amap.api.services.core;

/**
 * 一个兴趣点。POI 数据在高德服务器上，替身的搜索不产生它
 */
public class PoiItem {

    private LatLonPoint latLonPoint;
    private String title;
    private String snippet;
    private String cityName;
    private String cityCode;
    private String adName;
    private String adCode;

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdCode() {
        return adCode;
    }
}
