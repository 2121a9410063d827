/*
 * Carries one public String, upPriceTime, with no parsing or format check.
 */
package com.driver.yiouchuxing.bean;

public class UpPriceTimeBean {
    /**
     * 调级时间
     */
    public String upPriceTime;
}
