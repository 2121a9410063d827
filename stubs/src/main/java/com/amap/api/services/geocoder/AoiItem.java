// Stands in for com.amap.api.services.geocoder.AoiItem (AMap search SDK).
package com.amap.api.services.geocoder;

/**
 * 面状兴趣区。数据在高德服务器上，替身的逆地理编码不产生它
 */
public class AoiItem {

    private String aoiName;

    public String getAoiName() {
        return aoiName;
    }
}
