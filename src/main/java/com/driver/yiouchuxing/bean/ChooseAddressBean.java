package com.driver.yiouchuxing.bean;

import java.io.Serializable;

/**
 * 上下车地点：推荐地点由服务端返回，搜索到的地点由 POI 结果填入
 */
public class ChooseAddressBean implements Serializable {
    private String name;
    private String address;
    private String adCode;
    private String cityCode;
    private String district;
    private String region_code;
    private String lat;
    private String lon;
    /**
     * 所在电子围栏 id
     */
    private String elefence_id;
    /**
     * 是否为推荐地点
     */
    public boolean isTuijian;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getRegion_code() {
        return region_code;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getElefence_id() {
        return elefence_id;
    }

    public void setElefence_id(String elefence_id) {
        this.elefence_id = elefence_id;
    }

    @Override
    public String toString() {
        return "ChooseAddressBean{" +
                "name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", adCode='" + adCode + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", district='" + district + '\'' +
                ", region_code='" + region_code + '\'' +
                ", lat='" + lat + '\'' +
                ", lon='" + lon + '\'' +
                ", elefence_id='" + elefence_id + '\'' +
                ", isTuijian=" + isTuijian +
                '}';
    }
}
