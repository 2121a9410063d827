package com.driver.yiouchuxing.bean;

/**
 * 电子围栏：points 为 "经度,纬度;经度,纬度;..."，level 越小越优先
 */
public class GeoFenceBean {
    private String id;
    private String level;
    private String points;

    public String getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getPoints() {
        return points;
    }
}
