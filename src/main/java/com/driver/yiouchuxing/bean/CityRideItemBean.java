package com.driver.yiouchuxing.bean;

import java.io.Serializable;

/**
 * 城市可选的运力类型：label 显示名，value 提交值，remarks 说明
 */
public class CityRideItemBean implements Serializable {
    private String label;
    private String value;
    private String remarks;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getRemarks() {
        return remarks;
    }
}
