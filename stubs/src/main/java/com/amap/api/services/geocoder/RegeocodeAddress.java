// Stands in for com.amap.api.services.geocoder.RegeocodeAddress (AMap search SDK).
package com.amap.api.services.geocoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 逆地理编码得到的地址；没有的部分为空串。城市编码、区县编码取自地址的附加信息，兴趣区只有高德有，总是空的
 */
public class RegeocodeAddress {

    private final String formatAddress;
    private final String province;
    private final String city;
    private final String district;
    private final String cityCode;
    private final String adCode;

    RegeocodeAddress(String formatAddress, String province, String city, String district, String cityCode, String adCode) {
        this.formatAddress = formatAddress;
        this.province = province;
        this.city = city;
        this.district = district;
        this.cityCode = cityCode;
        this.adCode = adCode;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public List<AoiItem> getAois() {
        return new ArrayList<>();
    }

    @Override
    public String toString() {
        return formatAddress + "(" + province + "," + city + "," + district + ")";
    }
}
