// Stands in for com.amap.api.services.help.Tip (AMap search SDK).
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

/**
 * 一条输入提示。数据在高德服务器上，替身不产生它
 */
public class Tip {

    private String poiID;
    private LatLonPoint point;
    private String name;
    private String district;
    private String adcode;
    private String address;
    private String typeCode;

    public String getPoiID() {
        return poiID;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getAddress() {
        return address;
    }

    public String getTypeCode() {
        return typeCode;
    }
}
