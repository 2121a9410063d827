/*
 * Mutable holder for one map position, passed between search, geocoding and callback code. The
 * fields are public and callers fill them directly. Fields a caller does not set stay null or
 * zero.
 */
package com.driver.yiouchuxing.gaodemap;

/**
 * 用于数据传递的坐标点信息
 */
public class PositionEntity {

    public double latitue;
    public double longitude;
    public String address;
    public String city;
    /**
     * RegeocodeTask fills this from the reverse-geocoded adcode.
     */
    public String region_code; //区域编码
    public double bearing; //偏移角
    public float speed;//速度
    public String cityCode;//城市编码
    public String district;//区名字

    public PositionEntity() {
    }

    /**
     * Assigns latitude, longitude, address and city. Other fields keep their defaults.
     */
    public PositionEntity(double latitue, double longitude, String address, String city) {
        this.latitue = latitue;
        this.longitude = longitude;
        this.address = address;
        this.city = city;
    }

    /**
     * Prints every field, quoting the strings; RegeocodeTask logs it this way for debugging.
     */
    @Override
    public String toString() {
        return "PositionEntity{" +
                "latitue=" + latitue +
                ", longitude=" + longitude +
                ", address='" + address + '\'' +
                ", city='" + city + '\'' +
                ", region_code='" + region_code + '\'' +
                ", bearing=" + bearing +
                ", speed=" + speed +
                ", cityCode='" + cityCode + '\'' +
                ", district='" + district + '\'' +
                '}';
    }
}
